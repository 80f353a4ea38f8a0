/*
 * Test screen that records microphone audio to a WAV file while streaming each recorded frame into
 * a speech recognition manager, then shows recognized text and its translation. onCreate builds
 * the recognition parameters and manager, attaches the manager to the activity lifecycle, and
 * creates the recorder whose frame callback feeds the manager. Start runs the recorder, then sets
 * the language pair and connects. Stop halts the recorder, then the manager. Results and state
 * changes return through mAsrListener, which fills two text views or shows toasts.
 */
package com.quasalor.pt;

import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quasalor.pt.utils.FileUtils;
import com.youdao.audio.common.AudioChunkWrapper;
import com.youdao.audio.common.SilenceMode;
import com.youdao.audio.recorder.AudioDefaultWavFileRecorder;
import com.youdao.audio.recorder.AudioRecordConfig;
import com.youdao.audio.recorder.OnAudioRecordListener;
import com.youdao.audio.recorder.SilenceDetectorConfig;
import com.youdao.ydasr.ASRParams;
import com.youdao.ydasr.AsrListener;
import com.youdao.ydasr.AsrManager;
import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;

import java.io.File;

public class TeatActivity extends AppCompatActivity implements View.OnClickListener {

    Button start, stop;
    TextView mainTvResult, languageTVResult;
    AudioRecordConfig mAudioRecordConfig;
    AudioDefaultWavFileRecorder recorder;

    ASRParams asrParams;
    String from = "中文", to = "英文", transPattern = "stream";
    AsrManager mAsrManager;

    /**
     * Builds Audio/youdao.wav under the app's output directory, creating the folder when absent;
     * every call yields the same file name.
     */
    private File getSaveFilePath2() {

        File audioFileDir = new File(FileUtils.getOutputDirectory(this).getAbsolutePath(), "Audio");

        if (!audioFileDir.exists()) {
            audioFileDir.mkdirs();
        }
        return new File(audioFileDir, "youdao.wav");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teat);

        start = (Button) findViewById(R.id.btn_start);
        stop = (Button) findViewById(R.id.btn_stop);
        mainTvResult = (TextView) findViewById(R.id.main_tv_result);
        languageTVResult = (TextView) findViewById(R.id.tv_result_language);

        asrParams = new ASRParams.Builder().transPattern(transPattern)
                .timeoutStart(5000L).timeoutEnd(10000L).sentenceTimeout(3000L)
                .connectTimeout(10000L).isWaitServerDisconnect(true).build();
        // Without a server-issued app key, as YouDaoUtils.init(context, listener) does.
        mAsrManager = AsrManager.getInstance(this, "", asrParams, mAsrListener);
        // Registration happens only when getInstance returned a manager, letting it receive this
        // activity's lifecycle events.
        if (mAsrManager != null) {
            getLifecycle().addObserver(mAsrManager);
        }
        start.setOnClickListener(this);
        stop.setOnClickListener(this);

        // Voice-recognition source, one channel, 16000 samples per second at 16 bits each, which
        // is 16000 × 2 = 32000 bytes of PCM per second.
        mAudioRecordConfig = new AudioRecordConfig(MediaRecorder.AudioSource.VOICE_RECOGNITION,
                AudioFormat.CHANNEL_IN_MONO, 16000, AudioFormat.ENCODING_PCM_16BIT, 6400);

        File wavFile = getSaveFilePath2();

        // This cache folder sits at the root of external storage, apart from the app output
        // directory that holds the WAV file.
        File dataCacheDir = new File(Environment.getExternalStorageDirectory(),
                "cache");

        // Created once here with the no-silence configuration; it writes to wavFile and reports
        // through the listener below.
        recorder = new AudioDefaultWavFileRecorder(mAudioRecordConfig, wavFile,
                SilenceDetectorConfig.NO_SILENCE_CONFIG, SilenceMode.SILENCE_MODE_WITHOUT_SILENCE_FRAME,
                dataCacheDir, new OnAudioRecordListener() {
            @Override
            public void onReady() {
                //录音机准备成功
            }

            @Override
            public void onAudioFrameRecorded(AudioChunkWrapper audioFrame) {
                //音频数据发送给asr
                mAsrManager.insertAudioBytes(audioFrame.toBytes().clone());
            }

            @Override
            public void onSilence(long silenceTimeInMills) {
                //录音机静音时调用
            }

            @Override
            public void onStart() {
                //开始录音
            }

            @Override
            public void onStop() {
                //结束录音
            }

            @Override
            public void onRelease() {
                //录音机被销毁
            }

            @Override
            public void onError(int i) {
                // Recorder errors are only logged with their numeric code; nothing is shown to the
                // user and no state is changed.
                Log.e("recorder", "error" + i);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before onCreate assigned the recorder.
        if (recorder != null) {
            recorder.stop();
        }
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                // The WAV-head flag is set before recording, and the recorder starts before
                // startAsrManager, so frames can be inserted before the connection is opened.
                mAsrManager.addWavHead = true;
                recorder.start();
                startAsrManager();
                break;
            case R.id.btn_stop:
                // The recorder stops first so no further frames reach insertAudioBytes after the
                // manager stops.
                start.setText("START");
                recorder.stop();
                mAsrManager.stop();
                break;
        }
    }

    /***
     * 开启AsrManager管理类
     */
    private void startAsrManager() {
        // With the default fields, from maps to zh-CHS and to maps to en; the pair is set again on
        // every start, just before connecting.
        mAsrManager.setASRLanguage(getLanguageCode(from), getLanguageCode(to));
        mAsrManager.startConnect();
    }

    /***
     * 根据语言名字返回语言Code
     */
    private String getLanguageCode(String language) {
        // Only the exact string 中文 yields zh-CHS; any other name, including null, since equals on
        // a literal then returns false, yields en.
        String code = "en";
        if ("中文".equals(language)) {
            code = "zh-CHS";
        } else {
            code = "en";
        }
        return code;
    }


    /**
     * Created by the field initializer during construction, so it is already non-null when
     * onCreate passes it to getInstance.
     */
    private AsrListener mAsrListener = new AsrListener() {

        @Override
        public void onAsrSilentEnd() {
            Toast.makeText(TeatActivity.this, "not speak for a while", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAsrSilentStart() {
            Toast.makeText(TeatActivity.this, "not speak after start", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAsrRestart() {
            Toast.makeText(TeatActivity.this, "asr restart", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAsrStart() {
            Toast.makeText(TeatActivity.this, "asr start", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAsrStop() {
            Toast.makeText(TeatActivity.this, "asr stop", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAsrVolumeChange(float volume) {
        }

        @Override
        public void onAsrReconnecting() {
            Toast.makeText(TeatActivity.this, "asr reconnecting...", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAsrError(AsrResultCode error) {
            Toast.makeText(TeatActivity.this, error.getDes(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAsrNext(AsrResult result, boolean ntType) {
            // Each view updates only when its own part is non-null and non-empty, so a result
            // carrying just a translation leaves the previous recognized text showing.
            if (result.getResult() != null && ! TextUtils.isEmpty(result.getResult().getContext())) {
                mainTvResult.setText("识别结果：" + result.getResult().getContext());
            }
            if (result.getResult() != null && ! TextUtils.isEmpty(result.getResult().getTranContent())) {
                languageTVResult.setText("翻译结果：" + result.getResult().getTranContent());
            }
        }

        @Override
        public void onBluetoothAudioConnected() {
            Toast.makeText(TeatActivity.this, "bluetooth connected", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onBluetoothAudioDisconnected() {
            Toast.makeText(TeatActivity.this, "bluetooth disconnected", Toast.LENGTH_SHORT).show();
        }
    };
}
