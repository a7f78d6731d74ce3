// Stand-in for Minecraft's EnderPearlEntity.
package net.minecraft.entity.projectile.thrown;

public class EnderPearlEntity extends net.minecraft.entity.Entity { }
