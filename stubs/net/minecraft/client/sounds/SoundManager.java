package net.minecraft.client.sounds;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for Minecraft's sound device. It prints what it starts, with the bytes of Ogg audio
 * it read, and what it stops; it keeps the lines in log, and keeps a sound active for clipTicks
 * ticks (set by the host) or until it is stopped.
 */
public class SoundManager {
    public final List<String> log = new ArrayList<>();
    public int clipTicks = 20;
    private final Map<SoundInstance, Integer> playing = new LinkedHashMap<>();
    private final SoundBufferLibrary soundBuffers = new SoundBufferLibrary();

    public void m_120367_(SoundInstance sound) {
        print(String.format("sound start %s volume=%.2f pitch=%.2f bytes=%d", sound.m_7904_(), sound.m_7769_(),
                sound.m_7783_(), readClip(sound)));
        playing.put(sound, clipTicks);
    }

    public void m_120399_(SoundInstance sound) {
        if (playing.remove(sound) != null) {
            print("sound stop " + sound.m_7904_());
        }
    }

    public boolean m_120403_(SoundInstance sound) {
        return playing.containsKey(sound);
    }

    /**
     * One game tick: sounds whose clip has run out end.
     */
    public void tick() {
        playing.replaceAll((sound, ticks) -> ticks - 1);
        playing.values().removeIf(ticks -> ticks <= 0);
    }

    /**
     * As the game's engine does: the event's first clip in its namespace's sounds.json, read
     * through the instance's stream.
     */
    private long readClip(SoundInstance sound) {
        ResourceLocation event = sound.m_7904_();
        // sounds.json is read again on every play, unlike Minecraft, which loads it on resource
        // reload.
        try (Reader json = new InputStreamReader(Minecraft.m_91087_().m_91098_()
                .m_213713_(new ResourceLocation(event.namespace(), "sounds.json")).orElseThrow().m_215507_())) {
            // Always the first clip; Minecraft picks one by weight.
            String[] clip = JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject(event.path())
                    .getAsJsonArray("sounds").get(0).getAsString().split(":", 2);
            try (AudioStream stream = sound.getStream(soundBuffers, new Sound(new ResourceLocation(clip[0], clip[1])),
                    false).join()) {
                long bytes = 0;
                for (ByteBuffer buffer; (buffer = stream.m_7118_(8192)).hasRemaining(); ) {
                    bytes += buffer.remaining();
                }
                return bytes;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void print(String line) {
        System.out.println(line);
        log.add(line);
    }
}
