// Stand-in for Minecraft's TextRenderer: a font of 6 pixels a character.
package net.minecraft.client.font;

public class TextRenderer {
    public int getWidth(String text) { return text.length() * 6; }
}
