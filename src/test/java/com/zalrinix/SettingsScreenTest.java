/*
 * Opens the mod's settings screen in two ways: key 72 with no screen open, and the Config button
 * of Forge's Mods list. It checks that Done & Save writes the client config file and that Escape
 * returns to the Mods list.
 */
package com.zalrinix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import com.zalrinix.example.Example;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraftforge.client.gui.ModListScreen;

class SettingsScreenTest {
    private final Example game = TestGame.GAME;

    @Test
    void keyOpensTheScreenAndDoneSavesItsValues() throws IOException {
        // Known start values, so one click on each button gives nod OFF and overlap mode 1.
        ClientConfig.ENABLE_NOD_SOUND.set(true);
        ClientConfig.OVERLAP_MODE.set(0);
        game.key(72);
        assertInstanceOf(GestureConfigScreen.class, game.mc.f_91080_);

        ((AbstractSliderButton) game.widget("Cooldown: ")).drag(0.5);
        // Half the slider gives 53 ticks, and 53 / 20 = 2.65 s, shown as 2.7s.
        assertEquals("Cooldown: 53 ticks (2.7s)", game.widget("Cooldown").m_6035_().toString());
        ((Button) game.widget("Nod (Yes) Sound: ON")).m_5691_();
        ((Button) game.widget("Audio Mode: ")).m_5691_();
        ((Button) game.widget("Done & Save")).m_5691_();

        assertNull(game.mc.f_91080_);
        // The file is read from the game directory, which proves the values were saved and not
        // just held in memory.
        String config = Files.readString(game.mc.f_91069_.toPath().resolve("config/zalrinix-client.toml"));
        for (String line : new String[] {"cooldownTicks = 53", "enableNodSound = false", "overlapMode = 1"}) {
            assertTrue(config.contains("\t" + line + "\n"), line);
        }
    }

    @Test
    void configScreenFromTheModsListReturnsThereOnEscape() {
        ModListScreen modList = new ModListScreen();
        game.mc.m_91152_(modList);
        modList.openConfig();
        assertInstanceOf(GestureConfigScreen.class, game.mc.f_91080_);
        // A screen is open, so Escape (256) goes to the screen and not to the key mappings.
        game.key(256);
        assertSame(modList, game.mc.f_91080_);
        // Later tests need no screen open, because key() sends keys to an open screen instead of
        // to the key mappings.
        game.mc.m_91152_(null);
    }
}
