// Part of the stand-in host: the log of what happens in the world (spawns, hurts, sounds, messages), kept for tests and echoed by the example.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class HostLog {
    private static final List<String> LINES = new ArrayList<>();
    public static Consumer<String> echo = line -> { };

    public static synchronized void record(String line) {
        LINES.add(line);
        echo.accept(line);
    }

    public static synchronized List<String> lines() {
        return List.copyOf(LINES);
    }

    public static synchronized void clear() {
        LINES.clear();
    }
}
