// Stand-in for Minecraft's Options: the client's key mappings (use key plus the ones mods register).
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import org.lwjgl.glfw.GLFW;

public class Options {
    /** The use key (right mouse button). */
    public KeyMapping f_92095_ = new KeyMapping("key.use", GLFW.GLFW_MOUSE_BUTTON_RIGHT, "key.categories.gameplay");

    private final List<KeyMapping> keyMappings = new ArrayList<>(List.of(f_92095_));

    public void addKeyMapping(KeyMapping mapping) {
        keyMappings.add(mapping);
    }

    /** The mapping with that name (e.g. "key.use"), or null. */
    public KeyMapping keyMapping(String name) {
        return keyMappings.stream().filter(k -> k.getName().equals(name)).findFirst().orElse(null);
    }
}
