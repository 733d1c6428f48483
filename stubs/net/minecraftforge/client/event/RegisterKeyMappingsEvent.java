package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;

/**
 * Stand-in for Forge's key mapping registration event, which the host posts once after loading.
 */
public class RegisterKeyMappingsEvent {
    public void register(KeyMapping mapping) {
        KeyMapping.REGISTERED.add(mapping);
    }
}
