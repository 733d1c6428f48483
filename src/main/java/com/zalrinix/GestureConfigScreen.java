/*
 * Shows an in-game screen of sliders and buttons that write ClientConfig values as soon as they
 * change, and writes those values to disk on close. Each slider maps its 0–1 position to a config
 * range with the same formula in its label and its save method. Each button flips or cycles one
 * value and then rebuilds its own label from the stored value, and the test buttons play either
 * gesture sound at the configured volume. Closing saves SPEC and then switches back to the screen
 * given at construction.
 */
package com.zalrinix;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class GestureConfigScreen extends Screen {
    /**
     * The screen restored on close; the gesture tick handler opens this screen with null.
     */
    private final Screen lastScreen;

    public GestureConfigScreen(Screen lastScreen) {
        super(Component.m_237113_("Head Gesture Sounds Configuration"));
        this.lastScreen = lastScreen;
    }

    /**
     * Builds the widgets in a single column centred on the screen width, one row every spacing
     * pixels from startY, with the two test buttons sharing the ninth row.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();

        int centerX = this.f_96543_ / 2;
        int startY = 30;
        int buttonWidth = 220;
        int buttonHeight = 20;
        int spacing = 22;

        // 1. Sensitivity Slider: [1.0, 60.0]
        this.m_142416_(new AbstractSliderButton(
                centerX - buttonWidth / 2,
                startY,
                buttonWidth,
                buttonHeight,
                Component.m_237119_(),
                (ClientConfig.SENSITIVITY.get() - 1.0) / 59.0) {
            { m_5695_(); }

            // The label is derived from the slider value, not read from the config, so it reflects
            // the slider position; the default 12 starts at (12 − 1) / 59 ≈ 0.186 and shows 12.0°.
            @Override
            protected void m_5695_() {
                double val = 1.0 + f_93577_ * 59.0;
                m_93666_(Component.m_237113_("Sensitivity: " + String.format("%.1f", val) + "°"));
            }

            // Maps the slider value back with the same 1 + v × 59 formula, so a saved value
            // reopens at the same position when it lies within 1 to 60.
            @Override
            protected void m_5697_() {
                double val = 1.0 + f_93577_ * 59.0;
                ClientConfig.SENSITIVITY.set(val);
            }
        });

        // 2. Cooldown Slider: [5, 100] ticks
        this.m_142416_(new AbstractSliderButton(
                centerX - buttonWidth / 2,
                startY + spacing,
                buttonWidth,
                buttonHeight,
                Component.m_237119_(),
                (ClientConfig.COOLDOWN_TICKS.get() - 5.0) / 95.0) {
            { m_5695_(); }

            @Override
            protected void m_5695_() {
                // Rounded to whole ticks; the default 30 starts at (30 − 5) / 95 ≈ 0.263, which
                // maps back to round(5 + 25) = 30 and is shown as 1.5s.
                int val = (int) Math.round(5.0 + f_93577_ * 95.0);
                double seconds = val / 20.0;
                m_93666_(Component.m_237113_("Cooldown: " + val + " ticks (" + String.format("%.1fs", seconds) + ")"));
            }

            @Override
            protected void m_5697_() {
                // Uses the same rounding as the label, so the saved tick count matches the one
                // displayed.
                int val = (int) Math.round(5.0 + f_93577_ * 95.0);
                ClientConfig.COOLDOWN_TICKS.set(val);
            }
        });

        // 3. Volume Slider: [0.0, 2.0]
        this.m_142416_(new AbstractSliderButton(
                centerX - buttonWidth / 2,
                startY + spacing * 2,
                buttonWidth,
                buttonHeight,
                Component.m_237119_(),
                ClientConfig.SOUND_VOLUME.get() / 2.0) {
            { m_5695_(); }

            @Override
            protected void m_5695_() {
                // Shows volume as a percentage of 1.0, so the default 1.0 sits at slider value 0.5
                // and reads 100%, and the 2.0 maximum reads 200%.
                int percent = (int) Math.round(f_93577_ * 200.0);
                m_93666_(Component.m_237113_("Volume: " + percent + "%"));
            }

            @Override
            protected void m_5697_() {
                // Unlike the percent label, this value is not rounded, so the stored volume can
                // fall between displayed percentages.
                double vol = f_93577_ * 2.0;
                ClientConfig.SOUND_VOLUME.set(vol);
            }
        });

        // 4. Overlap Mode Cycle Button
        this.m_142416_(Button.m_253074_(getOverlapModeText(), button -> {
            // Cycles 0 → 1 → 2 → 0 by taking the next value modulo 3.
            int mode = (ClientConfig.OVERLAP_MODE.get() + 1) % 3;
            ClientConfig.OVERLAP_MODE.set(mode);
            // The label is rebuilt from the config after the set, so it shows the stored value
            // rather than a locally tracked one.
            button.m_93666_(getOverlapModeText());
        }).m_252987_(centerX - buttonWidth / 2, startY + spacing * 3, buttonWidth, buttonHeight).m_253136_());

        // 5. Pitch Variation Toggle Button
        this.m_142416_(Button.m_253074_(getPitchVariationText(), button -> {
            boolean val = ClientConfig.ENABLE_PITCH_VARIATION.get();
            ClientConfig.ENABLE_PITCH_VARIATION.set(!val);
            button.m_93666_(getPitchVariationText());
        }).m_252987_(centerX - buttonWidth / 2, startY + spacing * 4, buttonWidth, buttonHeight).m_253136_());

        // 6. Enable Nod Sound Toggle
        this.m_142416_(Button.m_253074_(getNodButtonText(), button -> {
            boolean val = ClientConfig.ENABLE_NOD_SOUND.get();
            ClientConfig.ENABLE_NOD_SOUND.set(!val);
            button.m_93666_(getNodButtonText());
        }).m_252987_(centerX - buttonWidth / 2, startY + spacing * 5, buttonWidth, buttonHeight).m_253136_());

        // 7. Enable Shake Sound Toggle
        this.m_142416_(Button.m_253074_(getShakeButtonText(), button -> {
            boolean val = ClientConfig.ENABLE_SHAKE_SOUND.get();
            ClientConfig.ENABLE_SHAKE_SOUND.set(!val);
            button.m_93666_(getShakeButtonText());
        }).m_252987_(centerX - buttonWidth / 2, startY + spacing * 6, buttonWidth, buttonHeight).m_253136_());

        // 8. Use External Sounds Toggle Button
        this.m_142416_(Button.m_253074_(getSoundSourceText(), button -> {
            boolean val = ClientConfig.USE_EXTERNAL_SOUNDS.get();
            ClientConfig.USE_EXTERNAL_SOUNDS.set(!val);
            OggDurationParser.clearCache(); // Recache duration ticks for the new directory source
            button.m_93666_(getSoundSourceText());
        }).m_252987_(centerX - buttonWidth / 2, startY + spacing * 7, buttonWidth, buttonHeight).m_253136_());

        // 9. Test Buttons
        int halfBtnWidth = (buttonWidth - 8) / 2;
        // Each test button is half the column minus an 8-pixel gap: (220 − 8) / 2 = 106 pixels.
        this.m_142416_(Button.m_253074_(Component.m_237113_("Test YES Sound"), button -> {
            testSound(true);
        }).m_252987_(centerX - buttonWidth / 2, startY + spacing * 8, halfBtnWidth, buttonHeight).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Test NO Sound"), button -> {
            testSound(false);
        }).m_252987_(centerX - buttonWidth / 2 + halfBtnWidth + 8, startY + spacing * 8, halfBtnWidth, buttonHeight).m_253136_());

        // 10. Save and Return Button
        this.m_142416_(Button.m_253074_(Component.m_237113_("Done & Save"), button -> {
            // Delegates to the close method below, which saves before switching screens.
            this.m_7379_();
        }).m_252987_(centerX - buttonWidth / 2, startY + spacing * 9 + 4, buttonWidth, buttonHeight).m_253136_());
    }

    /**
     * Any stored value outside 0 to 2 falls to the default branch and is labelled Allow Overlap.
     */
    private Component getOverlapModeText() {
        int mode = ClientConfig.OVERLAP_MODE.get();
        String modeStr = switch (mode) {
            case 0 -> "Prevent Overlap (Wait)";
            case 1 -> "Interrupt Previous (Cut-off)";
            case 2 -> "Allow Overlap";
            default -> "Allow Overlap";
        };
        return Component.m_237113_("Audio Mode: " + modeStr);
    }

    private Component getPitchVariationText() {
        boolean enabled = ClientConfig.ENABLE_PITCH_VARIATION.get();
        return Component.m_237113_("Natural Micro-Pitch: " + (enabled ? "ON" : "OFF"));
    }

    private Component getNodButtonText() {
        boolean enabled = ClientConfig.ENABLE_NOD_SOUND.get();
        return Component.m_237113_("Nod (Yes) Sound: " + (enabled ? "ON" : "OFF"));
    }

    private Component getShakeButtonText() {
        boolean enabled = ClientConfig.ENABLE_SHAKE_SOUND.get();
        return Component.m_237113_("Shake (No) Sound: " + (enabled ? "ON" : "OFF"));
    }

    private Component getSoundSourceText() {
        boolean ext = ClientConfig.USE_EXTERNAL_SOUNDS.get();
        return Component.m_237113_("Source: " + (ext ? "External Folder" : "Built-in Assets"));
    }

    /**
     * Plays directly through the player and bypasses the voice channel, so overlap mode, pitch
     * variation and cooldown do not apply; does nothing while there is no local player.
     */
    private void testSound(boolean isYes) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null) {
            float volume = ClientConfig.SOUND_VOLUME.get().floatValue();
            
            // Play the sound at the player
            mc.f_91074_.m_5496_(isYes ? ModSounds.GESTURE_YES.get() : ModSounds.GESTURE_NO.get(), volume, 1.0f);
        }
    }

    /**
     * Writes every value set through this screen to disk, then switches back to lastScreen when a
     * client reference is present.
     */
    @Override
    public void m_7379_() {
        // Save client config directly to disk
        ClientConfig.SPEC.save();
        // Return to last screen
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(lastScreen);
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Draws the background first and the widgets last, through the superclass call, so the
        // controls render over the background.
        this.m_280273_(guiGraphics);
        // Header
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 12, 0xFFFFFF);
        
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }
}
