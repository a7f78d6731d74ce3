// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft.client.network;

public class ClientPlayerEntity extends AbstractClientPlayerEntity { }
