// Stand-in for Minecraft's GameRenderer: the world seen from the player's eyes, tilted while the player is hurt;
// then the weather, the items in the hands and the overlays.
package net.minecraft.client.render;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.client.MinecraftClient;
import net.minecraft.client.gui.hud.InGameOverlayRenderer;
import net.minecraft.client.render.item.HeldItemRenderer;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.util.math.Vec3d;

public class GameRenderer {
    private final MinecraftClient client;
    private final HeldItemRenderer heldItemRenderer = new HeldItemRenderer();
    private final LightmapTextureManager lightmapTextureManager = new LightmapTextureManager();

    public GameRenderer(MinecraftClient client) { this.client = client; }

    public void renderWorld(RenderTickCounter tickCounter) {
        float tickDelta = tickCounter.getTickDelta(true);
        MatrixStack matrices = new MatrixStack();
        tiltViewWhenHurt(matrices, tickDelta);
        Vec3d eyes = client.player.getEyePos();
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext(matrices, new Camera(eyes), tickCounter));
        client.worldRenderer.renderWeather(lightmapTextureManager, tickDelta, eyes.x, eyes.y, eyes.z);
        heldItemRenderer.renderItem(tickDelta, client.getBufferBuilders().getEntityVertexConsumers(), client.player, 0xF000F0);
        InGameOverlayRenderer.renderOverlays(client, new MatrixStack());
    }

    private void tiltViewWhenHurt(MatrixStack matrices, float tickDelta) {
        float hurt = client.player.hurtTime - tickDelta;
        // The roll in degrees is the hurt ticks left, 10 ticks giving 10 degrees, unlike
        // Minecraft's eased curve.
        if (hurt > 0) matrices.peek().getPositionMatrix().rotateZ((float) Math.toRadians(-hurt));
    }
}
