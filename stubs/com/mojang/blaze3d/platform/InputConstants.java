package com.mojang.blaze3d.platform;

/**
 * Stand-in for Mojang's input constants: the kind of input a key mapping listens to.
 */
public class InputConstants {
    public enum Type {
        /**
         * Only KEYSYM; Minecraft also has SCANCODE and MOUSE.
         */
        KEYSYM
    }
}
