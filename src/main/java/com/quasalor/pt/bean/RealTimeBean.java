/*
 * Carries one real-time translation record: the input and translated text with their languages, a
 * voice flag, a side marker, an audio path and duration, a reading value and a reading record. It
 * implements Serializable, and every field is a String, boolean or int, so the default
 * serialization covers the whole object. There is no logic beyond accessors and toString; any
 * value can be replaced after construction through its setter.
 */
package com.quasalor.pt.bean;

import java.io.Serializable;

/*
 * 实时翻译的bean
 */
public class RealTimeBean implements Serializable {

    //输入的文字
    private String InputText;
    //输入的语言
    private String InputLanguage;
    //输出的语言
    private String AfterLanguage;
    //翻译出来的文字
    private String AfterText;
    //是否发出声音
    private boolean VoiceStatus;
    //判断是左边还是右边
    private int LeftAndRight;
    //语音路径
    private String audioPath;
    //语音时长
    private String audioTime;
    /**
     * Stored and returned unchanged by the constructor, getter and setter, with nothing else
     * reading it here.
     */
    private String LANGUAGEREADING;
    //朗读数据
    private String readingRecord;

    public String getReadingRecord() {
        return readingRecord;
    }

    public void setReadingRecord(String readingRecord) {
        this.readingRecord = readingRecord;
    }

    /**
     * Sets nine of the ten fields; readingRecord stays null until setReadingRecord is called. The
     * parameter order differs from the field order. inputText, afterText, voiceStatus and
     * leftAndRight come before the two language strings, so swapping two String arguments compiles
     * without any error.
     */
    public RealTimeBean(String inputText, String afterText, boolean voiceStatus, int leftAndRight, String inputLanguage, String afterLanguage, String LANGUAGEREADING, String audioPath, String audioTime) {
        InputText = inputText;
        AfterText = afterText;
        VoiceStatus = voiceStatus;
        LeftAndRight = leftAndRight;
        InputLanguage = inputLanguage;
        AfterLanguage = afterLanguage;
        this.LANGUAGEREADING = LANGUAGEREADING;
        this.audioPath = audioPath;
        this.audioTime = audioTime;
    }

    public String getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }

    public String getLANGUAGEREADING() {
        return LANGUAGEREADING;
    }

    public void setLANGUAGEREADING(String LANGUAGEREADING) {
        this.LANGUAGEREADING = LANGUAGEREADING;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getInputText() {
        return InputText;
    }

    public void setInputText(String inputText) {
        InputText = inputText;
    }

    public String getAfterText() {
        return AfterText;
    }

    public void setAfterText(String afterText) {
        AfterText = afterText;
    }

    public boolean isVoiceStatus() {
        return VoiceStatus;
    }

    public void setVoiceStatus(boolean voiceStatus) {
        VoiceStatus = voiceStatus;
    }

    public int getLeftAndRight() {
        return LeftAndRight;
    }

    public void setLeftAndRight(int leftAndRight) {
        LeftAndRight = leftAndRight;
    }

    public String getInputLanguage() {
        return InputLanguage;
    }

    public void setInputLanguage(String inputLanguage) {
        InputLanguage = inputLanguage;
    }

    public String getAfterLanguage() {
        return AfterLanguage;
    }

    public void setAfterLanguage(String afterLanguage) {
        AfterLanguage = afterLanguage;
    }

    /**
     * Lists all ten fields, with readingRecord last; a null field prints as null.
     */
    @Override
    public String toString() {
        return "RealTimeBean{" +
                "InputText='" + InputText + '\'' +
                ", AfterText='" + AfterText + '\'' +
                ", VoiceStatus=" + VoiceStatus +
                ", LeftAndRight=" + LeftAndRight +
                ", InputLanguage='" + InputLanguage + '\'' +
                ", AfterLanguage='" + AfterLanguage + '\'' +
                ", LANGUAGEREADING='" + LANGUAGEREADING + '\'' +
                ", audioPath='" + audioPath + '\'' +
                ", audioTime='" + audioTime + '\'' +
                ", readingRecord='" + readingRecord + '\'' +
                '}';
    }
}
