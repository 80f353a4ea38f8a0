/*
 * Sets up streaming speech recognition: init builds an ASR manager with fixed timeouts and a WAV
 * recorder whose frame callback pushes every recorded frame into that manager. Both live in shared
 * static fields that stay null until init runs, and each init replaces them for all callers.
 */
package com.quasalor.pt.utils

import android.content.Context
import android.media.AudioFormat
import android.media.MediaRecorder
import com.youdao.audio.common.AudioChunkWrapper
import com.youdao.audio.common.SilenceMode
import com.youdao.audio.recorder.AudioDefaultWavFileRecorder
import com.youdao.audio.recorder.AudioRecordConfig
import com.youdao.audio.recorder.OnAudioRecordListener
import com.youdao.audio.recorder.SilenceDetectorConfig
import com.youdao.ydasr.ASRParams
import com.youdao.ydasr.AsrListener
import com.youdao.ydasr.AsrManager
import java.io.File

/**
 * Youdao streaming speech recognition: the ASR manager and the recorder that feeds it
 * (16 kHz mono 16-bit PCM, as in the test screen).
 */
object YouDaoUtils {

    /**
     * Read by the recorder's frame callback each time; while it is null the ?. call drops the
     * frame.
     */
    @JvmField
    var mAsrManager: AsrManager? = null

    @JvmField
    var recorder: AudioDefaultWavFileRecorder? = null

    /** Without a server-issued app key: the key the SDK itself is set up with. */
    @JvmStatic
    fun init(context: Context, listener: AsrListener) = init(context, "", listener)

    @JvmStatic
    fun init(context: Context, appKey: String, listener: AsrListener) {
        val params = ASRParams.Builder().transPattern("stream")
            .timeoutStart(5000L).timeoutEnd(10000L).sentenceTimeout(3000L)
            .connectTimeout(10000L).isWaitServerDisconnect(true).build()
        // The application context is passed because the static field keeps this manager for the
        // life of the process.
        mAsrManager = AsrManager.getInstance(context.applicationContext, appKey, params, listener)
        val config = AudioRecordConfig(
            MediaRecorder.AudioSource.VOICE_RECOGNITION,
            AudioFormat.CHANNEL_IN_MONO, 16000, AudioFormat.ENCODING_PCM_16BIT, 6400
        )
        // mkdirs creates cacheDir/Audio when missing and leaves it as it is otherwise; every init
        // points the recorder at the same youdao.wav path.
        val dir = File(context.cacheDir, "Audio").apply { mkdirs() }
        recorder = AudioDefaultWavFileRecorder(
            config, File(dir, "youdao.wav"),
            SilenceDetectorConfig.NO_SILENCE_CONFIG, SilenceMode.SILENCE_MODE_WITHOUT_SILENCE_FRAME,
            context.cacheDir, object : OnAudioRecordListener {
                // Only frame delivery is acted on: the lifecycle, silence and error callbacks do
                // nothing, so recorder errors never reach the ASR listener.
                override fun onReady() = Unit
                // The bytes are cloned before they are handed over, so the ASR holds its own array
                // even if the recorder reuses its buffer.
                override fun onAudioFrameRecorded(audioFrame: AudioChunkWrapper) {
                    // 音频数据发送给asr
                    mAsrManager?.insertAudioBytes(audioFrame.toBytes().clone())
                }
                override fun onSilence(silenceTimeInMills: Long) = Unit
                override fun onStart() = Unit
                override fun onStop() = Unit
                override fun onRelease() = Unit
                override fun onError(code: Int) = Unit
            }
        )
    }
}
