// Stand-in for Minecraft's Player: a living entity with a game profile, messages shown to it, creative and
// spectator flags, and Forge's player tick events around its tick.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.HostLog;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final List<String> messages = new ArrayList<>();
    /**
     * Set directly in this stub; on Minecraft's Player, isCreative and isSpectator are abstract
     * and follow the game mode.
     */
    public boolean creative;
    public boolean spectator;

    protected Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.profile = profile;
        setUUID(profile.getId());
    }

    public static AttributeSupplier.Builder createAttributes() {
        return AttributeSupplier.builder().add(Attributes.f_22276_).m_22268_(Attributes.f_22279_, 0.1).add(Attributes.f_22284_)
                .add(Attributes.f_22278_).add(Attributes.f_22281_).add(ForgeMod.SWIM_SPEED.get());
    }

    public GameProfile m_36316_() {
        return profile;
    }

    /**
     * actionBar is ignored and the text is stored and logged; Minecraft's server player sends it
     * to the client instead.
     */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message.getString());
        HostLog.record("message to " + profile.getName() + ": " + message.getString());
    }

    /** Every message shown to this player, oldest first. */
    public List<String> messages() {
        return messages;
    }

    public boolean isCreative() {
        return creative;
    }

    public boolean isSpectator() {
        return spectator;
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public String toString() {
        return "player " + profile.getName();
    }
}
