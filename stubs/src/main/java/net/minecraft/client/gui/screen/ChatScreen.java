// Stand-in for Minecraft's ChatScreen.
package net.minecraft.client.gui.screen;

import net.minecraft.text.Text;

public class ChatScreen extends Screen {
    /**
     * The text becomes the title here; Minecraft's uses a fixed chat title.
     */
    public ChatScreen(String originalChatText) { super(Text.literal(originalChatText)); }
}
