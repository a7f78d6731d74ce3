// Stand-in for Minecraft's Entity: position, last tick's position, velocity, rotation, fire.
package net.minecraft.entity;

import net.minecraft.util.math.Vec3d;

public class Entity {
    public double prevX, prevY, prevZ;
    private Vec3d pos = Vec3d.ZERO, velocity = Vec3d.ZERO;
    private float pitch, yaw;
    private int fireTicks;

    public double getX() { return pos.x; }
    public double getY() { return pos.y; }
    public double getZ() { return pos.z; }
    public Vec3d getPos() { return pos; }
    public void setPosition(double x, double y, double z) { pos = new Vec3d(x, y, z); }
    public Vec3d getVelocity() { return velocity; }
    public void setVelocity(Vec3d velocity) { this.velocity = velocity; }
    public float getPitch() { return pitch; }
    public void setFireTicks(int fireTicks) { this.fireTicks = fireTicks; }
    public boolean isOnFire() { return fireTicks > 0; }

    /** The unit vector the entity looks along: yaw 0 faces +z, pitch 90 faces down. */
    public Vec3d getRotationVec(float tickDelta) {
        double p = Math.toRadians(pitch), y = Math.toRadians(-yaw);
        return new Vec3d(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }
}
