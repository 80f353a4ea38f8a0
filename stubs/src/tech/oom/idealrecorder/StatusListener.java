// Stand-in for IdealRecorder's tech.oom.idealrecorder.StatusListener (no registry serves IdealRecorder), in the form the app
// implements: the saved file is reported with the recording's length in seconds (the app
// shows it with a seconds mark).
package tech.oom.idealrecorder;

public interface StatusListener {
    void onStartRecording();

    void onRecordData(short[] data, int length);

    void onVoiceVolume(int volume);

    void onRecordError(int code, String errorMsg);

    void onFileSaveFailed(String error);

    void onFileSaveSuccess(String fileUri, long volumeInterval);

    void onStopRecording();
}
