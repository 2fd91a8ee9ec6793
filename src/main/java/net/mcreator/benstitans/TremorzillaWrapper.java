/*
 * Wraps a LivingEntity through reflection so it can act as an IBeamFirer. The constructor resolves
 * the entity class's beam methods and fields into shared static handles once, then registers the
 * wrapper in ACTIVE_WRAPPERS. Callers toggle firing and set a struggle target. When f_46443_ is
 * false, clearing either one wipes the entity's beam target and end position, and stopping firing
 * also resets charge, beam time and the Mob's m_6710_ target. At the end of each level tick,
 * onLevelTick walks the registry, drops wrappers whose entity is not alive or not firing, and for
 * the rest pins the beam end to the struggle target, stops horizontal motion and turns the entity
 * toward its m_5448_() enemy.
 */
package net.mcreator.benstitans;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "benstitans", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TremorzillaWrapper implements IBeamFirer {

    /**
     * Keyed by the wrapped entity; ConcurrentHashMap lets onLevelTick remove entries while it
     * iterates the entry set, and in this code that is the only place entries are removed.
     */
    public static final Map<LivingEntity, TremorzillaWrapper> ACTIVE_WRAPPERS = new ConcurrentHashMap<>();
    public final LivingEntity tremorzilla;
    
    /**
     * Null means no struggle; while it is set and the entity is firing, onLevelTick copies it into
     * the beam end positions every tick.
     */
    private Vec3 struggleTarget = null;

    private static Method isFiringMethod;
    private static Method setFiringMethod;
    private static Method setChargeMethod;
    private static Method getBeamShootFromMethod;
    private static Method setBeamEndPositionMethod;

    private static Field beamServerTargetField;
    private static Field wantsToUseBeamFromServerField;
    private static Field beamTimeField;
    private static Field clientBeamEndPositionField;
    private static Field prevClientBeamEndPositionField;

    /**
     * Stays false if any lookup throws, so the next constructor retries, while handles resolved
     * before the failure keep their values.
     */
    private static boolean reflectionInitialized = false;

    public TremorzillaWrapper(LivingEntity tremorzilla) {
        this.tremorzilla = tremorzilla;
        initReflection(tremorzilla.getClass());
        ACTIVE_WRAPPERS.put(tremorzilla, this);
    }

    private static void initReflection(Class<?> clazz) {
        // The handles are static and come from the first class that resolves fully; later wrappers
        // reuse them even if their entity class differs.
        if (reflectionInitialized) return;
        try {
            isFiringMethod = clazz.getMethod("isFiring");
            setFiringMethod = clazz.getMethod("setFiring", boolean.class);
            getBeamShootFromMethod = clazz.getMethod("getBeamShootFrom", float.class);
            
            setChargeMethod = clazz.getMethod("setCharge", int.class);
            setBeamEndPositionMethod = clazz.getMethod("setBeamEndPosition", Vec3.class);
            
            // Fields
            beamServerTargetField = clazz.getField("beamServerTarget");
            wantsToUseBeamFromServerField = clazz.getField("wantsToUseBeamFromServer");
            
            // getDeclaredField finds beamTime even when it is not public, but only if clazz itself
            // declares it rather than a superclass; setAccessible is what permits the later set()
            // calls.
            beamTimeField = clazz.getDeclaredField("beamTime");
            beamTimeField.setAccessible(true);
            
            clientBeamEndPositionField = clazz.getField("clientBeamEndPosition");
            prevClientBeamEndPositionField = clazz.getField("prevClientBeamEndPosition");
            
            reflectionInitialized = true;
        } catch (Exception e) {
            System.out.println("[Benstitans] Tremorzilla Hack Failed: " + e.getMessage());
        }
    }

    @Override
    public boolean isFiring() {
        // A null isFiringMethod or a failed call is swallowed and returns false, which makes
        // onLevelTick drop this wrapper.
        try { return (boolean) isFiringMethod.invoke(tremorzilla); } catch (Exception e) { return false; }
    }

    @Override
    public void setFiring(boolean firing) {
        try { 
            if (setFiringMethod != null) setFiringMethod.invoke(tremorzilla, firing); 
            
            // Fully reset the beam state on the server when firing stops
            if (!firing && !tremorzilla.m_9236_().f_46443_) {
                // Each reset has its own null guard, so a handle that failed to resolve is
                // skipped, but an exception from one call skips every step after it.
                if (wantsToUseBeamFromServerField != null) wantsToUseBeamFromServerField.set(tremorzilla, false);
                if (beamTimeField != null) beamTimeField.set(tremorzilla, 0);
                if (setChargeMethod != null) setChargeMethod.invoke(tremorzilla, 0);
                if (beamServerTargetField != null) beamServerTargetField.set(tremorzilla, null);
                if (setBeamEndPositionMethod != null) setBeamEndPositionMethod.invoke(tremorzilla, (Vec3) null);
                
                // Clearing the target with m_6710_(null) applies only to Mob instances.
                if (tremorzilla instanceof net.minecraft.world.entity.Mob mob) {
                    mob.m_6710_(null);
                }
            }
        } catch (Exception e) {}
    }

    @Override
    public Vec3 getBeamShootFrom(float partialTicks) {
        // Falls back to the entity's own m_146892_() position when the reflective call is
        // unavailable or throws.
        try { return (Vec3) getBeamShootFromMethod.invoke(tremorzilla, partialTicks); } catch (Exception e) { return tremorzilla.m_146892_(); }
    }

    @Override
    public void setStruggleTarget(Vec3 target) { 
        this.struggleTarget = target; 
        // A non-null target is only stored and applied later by onLevelTick; clearing also touches
        // the entity, but only where f_46443_ is false.
        if (target == null && !tremorzilla.m_9236_().f_46443_) {
            try {
                if (beamServerTargetField != null) beamServerTargetField.set(tremorzilla, null);
                if (setBeamEndPositionMethod != null) setBeamEndPositionMethod.invoke(tremorzilla, (Vec3) null);
            } catch (Exception e) {}
        }
    }

    @Override
    public Vec3 getStruggleTarget() { return struggleTarget; }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Runs once per tick in the END phase, and only for wrappers whose entity's m_9236_() is
        // the level being ticked, so entities in other levels are neither updated nor removed
        // here.
        if (event.phase == TickEvent.Phase.END) {
            for (java.util.Map.Entry<LivingEntity, TremorzillaWrapper> entry : ACTIVE_WRAPPERS.entrySet()) {
                LivingEntity entity = entry.getKey();
                TremorzillaWrapper wrapper = entry.getValue();

                if (entity.m_9236_() == event.level) {
                    if (entity.m_6084_() && wrapper.isFiring()) {
                        
                        if (wrapper.struggleTarget != null) {
                            try {
                                // Pin the beam end to the struggle target on client and server
                                if (entity.m_9236_().f_46443_) {
                                    // The previous value gets the same target too, leaving no
                                    // difference between the two positions.
                                    if (clientBeamEndPositionField != null) clientBeamEndPositionField.set(entity, wrapper.struggleTarget);
                                    if (prevClientBeamEndPositionField != null) prevClientBeamEndPositionField.set(entity, wrapper.struggleTarget);
                                }
                                if (!entity.m_9236_().f_46443_) {
                                    if (beamServerTargetField != null) beamServerTargetField.set(entity, wrapper.struggleTarget);
                                    if (setBeamEndPositionMethod != null) setBeamEndPositionMethod.invoke(entity, wrapper.struggleTarget);
                                    // Hold the beam timer at 10
                                    if (beamTimeField != null) beamTimeField.set(entity, 10);
                                }
                                
                                // Stop horizontal movement and turn towards the enemy
                                entity.m_20334_(0, entity.m_20184_().f_82480_, 0);

                                if (entity instanceof net.minecraft.world.entity.Mob mob) {
                                    mob.m_21573_().m_26573_();
                                    
                                    net.minecraft.world.entity.LivingEntity enemy = mob.m_5448_();
                                    if (enemy != null) {
                                        // The aim point sits m_20192_() + 4.0 above the enemy's
                                        // m_20182_(); dx, dy and dz are measured from the entity's
                                        // m_20185_(), m_20188_() and m_20189_().
                                        net.minecraft.world.phys.Vec3 enemyEyes = enemy.m_20182_().m_82520_(0, enemy.m_20192_() + 4.0, 0);
                                        double dx = enemyEyes.f_82479_ - entity.m_20185_();
                                        double dy = enemyEyes.f_82480_ - entity.m_20188_();
                                        double dz = enemyEyes.f_82481_ - entity.m_20189_();
                                        double horizDist = Math.sqrt(dx*dx + dz*dz);
                                        
                                        // Example: dx 0 and dz 10 give atan2 of 90 degrees, so yaw
                                        // is 0; dx 10 and dz 0 give yaw -90.
                                        float targetYaw = (float)(Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
                                        // Negated so a target above gives a negative pitch: dy 10
                                        // over horizDist 10 gives -45.
                                        float targetPitch = (float)(-(Math.atan2(dy, horizDist) * (180D / Math.PI)));
                                        
                                        entity.m_146922_(targetYaw);
                                        entity.m_146926_(targetPitch);
                                        // The same yaw also goes into f_20883_ and f_20885_, so
                                        // all three rotation values agree.
                                        entity.f_20883_ = targetYaw;
                                        entity.f_20885_ = targetYaw;
                                    }
                                }
                            } catch (Exception e) {}
                        }
                    } else {
                        // This branch is also how dead or non-firing entities are released from
                        // the map.
                        ACTIVE_WRAPPERS.remove(entity);
                    }
                }
            }
        }
    }
}
