package net.minecraftforge.fml.config;

/**
 * Stand-in for Forge's mod config kinds; a CLIENT config is the file "<modid>-client.toml".
 */
public class ModConfig {
    public enum Type {
        CLIENT
    }
}
