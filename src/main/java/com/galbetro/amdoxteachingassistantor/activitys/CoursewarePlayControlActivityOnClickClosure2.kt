/*
 * Supplies a DialogManger2 connect-state callback that does nothing except dismiss the dialog
 * passed to it.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.app.Dialog
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2

class CoursewarePlayControlActivityOnClickClosure2 internal constructor() : DialogManger2.onConnectState {
    override fun onConnectCallback(dialog: Dialog) {
        dialog.dismiss()
    }
}
