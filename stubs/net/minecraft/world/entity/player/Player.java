// Stand-in for net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public abstract class Player extends LivingEntity {
    /** show message; true = action bar */
    public void m_5661_(Component p0, boolean p1) {  }

    /** account profile (name, id) */
    public GameProfile m_36316_() { return null; }
}
