// Stand-in for IdealRecorder's tech.oom.idealrecorder.utils.Log (no registry serves IdealRecorder): writes to android.util.Log.
package tech.oom.idealrecorder.utils;

public final class Log {
    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
