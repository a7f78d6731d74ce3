// Stand-in for Minecraft's AbstractClientPlayerEntity, with what the mod uses of LivingEntity and PlayerEntity.
package net.minecraft.client.network;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.Vec3d;

public class AbstractClientPlayerEntity extends Entity {
    public int hurtTime, itemUseTime;
    private final PlayerInventory inventory = new PlayerInventory();
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};

    public PlayerInventory getInventory() { return inventory; }
    public ItemStack getStackInHand(Hand hand) { return hands[hand.ordinal()]; }
    public void setStackInHand(Hand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public ItemStack getMainHandStack() { return getStackInHand(Hand.MAIN_HAND); }
    public ItemStack getOffHandStack() { return getStackInHand(Hand.OFF_HAND); }
    public int getItemUseTime() { return itemUseTime; }
    /**
     * Eye height is fixed at 1.62 here; Minecraft lowers it when the player sneaks or swims.
     */
    public Vec3d getEyePos() { return getPos().add(0, 1.62, 0); }
}
