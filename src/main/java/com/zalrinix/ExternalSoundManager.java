/*
 * Locates the zalrinix folder inside the game directory, creating it on first use, and resolves
 * <name>.ogg files in it for the external sound override.
 */
package com.zalrinix;

import java.io.File;

import net.minecraft.client.Minecraft;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ExternalSoundManager {
    private static final Logger LOGGER = LogManager.getLogger("zalrinix");
    private static File soundDir;

    /**
     * Logs only when the folder is newly created; a failed mkdirs is silent.
     */
    public static void init() {
        File gameDir = Minecraft.m_91087_().f_91069_;
        soundDir = new File(gameDir, "zalrinix");
        if (!soundDir.exists()) {
            if (soundDir.mkdirs()) {
                LOGGER.info("Created external zalrinix directory at: {}", soundDir.getAbsolutePath());
            }
        }
    }

    public static File getSoundDir() {
        if (soundDir == null) {
            init();
        }
        return soundDir;
    }

    /**
     * Returns null rather than a File when <name>.ogg does not exist, so callers must test the
     * result.
     */
    public static File getExternalSoundFile(String soundName) {
        File dir = getSoundDir();
        File soundFile = new File(dir, soundName + ".ogg");
        if (soundFile.exists()) {
            return soundFile;
        }
        return null;
    }

    public static boolean hasExternalSound(String soundName) {
        return getExternalSoundFile(soundName) != null;
    }
}
