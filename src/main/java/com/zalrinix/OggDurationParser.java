package com.zalrinix;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class OggDurationParser {

    private static final Logger LOGGER = LogManager.getLogger("zalrinix");
    private static final Map<String, Integer> DURATION_CACHE = new ConcurrentHashMap<>();
    private static final int DEFAULT_DURATION_TICKS = 24; // ~1.2 seconds (fallback)

    /**
     * Gets the duration of a sound in ticks.
     * Supports both internal sounds (from mod resources) and external sounds (from external folder)
     */
    public static int getDurationTicks(String soundName, boolean isExternal) {
        // Create a cache key that includes whether it's external
        String cacheKey = (isExternal ? "ext_" : "internal_") + soundName;
        
        // The check and the later put are not atomic, so two threads may both parse the same file;
        // both store the same value, so the result is unaffected.
        if (DURATION_CACHE.containsKey(cacheKey)) {
            return DURATION_CACHE.get(cacheKey);
        }

        int durationTicks = parseOggDurationTicks(soundName, isExternal);

        // Fallback values are cached too, so a missing or unreadable sound is not retried until
        // clearCache runs.
        DURATION_CACHE.put(cacheKey, durationTicks);
        return durationTicks;
    }

    /**
     * Clears the duration cache.
     */
    public static void clearCache() {
        DURATION_CACHE.clear();
    }

    private static int parseOggDurationTicks(String soundName, boolean isExternal) {
        try {
            InputStream stream = null;

            if (isExternal) {
                // Load from external folder
                File externalFile = ExternalSoundManager.getExternalSoundFile(soundName);
                if (externalFile != null && externalFile.exists()) {
                    stream = new FileInputStream(externalFile);
                }
            } else {
                // Load from mod resources
                ResourceLocation loc = new ResourceLocation("zalrinix", "sounds/" + soundName + ".ogg");
                Optional<Resource> resource = 
                    Minecraft.m_91087_().m_91098_().m_213713_(loc);
                if (resource.isPresent()) {
                    stream = resource.get().m_215507_();
                }
            }

            if (stream == null) {
                return DEFAULT_DURATION_TICKS; // Use default
            }

            // Wrapping the stream here closes it on every path, including parse failures.
            try (InputStream is = stream) {
                return readOggDurationFromStream(is);
            }
        } catch (Exception e) {
            LOGGER.warn("Could not parse OGG duration for sound: {}, using default fallback. Error: {}", soundName,
                    e.getMessage());
            return DEFAULT_DURATION_TICKS;
        }
    }

    private static int readOggDurationFromStream(InputStream stream) throws Exception {
        // OGG Vorbis parsing
        // We need to read:
        // 1. Identification header (sample rate)
        // 2. Last page with a positive granule position (sample count)
        // Duration = sample_count / sample_rate seconds

        byte[] data = stream.readAllBytes();
        // Files this short cannot hold a full page header plus identification header.
        if (data.length < 30) {
            return DEFAULT_DURATION_TICKS;
        }

        // Parse the Vorbis identification header to get the sample rate (4 bytes, little endian)
        int sampleRate = 44100; // Default
        
        // Look for the identification header
        int i = 0;
        // The bound leaves room for the 7-byte signature check and the 4-byte rate read at
        // i+12..i+15.
        while (i < data.length - 20) {
            // Look for packet type 0x01 followed by "vorbis"
            if (data[i] == 0x01 && data[i+1] == 'v' && data[i+2] == 'o' && 
                data[i+3] == 'r' && data[i+4] == 'b' && data[i+5] == 'i' && data[i+6] == 's') {
                // Sample rate is at offset 12 from the packet type byte (4 bytes, little endian)
                ByteBuffer bb = ByteBuffer.wrap(data, i + 12, 4).order(ByteOrder.LITTLE_ENDIAN);
                int sr = bb.getInt();
                // Values outside 4000–192000 Hz are ignored and 44100 stays in use, so a chance
                // byte match in audio data cannot produce an absurd rate.
                if (sr > 4000 && sr <= 192000) { // Reasonable sample rate
                    sampleRate = sr;
                }
                break;
            }
            i++;
        }

        // Now find the last page with audio data to get total samples
        // OGG pages start with the "OggS" capture pattern (4 bytes), version and header type, then granule position (8 bytes)
        // We search backwards for the last "OggS" marker with a positive granule position
        long maxGranule = -1;
        // Starting 14 bytes from the end keeps the 4-byte magic plus the 8-byte granule read at
        // pos+6..pos+13 inside the array.
        int pos = data.length - 14; // At least need 14 bytes for header check

        while (pos >= 0) {
            // Look for "OggS" magic
            if (data[pos] == 'O' && data[pos+1] == 'g' && data[pos+2] == 'g' && data[pos+3] == 'S') {
                // Granule position is at offset 6-14 (8 bytes, little endian)
                ByteBuffer bb = ByteBuffer.wrap(data, pos + 6, 8).order(ByteOrder.LITTLE_ENDIAN);
                long granule = bb.getLong();
                // The scan runs backwards and stops at the first positive granule, so this is the
                // last page's sample count; zero and negative values (such as -1, meaning no
                // finished packet) are skipped.
                if (granule > 0) {
                    maxGranule = granule;
                    break;
                }
            }
            pos--;
        }

        if (maxGranule > 0 && sampleRate > 0) {
            double durationSeconds = (double) maxGranule / sampleRate;
            // Rounding up keeps a sound from being cut short; for example 66150 samples at 44100
            // Hz is 1.5 s, or 30 ticks.
            int ticks = (int) Math.ceil(durationSeconds * 20); // Convert to ticks (20 ticks per second)
            LOGGER.info("Parsed OGG sound duration: {}s ({} ticks), sampleRate: {}", String.format("%.2f", durationSeconds), ticks, sampleRate);
            // Even very short sounds last at least 5 ticks (0.25 s).
            return Math.max(5, ticks); // Minimum 5 ticks
        }

        return DEFAULT_DURATION_TICKS;
    }
}
