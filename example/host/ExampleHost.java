// The host example: plays the game for the mod on the stand-in. It loads the mod as Forge does, opens a world
// and reads console lines (see README) until end of input, printing the host log.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.HostLog;
import net.minecraftforge.fml.ModLoader;

public class ExampleHost {
    private MinecraftServer server = new MinecraftServer(new CompoundTag());

    public static void main(String[] args) throws IOException {
        HostLog.echo = System.out::println;
        ModLoader.load(Dist.CLIENT);
        ExampleHost host = new ExampleHost();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            if (!line.isBlank()) {
                System.out.println("> " + line);
                try {
                    host.run(line.trim().split("\\s+"));
                } catch (RuntimeException e) {
                    System.out.println("error: " + e.getMessage());
                }
            }
        }
    }

    private void run(String[] words) {
        switch (words[0]) {
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    server.tickServer();
                }
                System.out.println("time " + server.m_129783_().m_46467_());
            }
            case "list" -> System.out.println("entities: none");
            default -> System.out.println("unknown line: " + words[0]);
        }
    }
}
