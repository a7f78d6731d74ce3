// Stand-in for Fabric Loader's client launch (the start): joins the stand-in world, calls the client entrypoints
// in fabric.mod.json, runs a tick and a frame, writes the frame as PNG and prints the texts drawn.
package net.fabricmc.loader;

import java.io.File;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.MinecraftClient;
import net.minecraft.client.gui.DrawContext;
import net.minecraft.client.network.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;

public final class Launcher {
    private static boolean initialized;

    /** Joins a new world, the player on its ground; the mod is loaded on the first call. */
    public static MinecraftClient start() throws Exception {
        MinecraftClient client = MinecraftClient.getInstance();
        client.world = new ClientWorld();
        client.player = new ClientPlayerEntity();
        client.setScreen(null);
        if (!initialized) {
            initialized = true;
            for (JsonElement entrypoint : MixinAgent.modJson().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
            }
        }
        return client;
    }

    public static void main(String[] args) throws Exception {
        MinecraftClient client = start();
        client.tick();
        DrawContext frame = client.frame();
        ImageIO.write(frame.image, "png", new File(args.length > 0 ? args[0] : "screen.png"));
        frame.texts.forEach(text -> System.out.println(text.text()));
    }
}
