package com.zalrinix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.zalrinix.example.Example;

import net.minecraft.client.multiplayer.ClientLevel;

class GestureTest {
    private static final String YES = "sound start zalrinix:gesture.yes volume=1.00 pitch=1.00 bytes=3618";
    private final Example game = TestGame.GAME;
    /**
     * This is the device's own log list, so clearing it in settle empties what later asserts read.
     */
    private final List<String> sounds = game.mc.m_91106_().log;

    /**
     * Default settings, no sound playing, the cooldown over and a still head.
     */
    @BeforeEach
    void settle() {
        ClientConfig.ENABLE_NOD_SOUND.set(true);
        ClientConfig.ENABLE_SHAKE_SOUND.set(true);
        ClientConfig.COOLDOWN_TICKS.set(30);
        ClientConfig.SOUND_VOLUME.set(1.0);
        ClientConfig.OVERLAP_MODE.set(0);
        ClientConfig.ENABLE_PITCH_VARIATION.set(true);
        ClientConfig.USE_EXTERNAL_SOUNDS.set(false);
        // Sounds end 20 ticks after they start, the device's default, which tests that change it
        // rely on settle to restore.
        game.mc.m_91106_().clipTicks = 20;
        GlobalVoiceChannel.stopActiveVoice(game.mc);
        // One tick at a level head, then 100 still ticks. That is longer than the 30-tick cooldown
        // and any clip, so nothing from the last test carries over.
        game.look(0, 0);
        game.waitTicks(100);
        sounds.clear();
    }

    /**
     * Five ticks that go out two steps and back. With pitchStep 10 the pitch runs 0, 10, 20, 10,
     * 0.
     */
    private void swing(float pitch, float yaw, float pitchStep, float yawStep) {
        for (int step : new int[] {0, 1, 2, 1, 0}) {
            game.look(pitch + step * pitchStep, yaw + step * yawStep);
        }
    }

    @Test
    void nodPlaysYesAtTheVolumeThenWaitsForTheClip() {
        ClientConfig.SOUND_VOLUME.set(0.5);
        // yes.ogg lasts 13 ticks, so a cooldown setting of 1 still keeps 15 ticks; overlap is
        // allowed, so only the cooldown holds the second nod back.
        ClientConfig.COOLDOWN_TICKS.set(1);
        ClientConfig.OVERLAP_MODE.set(2);
        swing(0, 0, 10, 0);
        assertEquals(1, sounds.size());
        // Pitch variation is on, so only a range from 0.95 to 1.05 is checked.
        assertTrue(sounds.get(0).matches("sound start zalrinix:gesture.yes volume=0.50 pitch=(0.9[5-9]|1.0[0-5]) bytes=3618"),
                sounds.get(0));

        // The sound started on the swing's fourth tick; the 14th tick after it is still cooling down.
        game.waitTicks(2);
        swing(0, 0, 10, 0);
        game.waitTicks(6);
        assertEquals(1, sounds.size());
        // Count from the start on the swing's fourth tick: 1 more swing tick, plus 2, plus 5, plus
        // 6, makes 14 ticks. This is the 15th tick, and the second sound starts on it.
        game.waitTicks(1);
        assertEquals(2, sounds.size());
    }

    @Test
    void shakeAcrossTheWrapPlaysNo() {
        game.look(0, 170);
        game.waitTicks(12);
        // Yaw runs 170, 180, 190, 180, 170, so the swing passes 180. Exactly one no sound at full
        // volume must play.
        swing(0, 170, 0, 10);
        assertEquals(1, sounds.size());
        assertTrue(sounds.get(0).startsWith("sound start zalrinix:gesture.no volume=1.00"), sounds.get(0));
    }

    @Test
    void steadyTurnNoWorldAndDisabledNodPlayNothing() {
        // A one-way turn of 31 ticks, 5 degrees each, must not count as a shake.
        for (int yaw = 0; yaw <= 150; yaw += 5) {
            game.look(0, yaw);
        }
        // With no world loaded, the swing must play nothing.
        game.mc.f_91073_ = null;
        swing(0, 150, 10, 0);
        game.mc.f_91073_ = new ClientLevel();
        ClientConfig.ENABLE_NOD_SOUND.set(false);
        // The 12 still ticks keep the earlier swings apart from the one with the nod sound
        // disabled.
        game.waitTicks(12);
        swing(0, 150, 10, 0);
        game.waitTicks(12);
        assertEquals(List.of(), sounds);
    }

    @Test
    void overlapModesWithASoundStillPlaying() {
        // By mode, the second nod comes while the first sound plays. In mode 0 it is dropped. In
        // mode 1 the first sound is stopped and the clip starts again. In mode 2 both play.
        List<List<String>> expected = List.of(List.of(YES), List.of(YES, "sound stop zalrinix:gesture.yes", YES),
                List.of(YES, YES));
        for (int mode = 0; mode < 3; mode++) {
            // This is called by hand because @BeforeEach runs once per test, not once per mode.
            settle();
            ClientConfig.OVERLAP_MODE.set(mode);
            ClientConfig.ENABLE_PITCH_VARIATION.set(false);
            // 200 ticks keeps the first sound playing through the 40-tick wait. The wait is longer
            // than the 30-tick cooldown, so only the overlap mode decides the outcome.
            game.mc.m_91106_().clipTicks = 200;
            swing(0, 0, 10, 0);
            game.waitTicks(40);
            swing(0, 0, 10, 0);
            assertEquals(expected.get(mode), sounds, "mode " + mode);
        }
    }

    @Test
    void clipLengthFromTheShippedOrExternalFile() throws IOException {
        // Clears durations cached by earlier tests.
        OggDurationParser.clearCache();
        // The shipped yes.ogg holds 27342 samples at 44100 Hz: 12.4 ticks, rounded up.
        assertEquals(13, OggDurationParser.getDurationTicks("yes", false));

        Path folder = ExternalSoundManager.getSoundDir().toPath();
        Path external = folder.resolve("yes.ogg");
        // The shipped no.ogg (39690 samples, 18 ticks) stands as the external yes.ogg.
        Files.copy(getClass().getResourceAsStream("/assets/zalrinix/sounds/no.ogg"), external);
        Files.writeString(folder.resolve("junk.ogg"), "This is not an Ogg Vorbis file, only some text.");
        // The same file with its rate set to 192000 Hz, the highest rate the parser takes.
        byte[] fast = Files.readAllBytes(external);
        ByteBuffer.wrap(fast, 0x28, 4).order(ByteOrder.LITTLE_ENDIAN).putInt(192000);
        Files.write(folder.resolve("fast.ogg"), fast);
        try {
            // 39690 / 44100 is 0.9 s, which is exactly 18 ticks.
            assertEquals(18, OggDurationParser.getDurationTicks("yes", true));
            // 39690 / 192000 is 0.207 s, or 4.13 ticks, which rounds up to 5.
            assertEquals(5, OggDurationParser.getDurationTicks("fast", true));
            // A missing file and a text file that is not Ogg give the same 24 ticks.
            assertEquals(24, OggDurationParser.getDurationTicks("missing", true));
            assertEquals(24, OggDurationParser.getDurationTicks("junk", true));
        } finally {
            // Removes the external yes.ogg, then clears the cache, so later tests use the shipped
            // clip and not the cached 18 ticks.
            Files.delete(external);
            OggDurationParser.clearCache();
        }
    }

    @Test
    void externalSourcePlaysTheFolderFile() throws IOException {
        Path external = ExternalSoundManager.getSoundDir().toPath().resolve("yes.ogg");
        Files.copy(getClass().getResourceAsStream("/assets/zalrinix/sounds/no.ogg"), external);
        try {
            ClientConfig.OVERLAP_MODE.set(2);
            ClientConfig.USE_EXTERNAL_SOUNDS.set(true);
            OggDurationParser.clearCache();
            // With external sounds on, the first nod reads the folder's yes.ogg, so its byte count
            // is that file's size.
            swing(0, 0, 10, 0);
            ClientConfig.USE_EXTERNAL_SOUNDS.set(false);
            OggDurationParser.clearCache();
            // Waits past the 30-tick cooldown, so the second swing can play; with external sounds
            // off it reads the shipped 3618-byte clip.
            game.waitTicks(30);
            swing(0, 0, 10, 0);
            assertEquals(2, sounds.size());
            assertTrue(sounds.get(0).endsWith(" bytes=" + Files.size(external)), sounds.get(0));
            assertTrue(sounds.get(1).endsWith(" bytes=3618"), sounds.get(1));
        } finally {
            Files.delete(external);
        }
    }
}
