// The host example: plays the game for the mod on the stand-in. It loads the mod as Forge does (a client start),
// opens a world with one ordinary player and a client view (a frame drawn after each tick), and reads console
// lines (see README) until end of input, printing the host log.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import com.github.alexthe666.citadel.animation.Animation;
import com.github.alexthe666.citadel.animation.IAnimatedEntity;
import com.mojang.authlib.GameProfile;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.HostLog;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds one server, the single player on it and the last frame drawn; run changes these per
 * console line, and open replaces server, player and client view together.
 */
public class ExampleHost {
    /**
     * One profile serves every player this host adds, including respawns and reopened saves, and
     * it also names the command source and the client's LocalPlayer, so both sides share one UUID.
     */
    private final GameProfile profile = new GameProfile(UUID.randomUUID(), "Player");
    private MinecraftServer server;
    private ServerPlayer player;
    private Minecraft.Frame frame;

    public static void main(String[] args) throws IOException {
        HostLog.echo = System.out::println;
        // Loading gets true only when an argument equals "alexscaves"; the echo hook is set first
        // so log lines printed during loading reach standard output.
        ModLoader.load(Dist.CLIENT, List.of(args).contains("alexscaves"));
        ExampleHost host = new ExampleHost();
        // The world starts from an empty tag with the player at a block centre; respawns in run
        // use the same point.
        host.open(new CompoundTag(), 0.5, 64, 0.5);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Reads until readLine returns null at end of input; blank lines are neither echoed nor
        // run.
        for (String line; (line = in.readLine()) != null;) {
            if (!line.isBlank()) {
                System.out.println("> " + line);
                // The total is taken before and after the line so only the difference is printed;
                // for example 3 before and 7 after prints "blocks broken: 4 (7 in all)".
                int broken = host.blocksBroken();
                try {
                    host.run(line.trim());
                } catch (RuntimeException e) {
                    // Only runtime exceptions are caught, such as a missing word
                    // (ArrayIndexOutOfBoundsException) or an unparsable number
                    // (NumberFormatException); the loop then goes on with the next line.
                    System.out.println("error: " + e);
                }
                if (host.blocksBroken() > broken) {
                    System.out.println("blocks broken: " + (host.blocksBroken() - broken) + " (" + host.blocksBroken() + " in all)");
                }
            }
        }
    }

    /** Opens the saved world with the player at the place given, and the client viewing the overworld as that player. */
    private void open(CompoundTag saved, double x, double y, double z) {
        server = new MinecraftServer(saved);
        player = server.addPlayer(profile, x, y, z);
        Minecraft client = Minecraft.m_91087_();
        ClientLevel view = new ClientLevel(Level.OVERWORLD);
        client.f_91073_ = view;
        client.f_91074_ = new LocalPlayer(view, profile);
        client.f_91074_.moveTo(x, y, z, 0, 0);
        view.m_7967_(client.f_91074_);
        // The lambda reads the player field on each call, so after a respawn or a reopen the
        // channel gets the new player, not the one added here.
        SimpleChannel.localPlayer = () -> player;
    }

    private int blocksBroken() {
        int broken = 0;
        // Sums every level's count; with no levels the result is 0.
        for (ServerLevel level : server.getAllLevels()) {
            broken += level.getBlocksBroken();
        }
        return broken;
    }

    private void run(String line) {
        String[] w = line.split("\\s+");
        // Read once per line, so the time printed after tick comes from the level the player was
        // in when the line began.
        ServerLevel level = player.serverLevel();
        // Any first word starting with "/" is sent whole, slash included, to the command
        // dispatcher, with a source at permission level 2.
        switch (w[0].startsWith("/") ? "/" : w[0]) {
            case "/" -> Commands.performCommand(server.getCommands(), new CommandSourceStack(profile.getName(), level, player.m_20182_(), 2, player), line);
            case "tick" -> {
                // A count of 0 or less runs no ticks but still prints the time.
                for (int i = Integer.parseInt(w[1]); i > 0; i--) {
                    server.tickServer();
                    // Checked after every server tick: when m_213877_ reports true, a new player
                    // with the same profile is added at 0.5, 64, 0.5 before the client is synced.
                    if (player.m_213877_()) {
                        player = server.addPlayer(profile, 0.5, 64, 0.5);
                        System.out.println("respawned " + player);
                    }
                    // The client player copies the server player's position and angles before the
                    // client tick, so each frame is drawn from where the server put the player;
                    // only the last tick's frame is kept.
                    Minecraft.m_91087_().f_91074_.moveTo(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
                    Minecraft.m_91087_().tick();
                    frame = Minecraft.m_91087_().renderFrame();
                }
                System.out.println("time " + level.m_46467_());
            }
            case "tp" -> player.moveTo(num(w[1]), num(w[2]), num(w[3]), 0, 0);
            case "summon" -> {
                Entity entity = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(w[1])).m_20615_(level);
                // The entity is placed before it is added to the level.
                entity.moveTo(num(w[2]), num(w[3]), num(w[4]), 0, 0);
                level.m_7967_(entity);
            }
            case "give" -> player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(w[1]))));
            // Acts on the block at words 1 to 3, always on its top face, and prints the result.
            case "use" -> System.out.println("use: " + player.useItemOn(pos(w, 1), Direction.UP));
            case "attack" -> targets(w[1]).forEach(player::attack);
            case "setblock" -> level.m_46597_(pos(w, 1), Blocks.byId(new ResourceLocation(w[4])).m_49966_());
            case "tag" -> targets(w[1]).forEach(e -> {
                if (w[2].equals("add")) {
                    e.m_20049_(w[3]);
                } else {
                    e.m_20137_(w[3]);
                }
            });
            // Word 3 is seconds, multiplied to ticks; word 4 is optional and defaults to 0.
            // "effect @s e 5 1" gives 100 ticks at 1. A target that is not a LivingEntity fails
            // the cast and the error is printed.
            case "effect" -> targets(w[1]).forEach(e -> ((LivingEntity) e).m_7292_(new MobEffectInstance(
                    ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(w[2])), Integer.parseInt(w[3]) * 20, w.length > 4 ? Integer.parseInt(w[4]) : 0)));
            case "kill" -> targets(w[1]).forEach(Entity::kill);
            // Targets that are neither TamableAnimal nor AbstractHorse are skipped without output.
            case "tame" -> targets(w[1]).forEach(e -> {
                if (e instanceof TamableAnimal pet) {
                    pet.setOwnerUUID(player.m_20148_());
                } else if (e instanceof AbstractHorse horse) {
                    horse.setOwnerUUID(player.m_20148_());
                }
            });
            case "loot" -> System.out.println("loot: " + server.getLootTable(new ResourceLocation(w[1])).roll(level.f_46441_).stream()
                    .map(s -> s.getCount() + " " + ForgeRegistries.ITEMS.getKey(s.m_41720_())).toList());
            // Reopens what save returned at the player's current position, replacing server,
            // player, client level and client player; the last frame stays.
            case "save" -> open(server.save(), player.m_20185_(), player.m_20186_(), player.m_20189_());
            case "list" -> {
                for (ServerLevel each : server.getAllLevels()) {
                    each.entities().forEach(e -> System.out.println(describe(e)));
                }
            }
            case "frame" -> printFrame();
            case "key" -> {
                KeyMapping key = Minecraft.m_91087_().f_91066_.keyMapping(w[1]);
                // Without a third word the key is pressed and then released; "down" only presses,
                // "up" only releases, and any other word does nothing.
                if (w.length < 3 || w[2].equals("down")) {
                    key.press();
                }
                if (w.length < 3 || w[2].equals("up")) {
                    key.release();
                }
            }
            default -> System.out.println("unknown line: " + w[0]);
        }
    }

    /** What the last frame showed, and the client's live particles. */
    private void printFrame() {
        // No frame exists until the first tick has run.
        if (frame == null) {
            System.out.println("no frame yet");
            return;
        }
        System.out.printf("camera yaw %.2f pitch %.2f roll %.2f%n", frame.camera().getYaw(), frame.camera().getPitch(), frame.camera().getRoll());
        frame.entities().forEach((entity, types) -> {
            System.out.println("drawn " + entity + ":");
            for (Map.Entry<RenderType, Integer> type : types.entrySet()) {
                System.out.println("  " + type.getValue() + " vertices " + type.getKey());
            }
        });
        // Each batch counts vertices / 4 quads; batches of 8 and 4 vertices print 3.
        System.out.println("overlay quads " + frame.overlay().stream().mapToInt(batch -> batch.vertices().size() / 4).sum());
        // A TreeMap prints types sorted by name and merge counts repeats; String.valueOf turns a
        // missing key into "null" instead of failing.
        Map<String, Integer> particles = new TreeMap<>();
        for (Particle particle : Minecraft.m_91087_().getParticleEngine().particles()) {
            particles.merge(String.valueOf(ForgeRegistries.PARTICLE_TYPES.getKey(particle.getOptions().getType())), 1, Integer::sum);
        }
        System.out.println("particles " + particles);
    }

    private List<Entity> targets(String target) {
        if (target.equals("@s")) {
            return List.of(player);
        }
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(target));
        // Matches by type identity in the player's current level; "@s" above is the only way to
        // reach the player itself.
        return player.serverLevel().entities().stream().filter(e -> e.m_6095_() == type).toList();
    }

    private static double num(String text) {
        return Double.parseDouble(text);
    }

    private static BlockPos pos(String[] w, int from) {
        // Reads three integers from w[from] onward, so from = 1 takes words 1, 2 and 3.
        return new BlockPos(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
    }

    private static String describe(Entity e) {
        StringBuilder text = new StringBuilder(String.format("%s %s at %.1f %.1f %.1f", e.m_20148_(), e, e.m_20185_(), e.m_20186_(), e.m_20189_()));
        if (e instanceof LivingEntity living) {
            text.append(String.format(" health %.1f", living.m_21223_()));
        }
        // An animation is shown only when there is one and it is not NO_ANIMATION.
        if (e instanceof IAnimatedEntity animated && animated.getAnimation() != null && animated.getAnimation() != IAnimatedEntity.NO_ANIMATION) {
            text.append(" animation ").append(animationName(e, animated.getAnimation())).append(" tick ").append(animated.getAnimationTick());
        }
        return text.append(" tags ").append(e.m_19880_()).toString();
    }

    private static String animationName(Entity e, Animation animation) {
        // Scans the public fields of the entity's runtime class, inherited ones included;
        // get(null) only succeeds on static fields, so the first static field holding this very
        // animation object gives the name, and "?" means none matched.
        for (Field field : e.getClass().getFields()) {
            try {
                if (field.get(null) == animation) {
                    return field.getName();
                }
            } catch (ReflectiveOperationException | NullPointerException ignored) {
                // an instance field: not an animation constant
            }
        }
        return "?";
    }
}
