// Stand-in for Minecraft's Camera.
package net.minecraft.client.render;

import net.minecraft.util.math.Vec3d;

public class Camera {
    private final Vec3d pos;

    public Camera(Vec3d pos) { this.pos = pos; }

    /**
     * The position stays as constructed here, while Minecraft's Camera moves it on each update.
     */
    public Vec3d getPos() { return pos; }
}
