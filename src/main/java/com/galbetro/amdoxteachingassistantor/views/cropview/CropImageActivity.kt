package com.galbetro.amdoxteachingassistantor.views.cropview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.galbetro.amdoxteachingassistantor.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 裁剪页面：显示 CropImageView，确定后把裁剪结果存成 JPEG 返回其 Uri
 */
class CropImageActivity : Activity() {
    private lateinit var cropImageView: CropImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cropImageView = CropImageView(this)
        cropImageView.setBackgroundColor(Color.BLACK)
        intent.getStringExtra(CropImage.EXTRA_GUIDELINES)?.let {
            cropImageView.setGuidelines(CropImageView.Guidelines.valueOf(it))
        }
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.BLACK)
        root.addView(cropImageView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val bar = LinearLayout(this)
        bar.orientation = LinearLayout.HORIZONTAL
        bar.addView(button(getString(R.string.cancel)) {
            setResult(RESULT_CANCELED)
            finish()
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        bar.addView(button(getString(R.string.sure)) { crop() },
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        root.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (56 * resources.displayMetrics.density).toInt()))
        setContentView(root)

        @Suppress("DEPRECATION")
        val source = intent.getParcelableExtra<Uri>(CropImage.EXTRA_SOURCE)
        try {
            cropImageView.setImageBitmap(loadBitmap(source ?: throw IOException("no image")))
        } catch (e: Exception) {
            finishWithError(e)
        }
    }

    private fun button(text: String, onClick: () -> Unit): TextView {
        val view = TextView(this)
        view.text = text
        view.gravity = Gravity.CENTER
        view.setTextColor(Color.WHITE)
        view.textSize = 16f
        view.setOnClickListener { onClick() }
        return view
    }

    /**
     * 按屏幕大小采样读入图片，避免大图占满内存
     */
    private fun loadBitmap(uri: Uri): Bitmap {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        val maxSize = 2 * maxOf(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        var sample = 1
        while (bounds.outWidth / sample > maxSize || bounds.outHeight / sample > maxSize) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IOException("cannot decode $uri")
    }

    private fun crop() {
        try {
            val cropped = cropImageView.getCroppedImage() ?: throw IOException("nothing to crop")
            val file = File(cacheDir, "cropped_" + System.currentTimeMillis() + ".jpg")
            FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            val data = Intent()
            data.putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(file))
            setResult(RESULT_OK, data)
            finish()
        } catch (e: Exception) {
            finishWithError(e)
        }
    }

    private fun finishWithError(e: Exception) {
        val data = Intent()
        data.putExtra(CropImage.EXTRA_RESULT_ERROR, e)
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data)
        finish()
    }
}
