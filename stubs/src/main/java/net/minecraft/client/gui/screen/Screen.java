// Stand-in for Minecraft's Screen: Escape closes it unless a subclass takes the key.
package net.minecraft.client.gui.screen;

import net.minecraft.client.MinecraftClient;
import net.minecraft.client.font.TextRenderer;
import net.minecraft.client.gui.DrawContext;
import net.minecraft.text.Text;

import org.lwjgl.glfw.GLFW;

public abstract class Screen {
    protected MinecraftClient client;
    protected TextRenderer textRenderer;
    public int width, height;

    protected Screen(Text title) { }

    /**
     * Unlike Minecraft's, this init only stores the fields and never runs a subclass setup hook.
     */
    public final void init(MinecraftClient client, int width, int height) {
        this.client = client;
        this.textRenderer = client.textRenderer;
        this.width = width;
        this.height = height;
    }

    public void render(DrawContext context, int mouseX, int mouseY, float delta) { }
    public boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }
    public void mouseMoved(double mouseX, double mouseY) { }
    public boolean mouseReleased(double mouseX, double mouseY, int button) { return false; }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode != GLFW.GLFW_KEY_ESCAPE) return false;
        client.setScreen(null);
        return true;
    }
}
