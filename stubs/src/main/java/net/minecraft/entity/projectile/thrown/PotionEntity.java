// Stand-in for Minecraft's PotionEntity.
package net.minecraft.entity.projectile.thrown;

public class PotionEntity extends net.minecraft.entity.Entity { }
