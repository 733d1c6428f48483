package com.zalrinix.example;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import com.zalrinix.ClientEventHandler;
import com.zalrinix.HeadGestureSounds;
import com.zalrinix.KeyBindings;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.ModListScreen;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The example host: it does the part of the game and of Forge (loading the mod, the client loop,
 * keyboard and mouse) and reads one command a line from standard input, as the README tells.
 */
public class Example {
    /**
     * The one game client; its constructor also makes it the instance that Minecraft.m_91087_
     * returns.
     */
    public final Minecraft mc;
    private final boolean realTime;

    /**
     * Makes the game over the game directory, with a player in a world, and loads the mod as
     * Forge does: construct it, fire the mod bus registration, post the key mapping event.
     */
    public Example(File gameDirectory, boolean realTime) {
        this.realTime = realTime;
        mc = new Minecraft(gameDirectory);
        mc.f_91074_ = new LocalPlayer();
        mc.f_91073_ = new ClientLevel();
        // Set before the mod is constructed, so the registrations its constructor makes are under
        // the id from its @Mod annotation.
        ModLoadingContext.get().modId = HeadGestureSounds.class.getAnnotation(Mod.class).value();
        new HeadGestureSounds();
        // Fired only after the constructor, once the mod has put its registrations on the bus.
        FMLJavaModLoadingContext.get().getModEventBus().fireRegistration();
        KeyBindings.registerKeyMappings(new RegisterKeyMappingsEvent());
    }

    public static void main(String[] args) throws IOException {
        // The game directory is the first argument, else "run" under the working directory; ticks
        // run in real time.
        Example example = new Example(new File(args.length > 0 ? args[0] : "run"), true);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // Everything after a '#' is dropped, so blank and comment-only lines run nothing.
            String command = line.replaceAll("#.*", "").trim();
            if (!command.isEmpty()) {
                example.run(command);
            }
        }
    }

    /**
     * Runs one command, then renders the open screen.
     */
    public void run(String command) {
        String[] words = command.split("\\s+");
        // The command without its first word, so a widget label may hold spaces, as in "click Done
        // & Save".
        String rest = command.substring(words[0].length()).trim();
        switch (words[0]) {
            // A missing or non-numeric argument throws, which ends the run when called from main.
            case "look" -> look(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
            case "wait" -> waitTicks(Integer.parseInt(words[1]));
            case "key" -> key(Integer.parseInt(words[1]));
            case "click" -> ((Button) widget(rest)).m_5691_();
            // The last word is the slider position and the label is all before the last space;
            // with no space, lastIndexOf gives -1 and substring throws.
            case "slide" -> ((AbstractSliderButton) widget(rest.substring(0, rest.lastIndexOf(' '))))
                    .drag(Double.parseDouble(words[words.length - 1]));
            case "mods" -> mods();
            case "clip" -> mc.m_91106_().clipTicks = Integer.parseInt(words[1]);
            default -> System.out.println("unknown command: " + command);
        }
        // The open screen is rendered after every command, unknown ones too.
        if (mc.f_91080_ != null) {
            mc.f_91080_.m_88315_(new GuiGraphics(System.out), 0, 0, 0.0f);
        }
    }

    /**
     * One client tick: the sound device runs on, then the mod's tick handler, at 20 a second.
     */
    public void tick() {
        mc.m_91106_().tick();
        ClientEventHandler.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        if (realTime) {
            try {
                // 50 ms is one tick at 20 a second; the tests pass false, so their waits take no
                // time.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Each look is exactly one tick, so a run of looks gives one head position per tick.
     */
    public void look(float pitch, float yaw) {
        mc.f_91074_.xRot = pitch;
        mc.f_91074_.yRot = yaw;
        tick();
    }

    public void waitTicks(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick();
        }
    }

    /**
     * A key goes to the open screen, else to the key mappings; then a tick.
     */
    public void key(int keyCode) {
        if (mc.f_91080_ != null) {
            mc.f_91080_.m_7933_(keyCode, 0, 0);
        } else {
            // With no screen open, the key clicks every registered mapping on that code; the tick
            // that follows lets the mod read the click.
            KeyMapping.click(keyCode);
        }
        tick();
    }

    /**
     * Forge's Mods list, then the mod's Config button on it.
     */
    public void mods() {
        ModListScreen modList = new ModListScreen();
        mc.m_91152_(modList);
        modList.openConfig();
    }

    /**
     * The widget on the open screen whose label starts with the text.
     */
    public AbstractWidget widget(String text) {
        // The first match in the order the screen added its widgets, so a prefix such as
        // "Cooldown" finds the full label. With no screen open this throws a NullPointerException.
        return mc.f_91080_.widgets.stream().filter(w -> w.m_6035_().toString().startsWith(text)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no widget " + text));
    }
}
