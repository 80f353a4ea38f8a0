// Part of the stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech; the served SDK needs native code and Azure's servers):
// why a recognition result was cancelled.
package com.microsoft.cognitiveservices.speech;

public final class CancellationDetails {
    private final CancellationReason reason;
    private final CancellationErrorCode errorCode;
    private final String errorDetails;

    private CancellationDetails(CancellationReason reason, CancellationErrorCode errorCode, String errorDetails) {
        this.reason = reason;
        this.errorCode = errorCode;
        this.errorDetails = errorDetails;
    }

    /**
     * Error for any code but NoError, else EndOfStream, so CancelledByUser never comes; the SDK
     * reports the recogniser's actual reason.
     */
    public static CancellationDetails fromResult(RecognitionResult result) {
        boolean error = result.errorCode != null && result.errorCode != CancellationErrorCode.NoError;
        return new CancellationDetails(error ? CancellationReason.Error : CancellationReason.EndOfStream,
                error ? result.errorCode : CancellationErrorCode.NoError, result.errorDetails == null ? "" : result.errorDetails);
    }

    public CancellationReason getReason() {
        return reason;
    }

    public CancellationErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorDetails() {
        return errorDetails;
    }

    @Override
    public String toString() {
        return "CancellationReason:" + reason + " ErrorCode:" + errorCode + " ErrorDetails:" + errorDetails;
    }
}
