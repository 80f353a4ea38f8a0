// Part of the stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech; the served SDK needs native code and Azure's servers):
// the kind of error behind a cancellation.
package com.microsoft.cognitiveservices.speech;

public enum CancellationErrorCode {
    NoError, AuthenticationFailure, ConnectionFailure, ServiceError, RuntimeError
}
