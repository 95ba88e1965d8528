package com.ralneno.worlddisasters;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

import standin.Launcher;

/** Boots the game through the stand-in's launcher before test discovery, so the mixins apply before any target loads. */
public class GameBoot implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Launcher.boot(Files.createTempDirectory("worlddisasters"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
