// Stand-in for Minecraft's InGameOverlayRenderer: while the player burns, the fire overlay is a quad drawn through
// the matrices it is given.
package net.minecraft.client.gui.hud;

import net.minecraft.client.MinecraftClient;
import net.minecraft.client.render.RenderLayer;
import net.minecraft.client.render.VertexConsumer;
import net.minecraft.client.render.VertexConsumerProvider;
import net.minecraft.client.util.math.MatrixStack;

import org.joml.Matrix4f;

public class InGameOverlayRenderer {
    private static final RenderLayer FIRE = new RenderLayer("fire");

    /**
     * Only the fire overlay is drawn here, unlike Minecraft's, which also draws the in-wall and
     * underwater overlays from this method.
     */
    public static void renderOverlays(MinecraftClient client, MatrixStack matrices) {
        if (client.player.isOnFire()) renderFireOverlay(client, matrices);
    }

    private static void renderFireOverlay(MinecraftClient client, MatrixStack matrices) {
        VertexConsumerProvider.Immediate immediate = client.getBufferBuilders().getEntityVertexConsumers();
        VertexConsumer buffer = immediate.getBuffer(FIRE);
        Matrix4f matrix = matrices.peek().getPositionMatrix();
        for (float[] corner : new float[][] {{-1f, -1f}, {1f, -1f}, {1f, 0f}, {-1f, 0f}}) {
            buffer.vertex(matrix, corner[0], corner[1], -0.5f).color(1f, 1f, 1f, 0.9f);
        }
        immediate.draw(FIRE);
    }
}
