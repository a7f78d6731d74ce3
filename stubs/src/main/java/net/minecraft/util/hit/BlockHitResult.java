// Stand-in for Minecraft's BlockHitResult.
package net.minecraft.util.hit;

import net.minecraft.util.math.Vec3d;

public class BlockHitResult extends HitResult {
    private final boolean missed;

    public BlockHitResult(Vec3d pos, boolean missed) { super(pos); this.missed = missed; }

    @Override
    public Type getType() { return missed ? Type.MISS : Type.BLOCK; }
}
