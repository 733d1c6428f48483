/*
 * Checks what loading the mod left behind: the two sound event ids, every default in the config
 * file the load wrote, and the key mapping registered on key 72 in the mod's category.
 */
package com.zalrinix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.KeyMapping;

class LoadTest {
    @Test
    void loadingRegistersSoundsConfigAndKey() {
        // Read right after loading, before any test saves settings.
        String config = TestGame.LOADED_CONFIG;
        assertEquals("zalrinix:gesture.yes", ModSounds.GESTURE_YES.get().m_11660_().toString());
        assertEquals("zalrinix:gesture.no", ModSounds.GESTURE_NO.get().m_11660_().toString());

        assertTrue(config.contains("[head_gesture_sounds]\n"), config);
        for (String line : new String[] {"sensitivity = 12.0", "cooldownTicks = 30", "enableNodSound = true",
                "enableShakeSound = true", "soundVolume = 1.0", "useExternalSounds = false", "overlapMode = 0",
                "enablePitchVariation = true"}) {
            // The tab in front and the newline after make each check match a whole line, so
            // "cooldownTicks = 300" would not pass.
            assertTrue(config.contains("\t" + line + "\n"), line);
        }

        assertTrue(KeyMapping.REGISTERED.contains(KeyBindings.OPEN_GUI_KEY));
        assertEquals(72, KeyBindings.OPEN_GUI_KEY.keyCode);
        assertEquals("key.categories.zalrinix", KeyBindings.OPEN_GUI_KEY.category);
    }
}
