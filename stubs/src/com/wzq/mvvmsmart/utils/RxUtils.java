// Stand-in for MVVMSmart's utils.RxUtils (no registry serves MVVMSmart): exceptionTransformer hands every error on with a
// readable, non-null message (the callers log and toast it).
package com.wzq.mvvmsmart.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public final class RxUtils {
    private RxUtils() {
    }

    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return upstream -> upstream.onErrorResumeNext((Throwable t) -> Observable.error(
                t.getMessage() != null ? t : new Exception(t.getClass().getSimpleName(), t)));
    }
}
