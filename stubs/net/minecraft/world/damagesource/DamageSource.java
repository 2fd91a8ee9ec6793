// Stand-in for net.minecraft.world.damagesource.DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    /** direct entity (e.g. projectile) or null */
    public Entity m_7640_() { return null; }

    /** responsible (causing/owner) entity or null */
    public Entity m_7639_() { return null; }

    /** damage type is in tag */
    public boolean m_269533_(TagKey<DamageType> p0) { return false; }
}
