// Stand-in for Minecraft's LightmapTextureManager: there is no lighting.
package net.minecraft.client.render;

public class LightmapTextureManager { }
