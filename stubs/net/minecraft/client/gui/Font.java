package net.minecraft.client.gui;

/**
 * Stand-in for Minecraft's font; the text renderer stand-in needs no glyphs.
 */
public class Font {
}
