// Stand-in for the Minecraft client: one client in the same JVM as the integrated server. It
// runs the mod's client entrypoints, holds the current screen, takes key presses and clicks, and
// saves the current screen as a PNG. Not the real game.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    public static final int ESCAPE = 256;
    private static class_310 instance;

    /** textRenderer */
    public final class_327 field_1772 = new class_327();
    /** player: the joined player's id, null while not connected */
    public UUID field_1724;
    public class_437 currentScreen;
    public final int width = 480;
    public final int height = 270;
    public final List<class_304> keyBindings = new ArrayList<>();
    public MinecraftServer server;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_310() {
        instance = this;
        StandInLoader.runEntrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
    }

    /** getInstance */
    public static class_310 method_1551() {
        return instance;
    }

    /** setScreen */
    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen != null) screen.init(this, width, height);
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public class_3222 connect(MinecraftServer server, String name) {
        this.server = server;
        field_1724 = MinecraftServer.uuidOf(name);
        return server.join(name);
    }

    public void disconnect() {
        server.disconnect(server.method_3760().method_14602(field_1724));
        field_1724 = null;
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, this);
        method_1507(null);
    }

    /** One game tick: the integrated server first, then the client's queued tasks and tick event. */
    public void tick() {
        if (server != null) server.tick();
        while (!tasks.isEmpty()) tasks.poll().run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void pressKey(int key) {
        if (key == ESCAPE) {
            if (currentScreen != null && currentScreen.method_25422()) method_1507(null);
            return;
        }
        keyBindings.stream().filter(binding -> binding.code == key).forEach(class_304::press);
    }

    /** Clicks the middle of the current screen's widget with this label. */
    public void click(String label) {
        class_339 widget = currentScreen.children().stream()
                .filter(child -> child.method_25369().getString().equals(label)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No \"" + label + "\" on " + currentScreen.getTitle().getString()));
        currentScreen.mouseClicked(widget.method_46426() + widget.field_22758 / 2.0, widget.method_46427() + widget.field_22759 / 2.0);
    }

    public class_332 render() {
        class_332 graphics = new class_332(width, height);
        if (currentScreen != null) currentScreen.method_25394(graphics, -1, -1, 0);
        return graphics;
    }

    public List<String> screenTexts() {
        return render().texts;
    }

    public void screenshot(Path file) throws IOException {
        ImageIO.write(render().image, "png", file.toFile());
    }
}
