package com.zalrinix;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zalrinix", value = Dist.CLIENT)
public class ClientEventHandler {

    /**
     * 12 ticks is about 0.6 seconds at 20 ticks per second, the window the sensitivity setting is
     * described against.
     */
    private static final int HISTORY_WINDOW_TICKS = 12;
    private static final Deque<Float> pitchHistory = new ArrayDeque<>();
    private static final Deque<Float> unwrappedYawHistory = new ArrayDeque<>();
    
    private static float lastRawYaw = 0.0f;
    private static float accumulatedYaw = 0.0f;
    private static boolean initialized = false;
    private static int cooldownTimer = 0;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs once per tick, after the game has updated the player's rotation.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();

        // Check GUI Key Mapping
        while (KeyBindings.OPEN_GUI_KEY.m_90859_()) {
            if (mc.f_91080_ == null) {
                mc.m_91152_(new GestureConfigScreen(null));
            }
        }

        // Pause if the game is paused or no world is loaded
        if (mc.m_91104_() || mc.f_91074_ == null || mc.f_91073_ == null) {
            // Clearing history and the initialized flag avoids a jump in unwrapped yaw after pause
            // or world change.
            resetHistory();
            return;
        }

        // The cooldown counts down before the history is updated, so the window keeps filling
        // during cooldown.
        if (cooldownTimer > 0) {
            cooldownTimer--;
        }

        LocalPlayer player = mc.f_91074_;
        float currentPitch = player.m_146909_();
        float currentYaw = player.m_146908_();

        if (!initialized) {
            lastRawYaw = currentYaw;
            accumulatedYaw = currentYaw;
            initialized = true;
        }

        // Calculate accumulated unwrapped yaw to handle 360-degree revolutions gracefully
        float yawDelta = Mth.m_14177_(currentYaw - lastRawYaw);
        accumulatedYaw += yawDelta;
        lastRawYaw = currentYaw;

        // Add to history buffers
        pitchHistory.addLast(currentPitch);
        unwrappedYawHistory.addLast(accumulatedYaw);

        // Keep only the last 12 ticks
        while (pitchHistory.size() > HISTORY_WINDOW_TICKS) {
            pitchHistory.removeFirst();
        }
        while (unwrappedYawHistory.size() > HISTORY_WINDOW_TICKS) {
            unwrappedYawHistory.removeFirst();
        }

        // Must be out of cooldown and have a full history window loaded
        if (cooldownTimer > 0 || pitchHistory.size() < HISTORY_WINDOW_TICKS) {
            return;
        }

        // Get active options
        double sensitivity = ClientConfig.SENSITIVITY.get();
        float volume = ClientConfig.SOUND_VOLUME.get().floatValue();
        boolean isExternal = ClientConfig.USE_EXTERNAL_SOUNDS.get();

        // Calculate Min/Max Spans to enforce axis isolation
        float pitchSpan = getSpan(pitchHistory);
        float yawSpan = getSpan(unwrappedYawHistory);
        // The 0.001 keeps the ratios defined when the head is perfectly still (both spans zero).
        float totalSpan = pitchSpan + yawSpan + 0.001f;

        // 1. Check for Nod (Yes) on Pitch Axis
        if (ClientConfig.ENABLE_NOD_SOUND.get() && pitchSpan / totalSpan >= 0.65f) {
            if (detectGesture(pitchHistory, sensitivity)) {
                int durationTicks = OggDurationParser.getDurationTicks("yes", isExternal);
                if (GlobalVoiceChannel.playGestureSound(mc, ModSounds.GESTURE_YES.get(), volume, durationTicks)) {
                    // Cooldown is at least the sound length plus 2 ticks, e.g. a 40-tick clip with
                    // a 30-tick setting gives 42.
                    cooldownTimer = Math.max(ClientConfig.COOLDOWN_TICKS.get(), durationTicks + 2);
                    // History is reset only when a sound actually started; a blocked play leaves
                    // the window so a later tick can retry.
                    resetHistory();
                    return;
                }
            }
        }

        // 2. Check for Shake (No) on Yaw Axis
        if (ClientConfig.ENABLE_SHAKE_SOUND.get() && yawSpan / totalSpan >= 0.65f) {
            if (detectGesture(unwrappedYawHistory, sensitivity)) {
                int durationTicks = OggDurationParser.getDurationTicks("no", isExternal);
                if (GlobalVoiceChannel.playGestureSound(mc, ModSounds.GESTURE_NO.get(), volume, durationTicks)) {
                    cooldownTimer = Math.max(ClientConfig.COOLDOWN_TICKS.get(), durationTicks + 2);
                    resetHistory();
                    return;
                }
            }
        }
    }

    /**
     * Returns 0 for an empty deque; otherwise max minus min of the values.
     */
    private static float getSpan(Deque<Float> dq) {
        if (dq.isEmpty()) return 0.0f;
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (float f : dq) {
            if (f < min) min = f;
            if (f > max) max = f;
        }
        return max - min;
    }

    /**
     * Accepts one out-and-back swing: a peak or valley inside the window, with both legs at least
     * half the threshold. Example with threshold 12: 0, 8, -1 passes (legs 8 and 9).
     */
    private static boolean detectGesture(Deque<Float> history, double minAmplitude) {
        Float[] data = history.toArray(new Float[0]);
        int len = data.length;
        // Minimum length of history is 6 ticks
        if (len < 6) return false;

        float max = data[0];
        float min = data[0];
        int maxIndex = 0;
        int minIndex = 0;

        // Find min/max and their indices
        for (int i = 1; i < len; i++) {
            if (data[i] < min) {
                min = data[i];
                minIndex = i;
            }
            if (data[i] > max) {
                max = data[i];
                maxIndex = i;
            }
        }

        float totalSpan = max - min;
        // Overall range must exceed sensitivity threshold
        if (totalSpan < minAmplitude) {
            return false;
        }

        // The turning point (extremum) must not be on the frame boundaries,
        // so that it is a real peak/valley.
        int extremumIndex = -1;
        // The minimum is preferred when both extrema are inside the window; only one turning point
        // is checked.
        if (minIndex > 0 && minIndex < len - 1) {
            extremumIndex = minIndex;
        } else if (maxIndex > 0 && maxIndex < len - 1) {
            extremumIndex = maxIndex;
        }

        // If the extremum is at the boundaries or doesn't exist, this is a steady mouse movement, not a gesture
        if (extremumIndex == -1) {
            return false;
        }

        // The motion must go toward the extremum and then turn back the other way
        float deltaStart = data[extremumIndex] - data[0];
        float deltaEnd = data[len - 1] - data[extremumIndex];

        // Signs must differ, meaning the motion reverses at the extremum; a flat leg of 0 rejects
        // the gesture.
        if ((deltaStart > 0 && deltaEnd < 0) || (deltaStart < 0 && deltaEnd > 0)) {
            // Both legs must cover at least half the minAmplitude
            float segAmplitude = Math.min(Math.abs(deltaStart), Math.abs(deltaEnd));
            if (segAmplitude * 2.0f >= minAmplitude) {
                return true;
            }
        }
        
        return false;
    }

    private static void resetHistory() {
        pitchHistory.clear();
        unwrappedYawHistory.clear();
        initialized = false;
    }
}
