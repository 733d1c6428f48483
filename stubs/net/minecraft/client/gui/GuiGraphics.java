package net.minecraft.client.gui;

import java.io.PrintStream;

import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft's GUI renderer: it writes text, not pixels. The centred text that a
 * screen draws is its heading, written as "screen <title>"; each widget is a line "  [<label>]".
 */
public class GuiGraphics {
    private final PrintStream out;

    public GuiGraphics(PrintStream out) {
        this.out = out;
    }

    /**
     * Position and colour are ignored; Minecraft draws there.
     */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        out.println("screen " + text);
    }

    public void widget(Component label) {
        out.println("  [" + label + "]");
    }
}
