package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Forge's mod event bus: it keeps the registration listeners and runs them when
 * the host fires registration, after constructing the mod.
 */
public class IEventBus {
    private final List<Runnable> registrationListeners = new ArrayList<>();

    public void addListener(Runnable listener) {
        registrationListeners.add(listener);
    }

    public void fireRegistration() {
        registrationListeners.forEach(Runnable::run);
    }
}
