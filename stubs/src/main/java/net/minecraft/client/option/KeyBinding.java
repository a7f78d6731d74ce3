// Stand-in for Minecraft's KeyBinding: once made, it counts the presses of its key.
package net.minecraft.client.option;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.util.InputUtil;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<>();
    private final int code;
    private int timesPressed;

    public KeyBinding(String translationKey, InputUtil.Type type, int code, String category) { this.code = code; ALL.add(this); }

    public static void onKeyPressed(int code) {
        // Every binding on the code counts here; Minecraft's counts one per key.
        for (KeyBinding binding : ALL) if (binding.code == code) binding.timesPressed++;
    }

    public boolean wasPressed() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
