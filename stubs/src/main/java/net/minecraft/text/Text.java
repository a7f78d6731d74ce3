// Stand-in for Minecraft's Text.
package net.minecraft.text;

public interface Text {
    String getString();

    static Text literal(String string) { return () -> string; }
}
