/*
 * Registers a rebindable Right Shift key, starts the HUD and trajectory renderers, and at the end
 * of every client tick opens the click GUI once for each press of that key queued during the tick.
 */
package com.valnenia;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.client.option.KeyBinding;
import net.minecraft.client.util.InputUtil;

import org.lwjgl.glfw.GLFW;

public class BrasketClient implements ClientModInitializer {

    public static KeyBinding menuKey;

    @Override
    public void onInitializeClient() {
        // Регистрируем правый Shift
        menuKey = KeyBindingHelper.registerKeyBinding(new KeyBinding(
                "key.brasketvisual.menu", InputUtil.Type.KEYSYM, GLFW.GLFW_KEY_RIGHT_SHIFT, "category.brasketvisual.general"));

        // Запуск Острова
        HudRenderer.register();
        TrajectoryRenderer.register();

        // Открываем меню при каждом нажатии клавиши
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // wasPressed consumes one queued press per call, so the loop drains every press made
            // during the tick instead of leaving them for later ticks.
            while (menuKey.wasPressed()) {
                client.setScreen(new ClickGuiScreen());
            }
        });
    }
}
