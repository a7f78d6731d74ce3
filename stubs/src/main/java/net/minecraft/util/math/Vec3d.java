// Stand-in for Minecraft's Vec3d.
package net.minecraft.util.math;

public class Vec3d {
    public static final Vec3d ZERO = new Vec3d(0, 0, 0);
    public final double x, y, z;

    public Vec3d(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3d add(double x, double y, double z) { return new Vec3d(this.x + x, this.y + y, this.z + z); }
    public Vec3d add(Vec3d vec) { return add(vec.x, vec.y, vec.z); }
    public Vec3d subtract(double x, double y, double z) { return add(-x, -y, -z); }
    public Vec3d multiply(double factor) { return new Vec3d(x * factor, y * factor, z * factor); }
    public Vec3d lerp(Vec3d to, double delta) { return add((to.x - x) * delta, (to.y - y) * delta, (to.z - z) * delta); }
}
