// Part of the stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech; the served SDK needs native code and Azure's servers):
// why a recognition or synthesis was cancelled.
package com.microsoft.cognitiveservices.speech;

public enum CancellationReason {
    Error, EndOfStream, CancelledByUser
}
