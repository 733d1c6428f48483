/*
 * Only sound events, as an empty marker.
 */
package net.minecraftforge.registries;

import net.minecraft.sounds.SoundEvent;

/**
 * Stand-in for Forge's registries.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>() {
    };
}
