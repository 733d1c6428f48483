package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for Minecraft's sound instance: what the sound device plays.
 */
public interface SoundInstance {
    ResourceLocation m_7904_();

    float m_7769_();

    float m_7783_();

    enum Attenuation {
        NONE,
        LINEAR
    }
}
