/*
 * Connect-state listener for DialogManger2 whose onConnectCallback does nothing with the dialog it
 * receives.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.app.Dialog
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2

class PhonePushScreensActivityScreenCaptureIntentLauncherClosure1x4x1 : DialogManger2.onConnectState {
    override fun onConnectCallback(dialog: Dialog) {}
}
