/*
 * A full-screen menu whose public static toggles, accent color and window positions are shared
 * with the HUD code and keep their values when the menu is reopened. render slides the panel up
 * over a darkening backdrop, draws the current tab's rows, then any open settings windows on top.
 * mouseClicked switches tabs, flips toggles, opens settings windows and starts drags. mouseMoved
 * then moves the grabbed window, and mouseReleased ends the drag. Escape runs the slide animation
 * backwards before the screen clears itself.
 */
package com.valnenia;

import net.minecraft.client.gui.DrawContext;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.text.Text;
import net.minecraft.util.math.MathHelper;

import org.lwjgl.glfw.GLFW;

public class ClickGuiScreen extends Screen {
    /**
     * Animation state from 0 to 1. At 0 the panel sits below the screen and the backdrop is clear;
     * at 1 the panel is centered.
     */
    private float progress = 0f;
    /**
     * Set by Escape; render then counts progress down and closes the screen when it reaches 0.
     */
    private boolean closing = false;

    /**
     * Static, so a new instance made on each open sees the same values, and HudRenderer reads them
     * directly.
     */
    public static boolean showHud = true, showArmor = true, armorHorizontal = false, armorShowBar = true,
            lowShield = true, lowFire = true, noHurtCam = true, noWeather = true, alwaysDay = true,
            showFps = true, showTime = true,
            trajectories = true, drawPearls = true, drawArrows = true, drawTridents = true, drawPotions = true;

    /**
     * Accent color channels, each 0 to 255 as set by the sliders. They are packed into an opaque
     * ARGB value wherever they are used.
     */
    public static int r = 160, g = 160, b = 160;
    private enum Category { MODULES, VISUALS }
    private Category currentCategory = Category.MODULES;
    
    /**
     * Top-left corners in scaled pixels: armX/armY for the in-game armor panel, and sx/sy, ax/ay,
     * hx/hy for the color, armor and island settings windows.
     */
    public static int armX = 10, armY = 40, sx = 20, sy = 20, ax = 180, ay = 20, hx = 200, hy = 120;
    public static int tx = 250, ty = 80; // Позиция меню траекторий
    
    /**
     * Instance fields, so every settings window starts closed each time the menu opens.
     */
    public boolean showColorSettings = false, showArmorSettings = false, showHudSettings = false;
    public boolean showTrajSettings = false;
    private boolean dragColor = false, dragArmorWin = false, dragHudWin = false, dragTrajWin = false;
    /**
     * Offset from the grabbed window's corner to the cursor at grab time. Keeping it stops the
     * corner from jumping under the cursor. All four drags share it.
     */
    private double dx, dy;

    public ClickGuiScreen() { super(Text.literal("")); }

    @Override
    public void render(DrawContext context, int mx, int my, float delta) {
        // The step scales with frame delta. At delta 1 it adds 0.15 per frame, so opening takes 7
        // frames (1.05, clamped to 1).
        float s = 0.15f * delta;
        // Returns right after setScreen(null) so nothing more is drawn by a closed screen.
        if (closing) { progress -= s; if (progress <= 0) { client.setScreen(null); return; } }
        else if (progress < 1) progress += s;
        progress = MathHelper.clamp(progress, 0f, 1f);

        // Alpha rises with progress, reaching 130 at 1. The RGB bits stay zero, giving a
        // translucent black.
        context.fill(0, 0, width, height, (int)(progress * 130) << 24);

        int accent = 0xFF000000 | (r << 16) | (g << 8) | b;
        int w = 180, h = 165;
        int x = (width - w) / 2;
        // Moves from height, just below the bottom edge, to the centered top. For height 300:
        // progress 0 gives 300, 0.5 gives 183, and 1 gives 67.
        int y = (int)(height + ((height - h) / 2.0 - height) * progress);

        context.fill(x - 1, y - 1, x + w + 1, y + h + 1, accent);
        context.fill(x, y, x + w, y + h, 0xFE121212);
        drawGridInside(context, x, y, w, h);
        
        context.fill(x, y + 30, x + w, y + 31, 0x15FFFFFF);
        renderTab(context, "MODULES", x + 15, y + 12, Category.MODULES);
        renderTab(context, "VISUALS", x + 85, y + 12, Category.VISUALS);

        // Rows are 22 px apart with an 18 px hover box. These offsets must match the hit tests in
        // mouseClicked.
        int btnY = y + 38;
        if (currentCategory == Category.MODULES) {
            drawStyledBtn(context, "Island HUD", x, btnY, w, showHud, mx, my, true);
            drawStyledBtn(context, "Armor Status", x, btnY + 22, w, showArmor, mx, my, true);
            drawStyledBtn(context, "No HurtCam", x, btnY + 44, w, noHurtCam, mx, my, false);
        } else {
            drawStyledBtn(context, "Always Day", x, btnY, w, alwaysDay, mx, my, false);
            drawStyledBtn(context, "No Weather", x, btnY + 22, w, noWeather, mx, my, false);
            drawStyledBtn(context, "Trajectories", x, btnY + 44, w, trajectories, mx, my, true);
            drawStyledBtn(context, "Low Fire", x, btnY + 66, w, lowFire, mx, my, false);
        }

        // Drawn last so the settings windows cover the main panel.
        renderSubWindows(context, accent, mx, my);
    }

    private void renderTab(DrawContext ctx, String t, int x, int y, Category c) {
        boolean active = currentCategory == c;
        // Only the active tab gets white text and a 40 px underline.
        ctx.drawText(textRenderer, t, x, y, active ? 0xFFFFFFFF : 0xFF555555, false);
        if (active) ctx.fill(x, y + 11, x + 40, y + 12, 0xFFBBBBBB);
    }

    private void drawGridInside(DrawContext ctx, int x, int y, int w, int h) {
        int size = 28;
        // The offset cycles from 0 to 28 every two seconds of wall-clock time, so the lines drift.
        // Starting at -size and running to w+size keeps the edges filled as lines shift, and the
        // scissor clips what overhangs.
        float offset = (System.currentTimeMillis() % 2000 / 2000f) * size;
        ctx.enableScissor(x, y, x + w, y + h);
        for (float i = -size; i < w + size; i += size)
            ctx.fill((int)(x + i + offset), y, (int)(x + i + offset + 1), y + h, 0x09FFFFFF);
        for (float i = -size; i < h + size; i += size)
            ctx.fill(x, (int)(y + i + offset), x + w, (int)(y + i + offset + 1), 0x09FFFFFF);
        ctx.disableScissor();
    }

    private void renderSubWindows(DrawContext ctx, int accent, int mx, int my) {
        if (showColorSettings) {
            drawWin(ctx, "HUD COLOR", sx, sy, 90, 85, accent);
            // sld returns a new value on each frame while it is being dragged, and the assignment
            // stores it in the shared static.
            r = sld(ctx, "R", sx + 10, sy + 20, r, 255, mx, my);
            g = sld(ctx, "G", sx + 10, sy + 35, g, 255, mx, my);
            b = sld(ctx, "B", sx + 10, sy + 50, b, 255, mx, my);
        }
        if (showArmorSettings) {
            drawWin(ctx, "ARMOR CFG", ax, ay, 100, 55, accent);
            drawStyledBtn(ctx, "Horizontal", ax + 5, ay + 15, 90, armorHorizontal, mx, my, false);
            drawStyledBtn(ctx, "Bars", ax + 5, ay + 35, 90, armorShowBar, mx, my, false);
        }
        if (showHudSettings) {
            drawWin(ctx, "ISLAND CFG", hx, hy, 100, 55, accent);
            drawStyledBtn(ctx, "Show FPS", hx + 5, hy + 15, 90, showFps, mx, my, false);
            drawStyledBtn(ctx, "Show Time", hx + 5, hy + 35, 90, showTime, mx, my, false);
        }
        if (showTrajSettings) {
            drawWin(ctx, "TRAJECTORIES", tx, ty, 100, 95, accent);
            drawStyledBtn(ctx, "Pearls", tx + 5, ty + 15, 90, drawPearls, mx, my, false);
            drawStyledBtn(ctx, "Arrows", tx + 5, ty + 35, 90, drawArrows, mx, my, false);
            drawStyledBtn(ctx, "Tridents", tx + 5, ty + 55, 90, drawTridents, mx, my, false);
            drawStyledBtn(ctx, "Potions", tx + 5, ty + 75, 90, drawPotions, mx, my, false);
        }
    }

    /**
     * Draws only the border, background and title; callers draw the contents at offsets from x and
     * y.
     */
    private void drawWin(DrawContext ctx, String t, int x, int y, int w, int h, int color) {
        ctx.fill(x - 1, y - 1, x + w + 1, y + h + 1, 0xFF444444);
        ctx.fill(x, y, x + w, y + h, 0xFB0D0D0D);
        ctx.drawText(textRenderer, t, x + 5, y + 4, 0x60FFFFFF, false);
    }

    private void drawStyledBtn(DrawContext ctx, String n, int x, int y, int w, boolean on, int mx, int my, boolean hasSettings) {
        // The hover box uses inclusive bounds, 18 px tall, the same as isHover.
        boolean hov = mx >= x && mx <= x + w && my >= y && my <= y + 18;
        if (hov) ctx.fill(x, y, x + w, y + 18, 0x08FFFFFF);
        int color = on ? 0xFFEEEEEE : 0xFF444444;
        ctx.drawText(textRenderer, n, x + 12, y + 5, color, false);
        // An enabled row shows an accent dot. A disabled row that has settings shows "..."
        // instead.
        if (on) {
            int accent = 0xFF000000 | (r << 16) | (g << 8) | b;
            ctx.drawText(textRenderer, "\u2022", x + w - 15, y + 5, accent, false);
        } else if (hasSettings) ctx.drawText(textRenderer, "...", x + w - 18, y + 5, 0x40FFFFFF, false);
    }

    /**
     * v is the current value and m the maximum. The fill width is v/m of 70 px. While the left
     * button is held inside the 70 by 15 box, the cursor position maps linearly to 0..m; for
     * example, 35 px in with m 255 gives 127. Polling GLFW means the value keeps following the
     * cursor only while it stays inside the box.
     */
    private int sld(DrawContext ctx, String l, int x, int y, int v, int m, int mx, int my) {
        ctx.fill(x, y + 9, x + 70, y + 10, 0xFF151515);
        ctx.fill(x, y + 9, x + (int)((float)v / m * 70), y + 10, 0xFF999999);
        ctx.drawText(textRenderer, l + ": " + v, x, y, 0xFF555555, false);
        if (GLFW.glfwGetMouseButton(client.getWindow().getHandle(), GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS && mx >= x && mx <= x + 70 && my >= y && my <= y + 15)
            return MathHelper.clamp((int)(((double)(mx - x) / 70) * m), 0, m);
        return v;
    }

    @Override
    public boolean mouseClicked(double mx, double my, int button) {
        // Hit areas assume the finished, centered panel rather than the animated y.
        int x = (width - 180) / 2, y = (height - 165) / 2;

        // Clicks up to x+75 select MODULES and the rest select VISUALS. Right-clicks skip this so
        // they can reach the color toggle below.
        if (button != GLFW.GLFW_MOUSE_BUTTON_RIGHT && isHover(mx, my, x + 10, y + 5, 140, 25)) {
            if (mx <= x + 75) currentCategory = Category.MODULES; else currentCategory = Category.VISUALS;
            return true;
        }

        if (currentCategory == Category.MODULES) {
            if (isHover(mx, my, x, y + 38, 180, 100)) {
                // A left click toggles the module; any other button toggles its settings window.
                if (isHover(mx, my, x, y + 38, 180, 18)) { if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) showHud = !showHud; else showHudSettings = !showHudSettings; }
                if (isHover(mx, my, x, y + 60, 180, 18)) { if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) showArmor = !showArmor; else showArmorSettings = !showArmorSettings; }
                if (isHover(mx, my, x, y + 82, 180, 18)) noHurtCam = !noHurtCam;
            }
        } else {
            // This 130 px area covers all four VISUALS rows.
            if (isHover(mx, my, x, y + 38, 180, 130)) {
                if (isHover(mx, my, x, y + 38, 180, 18)) alwaysDay = !alwaysDay;
                if (isHover(mx, my, x, y + 60, 180, 18)) noWeather = !noWeather;
                if (isHover(mx, my, x, y + 82, 180, 18)) { if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) trajectories = !trajectories; else showTrajSettings = !showTrajSettings; }
                if (isHover(mx, my, x, y + 104, 180, 18)) lowFire = !lowFire;
            }
        }

        // A right click on the top 30 px of the panel opens or closes the color window. Row clicks
        // don't return, so they also reach the window checks below.
        if (button == GLFW.GLFW_MOUSE_BUTTON_RIGHT && isHover(mx, my, x, y, 180, 30)) showColorSettings = !showColorSettings;

        // Each open window consumes any click inside it by returning true. Its top 15 px is a
        // title bar that starts a drag.
        if (showTrajSettings && isHover(mx, my, tx, ty, 100, 95)) {
            if (isHover(mx, my, tx, ty, 100, 15)) { dragTrajWin = true; dx = mx - tx; dy = my - ty; }
            else if (isHover(mx, my, tx, ty + 15, 100, 18)) drawPearls = !drawPearls;
            else if (isHover(mx, my, tx, ty + 35, 100, 18)) drawArrows = !drawArrows;
            else if (isHover(mx, my, tx, ty + 55, 100, 18)) drawTridents = !drawTridents;
            else if (isHover(mx, my, tx, ty + 75, 100, 18)) drawPotions = !drawPotions;
            return true;
        }

        if (showArmorSettings && isHover(mx, my, ax, ay, 100, 55)) {
            if (isHover(mx, my, ax, ay, 100, 15)) { dragArmorWin = true; dx = mx - ax; dy = my - ay; }
            else if (isHover(mx, my, ax, ay + 15, 100, 18)) armorHorizontal = !armorHorizontal;
            else if (isHover(mx, my, ax, ay + 35, 100, 18)) armorShowBar = !armorShowBar;
            return true;
        }
        if (showHudSettings && isHover(mx, my, hx, hy, 100, 55)) {
            if (isHover(mx, my, hx, hy, 100, 15)) { dragHudWin = true; dx = mx - hx; dy = my - hy; }
            else if (isHover(mx, my, hx, hy + 15, 100, 18)) showFps = !showFps;
            else if (isHover(mx, my, hx, hy + 35, 100, 18)) showTime = !showTime;
            return true;
        }
        // The color window only handles drags here; its sliders are read by polling in sld.
        if (showColorSettings && isHover(mx, my, sx, sy, 90, 15)) { dragColor = true; dx = mx - sx; dy = my - sy; return true; }
        return super.mouseClicked(mx, my, button);
    }

    private boolean isHover(double mx, double my, int x, int y, int w, int h) {
        return mx >= x && mx <= x + w && my >= y && my <= y + h;
    }

    @Override
    public void mouseMoved(double mx, double my) {
        // The new corner is the cursor minus the offset saved at grab time.
        if (dragColor) { sx = (int)(mx - dx); sy = (int)(my - dy); }
        if (dragArmorWin) { ax = (int)(mx - dx); ay = (int)(my - dy); }
        if (dragHudWin) { hx = (int)(mx - dx); hy = (int)(my - dy); }
        if (dragTrajWin) { tx = (int)(mx - dx); ty = (int)(my - dy); }
    }

    @Override
    public boolean mouseReleased(double mx, double my, int button) { dragTrajWin = false; dragHudWin = false; dragArmorWin = false; dragColor = false; return false; }
    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) { if (keyCode == GLFW.GLFW_KEY_ESCAPE) { closing = true; return true; } return false; }
}
