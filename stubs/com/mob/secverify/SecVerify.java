// Stand-in for Mob SecVerify (com.mob.secverify): carrier one-key login. It is not available here: every request
// answers, on the main thread, through the callback's onFailure, so the app falls back to its other sign-in.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;

public final class SecVerify {

    private static final int CODE_UNAVAILABLE = -1;
    private static final String MESSAGE_UNAVAILABLE = "One-key login is not available";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SecVerify() {
    }

    public static void preVerify(final PreVerifyCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new VerifyException(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE));
            }
        });
    }

    public static void verify(final VerifyCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new VerifyException(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE));
            }
        });
    }

    /** The look of the authorisation page, which does not open here. */
    public static void setUiSettings(UiSettings uiSettings) {
    }

    public static void setTimeOut(int timeoutMillis) {
    }
}
