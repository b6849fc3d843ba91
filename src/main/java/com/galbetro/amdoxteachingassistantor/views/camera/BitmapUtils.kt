package com.galbetro.amdoxteachingassistantor.views.camera

import android.graphics.Bitmap
import android.graphics.Matrix
import android.hardware.Camera
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {
    /**
     * 按摄像头的安装方向旋转拍到的照片，前置摄像头再做镜像
     */
    @Suppress("DEPRECATION")
    fun setTakePicktrueOrientation(cameraId: Int, bitmap: Bitmap): Bitmap {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        val matrix = Matrix()
        matrix.postRotate(info.orientation.toFloat())
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            matrix.postScale(-1f, 1f)
        }
        if (matrix.isIdentity) return bitmap
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (rotated != bitmap) bitmap.recycle()
        return rotated
    }

    /**
     * 把图片以 JPEG 存到 path
     */
    fun saveBitmap(bitmap: Bitmap, path: String): Boolean {
        return try {
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }
}
