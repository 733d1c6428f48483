/*
 * Plays a gesture sound fixed at the listener with no distance attenuation, and can swap its audio
 * for a file from the external folder. The voice channel creates one instance per playback with
 * the chosen volume and pitch. The sound system then requests its stream, and that request decides
 * whether the override applies.
 */
package com.zalrinix;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.CompletableFuture;

import com.mojang.blaze3d.audio.OggAudioStream;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.AudioStream;
import net.minecraft.client.sounds.SoundBufferLibrary;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class GestureSoundInstance extends SimpleSoundInstance {
    public GestureSoundInstance(SoundEvent soundEvent, float volume, float pitch) {
        // Uses the PLAYERS category, no looping, zero delay and no attenuation at relative offset
        // 0,0,0, so the volume does not fall off with distance.
        super(
                soundEvent.m_11660_(),
                SoundSource.PLAYERS,
                volume,
                pitch,
                SoundInstanceRandom.getRandom(),
                false,
                0,
                SoundInstance.Attenuation.NONE,
                0.0D,
                0.0D,
                0.0D,
                true // relative = true keeps the sound positioned at the listener
        );
    }

    /**
     * With the external source on, the game directory's zalrinix/<name>.ogg plays in place of the
     * built-in clip of the same name, where present.
     */
    @Override
    public CompletableFuture<AudioStream> getStream(SoundBufferLibrary soundBuffers, Sound sound, boolean looping) {
        // The option and the folder are checked on every stream request, so toggling the source or
        // adding a file takes effect on the next playback without a reload.
        String name = sound.m_119787_().m_135815_();
        if (ClientConfig.USE_EXTERNAL_SOUNDS.get() && ExternalSoundManager.hasExternalSound(name)) {
            // If the file vanishes or cannot be opened after the existence check, the IOException
            // is returned as a failed future instead of being thrown.
            try {
                return CompletableFuture.completedFuture(
                        new OggAudioStream(new FileInputStream(ExternalSoundManager.getExternalSoundFile(name))));
            } catch (IOException e) {
                return CompletableFuture.failedFuture(e);
            }
        }
        return super.getStream(soundBuffers, sound, looping);
    }

    // Shared random source for the sound instances
    private static class SoundInstanceRandom {
        /**
         * Created once, when the holder class first loads, and shared by every instance.
         */
        private static final RandomSource RANDOM = RandomSource.m_216327_();
        public static RandomSource getRandom() {
            return RANDOM;
        }
    }
}
