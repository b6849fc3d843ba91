package com.galbetro.amdoxteachingassistantor.activitys

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galbetro.amdoxteachingassistantor.Aliyun.AliyunUploadClient
import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.adapter.TakePhotoImageAdapter
import com.galbetro.amdoxteachingassistantor.databinding.ActivityPhotoPreviweLayoutBinding
import com.galbetro.amdoxteachingassistantor.entity.ImageInfo
import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.galbetro.amdoxteachingassistantor.socket.mqtt.MqttManager
import com.galbetro.amdoxteachingassistantor.utils.AppActivityManager
import com.galbetro.amdoxteachingassistantor.utils.CountCalculateHelper
import com.galbetro.amdoxteachingassistantor.utils.GetFilePathFromUri
import com.galbetro.amdoxteachingassistantor.views.camera.PermissionUtils
import com.galbetro.amdoxteachingassistantor.views.wight.CircleProgressView
import com.galbetro.amdoxteachingassistantor.views.wight.WrappedLinearLayoutManager
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxDeviceTool
import com.kitso.kt.RxImageTool
import com.kitso.kt.RxRecyclerViewDividerTool
import com.kitso.kt.view.RxToast
import com.orhanobut.logger.Logger
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import io.livekit.android.sample.ConnectConfig
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 拍照上传（CameraX）：拍摄或从相册选择最多 9 张图片并上传
 */
class CameraUploadActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityPhotoPreviweLayoutBinding
    private var controller: LifecycleCameraController? = null
    private var mMongolianLayerType: MongolianLayerType? = null
    private var isFlashing = false//是否打开闪光灯
    private val imageMaxSize = 9
    private var images: MutableList<ImageInfo> = ArrayList()
    private var mAdapter: TakePhotoImageAdapter? = null

    private var uploaded = 0//已上传的个数
    var mProgressTv: TextView? = null//上传进度
    var mCircleProgress: CircleProgressView? = null//进度条
    var mDialog: Dialog? = null//弹框

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppActivityManager.addActivity(this)
        binding = ActivityPhotoPreviweLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        RxBarTool.FLAG_FULLSCREEN(this)
    }

    override fun initView() {
        mMongolianLayerType = intent.getSerializableExtra("MongolianLayerType") as MongolianLayerType?
        if (mMongolianLayerType == MongolianLayerType.IDCARD_POSITIVE) {
            binding.maskImg.setImageResource(R.mipmap.idcard_positive)
        } else {
            binding.maskImg.visibility = View.GONE
        }
        binding.passportEntryAndExitImg.visibility = View.GONE
        binding.cameraTip.visibility = View.GONE
        binding.llConfirmLayout.visibility = View.GONE
        binding.flashButton.setOnClickListener(this)
        binding.takePhotoButton.setOnClickListener(this)
        binding.ivImageNear.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.rlUpload.setOnClickListener(this)
        initRecyclerView()
        refreshImages()
    }

    override fun initData() {
        val previewView = PreviewView(this)
        binding.cameraPreviewLayout.addView(
            previewView, 0,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        try {
            val cameraController = LifecycleCameraController(this)
            cameraController.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            cameraController.setEnabledUseCases(CameraController.IMAGE_CAPTURE)
            cameraController.bindToLifecycle(this)
            previewView.controller = cameraController
            controller = cameraController
        } catch (e: Exception) {
            e.printStackTrace()
            RxToast.error("相机打开失败")
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager =
            WrappedLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.addItemDecoration(RxRecyclerViewDividerTool(RxImageTool.dp2px(6f)))
        mAdapter = TakePhotoImageAdapter(images,
            object : TakePhotoImageAdapter.ContentListener {
                override fun setListener(position: Int) {
                    // 预览已拍摄的图片
                    images.forEach { it.isInQuery = it.isSelected }
                    val bundle = Bundle()
                    bundle.putString("data", Gson().toJson(images))
                    bundle.putInt("index", position)
                    bundle.putBoolean("isPhoto", true)
                    RxActivityTool.skipActivityForResult(
                        this@CameraUploadActivity, PreviewSelectedImagesActivity::class.java, bundle, 251
                    )
                }
            },
            object : TakePhotoImageAdapter.OnDeleteClickListener {
                override fun setListener(position: Int) {
                    images.removeAt(position)
                    refreshImages()
                }
            },
            false
        )
        mAdapter!!.bindToRecyclerView(binding.recyclerView)
    }

    /**
     * 刷新缩略图、列表与上传数量
     */
    private fun refreshImages() {
        if (images.isEmpty()) {
            binding.ivImageNear.setImageDrawable(null)
        } else {
            Glide.with(mContext).load(images[images.size - 1].uri)
                .apply(App.getInstance().getImageOption())
                .into(binding.ivImageNear)
        }
        binding.tvUpload.text = "上传(" + images.size + "/" + imageMaxSize + ")"
        mAdapter!!.replaceData(images)
        if (images.isNotEmpty()) {
            binding.recyclerView.scrollToPosition(images.size - 1)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.flash_button -> switchFlash()
            R.id.take_photo_button -> {
                if (images.size >= imageMaxSize) {
                    RxToast.info("最多只能选择" + imageMaxSize + "张图片")
                    return
                }
                takePhoto()
            }
            R.id.iv_image_near -> {
                val bundle = Bundle()
                bundle.putString("images", Gson().toJson(images))
                RxActivityTool.skipActivityForResult(this, PhotoActivity::class.java, bundle, 250)
            }
            R.id.rl_upload -> {
                if (images.size == 0) {
                    RxToast.info("至少需要上传1张图片")
                    return
                }
                uploadImage()
            }
        }
    }

    /**
     * 闪光灯开关
     */
    private fun switchFlash() {
        isFlashing = !isFlashing
        binding.flashButton.setImageResource(if (isFlashing) R.mipmap.flash_open else R.mipmap.flash_close)
        controller?.imageCaptureFlashMode =
            if (isFlashing) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
    }

    /**
     * 拍照并保存
     */
    private fun takePhoto() {
        val cameraController = controller ?: return
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
        val name = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + ".jpg"
        val file = File(dir, name)
        cameraController.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    val info = ImageInfo()
                    info.name = name
                    info.isSelected = true
                    info.mimeType = "image/jpeg"
                    info.uri = Uri.fromFile(file).toString()
                    images.add(info)
                    refreshImages()
                }

                override fun onError(exception: ImageCaptureException) {
                    exception.printStackTrace()
                    RxToast.error("拍照失败，请重试")
                }
            })
    }

    /**
     * 上传图片，完成后打开图片页
     */
    private fun uploadImage() {
        val paths: MutableList<String> = ArrayList()
        val pathImages: MutableList<ImageInfo> = ArrayList()
        for (image in images) {
            val uri = image.uri.toString()
            if (uri.startsWith("content:")) {
                GetFilePathFromUri.getFileAbsolutePath(this, Uri.parse(uri))?.let { paths.add(it); pathImages.add(image) }
            } else {
                image.uri = uri.replace("file://", "")
                paths.add(image.uri.toString())
                pathImages.add(image)
            }
        }
        uploaded = 0
        DialogManger2.instance.showUploadDialog(this, paths.size.toString() + " 个文件正在上传",
            object : DialogManger2.onUpLoadProgress {
                override fun onLoadProgress(progressTv: TextView, circleProgress: CircleProgressView, dialog: Dialog) {
                    mCircleProgress = circleProgress
                    mProgressTv = progressTv
                    mDialog = dialog
                }
            })
        val urls: MutableList<String> = ArrayList()
        val request: AliyunUploadClient.UploadRequest? = AliyunUploadClient.Builder()
            .setUploadFilePath(paths)
            .setResourceType(0)
            .setCallBack(object : AliyunUploadClient.CallBack {
                override fun uploadSuccess(url: String?, uploadPath: String?) {
                    runOnUiThread {
                        pathImages[uploaded].uri = uploadPath
                        pathImages[uploaded].url = url
                        uploaded++
                        if (url != null) {
                            urls.add(url)
                        }
                        mProgressTv?.text = (paths.size - uploaded).toString() + " 个文件正在上传"
                        mCircleProgress?.setProgress(CountCalculateHelper.getInstance().Calculate(uploaded, paths.size))
                        if (uploaded == paths.size) {
                            mProgressTv?.text = "上传已完成"
                            Handler().postDelayed({ onUploaded(urls) }, 1000)
                        }
                    }
                }

                override fun onfaild(reason: String?) {
                    runOnUiThread {
                        RxToast.error("上传出错！请重新再试！")
                        mDialog?.dismiss()
                    }
                }
            }).create()
        AliyunUploadClient.getClientInstant {
            runOnUiThread {
                RxToast.error("校验凭证出错！")
                mDialog?.dismiss()
            }
        }.startUpload(request)
    }

    private fun onUploaded(urls: List<String>) {
        mDialog?.dismiss()
        if (images.size == 1) {
            // 一张图片：进入批注模式
            val commands = Commands()
            commands.cmd = "commentsMode"
            commands.w = RxDeviceTool.getScreenWidth(this).toString()
            commands.h = RxDeviceTool.getScreenHeight(this).toString()
            sendCmd(commands)
            val bundle = Bundle()
            bundle.putString("paths", Gson().toJson(images))
            RxActivityTool.skipActivity(this, ActionUploadedImagesActivity::class.java, bundle, true)
            AppActivityManager.finishAllActivity()
        } else {
            val bundle = Bundle()
            bundle.putString("data", Gson().toJson(images))
            bundle.putString("urls", Gson().toJson(urls))
            RxActivityTool.skipActivity(this, ShowUploadedImagesActivity::class.java, bundle, true)
        }
    }

    private fun sendCmd(commands: Commands) {
        val cmd = Gson().toJson(commands)
        Logger.e("已发送指令：$cmd")
        if (MqttManager.isConnected() && ConnectConfig.sendTopic.isNotEmpty() && MqttManager.mInstance != null) {
            MqttManager.mInstance!!.publish(ConnectConfig.sendTopic, 0, cmd)
        } else {
            Log.e(TAG, "失去MQtt连接")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 250：相册返回的选中图片；251：预览页返回的选中图片
        if (requestCode == 250 || requestCode == 251) {
            val json = data?.getStringExtra("data") ?: return
            val list: List<ImageInfo> = Gson().fromJson(json, object : TypeToken<List<ImageInfo>>() {}.type)
            images.clear()
            images.addAll(list)
            refreshImages()
        }
    }

    enum class MongolianLayerType {
        NOMAL,

        /**
         * 身份证正面
         */
        IDCARD_POSITIVE
    }

    companion object {
        /**
         * 申请存储和相机权限后打开拍照页
         */
        fun startMe(activity: Activity, requestCode: Int, type: MongolianLayerType?) {
            PermissionUtils.applicationPermissions(activity as Context, object : PermissionUtils.PermissionListener {
                override fun onSuccess(context: Context) {
                    val intent = Intent(activity, CameraUploadActivity::class.java)
                    intent.putExtra("MongolianLayerType", type)
                    activity.startActivityForResult(intent, requestCode)
                }

                override fun onFailed(context: Context) {
                    if (AndPermission.hasAlwaysDeniedPermission(context, *Permission.Group.CAMERA)) {
                        AndPermission.with(context).runtime().setting().start()
                    }
                    RxToast.info(context.getString(R.string.permission_camra_storage))
                }
            }, Permission.Group.STORAGE, Permission.Group.CAMERA)
        }
    }
}
