/*
 * Checks what the mod adds to world rendering by reading the vertices the stub client records in
 * one frame. It covers the predicted path of a held throwable or bow, the fading tail of a flying
 * arrow, the lowered shield, and the noHurtCam, noWeather, alwaysDay and lowFire effects. The
 * helpers put an item in the main hand, draw a frame and keep the vertices of the named layers in
 * submission order, relative to a camera 1.62 above the ground.
 */
package com.valnenia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.loader.Launcher;
import net.minecraft.client.MinecraftClient;
import net.minecraft.client.render.VertexConsumerProvider.Immediate.Vertex;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.math.Vec3d;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WorldRenderTest {
    private MinecraftClient client;

    @BeforeEach
    void join() throws Exception {
        client = Launcher.start();
        // Only these three flags are reset before each test; other flags are set inside the tests
        // that toggle them.
        ClickGuiScreen.trajectories = ClickGuiScreen.drawPearls = ClickGuiScreen.drawArrows = true;
    }

    private List<Vertex> frame(Item held, String... layers) {
        client.player.setStackInHand(Hand.MAIN_HAND, held == null ? ItemStack.EMPTY : new ItemStack(held));
        // frame() clears the recorded vertices first, so only this frame's vertices remain.
        client.frame();
        List<String> wanted = List.of(layers);
        return client.getBufferBuilders().getEntityVertexConsumers().drawn.stream().filter(v -> wanted.contains(v.layer().toString())).toList();
    }

    private List<Vector3f> positions(Item held, String layer) {
        return frame(held, layer).stream().map(Vertex::pos).toList();
    }

    @Test
    void pearlArcRunsFromTheEyesToTheGround() {
        List<Vertex> arc = frame(Items.ENDER_PEARL, "lines", "debug_quads");
        // The arc starts at the eye, which is the camera origin, and its first step is 1.5 along
        // z.
        assertEquals(0f, arc.get(0).pos().length(), 1e-6f);
        assertEquals(1.5f, arc.get(1).pos().z, 1e-4f);
        assertEquals(-1.62f, arc.get(arc.size() - 1).pos().y, 1e-4f);
        ClickGuiScreen.drawPearls = false;
        assertTrue(frame(Items.ENDER_PEARL, "lines").isEmpty());
    }

    @Test
    void splashPotionCirclesItsLandingSpotOutlineFlushedBeforeFill() {
        List<String> layers = frame(Items.SPLASH_POTION, "lines", "debug_quads").stream().map(v -> v.layer().toString()).toList();
        // The last 96 vertices are 24 fill quads of 4 each, and the first of them directly follows
        // the last outline vertex, so every line went out before any fill.
        assertEquals(24 * 4, layers.size() - layers.indexOf("debug_quads"));
        assertEquals(layers.indexOf("debug_quads"), layers.lastIndexOf("lines") + 1);
    }

    @Test
    void barelyDrawnBowUsesFullPower() {
        // With no use time, the first step is 3, which is full power; after 10 ticks of use it is
        // 1.5.
        assertEquals(3f, positions(Items.BOW, "lines").get(1).z, 1e-4f);
        client.player.itemUseTime = 10;
        assertEquals(1.5f, positions(Items.BOW, "lines").get(1).z, 1e-4f);
    }

    @Test
    void flyingArrowGetsAFadingTailUnlessArrowsOrTrajectoriesAreOff() {
        ArrowEntity arrow = new ArrowEntity();
        arrow.setPosition(5, 3, 5);
        arrow.setVelocity(new Vec3d(1, 0, 2));
        client.world.addEntity(arrow);
        List<Vertex> tail = frame(null, "lines");
        // The tail runs from the arrow at (5, 3, 5) back one velocity step to (4, 3, 3), both
        // moved 1.62 down into camera space, with alpha going from 1 to 0.
        assertEquals(new Vector3f(5, 3 - 1.62f, 5).distance(tail.get(0).pos()), 0f, 1e-5f);
        assertEquals(new Vector3f(4, 3 - 1.62f, 3).distance(tail.get(1).pos()), 0f, 1e-5f);
        assertEquals(List.of(1f, 0f), tail.stream().map(v -> v.color().w).toList());
        ClickGuiScreen.drawArrows = false;
        assertTrue(frame(null, "lines").isEmpty());
        ClickGuiScreen.drawArrows = true;
        ClickGuiScreen.trajectories = false;
        assertTrue(frame(null, "lines").isEmpty());
    }

    @Test
    void lowShieldLowersAndScalesTheShieldOnly() {
        ClickGuiScreen.lowShield = false;
        List<Vector3f> normal = positions(Items.SHIELD, "item"), pearl = positions(Items.ENDER_PEARL, "item");
        ClickGuiScreen.lowShield = true;
        List<Vector3f> low = positions(Items.SHIELD, "item");
        // Each of the first four shield vertices is the normal vertex scaled by 0.8 and then moved
        // 0.2 down.
        for (int i = 0; i < 4; i++) assertEquals(new Vector3f(normal.get(i)).mul(0.8f).add(0, -0.2f, 0).distance(low.get(i)), 0f, 1e-5f);
        assertEquals(pearl, positions(Items.ENDER_PEARL, "item"));
    }

    @Test
    void noHurtCamKeepsTheHurtPlayersViewLevel() {
        List<Vector3f> level = positions(Items.ENDER_PEARL, "lines");
        // A hurt time of 10 tilts the view and moves the arc, unless noHurtCam cancels the tilt.
        client.player.hurtTime = 10;
        ClickGuiScreen.noHurtCam = true;
        assertEquals(level, positions(Items.ENDER_PEARL, "lines"));
        ClickGuiScreen.noHurtCam = false;
        assertNotEquals(level, positions(Items.ENDER_PEARL, "lines"));
    }

    @Test
    void noWeatherHidesTheRain() {
        client.world.setRainGradient(1f);
        ClickGuiScreen.noWeather = false;
        assertEquals(36, frame(null, "rain").size());
        ClickGuiScreen.noWeather = true;
        assertTrue(frame(null, "rain").isEmpty());
    }

    @Test
    void alwaysDayShowsDayAtNight() {
        client.world.getLevelProperties().setTimeOfDay(18000);
        ClickGuiScreen.alwaysDay = true;
        // The stored 18000 stays; only the value read while the flag is on changes.
        assertEquals(1000, client.world.getTimeOfDay());
        ClickGuiScreen.alwaysDay = false;
        assertEquals(18000, client.world.getTimeOfDay());
    }

    @Test
    void lowFireLowersTheFireOverlay() {
        client.player.setFireTicks(100);
        ClickGuiScreen.lowFire = false;
        float y = positions(null, "fire").get(0).y;
        ClickGuiScreen.lowFire = true;
        // The mixin's translate lowers the first fire vertex by 0.3.
        assertEquals(y - 0.3f, positions(null, "fire").get(0).y, 1e-5f);
    }
}
