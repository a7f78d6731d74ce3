// Stand-in for LWJGL's GLFW: there is no real window; keys and mouse buttons are read from the stand-in Window.
package org.lwjgl.glfw;

import java.util.Set;

import net.minecraft.client.MinecraftClient;

public final class GLFW {
    public static final int GLFW_RELEASE = 0, GLFW_PRESS = 1, GLFW_MOUSE_BUTTON_LEFT = 0, GLFW_MOUSE_BUTTON_RIGHT = 1, GLFW_KEY_T = 84, GLFW_KEY_ESCAPE = 256, GLFW_KEY_RIGHT_SHIFT = 344;

    public static int glfwGetKey(long window, int key) {
        return state(MinecraftClient.getInstance().getWindow().keys, key);
    }

    public static int glfwGetMouseButton(long window, int button) {
        return state(MinecraftClient.getInstance().getWindow().buttons, button);
    }

    private static int state(Set<Integer> down, int code) {
        return down.contains(code) ? GLFW_PRESS : GLFW_RELEASE;
    }
}
