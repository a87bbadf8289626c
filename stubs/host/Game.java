// Stand-in for the game that loads the mod: NeoForge's loader starts it, then Minecraft's boss health overlay
// posts its event for each boss bar on screen, frame by frame, and this prints what was drawn.
// Usage: --mods ID,ID,... NAME=P1,P2,... (one argument a boss bar: its name and its progress in each frame)
package host;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Game {
    public static void main(String[] args) throws Exception {
        List<String> mods = new ArrayList<>();
        List<BossEvent> bars = new ArrayList<>();
        List<float[]> frames = new ArrayList<>();
        int frameCount = 1;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--mods")) {
                mods.addAll(Arrays.asList(args[++i].split(",")));
                continue;
            }
            int equals = args[i].lastIndexOf('=');
            String[] values = args[i].substring(equals + 1).split(",");
            float[] progress = new float[values.length];
            for (int v = 0; v < values.length; v++) {
                progress[v] = Float.parseFloat(values[v]);
            }
            bars.add(new BossEvent(Component.literal(args[i].substring(0, equals))));
            frames.add(progress);
            frameCount = Math.max(frameCount, values.length);
        }
        start(mods);

        List<MultiBufferSource.Blit> blits = Minecraft.getInstance().renderBuffers().bufferSource().blits;
        for (int frame = 0; frame < frameCount; frame++) {
            System.out.println("frame " + (frame + 1));
            int y = 12;
            for (int b = 0; b < bars.size(); b++) {
                BossEvent bar = bars.get(b);
                float[] progress = frames.get(b);
                bar.setProgress(progress[Math.min(frame, progress.length - 1)]);
                blits.clear();
                CustomizeGuiOverlayEvent.BossEventProgress event = renderBossBar(bar, y);
                System.out.println("  " + bar.getName().getString() + " " + bar.getProgress() + (event.isCanceled() ? " replaced" : " vanilla bar drawn"));
                for (MultiBufferSource.Blit blit : blits) {
                    String asset = "assets/" + blit.texture().getNamespace() + "/" + blit.texture().getPath();
                    System.out.println("    blit " + blit.texture() + " x=" + blit.x() + " y=" + blit.y() + " width=" + blit.width() + " height=" + blit.height()
                            + (Game.class.getClassLoader().getResource(asset) == null ? " MISSING" : ""));
                }
                System.out.println("    increment " + event.getIncrement());
                // Minecraft ends this loop once y reaches a third of the screen height, while here
                // every bar is rendered.
                y += event.getIncrement();
            }
        }
    }

    /** Loads the language, sets the loaded mods, constructs the @Mod classes and registers the client's @EventBusSubscriber classes. */
    public static void start(List<String> modIds) throws Exception {
        try (Reader language = Files.newBufferedReader(Path.of("stubs", "en_us.lang"))) {
            Component.LANGUAGE.load(language);
        }
        ModList.get().setLoaded(modIds);

        Path root = Path.of(Game.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Game.class.getClassLoader()));
            }
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                // Only a public no-argument constructor is used, while NeoForge also passes the
                // mod's event bus, container or Dist to constructors that take them.
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                NeoForge.EVENT_BUS.register(type);
            }
        }
    }

    /** Posts a boss bar's event at height y as the overlay does; where it is not cancelled the overlay draws the vanilla bar. */
    public static CustomizeGuiOverlayEvent.BossEventProgress renderBossBar(BossEvent bar, int y) {
        // Minecraft passes 10 plus the font's line height, 19 with the default font, while here 19
        // is fixed.
        return NeoForge.EVENT_BUS.post(new CustomizeGuiOverlayEvent.BossEventProgress(bar, y, 19));
    }
}
