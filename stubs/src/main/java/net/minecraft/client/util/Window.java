// Stand-in for Minecraft's Window: 854x480 at GUI scale 2, with the keys and mouse buttons held down.
package net.minecraft.client.util;

import java.util.HashSet;
import java.util.Set;

public class Window {
    public final Set<Integer> keys = new HashSet<>(), buttons = new HashSet<>();
    private final int width = 854, height = 480, scale = 2;

    public long getHandle() { return 1L; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public double getScaleFactor() { return scale; }
    public int getScaledWidth() { return width / scale; }
    public int getScaledHeight() { return height / scale; }
}
