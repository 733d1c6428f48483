package net.minecraft.client.resources.sounds;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.sounds.AudioStream;
import net.minecraft.client.sounds.SoundBufferLibrary;
import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for Minecraft's sound instance: what the sound device plays.
 */
public interface SoundInstance {
    ResourceLocation m_7904_();

    float m_7769_();

    float m_7783_();

    /**
     * Forge's hook: the stream the device plays this sound's clip from.
     */
    default CompletableFuture<AudioStream> getStream(SoundBufferLibrary soundBuffers, Sound sound, boolean looping) {
        return soundBuffers.m_120204_(sound.m_119790_(), looping);
    }

    enum Attenuation {
        NONE,
        LINEAR
    }
}
