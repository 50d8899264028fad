// The README's example: does the host's part in the stand-in game. It starts the server and the
// client (so both entrypoints run), joins one player, gives them an origin as Origins' own screen
// would, ticks until the mod opens its welcome screen, then prints that screen and saves its PNG.
import io.github.apace100.origins.origin.OriginLayers;
import io.github.apace100.origins.origin.OriginRegistry;
import io.github.apace100.origins.registry.ModComponents;

import java.nio.file.Path;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class Example {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        class_310 client = new class_310();
        class_3222 player = client.connect(server, "Steve");

        class_2960 origin = new class_2960(args.length > 0 ? args[0] : "origins:feline");
        ModComponents.ORIGIN.get(player).setOrigin(OriginLayers.getLayer(new class_2960("origins", "origin")), OriginRegistry.get(origin));

        for (int tick = 0; client.currentScreen == null && tick < 100; tick++) {
            client.tick();
        }
        System.out.println("Screen: " + client.currentScreen.getClass().getSimpleName());
        client.screenTexts().forEach(text -> System.out.println("  text: " + text));
        client.currentScreen.children().forEach(button -> System.out.println("  button: " + button.method_25369().getString()));
        Path png = Path.of("target", "welcome.png");
        client.screenshot(png);
        System.out.println("Saved " + png);
    }
}
