/*
 * Adds a torch switch to the WebRTC Camera2 enumerator that goes through the system CameraManager,
 * fetched once at construction. setFlashlightActive acts only on the first listed camera id.
 */
package com.galbetro.amdoxteachingassistantor.webrtc.cameras;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import com.kitso.kt.TLog;

import org.webrtc.Camera2Enumerator;

//是否使用自带的闪光灯管理
@TargetApi(21)
public class FlashlightCamera2Enumerator extends Camera2Enumerator {
    private final static String TAG="FlashlightCamera2Enumer";

    private final CameraManager cameraManager;
    public FlashlightCamera2Enumerator(Context context) {
        super(context);
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

    }
    public void setFlashlightActive(boolean active) {
        // A null manager makes every call a no-op.
        if (cameraManager == null)
            return;
        try {
            String id = cameraManager.getCameraIdList()[0];
            TLog.e(TAG, "id:" + id);

            // The torch is switched only when that first id is "0"; any other id leaves it
            // untouched.
            if (id.equals("0")) {
                // setTorchMode needs API 23, so on 21 and 22 nothing happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    this.cameraManager.setTorchMode(id, active);
            }

        } catch (CameraAccessException e) {
            e.printStackTrace();
            TLog.e(TAG,"exception:"+e);
        }
    }


}
