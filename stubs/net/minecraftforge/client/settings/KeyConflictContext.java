package net.minecraftforge.client.settings;

/**
 * Stand-in for Forge's key conflict context; the host sends key presses to mappings only in game.
 */
public enum KeyConflictContext {
    IN_GAME
}
