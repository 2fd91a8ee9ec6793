// Stand-in for Forge's RenderPlayerEvent: posted around drawing a player; Pre can cancel the draw.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

/**
 * Keeps only the player and renderer; the partial tick, pose stack, buffers and light are dropped,
 * with none of Forge's getters for them.
 */
public class RenderPlayerEvent extends Event {
    private final Player player;
    private final LivingEntityRenderer<Player, HumanoidModel<Player>> renderer;

    protected RenderPlayerEvent(Player player, LivingEntityRenderer<Player, HumanoidModel<Player>> renderer, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        this.player = player;
        this.renderer = renderer;
    }

    public Player getEntity() {
        return player;
    }

    public LivingEntityRenderer<Player, HumanoidModel<Player>> getRenderer() {
        return renderer;
    }

    /** Before the player is drawn; cancelling skips the draw. */
    public static class Pre extends RenderPlayerEvent {
        public Pre(Player player, LivingEntityRenderer<Player, HumanoidModel<Player>> renderer, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
            super(player, renderer, partialTick, poseStack, multiBufferSource, packedLight);
        }
    }
}
