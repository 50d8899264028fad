// Stand-in for Fabric Loader: a java agent. It starts Mixin with the stand-in service, adds the
// mixin configs that fabric.mod.json names, takes Mixin to its DEFAULT phase and weaves each class
// as the JVM loads it. The stand-in server and client run the entrypoints of fabric.mod.json.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class StandInLoader {
    /** What the JVM would swallow: any failure to weave a class. Tests fail on any. */
    public static final List<Throwable> ERRORS = new CopyOnWriteArrayList<>();
    private static final Set<String> STARTED = new HashSet<>();
    private static final List<String> NOT_WOVEN = List.of("java/", "javax/", "jdk/", "sun/", "com/sun/",
            "org/spongepowered/", "org/objectweb/", "com/google/", "net/fabricmc/loader/");

    private StandInLoader() {
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (JsonElement config : modJson().getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = StandInMixinService.transformer();
        ClassLoader app = ClassLoader.getSystemClassLoader();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader != app || name == null || NOT_WOVEN.stream().anyMatch(name::startsWith)) return null;
                try {
                    String className = name.replace('/', '.');
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    ERRORS.add(t);
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    private static JsonObject modJson() {
        try (InputStreamReader reader = new InputStreamReader(
                ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("fabric.mod.json could not be read", e);
        }
    }

    /** Creates each entrypoint of this kind once per JVM, in the order given, and runs it. */
    public static synchronized <T> void runEntrypoints(String kind, Class<T> type, Consumer<T> run) {
        if (!STARTED.add(kind)) return;
        for (JsonElement entry : modJson().getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
            try {
                run.accept(type.cast(Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Entrypoint " + entry + " could not be created", e);
            }
        }
    }
}
