// Stand-in for Minecraft's MatrixStack, on JOML: one entry, no push or pop.
package net.minecraft.client.util.math;

import org.joml.Matrix4f;

public class MatrixStack {
    private final Entry entry = new Entry();

    public Entry peek() { return entry; }
    public void translate(double x, double y, double z) { entry.positionMatrix.translate((float) x, (float) y, (float) z); }
    public void scale(float x, float y, float z) { entry.positionMatrix.scale(x, y, z); }

    public static final class Entry {
        private final Matrix4f positionMatrix = new Matrix4f();

        public Matrix4f getPositionMatrix() { return positionMatrix; }
    }
}
