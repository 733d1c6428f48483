package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for one clip of a sound event in sounds.json, such as "zalrinix:yes".
 */
public class Sound {
    private final ResourceLocation location;

    public Sound(ResourceLocation location) {
        this.location = location;
    }

    public ResourceLocation m_119787_() {
        return location;
    }

    /**
     * The clip's file: "zalrinix:yes" is "zalrinix:sounds/yes.ogg".
     */
    public ResourceLocation m_119790_() {
        return new ResourceLocation(location.namespace(), "sounds/" + location.path() + ".ogg");
    }
}
