// Stand-in for Minecraft's MinecraftClient and its game loop. There is no real window, world or renderer: input comes
// in through pressKey, moveCursor and pressButton, and frame() draws into an image.
package net.minecraft.client;

import java.util.ArrayDeque;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.client.font.TextRenderer;
import net.minecraft.client.gui.DrawContext;
import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.network.ClientPlayerEntity;
import net.minecraft.client.option.GameOptions;
import net.minecraft.client.option.KeyBinding;
import net.minecraft.client.render.BufferBuilderStorage;
import net.minecraft.client.render.GameRenderer;
import net.minecraft.client.render.RenderTickCounter;
import net.minecraft.client.render.WorldRenderer;
import net.minecraft.client.util.Window;
import net.minecraft.client.world.ClientWorld;

import org.lwjgl.glfw.GLFW;

public class MinecraftClient {
    private static final MinecraftClient INSTANCE = new MinecraftClient();

    public ClientPlayerEntity player;
    public ClientWorld world;
    public Screen currentScreen;
    public final GameOptions options = new GameOptions();
    public final Mouse mouse = new Mouse();
    public final TextRenderer textRenderer = new TextRenderer();
    public final WorldRenderer worldRenderer = new WorldRenderer(this);
    public final GameRenderer gameRenderer = new GameRenderer(this);
    private final Window window = new Window();
    private final BufferBuilderStorage bufferBuilders = new BufferBuilderStorage();
    private final ArrayDeque<Long> frameTimes = new ArrayDeque<>();

    public static MinecraftClient getInstance() { return INSTANCE; }
    public Window getWindow() { return window; }
    public BufferBuilderStorage getBufferBuilders() { return bufferBuilders; }
    public int getCurrentFps() { return frameTimes.size(); } // the frames of the last second

    public void setScreen(Screen screen) {
        currentScreen = screen;
        if (screen != null) screen.init(this, window.getScaledWidth(), window.getScaledHeight());
    }

    /** A key goes to the open screen, else to the key bindings; T with no screen open opens the chat. */
    public void pressKey(int key) {
        window.keys.add(key);
        if (currentScreen != null) currentScreen.keyPressed(key, 0, 0);
        else if (key == GLFW.GLFW_KEY_T) setScreen(new ChatScreen(""));
        else KeyBinding.onKeyPressed(key);
    }

    public void releaseKey(int key) { window.keys.remove(key); }

    /** The cursor in window pixels; the open screen gets it in scaled coordinates. */
    public void moveCursor(double x, double y) {
        mouse.x = x;
        mouse.y = y;
        if (currentScreen != null) currentScreen.mouseMoved(scaled(x), scaled(y));
    }

    public void pressButton(int button) {
        window.buttons.add(button);
        if (currentScreen != null) currentScreen.mouseClicked(scaled(mouse.x), scaled(mouse.y), button);
    }

    public void releaseButton(int button) {
        window.buttons.remove(button);
        if (currentScreen != null) currentScreen.mouseReleased(scaled(mouse.x), scaled(mouse.y), button);
    }

    public void tick() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this); }

    /** One frame, one tick after the last: the world, the hand, the HUD, then the open screen. */
    public DrawContext frame() {
        long now = System.nanoTime();
        frameTimes.add(now);
        while (frameTimes.peek() < now - 1_000_000_000L) frameTimes.poll();
        bufferBuilders.getEntityVertexConsumers().drawn.clear();
        RenderTickCounter tickCounter = ignoreFreeze -> 1f;
        gameRenderer.renderWorld(tickCounter);
        DrawContext context = new DrawContext(window.getScaledWidth(), window.getScaledHeight());
        context.fill(0, 0, window.getScaledWidth(), window.getScaledHeight(), 0xFF78A7FF); // the stand-in world: sky
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
        if (currentScreen != null) currentScreen.render(context, (int) scaled(mouse.x), (int) scaled(mouse.y), 1f);
        return context;
    }

    private double scaled(double pixels) { return pixels / window.getScaleFactor(); }
}
