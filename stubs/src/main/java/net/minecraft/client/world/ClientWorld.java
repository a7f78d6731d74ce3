// Stand-in for Minecraft's ClientWorld: flat solid ground below y = 0, entities, rain, the time of day last sent.
package net.minecraft.client.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.hit.BlockHitResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.RaycastContext;

public class ClientWorld {
    private final List<Entity> entities = new ArrayList<>();
    private final Properties properties = new Properties();
    private float rainGradient;

    public Iterable<Entity> getEntities() { return entities; }
    public void addEntity(Entity entity) { entities.add(entity); }
    /**
     * Delta is ignored here; Minecraft interpolates between last tick's and this tick's gradient.
     */
    public float getRainGradient(float delta) { return rainGradient; }
    public void setRainGradient(float rainGradient) { this.rainGradient = rainGradient; }
    public Properties getLevelProperties() { return properties; }
    public long getTimeOfDay() { return properties.getTimeOfDay(); }

    public BlockHitResult raycast(RaycastContext context) {
        Vec3d start = context.getStart(), end = context.getEnd();
        if (end.y >= 0) return new BlockHitResult(end, true);
        return new BlockHitResult(start.lerp(end, start.y <= 0 ? 0 : start.y / (start.y - end.y)), false);
    }

    public static class Properties {
        private long timeOfDay;

        public long getTimeOfDay() { return timeOfDay; }
        public void setTimeOfDay(long timeOfDay) { this.timeOfDay = timeOfDay; }
    }
}
