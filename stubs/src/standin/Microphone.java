// The microphone stand-in (this machine has no microphone): what is "said" into the device's microphone is a text file named by
// the Java system property `microphone.file`, one utterance a line, `locale<TAB>text` (for example `zh-CN<TAB>你好`; a line
// without a tab is text with no locale). Each line is heard once per process, in order; lines appended while a recogniser
// listens are heard as they come. The speech-recognition stand-ins (Azure Speech, Youdao ASR) listen through this class.
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

public final class Microphone {
    public static final String PROPERTY = "microphone.file";
    private static final Map<String, Integer> heard = new HashMap<>();

    private Microphone() {
    }

    /** One utterance: its locale (null when the line gives none) and its text. */
    public static final class Utterance {
        public final String locale;
        public final String text;

        Utterance(String locale, String text) {
            this.locale = locale;
            this.text = text;
        }
    }

    /** The file the property names, or null when it is not set. */
    public static File file() {
        String p = System.getProperty(PROPERTY);
        return p == null || p.isEmpty() ? null : new File(p);
    }

    /** Waits up to timeoutMs (while listening holds) for the next utterance not yet heard; null when none came. */
    public static Utterance next(long timeoutMs, BooleanSupplier listening) {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            Utterance u = poll();
            if (u != null) return u;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        } while (System.currentTimeMillis() < end && listening.getAsBoolean());
        return null;
    }

    private static synchronized Utterance poll() {
        File f = file();
        if (f == null || !f.isFile()) return null;
        List<String> lines;
        try {
            lines = Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
        String key = f.getAbsolutePath();
        int from = heard.getOrDefault(key, 0);
        if (from > lines.size()) from = 0; // the file was written anew
        for (int i = from; i < lines.size(); i++) {
            String line = lines.get(i);
            heard.put(key, i + 1);
            if (line.trim().isEmpty()) continue;
            int tab = line.indexOf('\t');
            return tab < 0 ? new Utterance(null, line.trim()) : new Utterance(line.substring(0, tab).trim(), line.substring(tab + 1).trim());
        }
        return null;
    }
}
