/*
 * Registers a benstitans command for sources passing m_6761_(2), with two branches.
 * setnuclearstacks writes a value from 0 to 3 into the DagonzillaEntity nearest the source
 * position. setevolved stores a boolean under EvolvedUnlocked in the savedTitanData of the object
 * returned by DagonzillaGlobalData.get for the source's level.
 */
package net.mcreator.benstitans;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "benstitans", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DagonzillaCommands {

	@SubscribeEvent
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

		dispatcher.register(Commands.m_82127_("benstitans").requires(source -> source.m_6761_(2))

				.then(Commands.m_82127_("setnuclearstacks").then(Commands.m_82129_("amount", IntegerArgumentType.integer(0, 3)).executes(context -> {
					CommandSourceStack source = context.getSource();
					int amount = IntegerArgumentType.getInteger(context, "amount");
					Vec3 pos = source.m_81371_();
					// The box extends 128 along each axis from the source position, making a cube
					// of side 256.
					AABB searchBox = new AABB(pos.f_82479_ - 128.0, pos.f_82480_ - 128.0, pos.f_82481_ - 128.0, pos.f_82479_ + 128.0, pos.f_82480_ + 128.0, pos.f_82481_ + 128.0);
					// Search for DagonzillaEntity
					List<DagonzillaEntity> entities = source.m_81372_().m_45976_(DagonzillaEntity.class, searchBox);
					if (entities.isEmpty()) {
						source.m_81352_(Component.m_237113_("No Dagonzilla found within 128 blocks!"));
						// Returns 0 when nothing is found and 1 after a change.
						return 0;
					} else {
						// Sorted by ascending m_20238_(pos), and only the first entry is changed.
						entities.sort(Comparator.comparingDouble(entity -> entity.m_20238_(pos)));
						DagonzillaEntity nearestDagon = entities.get(0);
						nearestDagon.setNuclearStacks(amount);
						source.m_288197_(() -> Component.m_237113_("Successfully set nearest Dagonzilla's thermonuclear stacks to " + amount + "/3."), true);
						return 1;
					}
				})))

				.then(Commands.m_82127_("setevolved").then(Commands.m_82129_("unlocked", BoolArgumentType.bool()).executes(context -> {
					boolean unlocked = BoolArgumentType.getBool(context, "unlocked");
					CommandSourceStack source = context.getSource();
					ServerLevel serverLevel = source.m_81372_();
					DagonzillaGlobalData globalData = DagonzillaGlobalData.get(serverLevel);
					globalData.savedTitanData.m_128379_("EvolvedUnlocked", unlocked);
					globalData.m_77762_();
					source.m_288197_(() -> Component.m_237113_("Successfully set global Evolved Dagonzilla unlock state to: " + unlocked), true);
					return 1;
				})))

		);
	}
}
