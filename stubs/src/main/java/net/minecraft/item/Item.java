// Stand-in for Minecraft's Item: its durability, 0 when it takes no damage.
package net.minecraft.item;

public class Item {
    final int maxDamage;

    public Item(int maxDamage) { this.maxDamage = maxDamage; }
}
