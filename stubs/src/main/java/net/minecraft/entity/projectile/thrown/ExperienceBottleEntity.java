// Stand-in for Minecraft's ExperienceBottleEntity.
package net.minecraft.entity.projectile.thrown;

public class ExperienceBottleEntity extends net.minecraft.entity.Entity { }
