// Stand-in for Minecraft's ItemStack.
package net.minecraft.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private int damage;

    public ItemStack(Item item) { this.item = item; }

    /**
     * Minecraft's is also empty at count zero or for air.
     */
    public boolean isEmpty() { return item == null; }
    public boolean isOf(Item item) { return this.item == item; }
    public boolean isDamageable() { return getMaxDamage() > 0; }
    public int getMaxDamage() { return item == null ? 0 : item.maxDamage; }
    public int getDamage() { return damage; }
    public void setDamage(int damage) { this.damage = damage; }
}
