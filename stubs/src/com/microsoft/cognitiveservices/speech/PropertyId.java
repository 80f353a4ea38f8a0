// Part of the stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech; the served SDK needs native code and Azure's servers):
// the property names the app sets and reads.
package com.microsoft.cognitiveservices.speech;

public enum PropertyId {
    SpeechServiceConnection_LanguageIdMode,
    SpeechServiceConnection_AutoDetectSourceLanguageResult
}
