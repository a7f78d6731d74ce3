// Stand-in for Minecraft's GameOptions.
package net.minecraft.client.option;

public class GameOptions {
    public boolean hudHidden;
}
