// Stand-in for net.minecraft.world.level.block.JukeboxBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class JukeboxBlock extends Block {
    /** jukebox holds a disc */
    public static BooleanProperty f_54254_;
}
