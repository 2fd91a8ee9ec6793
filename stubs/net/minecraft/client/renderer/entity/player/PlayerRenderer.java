// Stand-in for Minecraft's PlayerRenderer: a humanoid LivingEntityRenderer per skin; posts RenderPlayerEvent.Pre first.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class PlayerRenderer extends LivingEntityRenderer<Player, HumanoidModel<Player>> {
    public static final ModelLayerLocation DEFAULT_LAYER = new ModelLayerLocation(new ResourceLocation("minecraft", "player"), "main");
    public static final ModelLayerLocation SLIM_LAYER = new ModelLayerLocation(new ResourceLocation("minecraft", "player_slim"), "main");
    private final ResourceLocation skin;

    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
        // Minecraft adds armor, held-item, cape and other layers here; this stub adds none.
        super(context, new HumanoidModel<>(context.m_174023_(slim ? SLIM_LAYER : DEFAULT_LAYER)), 0.5f);
        skin = new ResourceLocation("minecraft", slim ? "textures/entity/player/slim/alex.png" : "textures/entity/player/wide/steve.png");
    }

    @Override
    public ResourceLocation m_5478_(Player player) {
        // Fixed Steve or Alex texture, where Minecraft returns each player's own skin.
        return skin;
    }

    /** Arm poses start empty each frame; a cancelled RenderPlayerEvent.Pre draws nothing. */
    @Override
    public void m_7392_(Player player, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        // Minecraft sets arm poses from held items; this stub always leaves them empty.
        model.f_102815_ = HumanoidModel.ArmPose.EMPTY;
        model.f_102816_ = HumanoidModel.ArmPose.EMPTY;
        RenderPlayerEvent.Pre event = new RenderPlayerEvent.Pre(player, this, partialTicks, poseStack, buffers, packedLight);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()) return;
        super.m_7392_(player, entityYaw, partialTicks, poseStack, buffers, packedLight);
    }
}
