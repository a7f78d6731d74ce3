// Stand-in for Minecraft's RenderLayer: a named layer.
package net.minecraft.client.render;

public class RenderLayer {
    private static final RenderLayer LINES = new RenderLayer("lines"), DEBUG_QUADS = new RenderLayer("debug_quads");
    private final String name;

    public RenderLayer(String name) { this.name = name; }

    public static RenderLayer getLines() { return LINES; }
    public static RenderLayer getDebugQuads() { return DEBUG_QUADS; }

    @Override
    public String toString() { return name; }
}
