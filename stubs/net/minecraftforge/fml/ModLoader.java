// Stand-in for Forge's mod loading: finds the mod by its META-INF/mods.toml, its @Mod class and its
// @Mod.EventBusSubscriber classes (by scanning class files, as Forge does, without loading the others),
// constructs the mod and posts the registry and setup events in Forge's order.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static final byte[] MOD = "Lnet/minecraftforge/fml/common/Mod;".getBytes(StandardCharsets.UTF_8);
    private static final byte[] SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;".getBytes(StandardCharsets.UTF_8);

    private static IEventBus modBus;

    /** Loads every mod on the class path as a start of the given side does; returns the mod event bus. */
    public static IEventBus load(Dist dist) {
        return load(dist, false);
    }

    /** The same, with the other mod (its Tremorzilla and irradiated effect) present when otherMod is set. */
    public static IEventBus load(Dist dist, boolean otherMod) {
        FMLEnvironment.dist = dist;
        // Unlike Forge, where MinecraftForge.EVENT_BUS is a final field created once, each load
        // swaps in a fresh game bus, so listeners registered by an earlier load in the same run
        // are dropped.
        MinecraftForge.EVENT_BUS = new EventBus();
        modBus = new EventBus();
        ForgeRegistries.clearAll();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> subscribers = new ArrayList<>();
        for (String name : scan(loader)) {
            Class<?> type = load(name, loader);
            if (type.isAnnotationPresent(Mod.class)) {
                construct(type);
            }
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            OnlyIn onlyIn = type.getAnnotation(OnlyIn.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist) && (onlyIn == null || onlyIn.value() == dist)) {
                subscribers.add(type);
            }
        }
        for (Class<?> type : subscribers) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        for (ForgeRegistry<?> registry : ForgeRegistries.ALL) {
            VanillaContent.register(registry, otherMod);
            modBus.post(new RegisterEvent(registry));
            int count = 0;
            for (Object ignored : registry) {
                count++;
            }
            HostLog.record("registered " + count + " in " + registry.getRegistryKey().m_135782_());
        }
        DefaultAttributes.clear();
        VanillaContent.registerAttributes();
        modBus.post(new EntityAttributeCreationEvent());
        // Only the common setup and, on a client, the client setup are posted; Forge also posts
        // FMLConstructModEvent, InterModEnqueueEvent, InterModProcessEvent, FMLLoadCompleteEvent
        // and, on a dedicated server, FMLDedicatedServerSetupEvent, none of which listeners here
        // receive.
        setup(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            setup(new FMLClientSetupEvent());
            Minecraft.postLoadingEvents(modBus);
            EntityRenderDispatcher.postLoadingEvents(modBus);
        }
        return modBus;
    }

    private static void setup(Event event) {
        modBus.post(event);
        if (event instanceof ParallelDispatchEvent parallel) {
            parallel.runQueuedWork();
        }
    }

    private static void construct(Class<?> type) {
        // All mods share the one modBus made by load, unlike Forge, which gives each mod container
        // its own mod event bus.
        new FMLJavaModLoadingContext(modBus);
        try {
            type.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Mod " + type.getName() + " failed to construct", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        HostLog.record("loaded mod " + type.getAnnotation(Mod.class).value());
    }

    private static Class<?> load(String name, ClassLoader loader) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Names of the classes, in every mod root, whose class file carries @Mod or @Mod.EventBusSubscriber. */
    private static List<String> scan(ClassLoader loader) {
        List<String> names = new ArrayList<>();
        try {
            for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                if (toml.getProtocol().equals("jar")) {
                    try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
                        for (JarEntry entry : Collections.list(jar.entries())) {
                            try (InputStream in = jar.getInputStream(entry)) {
                                check(entry.getName(), in.readAllBytes(), names);
                            }
                        }
                    }
                } else {
                    Path root = Path.of(toml.toURI()).getParent().getParent();
                    try (Stream<Path> files = Files.walk(root)) {
                        for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                            check(root.relativize(file).toString().replace('\\', '/'), Files.readAllBytes(file), names);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }

    private static void check(String path, byte[] bytes, List<String> names) {
        if (path.endsWith(".class") && (contains(bytes, MOD) || contains(bytes, SUBSCRIBER))) {
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }

    private static boolean contains(byte[] bytes, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= bytes.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (bytes[i + j] != part[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
