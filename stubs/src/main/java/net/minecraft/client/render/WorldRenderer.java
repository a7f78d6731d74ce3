// Stand-in for Minecraft's WorldRenderer: while it rains, a row of rain quads in front of the camera.
package net.minecraft.client.render;

import net.minecraft.client.MinecraftClient;

import org.joml.Matrix4f;

public class WorldRenderer {
    private static final RenderLayer RAIN = new RenderLayer("rain");
    private final MinecraftClient client;

    public WorldRenderer(MinecraftClient client) { this.client = client; }

    /**
     * Camera position, lightmap and tick delta are ignored here, unlike Minecraft, which places
     * rain columns around the camera.
     */
    public void renderWeather(LightmapTextureManager manager, float tickDelta, double cameraX, double cameraY, double cameraZ) {
        float gradient = client.world.getRainGradient(tickDelta);
        if (gradient <= 0) return;
        VertexConsumerProvider.Immediate immediate = client.getBufferBuilders().getEntityVertexConsumers();
        VertexConsumer buffer = immediate.getBuffer(RAIN);
        Matrix4f matrix = new Matrix4f();
        for (int x = -4; x <= 4; x++) {
            for (int corner = 0; corner < 4; corner++) {
                buffer.vertex(matrix, x + corner / 2, corner % 3 == 0 ? -8f : 8f, 2f).color(0.6f, 0.7f, 1f, gradient);
            }
        }
        immediate.draw(RAIN);
    }
}
