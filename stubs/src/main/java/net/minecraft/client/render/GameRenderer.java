// Stand-in for Minecraft's GameRenderer: the world seen from the player's eyes, then the items in the hands.
package net.minecraft.client.render;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.client.MinecraftClient;
import net.minecraft.client.render.item.HeldItemRenderer;
import net.minecraft.client.util.math.MatrixStack;

public class GameRenderer {
    private final MinecraftClient client;
    private final HeldItemRenderer heldItemRenderer = new HeldItemRenderer();

    public GameRenderer(MinecraftClient client) { this.client = client; }

    public void renderWorld(RenderTickCounter tickCounter) {
        float tickDelta = tickCounter.getTickDelta(true);
        MatrixStack matrices = new MatrixStack();
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext(matrices, new Camera(client.player.getEyePos()), tickCounter));
        heldItemRenderer.renderItem(tickDelta, client.getBufferBuilders().getEntityVertexConsumers(), client.player, 0xF000F0);
    }
}
