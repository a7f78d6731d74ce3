// Stand-in for Minecraft's DrawContext: paints into an image of the scaled window (an item as a blank square) and
// keeps the texts drawn.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.font.TextRenderer;
import net.minecraft.item.ItemStack;

public class DrawContext {
    public record DrawnText(String text, int x, int y, int color) { }

    public final BufferedImage image;
    public final List<DrawnText> texts = new ArrayList<>();
    private final Graphics2D graphics;

    public DrawContext(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 9));
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /**
     * Shadow is ignored here; Minecraft draws one when it is true.
     */
    public int drawText(TextRenderer textRenderer, String text, int x, int y, int color, boolean shadow) {
        texts.add(new DrawnText(text, x, y, color));
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, y + 7);
        return x + textRenderer.getWidth(text);
    }

    public void drawItem(ItemStack item, int x, int y) { fill(x, y, x + 16, y + 16, 0xFF8B8B8B); }
    /**
     * One clip only; Minecraft stacks scissors and disable pops one.
     */
    public void enableScissor(int x1, int y1, int x2, int y2) { graphics.setClip(x1, y1, x2 - x1, y2 - y1); }
    public void disableScissor() { graphics.setClip(null); }
}
