package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.resources.ResourceManager;

/**
 * Stand-in for Minecraft's game client: the one instance that the host makes over a game
 * directory, with the open screen, the player, the world, the sound device and the resources.
 */
public class Minecraft {
    private static Minecraft instance;

    public final File f_91069_;
    public final Font f_91062_ = new Font();
    public Screen f_91080_;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    private final SoundManager soundManager = new SoundManager();
    private final ResourceManager resourceManager = new ResourceManager();

    public Minecraft(File gameDirectory) {
        this.f_91069_ = gameDirectory;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    /**
     * Opens a screen (null goes back to the game) and lays it out at the window's GUI size.
     */
    public void m_91152_(Screen screen) {
        this.f_91080_ = screen;
        if (screen != null) {
            // A fixed 427x240 GUI size; the old screen gets no removed() call, which Minecraft
            // gives it.
            screen.m_6575_(this, 427, 240);
        }
    }

    /**
     * Paused while the open screen pauses the game, as in single-player.
     */
    public boolean m_91104_() {
        return f_91080_ != null && f_91080_.m_7043_();
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    public ResourceManager m_91098_() {
        return resourceManager;
    }
}
