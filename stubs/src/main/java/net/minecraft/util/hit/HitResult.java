// Stand-in for Minecraft's HitResult.
package net.minecraft.util.hit;

import net.minecraft.util.math.Vec3d;

public abstract class HitResult {
    protected final Vec3d pos;

    protected HitResult(Vec3d pos) { this.pos = pos; }

    public Vec3d getPos() { return pos; }
    public abstract Type getType();

    /**
     * Minecraft's also has ENTITY.
     */
    public enum Type { MISS, BLOCK }
}
