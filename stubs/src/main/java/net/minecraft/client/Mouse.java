// Stand-in for Minecraft's Mouse: the cursor in window pixels.
package net.minecraft.client;

public class Mouse {
    double x, y;

    public double getX() { return x; }
    public double getY() { return y; }
}
