// Stand-in for Minecraft's VertexConsumerProvider. Immediate records each vertex's transformed position and colour
// per render layer; draw flushes them, in order, to the list of drawn vertices.
package net.minecraft.client.render;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public interface VertexConsumerProvider {
    VertexConsumer getBuffer(RenderLayer layer);

    class Immediate implements VertexConsumerProvider {
        public record Vertex(RenderLayer layer, Vector3f pos, Vector4f color) { }

        public final List<Vertex> drawn = new ArrayList<>();
        private final Map<RenderLayer, List<Vertex>> pending = new LinkedHashMap<>();

        @Override
        public VertexConsumer getBuffer(RenderLayer layer) {
            // Layers stay pending until drawn; Minecraft's Immediate flushes the last layer when
            // another non-fixed one is requested.
            List<Vertex> vertices = pending.computeIfAbsent(layer, l -> new ArrayList<>());
            return new VertexConsumer() {
                @Override
                public VertexConsumer vertex(Matrix4f matrix, float x, float y, float z) {
                    vertices.add(new Vertex(layer, matrix.transformPosition(x, y, z, new Vector3f()), new Vector4f(1)));
                    return this;
                }

                @Override
                public VertexConsumer color(float red, float green, float blue, float alpha) {
                    vertices.get(vertices.size() - 1).color().set(red, green, blue, alpha);
                    return this;
                }

                @Override
                public VertexConsumer normal(float x, float y, float z) { return this; }
            };
        }

        public void draw(RenderLayer layer) {
            List<Vertex> vertices = pending.remove(layer);
            if (vertices != null) drawn.addAll(vertices);
        }

        public void draw() { new ArrayList<>(pending.keySet()).forEach(this::draw); }
    }
}
