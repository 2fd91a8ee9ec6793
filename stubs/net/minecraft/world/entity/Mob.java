// Stand-in for Minecraft's Mob: goal and target selectors, move and look controls, navigation, attack target
// (posting Forge's LivingChangeTargetEvent) and an idle sound now and then.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

/**
 * Each server AI step ticks the target goals, then the other goals, navigation, move control and
 * look control, unless AI is off. Ticks may play the ambient sound, and a new target must first
 * pass a cancellable Forge event.
 */
public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    public LookControl f_21365_;
    public MoveControl f_21342_;
    public PathNavigation f_21344_;
    private LivingEntity target;
    private int ambientSoundTime;
    private boolean noAi;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21365_ = new LookControl(this);
        f_21342_ = new MoveControl(this);
        f_21344_ = new GroundPathNavigation(this, level);
        if (level != null && !level.f_46443_) {
            m_8099_();
        }
    }

    protected void m_8099_() {
    }

    /** With no AI the mob's goals, navigation and controls stand still; it still ticks, falls and is hurt. */
    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    @Override
    protected void serverAiStep() {
        if (noAi) {
            return;
        }
        f_21346_.tick();
        f_21345_.tick();
        f_21344_.tick();
        f_21342_.m_8126_();
        f_21365_.tick();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_ && m_6084_() && f_19796_.m_188503_(1000) < ambientSoundTime++) {
            ambientSoundTime = -80;
            m_5496_(m_7515_(), 1.0F, m_6100_());
        }
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(LivingEntity newTarget) {
        LivingChangeTargetEvent event = new LivingChangeTargetEvent(this, newTarget);
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            target = event.getNewTarget();
        }
    }

    public LookControl m_21563_() {
        return f_21365_;
    }

    public MoveControl m_21566_() {
        return f_21342_;
    }

    public PathNavigation m_21573_() {
        return f_21344_;
    }

    public void m_21570_(float xxa) {
        this.xxa = xxa;
    }

    public void m_21567_(float yya) {
        this.yya = yya;
    }

    public void m_21564_(float zza) {
        this.zza = zza;
    }

    @Override
    public void m_7910_(float speed) {
        super.m_7910_(speed);
        m_21564_(speed);
    }

    /**
     * Both arguments are ignored here, while Minecraft keeps the malus for each path type.
     */
    public void m_21441_(BlockPathTypes type, float malus) {
        // Straight-line navigation has no path costs to weigh.
    }

    protected SoundEvent m_7515_() {
        return null;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    protected boolean m_8028_() {
        return false;
    }
}
