/*
 * Defines the key that opens the gesture configuration screen and registers it when Forge raises
 * the key mapping registration event; the client tick handler polls it every tick.
 */
package com.zalrinix;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zalrinix", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyBindings {
    public static final String KEY_CATEGORY = "key.categories.zalrinix";
    public static final String KEY_OPEN_GUI = "key.zalrinix.open_gui";

    // H key by default
    public static final KeyMapping OPEN_GUI_KEY = new KeyMapping(
            KEY_OPEN_GUI,
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            72,
            KEY_CATEGORY
    );

    /**
     * Subscribed on the mod bus, unlike the tick handler, which uses the default game bus.
     */
    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(OPEN_GUI_KEY);
    }
}
