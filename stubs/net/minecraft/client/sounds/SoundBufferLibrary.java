package net.minecraft.client.sounds;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;

import com.mojang.blaze3d.audio.OggAudioStream;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for Minecraft's sound buffer library: it opens a clip of the resources as a stream.
 */
public class SoundBufferLibrary {
    /**
     * Completes at once and ignores looping, unlike Minecraft.
     */
    public CompletableFuture<AudioStream> m_120204_(ResourceLocation location, boolean looping) {
        try {
            return CompletableFuture.completedFuture(new OggAudioStream(
                    Minecraft.m_91087_().m_91098_().m_213713_(location).orElseThrow().m_215507_()));
        } catch (IOException e) {
            return CompletableFuture.failedFuture(e);
        }
    }
}
