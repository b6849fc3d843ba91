/*
 * Shows a set of images in a swipeable large-image pager, with a horizontal strip below it that
 * holds the images chosen for upload. The user can toggle, remove or crop entries, and the chosen
 * entries are uploaded through AliyunUploadClient before the screen moves to a result activity.
 * Two lists drive everything: imagePreviewInfoList holds every image passed in and backs the
 * pager, while imageInfoList holds the chosen subset and backs the strip adapter; entries are
 * matched between the lists by name. If any chosen entry is HEIC, the upload goes through
 * uploadImage(), which converts those files to PNG and waits for a Handler message before calling
 * excuteUpload; otherwise paths are collected inline and uploaded at once. Progress is tracked in
 * the fields max, maxSize and progressing, which the upload callbacks share.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.Aliyun.AliyunUploadClient
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.adapter.BGAPhotoPageAdapter
import com.galbetro.amdoxteachingassistantor.adapter.TakePhotoImageAdapter
import com.galbetro.amdoxteachingassistantor.databinding.ActivityEditPreviewBinding
import com.galbetro.amdoxteachingassistantor.entity.ImageInfo
import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.galbetro.amdoxteachingassistantor.socket.mqtt.MqttManager
import com.galbetro.amdoxteachingassistantor.utils.AppActivityManager
import com.galbetro.amdoxteachingassistantor.utils.CountCalculateHelper
import com.galbetro.amdoxteachingassistantor.utils.GetFilePathFromUri
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.utils.imageUtils.uitl.HeifUtils
import com.galbetro.amdoxteachingassistantor.views.cropview.CropImage
import com.galbetro.amdoxteachingassistantor.views.cropview.CropImageView
import com.galbetro.amdoxteachingassistantor.views.wight.CircleProgressView
import com.galbetro.amdoxteachingassistantor.views.wight.WrappedLinearLayoutManager
import com.galbetro.amdoxteachingassistantor.views.wight.imageuk.photoview.PhotoViewAttacher
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxDeviceTool
import com.kitso.kt.RxImageTool
import com.kitso.kt.RxRecyclerViewDividerTool
import com.kitso.kt.TLog
import com.kitso.kt.view.RxToast
import com.orhanobut.logger.Logger
import com.yalantis.ucrop.UCrop

import io.livekit.android.sample.ConnectConfig

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

import linc.com.heifconverter.HeifConverter

/**
 * 预览已经选择图片的Activity
 */

class PreviewSelectedImagesActivity : BaseActivity(), PhotoViewAttacher.OnViewTapListener {

    /**
     * Assigned in onCreate; every listener and view access in this class goes through it.
     */
    lateinit var binding: ActivityEditPreviewBinding
    /**
     * Adapter for the horizontal strip, built over imageInfoList, so it shows only the chosen
     * entries.
     */
    var mAdapter: TakePhotoImageAdapter? = null
    var layoutManager: WrappedLinearLayoutManager? = null
    /**
     * The chosen subset. It stays null unless the "data" extra was parsed, and most handlers
     * dereference it with !!, so they rely on that extra being present.
     */
    var imageInfoList: MutableList<ImageInfo>? = null
    /**
     * Every image passed in, in its original order. A pager page index and selectedIndex are both
     * positions in this list.
     */
    var imagePreviewInfoList: MutableList<ImageInfo>? = ArrayList()
    /**
     * Position in imagePreviewInfoList of the image currently shown. It is set by pager page
     * changes and, through a name match, by strip clicks.
     */
    var selectedIndex: Int = 0
    /**
     * Chooses whether the result Intent sent back on the back button targets CameraUploadActivity
     * or PhotoActivity.
     */
    var isPhoto: Boolean = false
    var mPhotoPageAdapter: BGAPhotoPageAdapter? = null
    /**
     * Starts as 9 for the upload label. uploadImage() then reuses it as the total number of files
     * in the current upload, so after an upload it no longer holds 9.
     */
    var maxSize = 9
    /**
     * Progress views and dialog handed over by the upload dialog's onLoadProgress callback; they
     * stay null until a dialog has been shown.
     */
    var mCircleProgress: CircleProgressView? = null
    var mProgressTv: TextView? = null
    var mDialog: Dialog?=null
    /**
     * Entries collected by uploadImage() for the result screen. It is cleared only on a credential
     * error, so repeated attempts can add the same entry twice, which the success path removes
     * before navigating.
     */
    var uploadImages :MutableList<ImageInfo> ?=ArrayList()

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Defaults to false when the extra is absent.
        isPhoto = intent?.getBooleanExtra("isPhoto", false)!!
        // Pager start position, applied at the end of initView; it defaults to -1 when no "index"
        // extra is given.
        val index = intent?.getIntExtra("index", -1)
        if (intent?.getStringExtra("data") != null) {
            val jsonString = intent?.getStringExtra("data")
            // Deserialises the JSON array using the Type supplied by
            // PreviewSelectedImagesActivityInitViewClosure.
            imageInfoList = Gson().fromJson(jsonString, PreviewSelectedImagesActivityInitViewClosure().type)
            if (imageInfoList != null) {
                if (imageInfoList!!.isNotEmpty()) {
                    // Copies every entry into the preview list, then refills imageInfoList with
                    // only the entries flagged isSelected. For example, 5 images with 2 flagged
                    // give 5 pager pages and 2 strip items. Both lists hold the same objects, so a
                    // change to one entry's uri shows in both.
                    imagePreviewInfoList!!.addAll(imageInfoList!!)
                    imageInfoList!!.clear()
                    for (i in 0 until imagePreviewInfoList!!.size) {
                        if (imagePreviewInfoList!![i].isSelected == true) {
                            imageInfoList!!.add(imagePreviewInfoList!![i])
                            // Each loop pass overwrites the icon, so after the loop it reflects
                            // the last entry in the list.
                            binding.ivSelected.setImageResource(R.mipmap.am_icon_checkbox3)
                        } else {
                            binding.ivSelected.setImageResource(R.mipmap.am_icon_checkbox4)
                        }
                    }
                    // With 2 chosen entries the label reads "上传(2/9)".
                    binding.tvUpload.setText("上传(" + imageInfoList!!.size + "/" + maxSize + ")")
                }
            }
        }
        // Opens the crop screen for the image on the current pager page; the result comes back in
        // onActivityResult under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        binding.tvEdit.setOnClickListener {
            val uri = Uri.parse(imagePreviewInfoList!![selectedIndex].uri)
            CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON)//设置是否显示参考线
                .start(this@PreviewSelectedImagesActivity)
        }
        // Returns the chosen list as JSON with result code 251 only when it is non-empty; an empty
        // or null list finishes the activity without setting a result.
        binding.ivBack.setOnClickListener {
            if (imageInfoList != null) {
                if (imageInfoList!!.size > 0) {
                    val intent = if (isPhoto) {
                        Intent(this, CameraUploadActivity::class.java)
                    } else {
                        Intent(this, PhotoActivity::class.java)
                    }
                    intent.putExtra("data", Gson().toJson(imageInfoList))
                    setResult(251, intent)
                }
            }
            finish()
        }

        binding.tvUpload.setOnClickListener {
            // max counts successful uploads and also serves as the index written by uploadSuccess,
            // so it must start at 0 for each attempt.
            max = 0
            var isOnlyHasOne = false
            // Sets isOnlyHasOne as soon as any entry's mimeType equals "image/heic" exactly
            // (case-sensitive); that case routes to the conversion path in uploadImage().
            for (i in 0 until imageInfoList!!.size) {
                if (imageInfoList!![i].mimeType.equals("image/heic",ignoreCase = false)) {
                    isOnlyHasOne = true
                    break
                }
            }
            if (isOnlyHasOne) {
                uploadImage()
            } else {
                if (imageInfoList != null) {
                    if (imageInfoList!!.size > 0) {
                        // Held in an AtomicReference so the same list can be passed to the dialog
                        // and upload callback objects below.
                        val paths = AtomicReference<ArrayList<String>?>(arrayListOf())
                        for (i in 0 until imageInfoList!!.size) {
                            TLog.e("${imageInfoList!![i].uri}")
                            // Content URIs are resolved to file paths. An entry whose path cannot
                            // be resolved is skipped without notice, so the path count can be
                            // lower than the list size.
                            if (imageInfoList!![i].uri!!.contains("content:")) {
                                val fileAbsolutePath = GetFilePathFromUri.getFileAbsolutePath(this@PreviewSelectedImagesActivity, Uri.parse(imageInfoList!![i].uri))
                                if (fileAbsolutePath != null) {
                                    paths.get()!!.add(fileAbsolutePath)
                                }
                            } else {
                                if ("${imageInfoList!![i].uri}".contains("file://")) {
                                    imageInfoList!![i].uri = "${imageInfoList!![i].uri}".replace("file://", "")
                                }
                                paths.get()!!.add("${imageInfoList!![i].uri}")
                            }
                        }
                        // Shows the upload dialog with the file count, passing a callback object
                        // built from this activity and the paths.
                        DialogManger2.getInstance().showUploadDialog(this, "${paths.get()!!.size} 个文件正在上传", PreviewSelectedImagesActivityInitViewClosure4x2(this@PreviewSelectedImagesActivity, paths))
                        //进度条进行上传
                        val urls = AtomicReference<ArrayList<String>?>(arrayListOf())
                        // The upload request carries the collected paths, resource type 0 and a
                        // callback that shares paths and urls.
                        val request=AliyunUploadClient.Builder()
                            .setUploadFilePath(paths.get()!!)
                            .setResourceType(0)
                            .setCallBack(PreviewSelectedImagesActivityInitViewRequestClosure4x1(this@PreviewSelectedImagesActivity,paths,urls)).create()
                        // The lambda given to getClientInstant handles a credential error: it
                        // shows a toast and dismisses mDialog on the UI thread.
                        AliyunUploadClient.getClientInstant {
                            error ->
                            runOnUiThread {
                                RxToast.error("校验凭证出错！")
                                mDialog!!.dismiss()
                            }
                        }.startUpload(request)
                    } else {
                        // Reached when the chosen list exists but is empty.
                        RxToast.info("至少需要上传1张图片")
                    }
                }
            }
        }
        binding.ivSelected.setOnClickListener {
            // Flips the in-query flag of the current pager image; the branches below then mirror
            // that flag into imageInfoList.
            imagePreviewInfoList!![selectedIndex].isInQuery = !imagePreviewInfoList!![selectedIndex].isInQuery!!
            //判断是否选中并刷新列表
            if (imagePreviewInfoList!![selectedIndex].isInQuery != true) {
                binding.ivSelected.setImageResource(R.mipmap.am_icon_checkbox4)
                // Finds the chosen entry with the same name, removes it, re-sorts with the
                // comparator from PreviewSelectedImagesActivityInitViewClosure5x1 and refreshes
                // the strip. Only the first match is removed.
                for (i in 0 until imageInfoList!!.size) {
                    if (imageInfoList!![i].name == imagePreviewInfoList!![selectedIndex].name) {
                        imageInfoList!!.removeAt(i)
                        Collections.sort(imageInfoList, PreviewSelectedImagesActivityInitViewClosure5x1())
                        //删除完毕后刷新列表
                        mAdapter!!.replaceData(imageInfoList!!)
                        break
                    }
                }
            } else {
                // Cap of 9 chosen images, checked before anything is added.
                if (imageInfoList!!.size == 9) {
                    RxToast.info("最多只能选择9张图片")
                    return@setOnClickListener
                }
                binding.ivSelected.setImageResource(R.mipmap.am_icon_checkbox3)
                // An empty list gets the entry here; the contains check below, which relies on
                // ImageInfo.equals, then stops it from being added a second time.
                if (imageInfoList!!.size == 0) {
                    imageInfoList!!.add(imagePreviewInfoList!![selectedIndex])
                }
                if (imageInfoList!!.size > 0) {
                    if (!imageInfoList!!.contains(imagePreviewInfoList!![selectedIndex])) {
                        imageInfoList!!.add(imagePreviewInfoList!![selectedIndex])
                    }
                    // Scrolls the strip to the newest item, then marks only that last item as
                    // selected so the strip highlights it.
                    binding.recyclerView.scrollToPosition(imageInfoList!!.size - 1)
                    if (imageInfoList != null) {
                        if (imageInfoList!!.size > 0) {
                            for (i in 0 until imageInfoList!!.size) {
                                imageInfoList!![i].isSelected = false
                            }
                            imageInfoList!![imageInfoList!!.size - 1].isSelected = true
                            //选中添加完毕后在刷新列表
                            mAdapter!!.replaceData(imageInfoList!!)
                        }
                    }
                }
            }
            // Refreshes the counter label after either branch.
            binding.tvUpload.setText("上传(" + imageInfoList!!.size + "/9)")
        }
        // The strip and the pager are built only after the lists are filled, so both adapters
        // start with the parsed data.
        initRecyclervicew()
        initImageSwitcher()
        // Overrides the page 0 set inside initImageSwitcher.
        binding.photoPreview.currentItem = index!!
    }

    /**
     * State for the HEIC upload path. heicSize counts conversions still pending, progressing
     * counts uploads still pending, and paths collects the upload file paths and is read later by
     * the handler.
     */
    var heicSize = 0
    var progressing = 0
    var hasHeicFile = false
    var paths = mutableListOf<String>()
    /**
     * Number of successful uploads in the current attempt; it is also the imageInfoList index that
     * the next success writes to.
     */
    var max = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here lets AppActivityManager.finishAllActivity close this screen after a
        // single-image upload.
        AppActivityManager.addActivity(this)
        RxBarTool.setStatusBarColor(this, R.color.mainColor)
        //设置状态栏的文字颜色
        StatusBarUtils.setTextDark(this, false);
        // Inflated and set before any view is used.
        binding = ActivityEditPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Counts the files and the HEIC files, then builds paths. For example, 3 entries with 1 HEIC
     * give maxSize 3 and heicSize 1.
     */
    private fun uploadImage() {
        maxSize = 0
        heicSize = 0
        progressing = 0
        hasHeicFile = false
        paths.clear()
        for (i in 0 until imageInfoList!!.size) {
            maxSize++
            if (imageInfoList!![i].mimeType.equals("image/heic",ignoreCase = false)) {
                hasHeicFile = true
                heicSize++
            }
        }
        // The conversion dialog also provides the progress views that uploadImage(paths) later
        // updates.
        if (heicSize > 0) {
            DialogManger2.getInstance().showUploadDialog(this, "正在转换${heicSize}个文件", object : DialogManger2.onUpLoadProgress {
                override fun onLoadProgress(progressTv: TextView, circleProgress: CircleProgressView, dialog: Dialog) {
                    mCircleProgress = circleProgress
                    mProgressTv = progressTv
                    mDialog = dialog
                }
            })
        }
        // Every file starts as pending; unresolvable content URIs subtract from this count below.
        progressing = maxSize
        for (i in 0 until imageInfoList!!.size) {
            // Handles three cases: HEIC files are converted, other content URIs are resolved to
            // file paths, and anything else is used as a file path directly.
            if (imageInfoList!![i].uri!!.contains("content:") || imageInfoList!![i].mimeType.equals("image/heic",ignoreCase = false)) {
                if (imageInfoList!![i].mimeType!! == "image/heic") {
                    val uri = Uri.parse("${imageInfoList!![i].uri}")
                    // A content URI is copied to a file through HeifUtils.uriToFileApiQ; otherwise
                    // the URI's path is used.
                    val path = if (imageInfoList!![i].uri!!.contains("content:")) HeifUtils.uriToFileApiQ(this, uri) else uri.path
                    val targetFile = File(path)
                    if (!targetFile.exists()) {
                        // A missing source file ends the whole method. Later entries are not
                        // processed and, with hasHeicFile already set, no upload is started from
                        // here.
                        return
                    }
                    var name = imageInfoList!![i].name!!
                    // Only the upper-case ".HEIC" suffix is removed before the name is used as the
                    // PNG output name.
                    name = name.replace(".HEIC", "")
                    HeifConverter
                        .useContext(this)
                        .fromFile(targetFile.path)
                        .withOutputFormat(".png")
                        .withOutputQuality(100)
                        .saveFileWithName(name)
                        .saveResultImage(true)
                        .convert { outputData ->
                            val newPath = outputData["path_to_converted_heic"] as String
                            Logger.e("HEIC转换PNG成功    $newPath")
                            println(newPath)
                            // Each converted PNG path is appended when its conversion reports
                            // back, and heicSize counts down to 0.
                            paths.add(newPath)
                            heicSize--
                            if (heicSize == 0) {
                                mProgressTv!!.setText("文件转换完成")
                                // After the last conversion, message 1000 tells the handler to
                                // start the upload.
                                handler.sendEmptyMessage(1000)
                            } else {
                                mProgressTv!!.setText("正在转换${heicSize}个文件")
                            }
                        }
                } else {
                    val fileAbsolutePath = GetFilePathFromUri.getFileAbsolutePath(this@PreviewSelectedImagesActivity, Uri.parse(imageInfoList!![i].uri))
                    if (fileAbsolutePath != null) {
                        paths.add(fileAbsolutePath)
                    } else {
                        // An unresolvable non-HEIC content URI is dropped from both counts so the
                        // progress total still matches the files sent.
                        maxSize--
                        progressing--
                    }
                }
            } else {
                if ("${imageInfoList!![i].uri}".contains("file://")) {
                    imageInfoList!![i].uri = "${imageInfoList!![i].uri}".replace("file://", "")
                }
                paths.add("${imageInfoList!![i].uri}")
            }
            // Every entry reached by the loop is added, whether or not its path was resolved.
            uploadImages!!.add(imageInfoList!![i])
        }

        // Without HEIC the upload starts at once; with HEIC it starts from the handler after the
        // last conversion.
        if (!hasHeicFile) {
            uploadImage(paths)
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. Message
     * 1000 therefore runs uploadImage(paths) there, after the conversions finish.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(message: Message) {
            if (message.what == 1000) {
                uploadImage(paths)
            }
            super.handleMessage(message)
        }
    }

    /**
     * On the HEIC path the dialog is already open, so only its text is updated; otherwise a new
     * upload dialog is shown first.
     */
    private fun uploadImage(paths: MutableList<String>) {

        if (hasHeicFile) {
            mProgressTv!!.setText("$progressing 个文件正在上传")
            excuteUpload(paths)
        } else {
            DialogManger2.getInstance().showUploadDialog(this, "$maxSize 个文件正在上传", object : DialogManger2.onUpLoadProgress {
                override fun onLoadProgress(progressTv: TextView, circleProgress: CircleProgressView, dialog: Dialog) {
                    mCircleProgress = circleProgress
                    mProgressTv = progressTv
                    mDialog = dialog
                }
            })
            //进度条进行上传
            excuteUpload(paths)
        }
    }

    /**
     * Uploads the given paths. The success callback updates progress once per file, and when none
     * are left it navigates to a result screen.
     */
    private fun excuteUpload(uploadPaths: MutableList<String>) {
        val urls = mutableListOf<String>()
        val request=AliyunUploadClient.Builder()
            .setUploadFilePath(uploadPaths)
            .setResourceType(0)
            .setCallBack(object :AliyunUploadClient.CallBack{
                override fun uploadSuccess(url: String?, uploadPath: String?) {
                    runOnUiThread {
                            // Entries are filled in the order the callbacks arrive: the first
                            // success writes to entry 0, the second to entry 1, and so on.
                            imageInfoList!![max].uri = uploadPath//上传成功后，地址就是网络地址
                            imageInfoList!![max].url = url
                            max++
                            progressing -= 1
                            mProgressTv!!.setText("$progressing 个文件正在上传")
                            //回显百分比
                            Logger.e("正在上传的$max" + "总大小" + maxSize)
                            // The circle progress value comes from CountCalculateHelper using max
                            // and maxSize; for example, max 2 and maxSize 4 are passed as (2, 4).
                            val calculate = CountCalculateHelper.getInstance()!!.Calculate(max, maxSize)
                            Log.e(TAG, "uploadSuccess: $calculate $url")
                            mCircleProgress!!.setProgress(calculate)
                            // Successful URLs are collected for the multi-image result screen.
                            if (url != null && uploadPaths.size > 0) {
                                urls.add(url)
                            }
                            // When progressing reaches 0, the counter is reset and the dialog is
                            // closed and the screen switched after a 1000 ms delay.
                            if (progressing == 0) {
                                max = 0
                                mProgressTv!!.setText("上传已完成")
                                Handler().postDelayed({
                                    mDialog!!.dismiss()
                                        // A single uploaded image sends a "commentsMode" command
                                        // carrying the screen width and height over MQTT, opens
                                        // ActionUploadedImagesActivity and closes every registered
                                        // activity. Several images open ShowUploadedImagesActivity
                                        // with the entries and URLs.
                                        if (uploadImages!!.size==1){
                                            //跳转到调整指令大屏显示
                                            val commands = Commands()
                                            commands.cmd = "commentsMode"
                                            commands.w = RxDeviceTool.getScreenWidth(this@PreviewSelectedImagesActivity).toString() + ""
                                            commands.h = RxDeviceTool.getScreenHeight(this@PreviewSelectedImagesActivity).toString() + ""
                                            Logger.e("已发送指令：" + com.google.gson.Gson().toJson(commands))
                                            sendCmd(commands)
                                            val bundle=Bundle()
                                            // Removes duplicates, since uploadImages can hold the
                                            // same entry from earlier attempts.
                                            val newUploads = arrayListOf<ImageInfo>()
                                            for (i in 0 until uploadImages!!.size){
                                                if (!newUploads.contains(uploadImages!![i])){
                                                    newUploads.add(uploadImages!![i])
                                                }
                                            }
                                            bundle.putString("paths",Gson().toJson(newUploads))
                                            RxActivityTool.skipActivity(this@PreviewSelectedImagesActivity,ActionUploadedImagesActivity::class.java,bundle,true)
                                            AppActivityManager.finishAllActivity()
                                        }else{
                                            val newUploads = arrayListOf<ImageInfo>()
                                            for (i in 0 until uploadImages!!.size){
                                                if (!newUploads.contains(uploadImages!![i])){
                                                    newUploads.add(uploadImages!![i])
                                                }
                                            }
                                            val res=Gson().toJson(newUploads)
                                            //去显示页面进行显示
                                            val bundle=Bundle()
                                            bundle.putString("data",res)
                                            bundle.putString("urls",Gson().toJson(urls))
                                            RxActivityTool.skipActivity(this@PreviewSelectedImagesActivity,ShowUploadedImagesActivity::class.java,bundle,true)
                                      }
                                }, 1000)
                            }

                    }
                }

                // A failed upload shows a toast and closes the dialog; the counters and
                // uploadImages keep their values.
                override fun onfaild(reason: String?) {
                    runOnUiThread {
                        RxToast.error("上传出错！请重新再试！")
                        mDialog!!.dismiss()
                    }
                }

            }).create()
        // A credential error also clears uploadImages, so a new attempt starts with an empty list.
        AliyunUploadClient.getClientInstant {
            error ->
            runOnUiThread {
                RxToast.error("校验凭证出错！")
                mDialog!!.dismiss()
                uploadImages!!.clear()
            }
        }.startUpload(request)
    }

    /**
     * Serialises the command and publishes it at QoS 0 to ConnectConfig.sendTopic, but only when
     * MQTT is connected, the topic is non-empty and MqttManager.mInstance exists; otherwise the
     * command is not sent.
     */
    internal fun sendCmd(cmdItem: Commands) {
        val json = com.google.gson.Gson().toJson(cmdItem)
        // Commands named "login" are sent without being logged.
        if (cmdItem.cmd != "login") Logger.e("已发送指令：" + com.google.gson.Gson().toJson(cmdItem))
        if (MqttManager.isConnected()) {
            if (ConnectConfig.sendTopic!!.isNotEmpty() && MqttManager.mInstance != null) {
                MqttManager.mInstance!!.publish(ConnectConfig.sendTopic, 0, json)
            }
        } else {
            Log.e(TAG, "失去MQtt连接")
        }

    }

    /**
     * Time of the last handled tap, used by onViewTap for a 500 ms throttle.
     */
    private var mLastShowHiddenTime: Long = 0

    /**
     * 初始化图片展示列表
     */
    private fun initRecyclervicew() {
        // A horizontal, non-reversed strip.
        layoutManager = WrappedLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView
                .layoutManager = layoutManager
        if (binding.recyclerView != null) {
            // Adds a 6 dp gap between strip items.
            binding.recyclerView!!.addItemDecoration(RxRecyclerViewDividerTool(RxImageTool.dp2px(6f)))
        }
        // The adapter works on imageInfoList. The third argument handles deletes, and the final
        // true is passed into the adapter's constructor.
        mAdapter = TakePhotoImageAdapter(imageInfoList, object : TakePhotoImageAdapter.ContentListener {
            // Maps the clicked strip position to the pager page by name. If no name matches,
            // selectedIndex keeps the strip position.
            override fun setListener(position: Int) {
                //切换到对应的选择图片位置，通过判断名字
                selectedIndex = position
                for (i in 0 until imagePreviewInfoList!!.size) {
                    //下标是i的内容和list大图内容对得上的话设置position为当前图片大图
                    if (imageInfoList!![position].name == imagePreviewInfoList!![i].name) {
                        selectedIndex = i
                        binding.photoPreview.currentItem = i
                        break
                    }
                }
                for (i in 0 until imageInfoList!!.size) {
                    imageInfoList!![i].isSelected = false
                }
                imageInfoList!![position].isSelected = true
                if (mAdapter != null) {
                    mAdapter!!.replaceData(imageInfoList!!)
                }
                // Scrolls the strip so the clicked item moves toward the middle.
                moveToPosition(layoutManager as LinearLayoutManager, position, binding.recyclerView)
            }
        }, object : TakePhotoImageAdapter.OnDeleteClickListener {
            override fun setListener(position: Int) {
                // Removes the entry from the chosen list only; the matching preview entry keeps
                // its isInQuery flag.
                imageInfoList!!.removeAt(position)
                mAdapter!!.replaceData(imageInfoList!!)
                binding.tvUpload.setText("上传(" + imageInfoList!!.size + "/9)")
            }
        }, true)
        // Items scale in, and only the first time each one appears.
        mAdapter!!.openLoadAnimation(BaseQuickAdapter.SCALEIN)
        mAdapter!!.isFirstOnly(true)
        mAdapter!!.bindToRecyclerView(binding.recyclerView)
    }

    override fun initData() {

    }

    /**
     * Handles at most one tap per 500 ms; each handled tap shows the x coordinate in a toast.
     */
    override fun onViewTap(view: View?, x: Float, y: Float) {
        if (System.currentTimeMillis() - mLastShowHiddenTime > 500) {
            mLastShowHiddenTime = System.currentTimeMillis()
            RxToast.info("$x")
        }
    }

    /**
     * 并不是所有图片都选择，大图浏览只有选择列表里面的
     */
    private fun initImageSwitcher() {
        // The pager pages through every passed-in image, not only the chosen ones.
        mPhotoPageAdapter = BGAPhotoPageAdapter(this, imagePreviewInfoList)
        binding.photoPreview.adapter = mPhotoPageAdapter
        binding.photoPreview.currentItem = 0
        binding.photoPreview.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Updates the checkbox from the page's isInQuery flag and highlights the strip item
            // with the same name; a page that is not in query clears every strip highlight.
            override fun onPageSelected(position: Int) {
                selectedIndex = position
                if (imagePreviewInfoList!![position].isInQuery == true) {
                    binding.ivSelected.setImageResource(R.mipmap.am_icon_checkbox3)
                    for (i in 0 until imageInfoList!!.size) {
                        imageInfoList!![i].isSelected = false
                    }
                    for (i in 0 until imageInfoList!!.size) {
                        if (imagePreviewInfoList!![position].name == imageInfoList!![i].name) {
                            imageInfoList!![i].isSelected = true
                            mAdapter!!.replaceData(imageInfoList!!)
                            //移动到当前选中的位
                            if (layoutManager != null) {
                                moveToPosition(layoutManager as LinearLayoutManager, i, binding.recyclerView)
                            }
                            break
                        }
                    }
                } else {
                    binding.ivSelected.setImageResource(R.mipmap.am_icon_checkbox4)
                    for (i in 0 until imageInfoList!!.size) {
                        imageInfoList!![i].isSelected = false
                    }
                    mAdapter!!.replaceData(imageInfoList!!)
                }
            }
        })
    }

    /**
     * Starts a UCrop session with a 1:1 aspect ratio and an output of at most 500×500. The result
     * is saved in the cache directory under a name built from the current time.
     */
    private fun startCrop(imageInfo: ImageInfo) {
        val SAMPLE_CROPPED_IMAGE_NAME = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
                .format(Date(System.currentTimeMillis()))
        val destinationUri = Uri.fromFile(File(cacheDir, "$SAMPLE_CROPPED_IMAGE_NAME.jpeg"))
        val options = UCrop.Options()
        options.setAllowedGestures(3, 3, 3)// 控制 自由、缩放、旋转
        options.setHideBottomControls(true)// 隐藏底部工具面板
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.mainColorStyle))
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.mainColorStyle))
        options.setMaxScaleMultiplier(5f)//设置提供的最大比例乘数：最小比例为1。
        options.setImageToCropBoundsAnimDuration(666)
        options.setShowCropFrame(true)//指定是否应在裁剪视图上显示裁剪框覆盖。
        options.setCropGridColumnCount(2)
        options.setCropGridRowCount(2)
        val uri = Uri.parse(imageInfo.uri)
        UCrop.of(uri, destinationUri)
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(500, 500)
                .withOptions(options)
                .start(this)
    }

    /**
     * @param targetPosition recyclerview的定位
     */
    //移动到指定位置
    private fun moveToPosition(layoutManager: LinearLayoutManager, targetPosition: Int, mRecyclerView: RecyclerView) {
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        val firstItem = layoutManager.findFirstVisibleItemPosition()
        // getChildAt indexes visible children, so targetPosition - firstItem is the target's child
        // index. For example, with first 2, last 6 and target 5, children 3 and 1 are compared and
        // the strip scrolls by half the difference of their left edges. A missing child counts as
        // 0.
        val lastItem = layoutManager.findLastVisibleItemPosition()
        val startLeft = if (mRecyclerView.getChildAt(targetPosition - firstItem) != null) mRecyclerView.getChildAt(targetPosition - firstItem).left else 0
        val endLeft = if (mRecyclerView.getChildAt(lastItem - targetPosition) != null) mRecyclerView.getChildAt(lastItem - targetPosition).left else 0
        mRecyclerView.scrollBy((startLeft - endLeft) / 2, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data are ignored.
        if (data == null) return
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // On success, the cropped URI replaces the current pager image and setStatus
                    // refreshes that page. The chosen entry with the same name gets the same URI
                    // and is marked in query, and its strip item is redrawn.
                    val resultUri = result.uri.toString()
                    runOnUiThread {
                        imagePreviewInfoList!![selectedIndex].uri = resultUri
                        mPhotoPageAdapter!!.setStatus(selectedIndex)
                        binding.photoPreview.postInvalidate()
                        binding.photoPreview.invalidate()
                        for (i in 0 until imageInfoList!!.size) {
                            //如果选择的下标列表和原始列表都含有这个图片，就可以直接取代
                            if (imagePreviewInfoList!![selectedIndex].name == imageInfoList!![i].name) {
                                imageInfoList!![i].uri = resultUri
                                imageInfoList!![i].isInQuery = true
                                imagePreviewInfoList!![selectedIndex].isInQuery = true
                                mAdapter!!.notifyItemChanged(i)
                                break
                            }
                        }
                    }
                }
                // Result code 204 shows the crop error in a toast.
                204 -> RxToast.showToast(this, "剪切失败: " + result.error, 1)
            }
        }
    }
}
