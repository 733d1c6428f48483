/*
 * Declares the two gesture sound events through a deferred register under the zalrinix namespace.
 * Register must be handed the mod event bus so that the entries exist before GESTURE_YES or
 * GESTURE_NO is read with get().
 */
package com.zalrinix;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = 
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "zalrinix");

    public static final RegistryObject<SoundEvent> GESTURE_YES = registerSoundEvent("gesture.yes");
    public static final RegistryObject<SoundEvent> GESTURE_NO = registerSoundEvent("gesture.no");

    /**
     * The registry name doubles as the event location, so gesture.yes becomes
     * zalrinix:gesture.yes.
     */
    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        ResourceLocation id = new ResourceLocation("zalrinix", name);
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(id));
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
