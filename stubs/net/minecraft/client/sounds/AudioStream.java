package net.minecraft.client.sounds;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Stand-in for Minecraft's audio stream: what the sound device reads a clip through.
 */
public interface AudioStream extends Closeable {
    /**
     * Up to size bytes; an empty buffer at the end.
     */
    ByteBuffer m_7118_(int size) throws IOException;
}
