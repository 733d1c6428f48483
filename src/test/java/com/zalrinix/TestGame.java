package com.zalrinix;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.zalrinix.example.Example;

/**
 * The one game of the test run, over a temporary game directory, with the mod loaded by the
 * example host as Forge loads it; the config file as the load wrote it is kept for the load test.
 */
final class TestGame {
    static final Example GAME;
    static final String LOADED_CONFIG;

    static {
        try {
            Path gameDirectory = Files.createTempDirectory("zalrinix-game");
            // Not real time, so the tests' waits run without sleeping.
            GAME = new Example(gameDirectory.toFile(), false);
            // Read right after the load, before any test saves settings over it.
            LOADED_CONFIG = Files.readString(gameDirectory.resolve("config/zalrinix-client.toml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private TestGame() {
    }
}
