/*
 * Draws predicted and live projectile paths each frame after entities render, whenever the
 * trajectories toggle in ClickGuiScreen is on. render picks a launch speed and gravity from the
 * held item, then simulate steps a flight against block collision and draws it as lines. render
 * also draws a short fading tail behind each enabled projectile entity in the world. Where a
 * splash potion, lingering potion or experience bottle path meets a block, simulate collects the
 * hit point; render draws it as a colored ring in the line pass, then as a translucent disc in a
 * quad pass. All drawing is offset by the camera position and colored from the GUI's r, g, b
 * values divided by 255.
 */
package com.valnenia;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.client.MinecraftClient;
import net.minecraft.client.render.RenderLayer;
import net.minecraft.client.render.VertexConsumer;
import net.minecraft.client.render.VertexConsumerProvider;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.TridentEntity;
import net.minecraft.entity.projectile.thrown.EnderPearlEntity;
import net.minecraft.entity.projectile.thrown.ExperienceBottleEntity;
import net.minecraft.entity.projectile.thrown.PotionEntity;
import net.minecraft.item.BowItem;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.hit.BlockHitResult;
import net.minecraft.util.hit.HitResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.RaycastContext;

import org.joml.Matrix4f;

public class TrajectoryRenderer {

    public static void register() {
        // Hooks render into the after-entities stage, so the lines are added once entities have
        // been drawn in each frame.
        WorldRenderEvents.AFTER_ENTITIES.register(TrajectoryRenderer::render);
    }

    private static void render(WorldRenderContext context) {
        if (!ClickGuiScreen.trajectories) return;

        MinecraftClient client = MinecraftClient.getInstance();
        if (client.world == null || client.player == null) return;

        MatrixStack matrices = context.matrixStack();
        Vec3d cam = context.camera().getPos();
        // The immediate provider batches vertices per render layer until draw is called for that
        // layer.
        VertexConsumerProvider.Immediate imm = client.getBufferBuilders().getEntityVertexConsumers();

        float r = ClickGuiScreen.r / 255f;
        float g = ClickGuiScreen.g / 255f;
        float b = ClickGuiScreen.b / 255f;

        List<Vec3d> potionLandPoints = new ArrayList<>();

        // One lines buffer is shared by the predicted path, the entity tails and the ring
        // outlines, so all three must be written before the lines layer is drawn below.
        VertexConsumer lineBuf = imm.getBuffer(RenderLayer.getLines());

        // --- Item Prediction ---
        boolean holdingPearl = isHolding(client, Items.ENDER_PEARL);
        boolean holdingBow = isHolding(client, Items.BOW);
        boolean holdingTrident = isHolding(client, Items.TRIDENT);
        // Experience bottles count as potions here, so they share the drawPotions toggle and the
        // short potion arc.
        boolean holdingPotion = isHolding(client, Items.SPLASH_POTION) || isHolding(client, Items.LINGERING_POTION) || isHolding(client, Items.EXPERIENCE_BOTTLE);

        // Holding an item whose toggle is off gives no prediction, but the entity tails below are
        // still drawn.
        if ((holdingPearl && ClickGuiScreen.drawPearls) || (holdingBow && ClickGuiScreen.drawArrows) ||
                (holdingTrident && ClickGuiScreen.drawTridents) || (holdingPotion && ClickGuiScreen.drawPotions)) {

            double force = 1.5;
            double gravity = 0.03;
            boolean potionArc = false;

            // Only the first matching, enabled branch applies, so bow beats trident, and trident beats
            // potion. With none of them matching, the pearl values of 1.5 and 0.03 remain.
            if (holdingBow && ClickGuiScreen.drawArrows) {
                float pull = BowItem.getPullProgress(client.player.getItemUseTime());
                force = pull * 3.0;
                // A pull below about 0.034 (force under 0.1), including zero when the bow is not
                // being drawn, is treated as full draw; for example, pull 0.5 gives force 1.5,
                // while pull 0.02 gives 0.06, which is raised to 3.0.
                if (force < 0.1) force = 3.0;
                gravity = 0.05;
            } else if (holdingTrident && ClickGuiScreen.drawTridents) {
                force = 2.5; gravity = 0.05;
            } else if (holdingPotion && ClickGuiScreen.drawPotions) {
                force = 0.5; gravity = 0.05; potionArc = true;
            }

            simulate(matrices, lineBuf, client, cam, r, g, b, force, gravity, potionArc, potionLandPoints);
        }

        for (Entity e : client.world.getEntities()) {
            // The tick delta places each tail between the entity's previous and current tick
            // positions, so tails move smoothly between ticks.
            if (shouldRenderEntity(e)) drawTail(matrices, lineBuf, e, cam, context.tickCounter().getTickDelta(false), r, g, b);
        }

        for (Vec3d point : potionLandPoints) drawCircleOutline(matrices.peek().getPositionMatrix(), lineBuf, point, cam, r, g, b);

        // Flushing the lines layer here keeps its vertices apart from the quad buffer requested
        // next.
        imm.draw(RenderLayer.getLines());

        VertexConsumer fillBuf = imm.getBuffer(RenderLayer.getDebugQuads());

        for (Vec3d point : potionLandPoints) {
            drawFilledCircle(matrices.peek().getPositionMatrix(), fillBuf, point, cam);
        }

        // Flushes whatever layers are still pending, here the debug quads for the filled circles.
        imm.draw();
    }

    /**
     * Takes up to 60 steps from the eye position. Each step casts a ray against block collision
     * shapes, ignoring fluids and the player, and draws the segment. On a miss it applies drag of
     * 0.99 and then subtracts gravity from the velocity. On a hit the segment is cut at the hit
     * point, the point is recorded when isPotion is set, and the loop stops. With no hit in 60
     * steps the path simply ends.
     */
    private static void simulate(MatrixStack matrices, VertexConsumer buf, MinecraftClient client, Vec3d cam, float r, float g, float b, double force, double gravity, boolean isPotion, List<Vec3d> hitPoints) {
        Vec3d curr = client.player.getEyePos();
        Vec3d look = client.player.getRotationVec(1.0f);
        // The look vector is unit length, so the starting speed in blocks per tick equals force;
        // the player's own motion is not added.
        Vec3d vel = new Vec3d(look.x * force, look.y * force, look.z * force);
        Matrix4f mat = matrices.peek().getPositionMatrix();

        for (int i = 0; i < 60; i++) {
            Vec3d next = curr.add(vel);
            BlockHitResult hit = client.world.raycast(new RaycastContext(curr, next, RaycastContext.ShapeType.COLLIDER, RaycastContext.FluidHandling.NONE, client.player));

            if (hit.getType() == HitResult.Type.MISS) {
                drawSegment(mat, buf, curr, next, cam, r, g, b, 1.0f);
                // Drag comes before gravity: a pearl with vel.y 0 gets -0.03, then 0.99 * -0.03 -
                // 0.03 = -0.0597 on the next step.
                vel = vel.multiply(0.99).subtract(0, gravity, 0);
                curr = next;
            } else {
                drawSegment(mat, buf, curr, hit.getPos(), cam, r, g, b, 1.0f);
                if (isPotion) {
                    hitPoints.add(hit.getPos());
                }
                break;
            }
        }
    }

    /**
     * Builds a fan of 24 slices of 15 degrees each. Each slice is written as a quad whose first
     * and last vertices are both the center, so it collapses to a triangle. The disc is white at
     * alpha 0.15, has a radius of 3 blocks and sits 0.02 above the hit point.
     */
    private static void drawFilledCircle(Matrix4f mat, VertexConsumer buf, Vec3d center, Vec3d cam) {
        float radius = 3.0f;
        float x = (float)(center.x - cam.x);
        float y = (float)(center.y - cam.y + 0.02f);
        float z = (float)(center.z - cam.z);

        for (int i = 0; i < 360; i += 15) {
            float r1 = (float) Math.toRadians(i);
            float r2 = (float) Math.toRadians(i + 15);
            buf.vertex(mat, x, y, z).color(1f, 1f, 1f, 0.15f);
            buf.vertex(mat, x + (float)Math.cos(r1) * radius, y, z + (float)Math.sin(r1) * radius).color(1f, 1f, 1f, 0.15f);
            buf.vertex(mat, x + (float)Math.cos(r2) * radius, y, z + (float)Math.sin(r2) * radius).color(1f, 1f, 1f, 0.15f);
            buf.vertex(mat, x, y, z).color(1f, 1f, 1f, 0.15f);
        }
    }

    /**
     * Approximates a ring of radius 3 with 60 chords, each written as its own vertex pair because
     * the lines layer takes separate pairs. It is raised 0.025, just above the disc's 0.02.
     */
    private static void drawCircleOutline(Matrix4f mat, VertexConsumer buf, Vec3d center, Vec3d cam, float r, float g, float b) {
        float radius = 3.0f;
        int points = 60;
        for (int i = 0; i < points; i++) {
            double a1 = 2.0 * Math.PI * i / points;
            double a2 = 2.0 * Math.PI * (i + 1) / points;
            float x1 = (float)(center.x + Math.cos(a1) * radius - cam.x);
            float z1 = (float)(center.z + Math.sin(a1) * radius - cam.z);
            float x2 = (float)(center.x + Math.cos(a2) * radius - cam.x);
            float z2 = (float)(center.z + Math.sin(a2) * radius - cam.z);
            float y = (float)(center.y - cam.y + 0.025f);

            buf.vertex(mat, x1, y, z1).color(r, g, b, 1.0f).normal(0,1,0);
            buf.vertex(mat, x2, y, z2).color(r, g, b, 1.0f).normal(0,1,0);
        }
    }

    /**
     * Subtracting the camera position before the float cast keeps precision at large world
     * coordinates.
     */
    private static void drawSegment(Matrix4f mat, VertexConsumer buf, Vec3d s, Vec3d e, Vec3d cam, float r, float g, float b, float a) {
        buf.vertex(mat, (float)(s.x - cam.x), (float)(s.y - cam.y), (float)(s.z - cam.z)).color(r, g, b, a).normal(0, 1, 0);
        buf.vertex(mat, (float)(e.x - cam.x), (float)(e.y - cam.y), (float)(e.z - cam.z)).color(r, g, b, a).normal(0, 1, 0);
    }

    /**
     * Draws a line from the interpolated position back by one tick of velocity, fading from alpha
     * 1 at the entity to 0 at the tail end.
     */
    private static void drawTail(MatrixStack matrices, VertexConsumer buf, Entity e, Vec3d cam, float delta, float r, float g, float b) {
        double x = e.prevX + (e.getX() - e.prevX) * delta - cam.x;
        double y = e.prevY + (e.getY() - e.prevY) * delta - cam.y;
        double z = e.prevZ + (e.getZ() - e.prevZ) * delta - cam.z;
        Vec3d vel = e.getVelocity();
        Matrix4f mat = matrices.peek().getPositionMatrix();
        buf.vertex(mat, (float)x, (float)y, (float)z).color(r, g, b, 1.0f).normal(0, 1, 0);
        buf.vertex(mat, (float)(x - vel.x), (float)(y - vel.y), (float)(z - vel.z)).color(r, g, b, 0.0f).normal(0, 1, 0);
    }

    private static boolean isHolding(MinecraftClient client, Item item) {
        // Either hand counts, so a pearl in one hand and a bow in the other still takes the bow
        // branch in render.
        return client.player.getMainHandStack().isOf(item) || client.player.getOffHandStack().isOf(item);
    }

    private static boolean shouldRenderEntity(Entity e) {
        return (e instanceof EnderPearlEntity && ClickGuiScreen.drawPearls) ||
                (e instanceof ArrowEntity && ClickGuiScreen.drawArrows) ||
                (e instanceof TridentEntity && ClickGuiScreen.drawTridents) ||
                (e instanceof PotionEntity && ClickGuiScreen.drawPotions) ||
                (e instanceof ExperienceBottleEntity && ClickGuiScreen.drawPotions);
    }
}
