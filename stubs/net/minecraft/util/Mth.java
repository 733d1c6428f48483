package net.minecraft.util;

/**
 * Stand-in for Minecraft's math helpers.
 */
public class Mth {
    /**
     * Wraps degrees into [-180, 180).
     */
    public static float m_14177_(float degrees) {
        float wrapped = degrees % 360.0f;
        if (wrapped >= 180.0f) {
            wrapped -= 360.0f;
        }
        if (wrapped < -180.0f) {
            wrapped += 360.0f;
        }
        return wrapped;
    }
}
