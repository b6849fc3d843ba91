package com.galbetro.amdoxteachingassistantor.views.cropview

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * 打开裁剪页面并读取裁剪结果
 */
object CropImage {
    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203
    const val CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204
    internal const val EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE"
    internal const val EXTRA_GUIDELINES = "CROP_IMAGE_EXTRA_GUIDELINES"
    internal const val EXTRA_RESULT_URI = "CROP_IMAGE_EXTRA_RESULT_URI"
    internal const val EXTRA_RESULT_ERROR = "CROP_IMAGE_EXTRA_RESULT_ERROR"

    fun activity(uri: Uri?): ActivityBuilder = ActivityBuilder(uri)

    fun getActivityResult(data: Intent?): ActivityResult {
        @Suppress("DEPRECATION")
        val uri = data?.getParcelableExtra<Uri>(EXTRA_RESULT_URI)
        @Suppress("DEPRECATION")
        val error = data?.getSerializableExtra(EXTRA_RESULT_ERROR) as Exception?
        return ActivityResult(uri, error)
    }

    class ActivityBuilder internal constructor(private val source: Uri?) {
        private var guidelines = CropImageView.Guidelines.ON_TOUCH

        fun setGuidelines(guidelines: CropImageView.Guidelines): ActivityBuilder {
            this.guidelines = guidelines
            return this
        }

        fun start(activity: Activity) {
            val intent = Intent(activity, CropImageActivity::class.java)
            intent.putExtra(EXTRA_SOURCE, source)
            intent.putExtra(EXTRA_GUIDELINES, guidelines.name)
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }
    }

    /**
     * 裁剪结果：成功时 uri 指向裁剪后的图片，失败时 error 为原因
     */
    class ActivityResult(val uri: Uri?, val error: Exception?)
}
