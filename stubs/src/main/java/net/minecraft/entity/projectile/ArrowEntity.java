// Stand-in for Minecraft's ArrowEntity.
package net.minecraft.entity.projectile;

public class ArrowEntity extends net.minecraft.entity.Entity { }
