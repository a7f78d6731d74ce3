// Stand-in for Minecraft's RaycastContext.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

public class RaycastContext {
    private final Vec3d start, end;

    /**
     * Unlike Minecraft's, shape, fluid and entity are dropped.
     */
    public RaycastContext(Vec3d start, Vec3d end, ShapeType shapeType, FluidHandling fluidHandling, Entity entity) {
        this.start = start;
        this.end = end;
    }

    public Vec3d getStart() { return start; }
    public Vec3d getEnd() { return end; }

    public enum ShapeType { COLLIDER }
    public enum FluidHandling { NONE }
}
