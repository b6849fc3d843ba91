package com.galbetro.amdoxteachingassistantor.views.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.databinding.DialogPickerPictrueBinding
import com.kitso.kt.RxPhotoTool
import com.kitso.kt.view.RxToast

/**
 * 选择头像：拍照、相册或查看原图
 */
class RxDialogChooseImage(private val activity: Activity, private val originalUri: Uri?) :
    Dialog(activity, R.style.DialogTheme) {

    private val binding = DialogPickerPictrueBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomAnimStyle)
        }
        binding.tvCamera.setOnClickListener {
            openCamera()
            dismiss()
        }
        binding.tvFile.setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            activity.startActivityForResult(intent, GET_IMAGE_FROM_PHONE)
            dismiss()
        }
        binding.tvOriginalImage.setOnClickListener {
            showOriginalImage()
            dismiss()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    private fun openCamera() {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (uri == null) {
            RxToast.error("无法创建图片文件")
            return
        }
        RxPhotoTool.imageUriFromCamera = uri
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        activity.startActivityForResult(intent, GET_IMAGE_BY_CAMERA)
    }

    private fun showOriginalImage() {
        if (originalUri == null) return
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val imageView = ImageView(activity)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(imageView)
        Glide.with(activity).load(originalUri).into(imageView)
        dialog.show()
    }

    companion object {
        // 与 SettingActivity.onActivityResult 的请求码一致
        private const val GET_IMAGE_BY_CAMERA = 5 * 1001
        private const val GET_IMAGE_FROM_PHONE = 5 * 1002
    }
}
