/*
 * Declares the client-side settings for the head gesture sound feature in one ForgeConfigSpec,
 * built once in the static initializer. The gesture tick handler reads thresholds, toggles and
 * volume from these values, the configuration screen changes them through set() and saves SPEC,
 * and the playback channel reads the overlap and pitch-variation options.
 */
package com.zalrinix;

import net.minecraftforge.common.ForgeConfigSpec;

public class ClientConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    /**
     * The gesture detector uses this as the minimum peak-to-trough range over its 12-tick history,
     * and uses half of it as the minimum for each leg of the motion.
     */
    public static final ForgeConfigSpec.DoubleValue SENSITIVITY;
    /**
     * After a gesture sound plays, the cooldown becomes the larger of this and the clip length
     * plus 2 ticks; with 30 and a 40-tick clip it is 42.
     */
    public static final ForgeConfigSpec.IntValue COOLDOWN_TICKS;
    public static final ForgeConfigSpec.BooleanValue ENABLE_NOD_SOUND;
    public static final ForgeConfigSpec.BooleanValue ENABLE_SHAKE_SOUND;
    public static final ForgeConfigSpec.DoubleValue SOUND_VOLUME;
    public static final ForgeConfigSpec.BooleanValue USE_EXTERNAL_SOUNDS;
    
    // Values: 0 = Prevent Overlap (Wait), 1 = Interrupt Previous (Cut-off), 2 = Allow Overlap
    public static final ForgeConfigSpec.IntValue OVERLAP_MODE;
    public static final ForgeConfigSpec.BooleanValue ENABLE_PITCH_VARIATION;

    static {
        // Every key defined before the pop below is nested under this section.
        BUILDER.push("head_gesture_sounds");

        SENSITIVITY = BUILDER
                .comment("Minimum rotation velocity/change (in degrees) required within a ~0.5s window to count as a nod or shake.")
                .defineInRange("sensitivity", 12.0, 1.0, 180.0);

        COOLDOWN_TICKS = BUILDER
                .comment("Ticks between sound triggers (20 ticks = 1 second).")
                .defineInRange("cooldownTicks", 30, 1, 600);

        ENABLE_NOD_SOUND = BUILDER
                .comment("Enable nod (Yes) gesture sound effect.")
                .define("enableNodSound", true);

        ENABLE_SHAKE_SOUND = BUILDER
                .comment("Enable shake (No) gesture sound effect.")
                .define("enableShakeSound", true);

        SOUND_VOLUME = BUILDER
                .comment("Volume of the sound effects (0.0 to 2.0).")
                .defineInRange("soundVolume", 1.0, 0.0, 2.0);

        USE_EXTERNAL_SOUNDS = BUILDER
                .comment("Use external sound files from .minecraft/zalrinix/ if present.")
                .define("useExternalSounds", false);

        OVERLAP_MODE = BUILDER
                .comment("Audio overlap behavior: 0 = Prevent Overlap (Wait), 1 = Interrupt Previous (Cut-off), 2 = Allow Overlap")
                .defineInRange("overlapMode", 0, 0, 2);

        ENABLE_PITCH_VARIATION = BUILDER
                .comment("Enable subtle random pitch variations for realistic sound playback.")
                .define("enablePitchVariation", true);

        BUILDER.pop();
        // Build must come last, after every define and the pop, so that SPEC covers all the values
        // above.
        SPEC = BUILDER.build();
    }
}
