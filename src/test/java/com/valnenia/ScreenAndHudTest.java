/*
 * Drives the click menu and HUD through the stub client as a player would, by sending keys, clicks
 * and drags and drawing frames. The tests then check the static ClickGuiScreen fields that
 * changed, or the texts and pixels a frame drew. Points are offsets in scaled units from the menu
 * origin X, Y or from a window's stored origin, so layout changes must be mirrored here.
 */
package com.valnenia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.loader.Launcher;
import net.minecraft.client.MinecraftClient;
import net.minecraft.client.gui.DrawContext;
import net.minecraft.client.gui.DrawContext.DrawnText;
import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ScreenAndHudTest {
    // The menu once slid in: 180 x 165, centred in the 427 x 240 scaled window
    private static final int X = (427 - 180) / 2, Y = (240 - 165) / 2;
    private MinecraftClient client;

    @BeforeEach
    void join() throws Exception {
        client = Launcher.start();
        // These static flags outlive a test, so they are turned back on before each one; the tests
        // set the other flags they check.
        ClickGuiScreen.showHud = ClickGuiScreen.showFps = ClickGuiScreen.showTime = ClickGuiScreen.showArmor = true;
    }

    private void openMenu() {
        // With no screen open, the press only reaches the key bindings; the seven frames after the
        // tick let the slide-in finish.
        tap(GLFW.GLFW_KEY_RIGHT_SHIFT);
        client.tick();
        for (int i = 0; i < 7; i++) client.frame();
    }

    private void tap(int key) {
        client.pressKey(key);
        client.releaseKey(key);
    }

    private void click(int x, int y, int button) {
        // Scaled points are doubled into window pixels, which the client divides by the window
        // scale factor; these offsets assume that factor is 2.
        client.moveCursor(x * 2, y * 2);
        client.pressButton(button);
        client.releaseButton(button);
    }

    /**
     * Frames are drawn while button 0 is held. With no screen open, the client passes mouse input
     * to nothing, so HUD dragging can only be noticed while a frame is drawn.
     */
    private void drag(int x, int y, int toX, int toY) {
        client.moveCursor(x * 2, y * 2);
        client.pressButton(0);
        client.frame();
        client.moveCursor(toX * 2, toY * 2);
        client.frame();
        client.releaseButton(0);
    }

    private List<String> texts() {
        return client.frame().texts.stream().map(DrawnText::text).toList();
    }

    /**
     * Slot 3 is the head and slot 0 the feet; any slot takes the helmet.
     */
    private ItemStack wear(int slot, int damage) {
        ItemStack helmet = new ItemStack(Items.DIAMOND_HELMET);
        helmet.setDamage(damage);
        client.player.getInventory().armor.set(slot, helmet);
        return helmet;
    }

    @Test
    void rightShiftOpensTheMenuAndEscapeSlidesItOutAndCloses() {
        openMenu();
        assertInstanceOf(ClickGuiScreen.class, client.currentScreen);
        assertTrue(texts().contains("MODULES"));
        tap(GLFW.GLFW_KEY_ESCAPE);
        client.frame();
        assertNotNull(client.currentScreen);
        for (int i = 0; i < 7; i++) client.frame();
        assertNull(client.currentScreen);
    }

    @Test
    void headerClickSwitchesTheTabAndLeftClicksToggleItsModules() {
        ClickGuiScreen.noHurtCam = ClickGuiScreen.alwaysDay = ClickGuiScreen.noWeather = ClickGuiScreen.trajectories = ClickGuiScreen.lowFire = true;
        openMenu();
        // Rows are 22 apart starting at Y + 47; each click flips one first-tab flag off, while the
        // other tab's flags stay on.
        for (int row = 0; row < 3; row++) click(X + 50, Y + 47 + 22 * row, 0);
        assertFalse(ClickGuiScreen.showHud || ClickGuiScreen.showArmor || ClickGuiScreen.noHurtCam);
        assertTrue(ClickGuiScreen.alwaysDay && ClickGuiScreen.noWeather && ClickGuiScreen.trajectories && ClickGuiScreen.lowFire);
        click(X + 100, Y + 15, 0);
        assertFalse(texts().contains("Island HUD"));
        for (int row = 0; row < 4; row++) click(X + 50, Y + 47 + 22 * row, 0);
        assertFalse(ClickGuiScreen.alwaysDay || ClickGuiScreen.noWeather || ClickGuiScreen.trajectories || ClickGuiScreen.lowFire);
    }

    @Test
    void rightClickOpensASettingsWindowWhoseButtonsToggleAndWhoseTitleBarDrags() {
        ClickGuiScreen.armorHorizontal = false;
        openMenu();
        click(X + 50, Y + 69, 1);
        assertTrue(texts().contains("ARMOR CFG"));
        int ax = ClickGuiScreen.ax, ay = ClickGuiScreen.ay;
        click(ax + 10, ay + 20, 0);
        assertTrue(ClickGuiScreen.armorHorizontal);
        // Dragging the title bar by (20, 5) moves the stored origin by the same amount.
        drag(ax + 10, ay + 5, ax + 30, ay + 10);
        assertEquals(ax + 20, ClickGuiScreen.ax);
        assertEquals(ay + 5, ClickGuiScreen.ay);
    }

    @Test
    void headerRightClickOpensColourSlidersThatFollowTheDraggedMouse() {
        openMenu();
        click(X + 100, Y + 15, 1);
        assertTrue(texts().containsAll(List.of("HUD COLOR", "Island HUD")));
        drag(ClickGuiScreen.sx + 10, ClickGuiScreen.sy + 25, ClickGuiScreen.sx + 45, ClickGuiScreen.sy + 25);
        assertEquals(127, ClickGuiScreen.r);
    }

    @Test
    void islandShowsFpsClockAndAccentDotAndDropsThemWhenOff() {
        DrawContext frame = client.frame();
        DrawnText clock = frame.texts.get(0), island = frame.texts.get(1);
        // The FPS is positive because frame() records its own time before the HUD reads the count.
        assertEquals("BRASKET | " + client.getCurrentFps() + " FPS", island.text());
        assertTrue(client.getCurrentFps() > 0);
        assertTrue(clock.text().matches("\\d\\d:\\d\\d"));
        assertTrue(clock.x() + client.textRenderer.getWidth(clock.text()) < island.x());
        assertEquals(0xFF000000 | (ClickGuiScreen.r << 16) | (ClickGuiScreen.g << 8) | ClickGuiScreen.b, frame.image.getRGB(island.x() - 8, 15));
        ClickGuiScreen.showFps = ClickGuiScreen.showTime = false;
        assertEquals(List.of("BRASKET"), texts());
    }

    @Test
    void armorShowsBarsRedUnderAQuarterOrNumbersVerticallyOrHorizontally() {
        ClickGuiScreen.armorShowBar = true;
        ClickGuiScreen.armorHorizontal = false;
        int x = ClickGuiScreen.armX, y = ClickGuiScreen.armY;
        ItemStack helmet = wear(3, 300);
        // A diamond helmet lasts 363, so damage 300 leaves 63, about 17 percent and under a
        // quarter, and the bar is red; damage 100 leaves 263, about 72 percent.
        assertEquals(0xFFFF3333, client.frame().image.getRGB(x + 2, y + 18));
        helmet.setDamage(100);
        assertEquals(0xFFFFFFFF, client.frame().image.getRGB(x + 2, y + 18));
        wear(0, 3);
        ClickGuiScreen.armorShowBar = false;
        // Without bars, the remaining durability is drawn 20 to the right of each icon, after the
        // clock and island texts; the feet row is 22 below the head row.
        assertEquals(List.of(new DrawnText("263", x + 20, y + 6, -1), new DrawnText("360", x + 20, y + 28, -1)), client.frame().texts.subList(2, 4));
        ClickGuiScreen.armorHorizontal = true;
        assertEquals(x + 48 + 20, client.frame().texts.get(3).x());
    }

    @Test
    void armorIsDraggedOnlyWhileTheChatIsOpen() {
        wear(3, 0);
        int x = ClickGuiScreen.armX, y = ClickGuiScreen.armY;
        drag(x + 5, y + 5, x + 25, y + 15);
        assertEquals(x, ClickGuiScreen.armX);
        tap(GLFW.GLFW_KEY_T);
        assertInstanceOf(ChatScreen.class, client.currentScreen);
        drag(x + 5, y + 5, x + 25, y + 15);
        assertEquals(x + 20, ClickGuiScreen.armX);
        assertEquals(y + 10, ClickGuiScreen.armY);
    }
}
