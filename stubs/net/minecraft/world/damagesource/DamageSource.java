// Stand-in for Minecraft's DamageSource: a kind of damage, and the entity that dealt it directly and the one behind it.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final DamageType type;
    private final Entity direct;
    private final Entity causing;

    public DamageSource(DamageType type, Entity direct, Entity causing) {
        this.type = type;
        this.direct = direct;
        this.causing = causing;
    }

    public Entity m_7640_() {
        return direct;
    }

    public Entity m_7639_() {
        return causing;
    }

    public boolean m_269533_(TagKey<DamageType> tag) {
        return type.tags().contains(tag);
    }

    /** The kill command's damage ignores the hurt cooldown. */
    public boolean bypassesInvulnerability() {
        return type == DamageSources.GENERIC_KILL;
    }

    @Override
    public String toString() {
        return type.msgId() + (causing != null ? " from " + causing : "");
    }
}
