// Stand-in for Minecraft's RenderTickCounter.
package net.minecraft.client.render;

public interface RenderTickCounter {
    float getTickDelta(boolean ignoreFreeze);
}
