// Part of the stand-in for the Youdao SDK (vendor library, not on a registry):
// what streaming ASR reports (on the main thread).
package com.youdao.ydasr;

import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;

public interface AsrListener {
    void onAsrStart();

    void onAsrStop();

    void onAsrError(AsrResultCode error);

    /** A result of the sentence result.getResult().getSegId(); isSentence when the sentence has ended. */
    void onAsrNext(AsrResult result, boolean isSentence);

    void onAsrVolumeChange(float volume);

    void onAsrReconnecting();

    void onAsrRestart();

    void onAsrSilentEnd();

    void onAsrSilentStart();

    void onBluetoothAudioConnected();

    void onBluetoothAudioDisconnected();
}
