// Stand-in for Minecraft's TridentEntity.
package net.minecraft.entity.projectile;

public class TridentEntity extends net.minecraft.entity.Entity { }
