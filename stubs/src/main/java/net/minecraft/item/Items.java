// Stand-in for Minecraft's Items: those the mod and its tests use.
package net.minecraft.item;

public class Items {
    public static final Item ENDER_PEARL = new Item(0), SPLASH_POTION = new Item(0), LINGERING_POTION = new Item(0),
            EXPERIENCE_BOTTLE = new Item(0), BOW = new BowItem(384), TRIDENT = new Item(250), SHIELD = new Item(336),
            DIAMOND_HELMET = new Item(363);
}
