// Stand-in for Minecraft's VertexConsumer.
package net.minecraft.client.render;

import org.joml.Matrix4f;

public interface VertexConsumer {
    VertexConsumer vertex(Matrix4f matrix, float x, float y, float z);
    VertexConsumer color(float red, float green, float blue, float alpha);
    VertexConsumer normal(float x, float y, float z);
}
