// Stand-in for Fabric API's KeyBindingHelper: a stand-in KeyBinding listens to its key once made.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.client.option.KeyBinding;

public final class KeyBindingHelper {
    public static KeyBinding registerKeyBinding(KeyBinding keyBinding) { return keyBinding; }
}
