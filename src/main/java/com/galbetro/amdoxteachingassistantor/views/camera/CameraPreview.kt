package com.galbetro.amdoxteachingassistantor.views.camera

import android.content.Context
import android.hardware.Camera
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView

/**
 * 相机预览画面
 */
@Suppress("DEPRECATION")
class CameraPreview(context: Context, private val camera: Camera?) : SurfaceView(context), SurfaceHolder.Callback {

    init {
        holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        val camera = camera ?: return
        try {
            camera.setPreviewDisplay(holder)
            camera.setDisplayOrientation(90)
            val parameters = camera.parameters
            if (parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                camera.parameters = parameters
            }
            camera.startPreview()
        } catch (e: Exception) {
            Log.e(TAG, "surfaceCreated: $e")
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        val camera = camera ?: return
        if (holder.surface == null) return
        try {
            camera.stopPreview()
            camera.setPreviewDisplay(holder)
            camera.startPreview()
        } catch (e: Exception) {
            Log.e(TAG, "surfaceChanged: $e")
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        val camera = camera ?: return
        try {
            camera.stopPreview()
            camera.release()
        } catch (e: Exception) {
            Log.e(TAG, "surfaceDestroyed: $e")
        }
    }

    companion object {
        private const val TAG = "CameraPreview"
    }
}
