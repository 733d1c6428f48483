package net.minecraftforge.eventbus.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for Forge's event listener marker; the host calls the marked handlers itself.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SubscribeEvent {
}
