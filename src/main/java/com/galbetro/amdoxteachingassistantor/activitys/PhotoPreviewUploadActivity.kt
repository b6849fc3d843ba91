/*
 * Runs a full-screen back-camera preview with an optional overlay mask, saves each shot to the
 * DCIM/Camera folder, lists the shots in a horizontal strip and uploads them. The mutable `images`
 * list is the one shared state: the adapter, the latest-image thumbnail, the upload counter and
 * `uploadImage` all read it, and capture, deletion and returned results all rewrite it. The camera
 * exists only between `onResume` and `onPause`, so every camera call depends on that window.
 * Uploading turns each entry into a file path, shows a progress dialog and writes each uploaded
 * path and url back into its entry. After the last success it opens one of two result screens
 * depending on how many images are held.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.galbetro.amdoxteachingassistantor.Aliyun.AliyunUploadClient
import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.adapter.TakePhotoImageAdapter
import com.galbetro.amdoxteachingassistantor.databinding.ActivityCamreLayoutBinding
import com.galbetro.amdoxteachingassistantor.entity.ImageInfo
import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.galbetro.amdoxteachingassistantor.socket.mqtt.MqttManager
import com.galbetro.amdoxteachingassistantor.utils.AppActivityManager
import com.galbetro.amdoxteachingassistantor.utils.CountCalculateHelper
import com.galbetro.amdoxteachingassistantor.utils.GetFilePathFromUri
import com.galbetro.amdoxteachingassistantor.views.camera.AnimSpring
import com.galbetro.amdoxteachingassistantor.views.camera.BitmapUtils
import com.galbetro.amdoxteachingassistantor.views.camera.CameraPreview
import com.galbetro.amdoxteachingassistantor.views.camera.OverCameraView
import com.galbetro.amdoxteachingassistantor.views.camera.PermissionUtils
import com.galbetro.amdoxteachingassistantor.views.wight.CircleProgressView
import com.galbetro.amdoxteachingassistantor.views.wight.WrappedLinearLayoutManager
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxDeviceTool
import com.kitso.kt.RxImageTool
import com.kitso.kt.RxRecyclerViewDividerTool
import com.kitso.kt.TLog
import com.kitso.kt.view.RxToast
import com.orhanobut.logger.Logger
import com.yanzhenjie.permission.Permission
import com.zhihu.matisse.GifSizeFilter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy

import io.livekit.android.sample.ConnectConfig

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * One `onClick` handles every button registered in `setOnclickListener`, dispatching on the view
 * id.
 */
class PhotoPreviewUploadActivity : BaseActivity(), View.OnClickListener {
    /**
     * Count of upload successes so far in the current batch; the n-th success writes into the
     * image at `indexes[n]`. It is reset to 0 at the start and at the end of each batch.
     */
    var max = 0;
    /**
     * Number of paths in the current batch, used as the denominator for the progress value.
     */
    var maxSize = 0;
    /**
     * Uploads still outstanding. It starts equal to the path count and is decremented per success;
     * reaching 0 ends the batch.
     */
    var progressing = 0;//记录正在上传的个数
    lateinit var binding: ActivityCamreLayoutBinding
    private var mCamera: Camera? = null
    private var mOverCameraView: OverCameraView? = null
    private var mCameraPreview: CameraPreview? = null
    /**
     * Set when a capture starts and cleared only by `cancleSavePhoto`. While it is true, touches
     * do not start a manual focus.
     */
    private var isTakePhoto = false//是否已经照相
    private var isFlashing = false//是否打开闪光灯
    /**
     * Lets only one focus attempt run at a time. Either `autoFocusCallback` or the timeout
     * runnable clears it.
     */
    private var isFoucing = false//是否正在聚焦
    /**
     * JPEG bytes from the picture callback, consumed by `savePhoto`.
     */
    private var imageData: ByteArray? = null//照片数据
    private var mMongolianLayerType: MongolianLayerType? = null

    private var rlCameraTip: RelativeLayout? = null

    /**
     * Upper bound checked before each capture.
     */
    private var imageMaxSize = 9
    /**
     * Created on the main thread during construction, so the posted focus timeouts run on the UI
     * thread.
     */
    private val mHandler = Handler()
    /**
     * The most recently armed focus timeout. It is kept so a finished focus can cancel it.
     */
    private var mRunnable: Runnable? = null

    private var mAdapter: TakePhotoImageAdapter? = null

    /**
     * 自动聚焦回调
     */
    private val autoFocusCallback =
        Camera.AutoFocusCallback { success, camera ->
            isFoucing = false
            // Runs whether focusing succeeded or not, so the next touch can focus again. It also
            // cancels the pending timeout so its toast never follows a completed focus.
            mOverCameraView!!.setFoucuing(false)
            mOverCameraView!!.disDrawTouchFocusRect()//让对焦框消失
            //移除定时任务
            mHandler.removeCallbacks(mRunnable!!)
        }

    /**
     * The one list that the adapter, thumbnail, counter and upload all use. Replacing it rather
     * than mutating it would detach it from the adapter.
     */
    private var images: MutableList<ImageInfo> = ArrayList<ImageInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppActivityManager.addActivity(this)
        // The caller may pass the current selection as JSON under "data". A missing extra makes
        // Gson return null, so the code falls back to an empty list.
        val data = intent.getStringExtra("data")
        images = Gson().fromJson(
            data,
            PhotoPreviewUploadActivityOnCreateClosure().type
        ) ?: ArrayList()
        binding = ActivityCamreLayoutBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // Hides the status bar so the preview fills the screen.
        RxBarTool.FLAG_FULLSCREEN(this)
    }


    override fun initData() {

    }

    override fun initView() {
        mMongolianLayerType =
            intent.getSerializableExtra("MongolianLayerType") as MongolianLayerType?
        if (mMongolianLayerType == null) {
            binding.maskImg.visibility = View.GONE
            rlCameraTip!!.visibility = View.GONE
            return
        }
        // The entry/exit-record type uses its own dedicated image view. Every other type loads the
        // drawable chosen by `maskImage` into `maskImg`.
        when (mMongolianLayerType) {
            MongolianLayerType.PASSPORT_ENTRY_AND_EXIT -> {
                binding.maskImg.visibility = View.GONE
                binding.passportEntryAndExitImg.visibility = View.VISIBLE
            }
            else -> {
                Glide.with(this@PhotoPreviewUploadActivity).load(maskImage).into(
                    binding.maskImg
                )
            }
        }
        initRecyclervicew()
        setOnclickListener()

    }

    /**
     * Sets up a horizontal strip with 6dp dividers over the shared `images` list. Its delete
     * listener keeps the list, adapter, counter and thumbnail in step.
     */
    private fun initRecyclervicew() {
        binding.recyclerView.layoutManager =
            WrappedLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.recyclerView?.addItemDecoration(
            RxRecyclerViewDividerTool(
                RxImageTool.dp2px(6f)
            )
        )
        mAdapter =
            TakePhotoImageAdapter(images,
                PhotoPreviewUploadActivityInitRecyclervicewClosure(),
                object : TakePhotoImageAdapter.OnDeleteClickListener {
                    override fun setListener(position: Int) {
                        // Deleting position 2 of 5 images leaves 4, and the counter then reads
                        // 4/9. The thumbnail then shows the new last image, or is cleared if none
                        // remain.
                        this@PhotoPreviewUploadActivity.images.removeAt(position)
                        mAdapter!!.replaceData(images)
                        binding.tvUpload.text =
                            "上传(" + this@PhotoPreviewUploadActivity.images.size + "/9)"
                        if (this@PhotoPreviewUploadActivity.images.size == 0) {
                            binding.ivImageNear.setImageDrawable(null)
                        } else {
                            Glide.with(mContext)
                                .load(this@PhotoPreviewUploadActivity.images[this@PhotoPreviewUploadActivity.images.size - 1].uri)
                                .apply(
                                    App.getInstance().getImageOption()
                                )
                                .into(binding.ivImageNear)
                        }
                    }
                },
                false
            )
        mAdapter!!.openLoadAnimation(2)
        mAdapter!!.isFirstOnly(true)
        // Attaches the adapter to the recycler view, which also makes it the view's adapter.
        mAdapter!!.bindToRecyclerView(binding.recyclerView)
    }

    /**
     * Opens the back camera on every resume and adds fresh preview and overlay views. This pairs
     * with `onPause`, which removes and releases them.
     */
    override fun onResume() {
        super.onResume()
        mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK)
        val mCameraPreview = CameraPreview(this, mCamera)
        this.mCameraPreview = mCameraPreview
        mOverCameraView = OverCameraView(this)
        binding.cameraPreviewLayout.addView(mCameraPreview)
        binding.cameraPreviewLayout.addView(mOverCameraView)
    }

    override fun onPause() {
        super.onPause()
        // The views are removed so the next `onResume` does not stack a second preview and overlay
        // on top of the old ones.
        binding.cameraPreviewLayout.removeView(mCameraPreview)
        binding.cameraPreviewLayout.removeView(mOverCameraView)
        mCameraPreview = null
        // Releasing frees the camera for other apps. Nulling the field makes `onTouchEvent` skip
        // manual focus while paused.
        mCamera?.release()
        mCamera = null
    }

    /**
     * Maps the mask type to its drawable. For example, `BANK_CARD` gives `R.mipmap.bank_card`,
     * while `NOMAL`, a null type and `PASSPORT_ENTRY_AND_EXIT` fall to 0.
     */
    private val maskImage: Int
        private get() {
            var path = 0
            path = when (mMongolianLayerType) {
                MongolianLayerType.BANK_CARD -> R.mipmap.bank_card
                MongolianLayerType.HK_MACAO_TAIWAN_PASSES_POSITIVE -> R.mipmap.hk_macao_taiwan_passes_positive
                MongolianLayerType.HK_MACAO_TAIWAN_PASSES_NEGATIVE -> R.mipmap.hk_macao_taiwan_passes_negative
                MongolianLayerType.IDCARD_POSITIVE -> R.mipmap.idcard_positive
                MongolianLayerType.IDCARD_NEGATIVE -> R.mipmap.idcard_negative
                MongolianLayerType.PASSPORT_PERSON_INFO -> R.mipmap.passport_person_info
                else -> 0
            }
            return path
        }


    /***
     * 设置监听事件
     */
    private fun setOnclickListener() {
        // The activity itself is the listener; `onClick` tells the views apart by id.
        binding.cancleSaveButton.setOnClickListener(this)
        binding.cancleSaveButton.setOnClickListener(this)
        binding.flashButton.setOnClickListener(this)
        binding.takePhotoButton.setOnClickListener(this)
        binding.saveButton.setOnClickListener(this)
        binding.ivImageNear.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
    }

    /**
     * On a finger-down while no focus is running, it starts a manual focus at the touch point and
     * arms a 3-second timeout. The event is still passed to the superclass.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (!isFoucing) {
                val x: Float = event.getX()
                val y: Float = event.getY()
                // The flag is set even when no camera is open, so in that case only the timeout
                // clears it. Example: a touch at 0 s with focus reporting back at 1.2 s cancels
                // the timeout. If nothing reports back, the toast and reset come at 3 s.
                isFoucing = true
                if (mCamera != null && !isTakePhoto) {
                    //手动聚焦
                    mOverCameraView!!.setTouchFoucusRect(mCamera, autoFocusCallback, x, y)
                }
                //开启定时任务,防止自动聚焦太慢或者聚焦失败的时候,对焦动画一直晃动
                mRunnable = Runnable {
                    //提醒用户移动摄像头、光线不好对焦太慢
                    Toast.makeText(
                        this@PhotoPreviewUploadActivity,
                        "自动聚焦超时,请调整合适的位置拍摄！",
                        Toast.LENGTH_SHORT
                    ).show()
                    isFoucing = false
                    //结束对焦动画
                    mOverCameraView!!.setFoucuing(false)
                    mOverCameraView!!.disDrawTouchFocusRect()
                }
                // 3000 ms is how long the focus animation may run before it is stopped by force.
                mHandler.postDelayed(mRunnable!!, 3000)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 拍照
     */
    private fun takePhoto() {
        // Set before capture so touches during the shot do not refocus.
        isTakePhoto = true
        try {
            // Only the JPEG callback is given. Preview is stopped while the bytes are saved and
            // then restarted so the user can keep shooting. A thrown exception is only printed.
            mCamera!!.takePicture(
                null,
                null,
                null,
                Camera.PictureCallback { data, camera -> //设置保存的图片数据
                    imageData = data
                    mCamera!!.stopPreview() //停止预览
                    savePhoto()
                    mCamera!!.startPreview() //开启预览
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 闪光灯开关
     */
    private fun switchFlash() {
        // The flag and icon are toggled first, then the torch mode is applied. Torch mode keeps
        // the light on continuously rather than firing only at capture.
        isFlashing = !isFlashing
        binding.flashButton.setImageResource(if (isFlashing) R.mipmap.flash_open else R.mipmap.flash_close)
        AnimSpring.getInstance(binding.flashButton).startRotateAnim(120f, 360f)
        try {
            val parameters: Camera.Parameters = mCamera!!.getParameters()
            parameters.flashMode = if (isFlashing) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
            mCamera!!.setParameters(parameters)
        } catch (e: Exception) {
            Toast.makeText(
                this@PhotoPreviewUploadActivity,
                "该设备不支持闪光灯",
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * 取消保存文件
     */
    private fun cancleSavePhoto() {
        // Brings back the capture controls, restarts the preview, drops any pending bytes and
        // allows touch focus again.
        binding.llPhotoLayout.visibility=View.VISIBLE
        binding.llConfirmLayout.visibility=View.GONE
        AnimSpring.getInstance(binding.llPhotoLayout)
            .startRotateAnim(120f, 360f)
        mCamera!!.startPreview() //开启预览
        imageData = null
        isTakePhoto = false
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.rl_upload -> {
                // Uploading needs at least one image.
                if (images.size == 0) {
                    RxToast.info("至少需要上传1张图片")
                    return
                }
                uploadImage()
            }
            R.id.iv_image_near -> {
                // Opens PhotoActivity with the current list as JSON under request code 250. Its
                // returned list replaces `images` in `onActivityResult`.
                val bundle = Bundle()
                bundle.putString("images", Gson().toJson(images))
                RxActivityTool.skipActivityForResult(
                    this,
                    PhotoActivity::class.java, bundle, 250
                )
            }
            R.id.flash_button -> switchFlash()
            R.id.take_photo_button -> {
                // With 9 images held, a tap only shows the limit toast. With 8, the capture goes
                // ahead and brings the count to 9.
                if (images.size >= imageMaxSize) {
                    RxToast.info("最多只能选择" + imageMaxSize + "张图片")
                    return
                }
                takePhoto()
            }
        }
    }

    /**
     * Opens the Matisse picker for up to 9 items of the given types, with in-picker capture
     * through the app's file provider. GIFs are filtered to at least 320x320 and at most 5 *
     * Filter.K * Filter.K bytes. The result comes back under `FolderActivity.REQUEST_CODE_CHOOSE`.
     */
    private fun selectMedia(set: Set<MimeType>) {
        Matisse.from(mContext as Activity)
            .choose(set, false)
            .countable(true)
            .capture(true)
            .captureStrategy(
                CaptureStrategy(true, "com.galbetro.amdoxteachingassistantor.fileprovider", "test")
            )
            .maxSelectable(9)
            .addFilter(GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
            .gridExpectedSize(
                (mContext as Activity).getResources()
                    .getDimensionPixelSize(R.dimen.grid_expected_size)
            )
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .setOnSelectedListener { uriList, pathList ->
                Log.e("onSelected", "onSelected: pathList=$pathList")
            }
            .showSingleMediaType(true)
            .originalEnable(true)
            .maxOriginalSize(10)
            .autoHideToolbarOnSingleTap(true)
            .setOnCheckedListener { isChecked ->
                Log.e("isChecked", "onCheck: isChecked=$isChecked")
            }
            .forResult(FolderActivity.REQUEST_CODE_CHOOSE)
    }

    /**
     * 保存图片
     */
    private fun savePhoto() {
        // Writes `imageData` to DCIM/Camera/IMG_<yyyyMMdd_HHmmss>.jpg on external storage. It then
        // rotates the image for the back camera, rewrites the same file and appends it to the
        // shared list.
        val mFilePath =
            Environment.getExternalStorageDirectory().path + File.separator + "DCIM" + File.separator + "Camera"
        val temPathgFile = File(mFilePath)
        // `mkdirs` creates any missing parent folders, so the first save on a device without that
        // folder still works.
        if (!temPathgFile.exists()) {
            temPathgFile.mkdirs()
        }
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss")
        val name = "IMG_" + timeStamp.format(Date()) + ".jpg"
        val mFileName = temPathgFile.absolutePath + File.separator + "IMG_" + timeStamp.format(
            Date()
        ) + ".jpg"
        val file = File(mFileName)
        var stream: FileOutputStream? = null
        try {
            stream = FileOutputStream(file)
            stream.write(imageData)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Decoding and the list update run only when the stream was opened. If the file could
            // not be created, nothing is added.
            if (stream != null) {
                try {
                    stream.close()
                    var bitmap = BitmapFactory.decodeFile(mFileName)
                    // The saved JPEG is decoded again, rotated for the back camera's orientation
                    // and written back over the same path.
                    bitmap = BitmapUtils.setTakePicktrueOrientation(Camera.CameraInfo.CAMERA_FACING_BACK, bitmap)
                    BitmapUtils.saveBitmap(bitmap, mFileName)
                    val intent = Intent()
                    intent.putExtra(KEY_IMAGE_PATH, mFileName)
                    // Reports the saved path under `KEY_IMAGE_PATH` to whichever activity started
                    // this one for a result.
                    setResult(RESULT_OK, intent)
                    Glide.with(mContext).load(mFileName).apply(
                        App.getInstance().getImageOption()
                    ).into(binding.ivImageNear)
                    val info =
                        ImageInfo()
                    info.name = name
                    info.isSelected = true
                    info.mimeType = "image/png"
                    info.number = 0
                    info.uri = Uri.fromFile(File(mFileName)).toString()
                    images.add(
                        info
                    )
                    mAdapter!!.replaceData(images)
                    // Scrolls so the newest shot, appended at the end, is visible.
                    binding.recyclerView.scrollToPosition(images.size - 1)
                    binding.tvUpload.text =
                        "上传(" + images.size + "/" + imageMaxSize + ")"
                } catch (e: IOException) {
                    // Reports a non-OK result code when rereading or rewriting the file fails.
                    setResult(1)
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 上传图片
     */
    private fun uploadImage() {
        // Builds two parallel lists: `paths` holds the files to send and `indexes` holds the
        // position of each in `images`. Example: [resolvable content A, file B, unresolvable
        // content C] gives paths [pathA, B] and indexes [0, 1]. Entry C is left out of the upload.
        max = 0
        val paths: MutableList<String> =
            ArrayList<String>()
        val indexes: MutableList<Int> = ArrayList<Int>()
        val size: Int = images.size
        for (m in 0 until size) {
            TLog.e(images[m].uri.toString())
            if (images[m].uri!!.contains("content:")) {
                //content:// 开头的URI
                val uri: Uri? = Uri.parse(images[m].uri)
                val realFilePath: String? =
                    GetFilePathFromUri.getFileAbsolutePath(this, uri)
                // Content URIs that cannot be resolved to a file path are skipped, so they get no
                // upload and no index.
                if (realFilePath != null) {
                    paths.add(realFilePath)
                    indexes.add(m)
                }
            } else {
                if (images[m].uri.toString().contains("file://")) {
                    //file:// 开头的URI
                    images[m].uri = images[m].uri.toString().replace("file://", "")
                }
                paths.add(images[m].uri.toString())
                indexes.add(m)
            }
        }
        // The dialog hands back its views through this callback, which stores them and sets both
        // counters to the path count.
        DialogManger2.getInstance()
            .showUploadDialog(
                this,
                paths.size.toString() + " 个文件正在上传",
                object : DialogManger2.onUpLoadProgress {
                    override fun onLoadProgress(
                        progressTv: TextView,
                        circleProgress: CircleProgressView,
                        dialog: Dialog
                    ) {
                        mCircleProgress = circleProgress
                        mProgressTv = progressTv
                        mDialog = dialog
                        progressing = paths.size
                        maxSize = paths.size
                    }
                }
            )
        val urls: MutableList<String> =
            ArrayList<String>()
        // The request carries every collected path. The callback below is driven once per uploaded
        // file on success, or on failure.
        val request: AliyunUploadClient.UploadRequest? = AliyunUploadClient.Builder()
            .setUploadFilePath(paths)
            .setResourceType(0)
            .setCallBack(object:AliyunUploadClient.CallBack{
                override fun uploadSuccess(url: String?, uploadPath: String?) {
                    // Hops to the main thread so the counters, `images` and the dialog views
                    // change only on one thread.
                    runOnUiThread {
                        // The n-th success (n = `max`) updates the entry at `indexes[n]` with the
                        // uploaded path and url. Then `max` advances and `progressing` falls.
                        images.get(indexes[max]).uri=uploadPath
                        images.get(indexes[max]).url=url
                        max += 1
                        progressing--
                        mProgressTv!!.text = progressing.toString() + " 个文件正在上传"
                        // `CountCalculateHelper` turns `max` done of `maxSize` into the value
                        // shown on the circle.
                        var mProgress: Int = CountCalculateHelper.getInstance()!!
                                .Calculate(max, maxSize)
                        Log.e(TAG, "uploadSuccess: "+ mProgress.toString())
                        mCircleProgress!!.setProgress(mProgress)
                        if (url != null && paths.size > 0) {
                            urls.add(url)
                        }
                        // On the last success, `max` is reset and a completed text is shown.
                        // Navigation waits 1 second so that text is visible.
                        if (progressing == 0) {
                            max=0
                            mProgressTv!!.text="上传已完成"
                            Handler().postDelayed(Runnable {
                                mDialog!!.dismiss()
                                // With exactly one image held, it sends the "commentsMode" command
                                // with the screen size over MQTT. It then opens
                                // ActionUploadedImagesActivity with the list under "paths" and
                                // finishes the activities tracked by `AppActivityManager`, which
                                // `onCreate` joined this one to.
                                if (images.size==1){
                                    val commands =
                                        Commands()
                                    commands.cmd = "commentsMode"
                                    commands.w = RxDeviceTool.getScreenWidth(
                                        this@PhotoPreviewUploadActivity
                                    ).toString()
                                    commands.h = RxDeviceTool.getScreenHeight(
                                        this@PhotoPreviewUploadActivity
                                    ).toString()
                                    Logger.e("已发送指令：" + Gson().toJson(commands))
                                    sendCmd(commands)
                                    val bundle = Bundle()
                                    bundle.putString("paths", Gson().toJson(images))
                                    RxActivityTool.skipActivity(
                                        this@PhotoPreviewUploadActivity,
                                        ActionUploadedImagesActivity::class.java,
                                        bundle,
                                        true
                                    )
                                    AppActivityManager.finishAllActivity()
                                }else{
                                    // With several images, it opens ShowUploadedImagesActivity
                                    // with the updated list under "data" and the collected urls
                                    // under "urls".
                                    val resultJosn: String = Gson().toJson(images)
                                    val bundle = Bundle()
                                    bundle.putString("data", resultJosn)
                                    bundle.putString("urls", Gson().toJson(urls))
                                    RxActivityTool.skipActivity(
                                        this@PhotoPreviewUploadActivity,
                                        ShowUploadedImagesActivity::class.java,
                                        bundle,
                                        true
                                    )
                                }
                            }, 1000)
                        }
                    }
                }
                // Any reported failure shows an error toast and closes the progress dialog.
                override fun onfaild(reason: String?) {
                    RxToast.error("上传出错！请重新再试！")
                    mDialog!!.dismiss()
                }

            }).create()
        // The lambda given to `getClientInstant` handles a credential check error by showing a
        // toast and closing the dialog on the main thread. The request is then started on the
        // returned client.
        AliyunUploadClient.getClientInstant {
            runOnUiThread {
                RxToast.error("校验凭证出错！")
                mDialog!!.dismiss()
                mDialog!!.dismiss()
            }
        }.startUpload(request)
    }

    /**
     * These three views are set by the dialog callback in `uploadImage` and are null until the
     * first upload dialog appears.
     */
    var mProgressTv: TextView? = null//上传进度
    var mCircleProgress: CircleProgressView? = null//进度条
    var mDialog: Dialog? = null//弹框
    /**
     * Serializes the command to JSON and publishes it to `ConnectConfig.sendTopic` only when MQTT
     * is connected, an instance exists and the topic is non-empty. Otherwise it only logs.
     */
    private fun sendCmd(commands: Commands) {
        val cmd = Gson().toJson(commands)
        // Every command except "login" is logged before sending.
        if (commands.cmd != "login") Logger.e("已发送指令：" + Gson().toJson(commands))
        if (MqttManager.isConnected()) {
            if (ConnectConfig.sendTopic.length > 0 && MqttManager.mInstance != null
            ) {
                MqttManager.mInstance!!.publish(ConnectConfig.sendTopic, 0, cmd!!)
            }
        } else {
            Log.e(TAG, "失去MQtt连接")
        }
    }

    /**
     * Both request codes replace the shared list with the JSON list returned under "data". The
     * list is mutated in place so the adapter keeps pointing at the same list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            251 -> {
                if (data?.getStringExtra("data") != null) {
                    val data_ = data?.getStringExtra("data") as String
                    // This local `images` shadows the field, which is why the copy below goes
                    // through `this.images`.
                    val images: ArrayList<ImageInfo> =
                        Gson().fromJson(
                            data_,
                            PhotoPreviewUploadActivityOnActivityResultImageInfoListClosure2().type
                        )
                    this.images.clear()
                    if (images.size > 0) {
                        var i = 0
                        val size: Int = images.size
                        while (i < size) {
                            this.images.add(images[i])
                            i++
                        }
                        if (this.images.size == 0) {
                            binding.ivImageNear.setImageDrawable(null)
                        } else {
                            Glide.with(mContext)
                                .load(this.images[this.images.size - 1].uri)
                                .apply(
                                    App.getInstance().getImageOption()
                                )
                                .into(binding.ivImageNear)
                        }
                        binding.tvUpload.text =
                            "上传(" + this.images.size + "/9)"
                        mAdapter!!.replaceData(this.images)
                    }
                }
            }
            // 250 is the request code used when the thumbnail opens PhotoActivity.
            250 -> {
                if (data?.getStringExtra("data") != null) {
                    val data_ = data?.getStringExtra("data") as String
                    val modelList: ArrayList<ImageInfo> =
                        Gson().fromJson(
                            data_,
                            PhotoPreviewUploadActivityOnActivityResultImageInfoListClosure().type
                        )
                    images.clear()
                    if (modelList.size > 0) {
                        var i = 0
                        val size: Int = modelList.size
                        while (i < size) {
                            images.add(modelList[i])
                            i++
                        }
                        if (images.size == 0) {
                            binding.ivImageNear.setImageDrawable(null)
                        } else {
                            Glide.with(mContext).load(
                                images[images.size - 1].uri
                            ).apply(
                                App.getInstance().getImageOption()
                            ).into(binding.ivImageNear)
                        }
                        binding.tvUpload.text = "上传(" + images.size + "/9)"
                        mAdapter!!.replaceData(images)
                    } else {
                        binding.ivImageNear.setImageDrawable(null)
                        binding.tvUpload.text = "上传(" + images.size + "/9)"
                        mAdapter!!.replaceData(images)
                    }
                }
            }
            else -> {
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Selects which overlay `initView` draws over the preview. `NOMAL` maps to no drawable in
     * `maskImage`.
     */
    enum class MongolianLayerType {
        NOMAL,

        /**
         * 护照个人信息页
         */
        PASSPORT_PERSON_INFO,

        /**
         * 护照出入境记录
         */
        PASSPORT_ENTRY_AND_EXIT,

        /**
         * 身份证正面
         */
        IDCARD_POSITIVE,

        /**
         * 身份证反面
         */
        IDCARD_NEGATIVE,

        /**
         * 香港、澳门、台湾通行证正面
         */
        HK_MACAO_TAIWAN_PASSES_POSITIVE,

        /**
         * 香港、澳门、台湾通行证反面
         */
        HK_MACAO_TAIWAN_PASSES_NEGATIVE,

        /**
         * 银行卡
         */
        BANK_CARD
    }

    companion object {
        /**
         * Result-intent key under which `savePhoto` reports the path of the saved file.
         */
        const val KEY_IMAGE_PATH = "imagePath"

        /**
         * 方法描述：startMe方法, 申请存储和相机权限
         */
        fun startMe(
            activity: Activity,
            requestCode: Int,
            type: MongolianLayerType?
        ) {
            // Asks for the storage and camera permission groups. It passes the activity, mask type
            // and request code to the closure given to `PermissionUtils`.
            PermissionUtils.applicationPermissions(activity as Context,
                PhotoPreviewUploadActivityCompanionStartMeClosure(activity, type, requestCode),
                Permission.Group.STORAGE,
                Permission.Group.CAMERA
            )
        }
    }
}
