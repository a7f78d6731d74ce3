// Stand-in for Minecraft's BowItem: fully drawn after 20 ticks.
package net.minecraft.item;

public class BowItem extends Item {
    public BowItem(int maxDamage) { super(maxDamage); }

    public static float getPullProgress(int useTicks) { return Math.min(useTicks / 20f, 1f); }
}
