package com.zalrinix;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GlobalVoiceChannel {
    private static final Logger LOGGER = LogManager.getLogger("zalrinix");
    private static SoundInstance activeSoundInstance = null;
    private static long playStartTimeMs = 0;
    private static long expectedDurationMs = 0;

    /**
     * Active while the sound engine still has the sound or the measured clip length has not yet
     * passed.
     */
    public static boolean isVoiceChannelActive(Minecraft mc) {
        if (activeSoundInstance != null) {
            // Check if SoundEngine reports it still playing or queued
            if (mc.m_91106_().m_120403_(activeSoundInstance)) {
                return true;
            }
            // Fallback check based on the audio file's actual duration ticks
            long elapsed = System.currentTimeMillis() - playStartTimeMs;
            if (elapsed < expectedDurationMs) {
                return true;
            }
        }
        return false;
    }

    public static boolean playGestureSound(Minecraft mc, SoundEvent soundEvent, float volume, int audioDurationTicks) {
        if (mc == null || soundEvent == null) return false;

        // Mode 2 takes neither branch, so sounds may overlap freely.
        int overlapMode = ClientConfig.OVERLAP_MODE.get(); // 0 = Wait, 1 = Interrupt, 2 = Allow

        if (overlapMode == 0) {
            // Prevent Overlap (Wait): Check if channel is active
            if (isVoiceChannelActive(mc)) {
                return false; // Block playing
            }
        } else if (overlapMode == 1) {
            // Interrupt Previous (Cut-off): Force stop active sound
            if (activeSoundInstance != null && mc.m_91106_().m_120403_(activeSoundInstance)) {
                mc.m_91106_().m_120399_(activeSoundInstance);
            }
        }

        // Apply pitch variation if active
        float pitch = 1.0f;
        if (ClientConfig.ENABLE_PITCH_VARIATION.get()) {
            // Range: 0.95 to 1.05
            pitch = 0.95f + (float) (Math.random() * 0.1);
        }

        // Instantiate and play the sound instance
        activeSoundInstance = new GestureSoundInstance(soundEvent, volume, pitch);
        mc.m_91106_().m_120367_(activeSoundInstance);

        // Record timing details
        playStartTimeMs = System.currentTimeMillis();
        // One tick is 50 ms, e.g. 40 ticks give 2000 ms.
        expectedDurationMs = audioDurationTicks * 50L;
        return true;
    }

    public static void stopActiveVoice(Minecraft mc) {
        if (activeSoundInstance != null && mc != null) {
            mc.m_91106_().m_120399_(activeSoundInstance);
            activeSoundInstance = null;
        }
    }
}
