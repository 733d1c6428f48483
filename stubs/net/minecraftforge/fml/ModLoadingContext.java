package net.minecraftforge.fml;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Stand-in for Forge's loading context of the mod being constructed; the host sets its mod id.
 */
public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public String modId;
    private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /**
     * Loads "<game dir>/config/<modid>-client.toml", creating it with defaults and comments.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        File file = new File(Minecraft.m_91087_().f_91069_, "config/" + modId + "-" + type.name().toLowerCase() + ".toml");
        file.getParentFile().mkdirs();
        spec.load(CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build());
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) {
        extensionPoints.put(point, extension);
    }

    /**
     * What the mod registered for an extension point, as Forge's own screens look it up.
     */
    public <T> T extension(Class<T> point) {
        // An unregistered point throws NullPointerException here; Forge's lookup gives an empty
        // Optional.
        return point.cast(extensionPoints.get(point).get());
    }
}
