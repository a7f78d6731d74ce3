/*
 * Starts the same two renderers, then polls the raw Right Shift state through GLFW on every client
 * tick and opens the click GUI only while no other screen is shown.
 */
package com.valnenia;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import org.lwjgl.glfw.GLFW;

public class BrasketVisual implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        HudRenderer.register();
        TrajectoryRenderer.register();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Returns before a window exists, since the key poll needs its handle.
            if (client.getWindow() == null) return;
            // Открываем меню по Right Shift (GLFW.GLFW_KEY_RIGHT_SHIFT)
            if (GLFW.glfwGetKey(client.getWindow().getHandle(), GLFW.GLFW_KEY_RIGHT_SHIFT) == GLFW.GLFW_PRESS) {
                // The key is read as held, not as a press event, so this check keeps a new screen
                // from being opened on every tick while Shift stays down.
                if (client.currentScreen == null) {
                    client.setScreen(new ClickGuiScreen());
                }
            }
        });
    }
}
