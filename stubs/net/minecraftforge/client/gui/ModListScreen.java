package net.minecraftforge.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

/**
 * Stand-in for Forge's Mods list: a plain screen titled "Mods" whose Config button opens the
 * config screen that the mod registered.
 */
public class ModListScreen extends Screen {
    public ModListScreen() {
        super(Component.m_237113_("Mods"));
    }

    public void openConfig() {
        // An unregistered factory throws here; Forge's list disables its Config button instead.
        ConfigScreenHandler.ConfigScreenFactory factory = ModLoadingContext.get()
                .extension(ConfigScreenHandler.ConfigScreenFactory.class);
        f_96541_.m_91152_(factory.screenFunction().apply(f_96541_, this));
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 12, 0xFFFFFF);
    }
}
