package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.KeyConflictContext;

/**
 * Stand-in for Minecraft's key mapping: a press of its key, once registered, is a click that
 * m_90859_ consumes.
 */
public class KeyMapping {
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();

    public final int keyCode;
    public final String category;
    private int clickCount;

    /**
     * The name, conflict context and input type are dropped; Minecraft keeps them.
     */
    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
        this.keyCode = keyCode;
        this.category = category;
    }

    /**
     * The host's key press: every registered mapping on that key gets a click.
     */
    public static void click(int keyCode) {
        for (KeyMapping mapping : REGISTERED) {
            if (mapping.keyCode == keyCode) {
                mapping.clickCount++;
            }
        }
    }

    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }
}
