package com.quasalor.pt;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the server stand-in in-process on the port of the app's server setting (surefire sets
 * app.server and translator.endpoint to a port the build reserves), the microphone stand-in's file, and waiting on the main looper while the
 * app's background work (HTTP, recognisers) comes back.
 */
public final class StandIns {
    private StandIns() {
    }

    /** Starts the server stand-in once per test run; returns its base URL. */
    public static String server() {
        try {
            return "http://127.0.0.1:" + StandInServer.start(URI.create(System.getProperty("app.server")).getPort());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Feeds the microphone stand-in: each line is one utterance, "locale\ttext". */
    public static void say(String... lines) throws IOException {
        File file = File.createTempFile("microphone", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), String.join("\n", lines).concat("\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty("microphone.file", file.getPath());
    }

    /** The non-empty texts of the views under root that are shown, in layout order. */
    public static List<String> shown(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Runs the main looper until the condition holds or the time (ms) is up; returns the condition's last value. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
