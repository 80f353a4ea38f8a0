// Stand-in for VasDolly's com.tencent.vasdolly.helper.ChannelReaderUtil (no registry serves VasDolly): reads the channel written
// into the installed APK, from the v2 signing block entry 0x881155ff or else the zip comment ("<channel><u16 len>ltlovezh");
// null when the package carries none (or there is no APK file, as under a test host).
package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        String path = context.getApplicationInfo().sourceDir;
        return path == null ? null : readChannel(new File(path));
    }

    public static String readChannel(File apk) {
        if (!apk.isFile()) return null;
        try (RandomAccessFile f = new RandomAccessFile(apk, "r")) {
            int tail = (int) Math.min(f.length(), 65557);
            ByteBuffer end = read(f, f.length() - tail, tail);
            int eocd = -1;
            for (int i = tail - 22; i >= 0; i--) if (end.getInt(i) == 0x06054b50) { eocd = i; break; }
            if (eocd < 0) return null;
            long cd = end.getInt(eocd + 16) & 0xffffffffL;
            if (cd >= 32) {
                ByteBuffer foot = read(f, cd - 24, 24);
                if ("APK Sig Block 42".equals(new String(foot.array(), 8, 16, StandardCharsets.US_ASCII))) {
                    long size = foot.getLong(0);
                    ByteBuffer pairs = read(f, cd - size - 8 + 8, (int) (size - 24));
                    while (pairs.remaining() >= 12) {
                        long len = pairs.getLong();
                        int id = pairs.getInt();
                        if (id == 0x881155ff) return new String(pairs.array(), pairs.position(), (int) len - 4, StandardCharsets.UTF_8);
                        pairs.position(pairs.position() + (int) len - 4);
                    }
                }
            }
            int commentLen = end.getShort(eocd + 20) & 0xffff;
            int c = eocd + 22;
            if (commentLen > 10 && "ltlovezh".equals(new String(end.array(), c + commentLen - 8, 8, StandardCharsets.US_ASCII))) {
                int n = end.getShort(c + commentLen - 10) & 0xffff;
                return new String(end.array(), c + commentLen - 10 - n, n, StandardCharsets.UTF_8);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile f, long at, int n) throws java.io.IOException {
        byte[] b = new byte[n];
        f.seek(at);
        f.readFully(b);
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
    }
}
