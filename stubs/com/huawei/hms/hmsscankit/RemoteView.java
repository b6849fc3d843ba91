// Stand-in for Huawei HMS Scan Kit (com.huawei.hms.hmsscankit): the camera scanning view. This one is a plain view
// with no camera and no decoder: it reads nothing by itself and hands codes to the result callback only when they
// are given to it through onScanned().
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {

    private OnResultCallback onResultCallback;
    private boolean lightOn;

    private RemoteView(Context context) {
        super(context);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        onResultCallback = callback;
    }

    /** Codes read from the camera: passed on to the result callback. */
    public void onScanned(HmsScan... result) {
        if (onResultCallback != null) {
            onResultCallback.onResult(result);
        }
    }

    /** Whether the flashlight is on. */
    public boolean getLightStatus() {
        return lightOn;
    }

    public void switchLight() {
        lightOn = !lightOn;
    }

    // the host activity's lifecycle, which drives the camera of the real view

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public static class Builder {

        private Activity context;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        /** The part of the preview where codes are looked for. */
        public Builder setBoundingBox(Rect boundingBox) {
            return this;
        }

        /** The kinds of code to look for. */
        public Builder setFormat(int format) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context);
        }
    }
}
