package net.minecraft.client.multiplayer;

/**
 * Stand-in for Minecraft's client world; the mod only asks whether one is loaded.
 */
public class ClientLevel {
}
