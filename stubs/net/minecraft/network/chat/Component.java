/*
 * Plain text only, without Minecraft's styles or siblings.
 */
package net.minecraft.network.chat;

/**
 * Stand-in for Minecraft's text component: plain text.
 */
public class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) {
        return new Component(text);
    }

    public static Component m_237119_() {
        return new Component("");
    }

    @Override
    public String toString() {
        return text;
    }
}
