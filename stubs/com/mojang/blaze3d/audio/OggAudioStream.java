package com.mojang.blaze3d.audio;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import net.minecraft.client.sounds.AudioStream;

/**
 * Stand-in for Mojang's Ogg Vorbis stream. It decodes nothing: it hands on the Ogg bytes, so the
 * sound device stand-in can tell which file a sound was read from.
 */
public class OggAudioStream implements AudioStream {
    private final InputStream input;

    public OggAudioStream(InputStream input) throws IOException {
        this.input = input;
    }

    @Override
    public ByteBuffer m_7118_(int size) throws IOException {
        // Raw Ogg file bytes, unlike Minecraft, which decodes to PCM.
        return ByteBuffer.wrap(input.readNBytes(size));
    }

    @Override
    public void close() throws IOException {
        input.close();
    }
}
