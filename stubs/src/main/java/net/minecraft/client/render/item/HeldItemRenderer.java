// Stand-in for Minecraft's HeldItemRenderer: each held item is one quad in front of the camera, the main hand's to
// the right, drawn through the matrices it is given.
package net.minecraft.client.render.item;

import net.minecraft.client.network.AbstractClientPlayerEntity;
import net.minecraft.client.network.ClientPlayerEntity;
import net.minecraft.client.render.RenderLayer;
import net.minecraft.client.render.VertexConsumer;
import net.minecraft.client.render.VertexConsumerProvider;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;

import org.joml.Matrix4f;

public class HeldItemRenderer {
    private static final RenderLayer ITEM = new RenderLayer("item");

    public void renderItem(float tickDelta, VertexConsumerProvider.Immediate vertexConsumers, ClientPlayerEntity player, int light) {
        for (Hand hand : Hand.values()) {
            ItemStack item = player.getStackInHand(hand);
            // Swing and equip progress are fixed at 0 and each hand gets a new identity matrix, so
            // no swing or equip animation plays, unlike Minecraft.
            if (!item.isEmpty()) renderFirstPersonItem(player, tickDelta, player.getPitch(), hand, 0f, item, 0f, new MatrixStack(), vertexConsumers, light);
        }
        vertexConsumers.draw();
    }

    private void renderFirstPersonItem(AbstractClientPlayerEntity player, float tickDelta, float pitch, Hand hand, float swingProgress,
            ItemStack item, float equipProgress, MatrixStack matrices, VertexConsumerProvider vertexConsumers, int light) {
        Matrix4f matrix = matrices.peek().getPositionMatrix();
        VertexConsumer buffer = vertexConsumers.getBuffer(ITEM);
        float x = hand == Hand.MAIN_HAND ? 0.56f : -0.56f;
        for (float[] corner : new float[][] {{-0.25f, -0.8f}, {0.25f, -0.8f}, {0.25f, -0.3f}, {-0.25f, -0.3f}}) {
            buffer.vertex(matrix, x + corner[0], corner[1], -1f).color(1f, 1f, 1f, 1f);
        }
    }
}
