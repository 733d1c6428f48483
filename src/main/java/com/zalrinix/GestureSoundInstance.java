package com.zalrinix;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class GestureSoundInstance extends SimpleSoundInstance {
    /**
     * Attenuation NONE with relative position 0,0,0 plays the sound at full volume wherever the
     * player stands.
     */
    public GestureSoundInstance(SoundEvent soundEvent, float volume, float pitch) {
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

    // Shared random source for the sound instances
    private static class SoundInstanceRandom {
        private static final RandomSource RANDOM = RandomSource.m_216327_();
        public static RandomSource getRandom() {
            return RANDOM;
        }
    }
}
