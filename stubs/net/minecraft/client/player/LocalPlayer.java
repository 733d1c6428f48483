package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/**
 * Stand-in for Minecraft's client player: the head's pitch and yaw, set by the host, and sounds
 * played at the player through the game's sound device.
 */
public class LocalPlayer {
    public float xRot;
    public float yRot;

    public float m_146909_() {
        return xRot;
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Plays at 0,0,0 with a fresh random, not at the player as Minecraft does.
        Minecraft.m_91087_().m_91106_().m_120367_(new SimpleSoundInstance(sound.m_11660_(), SoundSource.PLAYERS,
                volume, pitch, RandomSource.m_216327_(), false, 0, SoundInstance.Attenuation.LINEAR, 0.0, 0.0, 0.0,
                false));
    }
}
