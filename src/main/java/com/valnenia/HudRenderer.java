/*
 * Draws two overlays on each HUD frame while a player exists and the HUD is shown. The first is a
 * centered rounded "island" label with optional FPS and clock. The second is a column or row of
 * worn armor with durability. Both read their toggles, accent color and armor position from
 * ClickGuiScreen's statics. While chat is open, the armor panel can be dragged with the left
 * button, tracked by polling GLFW and by the static drag fields here.
 */
package com.valnenia;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.client.MinecraftClient;
import net.minecraft.client.gui.DrawContext;
import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.item.ItemStack;

import org.lwjgl.glfw.GLFW;

public class HudRenderer {

    /**
     * Kept across frames because each frame is a separate callback.
     */
    private static boolean draggingArmor = false;
    private static double dX, dY;

    public static void register() {
        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
            MinecraftClient client = MinecraftClient.getInstance();
            // Without a player there is no inventory or FPS label worth drawing.
            if (client.player == null || client.options.hudHidden) return;

            if (ClickGuiScreen.showHud) drawIsland(drawContext, client);
            if (ClickGuiScreen.showArmor) drawArmorStatus(drawContext, client);
        });
    }

    public static void drawIsland(DrawContext context, MinecraftClient client) {
        String mainText = "BRASKET";
        String fpsText = ClickGuiScreen.showFps ? " | " + client.getCurrentFps() + " FPS" : "";
        // Local wall-clock time, 24-hour hours and minutes.
        String timeStr = ClickGuiScreen.showTime ? LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")) : "";
        
        // Ширина острова под основной текст вместе с FPS
        int islandW = client.textRenderer.getWidth(mainText + fpsText) + 30;
        // The text starts 16 px in, leaving 14 px of padding on the right.
        int islandX = (client.getWindow().getScaledWidth() - islandW) / 2;
        int islandY = 8;

        if (ClickGuiScreen.showTime) {
            // Right-aligned 10 px to the left of the island.
            context.drawText(client.textRenderer, timeStr, islandX - client.textRenderer.getWidth(timeStr) - 10, islandY + 4, 0xFFFFFFFF, true);
        }

        drawSmoothRoundedRect(context, islandX, islandY, islandW, 16, 8, 0xEE050505);
        
        int dotColor = 0xFF000000 | (ClickGuiScreen.r << 16) | (ClickGuiScreen.g << 8) | ClickGuiScreen.b;
        // With r 2, only the middle 2 by 2 pixels of this 4 by 4 box get filled (see
        // drawSmoothRoundedRect).
        drawSmoothRoundedRect(context, islandX + 7, islandY + 6, 4, 4, 2, dotColor);
        
        // Пишем BRASKET и FPS слитно
        context.drawText(client.textRenderer, mainText + fpsText, islandX + 16, islandY + 4, 0xFFFFFFFF, true);
    }

    private static void drawArmorStatus(DrawContext context, MinecraftClient client) {
        List<ItemStack> armor = new ArrayList<>();
        client.player.getInventory().armor.forEach(s -> { if (!s.isEmpty()) armor.add(s); });
        // Empty slots are skipped and the order reversed, so the last armor slot is drawn first.
        Collections.reverse(armor);
        // With no armor worn, not even the drag area is shown.
        if (armor.isEmpty()) return;

        int step = 22;
        // Horizontal rows with numbers need 48 px per item, because the count is drawn 20 px right
        // of the icon. Bars fit in 22 px.
        if (ClickGuiScreen.armorHorizontal) step = ClickGuiScreen.armorShowBar ? 22 : 48;
        int w = ClickGuiScreen.armorHorizontal ? armor.size() * step : 22;
        int h = ClickGuiScreen.armorHorizontal ? 22 : armor.size() * 22;

        if (client.currentScreen instanceof ChatScreen) {
            // Converts window pixels to scaled GUI pixels; for example, 960 in a 1920 px window
            // scaled to 480 gives 240.
            double mx = client.mouse.getX() * client.getWindow().getScaledWidth() / client.getWindow().getWidth();
            double my = client.mouse.getY() * client.getWindow().getScaledHeight() / client.getWindow().getHeight();
            if (GLFW.glfwGetMouseButton(client.getWindow().getHandle(), GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS) {
                // A drag starts whenever the button is down and the cursor is inside the box, even
                // if the press began elsewhere.
                if (!draggingArmor && mx >= ClickGuiScreen.armX && mx <= ClickGuiScreen.armX + w && my >= ClickGuiScreen.armY && my <= ClickGuiScreen.armY + h) {
                    draggingArmor = true; dX = mx - ClickGuiScreen.armX; dY = my - ClickGuiScreen.armY;
                }
                if (draggingArmor) { ClickGuiScreen.armX = (int)(mx - dX); ClickGuiScreen.armY = (int)(my - dY); }
            } else draggingArmor = false;
            // A translucent box marks the draggable area while chat is open.
            context.fill(ClickGuiScreen.armX, ClickGuiScreen.armY, ClickGuiScreen.armX + w, ClickGuiScreen.armY + h, 0x20FFFFFF);
        }

        int cx = ClickGuiScreen.armX, cy = ClickGuiScreen.armY;
        for (ItemStack s : armor) {
            context.drawItem(s, cx + 2, cy + 2);
            if (s.isDamageable()) {
                // Remaining durability, from max down to 0.
                int cur = s.getMaxDamage() - s.getDamage();
                if (ClickGuiScreen.armorShowBar) {
                    float pct = (float) cur / s.getMaxDamage();
                    context.fill(cx + 2, cy + 18, cx + 18, cy + 19, 0xFF000000);
                    // The bar is 16 px at full durability and turns red below 25%; for example,
                    // 100 of 500 gives 3 px in red.
                    context.fill(cx + 2, cy + 18, cx + 2 + (int)(16 * pct), cy + 19, pct < 0.25 ? 0xFFFF3333 : 0xFFFFFFFF);
                } else {
                    context.drawText(client.textRenderer, String.valueOf(cur), cx + 20, cy + 6, 0xFFFFFFFF, true);
                }
            }
            if (ClickGuiScreen.armorHorizontal) cx += step; else cy += 22;
        }
    }

    /**
     * Fills a center column and two side strips, then fills corner pixels whose distance from (r,
     * r) is at most r, mirrored into all four corners. With h equal to 2r, as for the island, the
     * side strips have zero height and the corners supply those rows. With r 2, only pixel (1, 1)
     * passes in each corner.
     */
    private static void drawSmoothRoundedRect(DrawContext ctx, int x, int y, int w, int h, int r, int color) {
        ctx.fill(x + r, y, x + w - r, y + h, color);
        ctx.fill(x, y + r, x + r, y + h - r, color);
        ctx.fill(x + w - r, y + r, x + w, y + h - r, color);
        for (int i = 0; i < r; i++) {
            for (int j = 0; j < r; j++) {
                if (Math.sqrt(Math.pow(r - i, 2) + Math.pow(r - j, 2)) <= r) {
                    ctx.fill(x + i, y + j, x + i + 1, y + j + 1, color);
                    ctx.fill(x + w - i - 1, y + j, x + w - i, y + j + 1, color);
                    ctx.fill(x + i, y + h - j - 1, x + i + 1, y + h - j, color);
                    ctx.fill(x + w - i - 1, y + h - j - 1, x + w - i, y + h - j, color);
                }
            }
        }
    }
}
