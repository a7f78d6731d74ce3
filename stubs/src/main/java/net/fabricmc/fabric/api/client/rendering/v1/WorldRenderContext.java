// Stand-in for Fabric API's WorldRenderContext.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.client.render.Camera;
import net.minecraft.client.render.RenderTickCounter;
import net.minecraft.client.util.math.MatrixStack;

/**
 * Fabric's version is a wider interface.
 */
public record WorldRenderContext(MatrixStack matrixStack, Camera camera, RenderTickCounter tickCounter) { }
