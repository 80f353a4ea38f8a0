package com.quasalor.pt.ui;
import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.microsoft.cognitiveservices.speech.CancellationDetails;
import com.microsoft.cognitiveservices.speech.CancellationReason;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionResult;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionResult;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer;
import com.quasalor.pt.adapter.MainAdapter;
import com.quasalor.pt.adapter.SpeechToTextAdapter;
import com.quasalor.pt.bean.RealTimeBean;
import com.quasalor.pt.bean.SubsetBean;
import com.quasalor.pt.databinding.ActivityMainBinding;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class MainActivity extends AppCompatActivity implements Utils.OnAppStatusChangedListener {

    public ActivityMainBinding binding;

    private TranslationRecognizer recognizer;


    private SpeechTranslationConfig config;

    private SpeechConfig speechToTextconfig;


    /**
     * Set true in onPreExecute and false once the result has been handled on the UI thread.
     */
    public boolean SpeechRecognitionStatus; //true 正在识别   false   没有在识别


    private MainAdapter adapter;

    private SpeechToTextAdapter speechToTextAdapter;


    private Dialog voiceDialog;

    Future<TranslationRecognitionResult> task; //实时对话的线程实例

    List<SubsetBean> listRecord = new ArrayList<>();

    private int time = 0;

    List<RealTimeBean> realtimeList = new ArrayList<>();
    List<RealTimeBean> voicetextList = new ArrayList<>();

    public String fromLanguage = "zh-CN";
    public String toLanguage = "en-US";

    private List<RealTimeBean> list = new ArrayList<>();//集合

    List<RealTimeBean> speechToList = new ArrayList<>();

    /*
     * @params: 用来判断是对话中的左边还是右边的值   对话的channel
     * */
    private int ABOUT = 1;


    private static String speechreadLeft = "";
    private static String speechreadright = "";


    //接收实时对话的返回值
    TranslationRecognitionResult result = null;


    /**
     * Runs one live-conversation turn. It shows a pending row, waits on task for a result, then
     * replaces the row or marks it unrecognised.
     */
    public class SpeechAsyn extends AsyncTask<String, Object, List<RealTimeBean>> {


        @Override

        protected void onPreExecute() {

            super.onPreExecute();

            SpeechRecognitionStatus = true;

            RealTimeBean schedule;

            if (ABOUT == 1) {

                // A pending row with the flag false, shown while recognition runs. For channel 1
                // the languages go fromLanguage to toLanguage. For any other channel they are
                // swapped.
                schedule = new RealTimeBean("", "&&&&&", false, ABOUT, fromLanguage, toLanguage, "", "", "");
            } else {
                schedule = new RealTimeBean("", "&&&&&", false, ABOUT, toLanguage, fromLanguage, "", "", "");
            }

            adapter.addData(schedule);
            binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            // Sets the cache to the current row count, so every row keeps its view rather than
            // being rebound.
            binding.recyclerView.setItemViewCacheSize(adapter.typeList.size());
        }

        @Override
        protected List<RealTimeBean> doInBackground(String... strings) {


            try {
                // Blocks this background thread until the translation recognizer delivers one
                // result. On an exception the field keeps whatever value it already held.
                result = task.get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Adapter, list and view changes are posted to the UI thread. doInBackground returns
            // the list without waiting for this runnable.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (result.getReason() == ResultReason.TranslatedSpeech) {

                        RealTimeBean schedule = null;

                        // the first target language key, taken from the map's "{key=value}" form
                        String sss = result.getTranslations().toString();
                        // Worked example: for "{en=Hello}" indexOf("=") gives 3 and substring(1,
                        // 3) gives "en". This relies on the map holding at least one entry and on
                        // keys containing no "=".
                        int s = sss.indexOf("=");

                        String lastTR = sss.substring(1, s);


                        // Channel 1 records the turn as fromLanguage to toLanguage with
                        // speechreadLeft. The other channel swaps both languages and uses
                        // speechreadright.
                        if (ABOUT == 1) {


                            SubsetBean bean = new SubsetBean();
                            bean.setOriginaltext(result.getText());
                            bean.setTranslation(result.getTranslations().get(lastTR));
                            bean.setOriginallang(fromLanguage);
                            bean.setTranslationlang(toLanguage);
                            bean.setType("实时对话");
                            bean.setTime(System.currentTimeMillis() + "");
                            // History is capped at 50 entries. When full, the oldest entry is
                            // dropped before the new one is appended.
                            if (listRecord != null && listRecord.size() == 50) {
                                listRecord.remove(0);
                                listRecord.add(bean);
                            } else {
                                listRecord.add(bean);
                            }


                            schedule = new RealTimeBean(
                                    result.getText(), result.getTranslations().get(lastTR),
                                    true, ABOUT, fromLanguage, toLanguage,
                                    speechreadLeft, "", "");


                        } else {

                            SubsetBean bean = new SubsetBean();
                            bean.setOriginaltext(result.getText());
                            bean.setTranslation(result.getTranslations().get(lastTR));
                            bean.setOriginallang(toLanguage);
                            bean.setTranslationlang(fromLanguage);
                            bean.setType("实时对话");
                            bean.setTime(System.currentTimeMillis() + "");
                            if (listRecord.size() == 50) {
                                listRecord.remove(0);
                                listRecord.add(bean);
                            } else {
                                listRecord.add(bean);
                            }


                            schedule = new RealTimeBean(
                                    result.getText(), result.getTranslations().get(lastTR),
                                    true, ABOUT, toLanguage, fromLanguage,
                                    speechreadright, "", "");
                        }
                        // The last item is the "&&&&&" row that onPreExecute added, so it is
                        // dropped here and the final result takes its place. The two steps must
                        // stay paired, or each turn leaves an extra row.
                        if (adapter.typeList.size() != 0) {
                            adapter.typeList.remove(adapter.typeList.size() - 1);
                        }
                        list.add(schedule);
                        adapter.addData(schedule);
                        binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                        binding.recyclerView.setItemViewCacheSize(adapter.typeList.size());


                    } else if (result.getReason() == ResultReason.RecognizedSpeech) {

                        if (adapter.typeList.size() != 0) {
                            adapter.typeList.get(adapter.typeList.size() - 1).setAfterText("");
                            adapter.typeList.get(adapter.typeList.size() - 1).setInputText("语音无法被识别");
                            adapter.notifyDataSetChanged();
                        }
                        cleanTips();
                        com.wzq.mvvmsmart.utils.ToastUtils.showShort("文本无法翻译");
                        Log.e("speech 22'", fromLanguage + "': " + result.getText() + "(text could not be translated)");
                    } else if (result.getReason() == ResultReason.NoMatch) {

                        if (adapter.typeList.size() != 0) {
                            adapter.typeList.get(adapter.typeList.size() - 1).setAfterText("");
                            adapter.typeList.get(adapter.typeList.size() - 1).setInputText("语音无法被识别");
                            adapter.notifyDataSetChanged();
                        }
                        cleanTips();
                        ToastUtils.showShort("语音无法被识别");
                        Log.e("speech 33'", "NOMATCH: Speech could not be recognized.");
                    } else if (result.getReason() == ResultReason.Canceled) {

                        // With no connection only a toast is shown, and the pending row stays as
                        // it was. The cancellation details are logged in both cases.
                        if (NetworkUtils.isConnected()) {
                            if (adapter.typeList.size() != 0) {
                                adapter.typeList.get(adapter.getItemCount() - 1).setAfterText("");
                                adapter.typeList.get(adapter.getItemCount() - 1).setInputText("语音无法被识别");
                                adapter.notifyDataSetChanged();
                            }
                            cleanTips();
                            ToastUtils.showLong("语音识别失败,服务超时");
                        } else {
                            ToastUtils.showShort("请检查网络是否开启。");
                        }

                        CancellationDetails cancellation = CancellationDetails.fromResult(result);
                        Log.e("speech 44'", "CANCELED: Reason=" + cancellation.getReason());
                        if (cancellation.getReason() == CancellationReason.Error) {
                            Log.e("speech '", "CANCELED: ErrorCode=" + cancellation.getErrorCode());
                            Log.e("speech '", "CANCELED: ErrorDetails=" + cancellation.getErrorDetails());
                            Log.e("speech '", "CANCELED: Did you update the subscription info?");
                        }
                    }


                    // The conversation list is also capped at 50. The newest adapter row is copied
                    // only when the adapter holds more than one row.
                    if (realtimeList.size() == 50) {
                        realtimeList.remove(0);
                        if (adapter.typeList.size() > 1) {
                            realtimeList.add(adapter.typeList.get(adapter.getItemCount() - 1));
                        }
                    } else {
                        if (adapter.typeList.size() > 1) {
                            realtimeList.add(adapter.typeList.get(adapter.getItemCount() - 1));
                        }
                    }

                    // Reached for every result reason, so the status flag is cleared and the
                    // recognizer is closed after each turn.
                    SpeechRecognitionStatus = false;
                    // The dialog is dismissed here only while the activity is neither finishing
                    // nor destroyed.
                    if (!isDestroyed() && !isFinishing()) {
                        voiceDialog.dismiss();

                    }
                    recognizer.close();


                }
            });
            return list;


        }

        @Override
        protected void onPostExecute(List<RealTimeBean> list) {
            voiceDialog.dismiss();
        }
    }

    /**
     * Transcribes one WAV recording into the speech-to-text list. fileUri, time and lang must be
     * set before execute.
     */
    public class SpeechToText extends AsyncTask<String, Object, RealTimeBean> {

        public String fileUri;

        public long time;

        public String lang;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected RealTimeBean doInBackground(String... strings) {

            try {

                // The audio comes from the WAV file at fileUri rather than the microphone.
                AudioConfig audioConfig = AudioConfig.fromWavFileInput(fileUri);
                SpeechRecognizer ttsRecognizer = new SpeechRecognizer(speechToTextconfig, audioConfig);

                // recognizeOnceAsync returns after a single utterance, so only the first phrase of
                // the recording is transcribed.
                Future<SpeechRecognitionResult> end = ttsRecognizer.recognizeOnceAsync();

                SpeechRecognitionResult result = end.get();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (result.getReason()) {
                            case RecognizedSpeech:

                                SubsetBean bean = new SubsetBean();
                                bean.setOriginaltext("");
                                bean.setTranslation(result.getText());
                                bean.setOriginallang("");
                                bean.setTranslationlang(lang);
                                bean.setType("录音转文字");
                                bean.setTime(System.currentTimeMillis() + "");
                                bean.setAudioPath(fileUri);
                                bean.setAudiiotime(String.valueOf(time));
                                if (listRecord.size() == 50) {
                                    listRecord.remove(0);
                                    listRecord.add(bean);
                                } else {
                                    listRecord.add(bean);
                                }

                                Log.e("speech", "We recognized: " + result.getText());


                                // Channel 0 with no target language: this row carries only the
                                // recognised text, the file path and the duration.
                                RealTimeBean record = new RealTimeBean("", result.getText(),
                                        true, 0, lang,
                                        "", "", fileUri, String.valueOf(time));
                                Log.e("speech", record.toString());
                                // The last row of the speech-to-text adapter is replaced by the
                                // new record, the same way pending rows are in the conversation
                                // list.
                                if (speechToTextAdapter.typeList.size() != 0) {
                                    speechToTextAdapter.typeList.remove(speechToTextAdapter.typeList.size() - 1);
                                }
                                speechToList.add(record);
                                speechToTextAdapter.addData(record);
                                binding.recyclerView.scrollToPosition(speechToTextAdapter.getItemCount() - 1);
                                binding.recyclerView.setItemViewCacheSize(speechToTextAdapter.typeList.size());


                                break;
                            case NoMatch:
                                ToastUtils.showShort("语音无法被识别");
                                if (speechToTextAdapter.typeList.size() != 0) {
                                    speechToTextAdapter.typeList.get(speechToTextAdapter.typeList.size() - 1).setAfterText("语音无法被识别");
                                    speechToTextAdapter.notifyDataSetChanged();
                                }
                                binding.recyclerView.scrollToPosition(speechToTextAdapter.getItemCount() - 1);
                                binding.recyclerView.setItemViewCacheSize(speechToTextAdapter.typeList.size());

                                Log.e("speech", "NOMATCH: Speech could not be recognized.");

                                break;
                            case Canceled:

                                CancellationDetails cancellation = CancellationDetails.fromResult(result);
                                Log.e("speech", "CANCELED: Reason=" + cancellation.getReason());
                                if (speechToTextAdapter.typeList.size() != 0) {
                                    speechToTextAdapter.typeList.get(speechToTextAdapter.typeList.size() - 1).setAfterText("语音无法被识别");
                                    speechToTextAdapter.notifyDataSetChanged();
                                }
                                if (cancellation.getReason() == CancellationReason.Error) {
                                    Log.e("speech", "CANCELED: ErrorCode=" + cancellation.getErrorCode());
                                    Log.e("speech", "CANCELED: ErrorDetails=" + cancellation.getErrorDetails());
                                    Log.e("speech", "CANCELED: Did you update the subscription info?");
                                }
                                ToastUtils.showShort("语音识别失败请检查网络");
                                binding.recyclerView.scrollToPosition(speechToTextAdapter.getItemCount() - 1);
                                binding.recyclerView.setItemViewCacheSize(speechToTextAdapter.typeList.size());

                                break;
                            default:
                                break;
                        }
                        // Capped at 50 like the other lists. The newest adapter row is appended
                        // whatever the result reason was, including the default case.
                        if (voicetextList.size() == 50) {
                            voicetextList.remove(0);
                            if (speechToTextAdapter.typeList.size() > 0) {
                                voicetextList.add(speechToTextAdapter.typeList.get(speechToTextAdapter.getItemCount() - 1));
                            }
                        } else {

                            if (speechToTextAdapter.typeList.size() > 0) {
                                voicetextList.add(speechToTextAdapter.typeList.get(speechToTextAdapter.getItemCount() - 1));
                            }
                        }
                    }
                });
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Always returns null. The result reaches the UI only through the runnable above.
            return null;
        }


    }
}
