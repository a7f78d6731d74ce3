// Stand-in for Minecraft's BufferBuilderStorage.
package net.minecraft.client.render;

public class BufferBuilderStorage {
    private final VertexConsumerProvider.Immediate entityVertexConsumers = new VertexConsumerProvider.Immediate();

    public VertexConsumerProvider.Immediate getEntityVertexConsumers() { return entityVertexConsumers; }
}
