package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.sounds.SoundInstance;

/**
 * Stand-in for Minecraft's sound device. It prints what it starts and stops, keeps the lines in
 * log, and keeps a sound active for clipTicks ticks (set by the host) or until it is stopped.
 */
public class SoundManager {
    public final List<String> log = new ArrayList<>();
    public int clipTicks = 20;
    private final Map<SoundInstance, Integer> playing = new LinkedHashMap<>();

    public void m_120367_(SoundInstance sound) {
        print(String.format("sound start %s volume=%.2f pitch=%.2f", sound.m_7904_(), sound.m_7769_(), sound.m_7783_()));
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

    private void print(String line) {
        System.out.println(line);
        log.add(line);
    }
}
