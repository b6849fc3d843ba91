/*
 * Collects a feedback text and up to nine photos, then submits them. Photo paths live in listStrs,
 * which the grid adapter, the picker result and the upload callback all use; an empty string at
 * its end is the tile that adds more photos. On submit, that tile is dropped and any photos are
 * uploaded first. The returned URLs are joined with commas into opinionPath, and a FeedBackEntity
 * goes to FeedBackPresenter with this activity as its view. The view callbacks at the end close
 * the wait dialog and report the outcome.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.galbetro.amdoxteachingassistantor.Aliyun.AliyunUploadClient
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.adapter.FeedCallBackAdapter
import com.galbetro.amdoxteachingassistantor.databinding.ActivityFeedbackBinding
import com.galbetro.amdoxteachingassistantor.entity.FeedBackEntity
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.contract.FeedBackContract
import com.galbetro.amdoxteachingassistantor.mvp.present.FeedBackPresenter
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxFileTool
import com.kitso.kt.RxImageTool
import com.kitso.kt.RxPermissionsTool
import com.kitso.kt.RxRecyclerViewDividerTool
import com.kitso.kt.TLog
import com.kitso.kt.view.RxToast
import com.kitso.rxui.view.dialog.RxDialogScaleView
import com.orhanobut.logger.Logger
import com.zhihu.matisse.GifSizeFilter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File

/**
 * 意见反馈界面
 */
class FeedBackActivity : BaseActivity(), View.OnClickListener, FeedBackContract.View {
    /**
     * The binding is assigned here, and initView, textWatcher and onClick all read it, so none of
     * them may run before this line.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        binding.titleLayout.tvTitle.text = getString(R.string.mine_help)
    }

    /**
     * Both clicks are routed to onClick, which picks the action by view id.
     */
    override fun initView() {
        binding.etContent.addTextChangedListener(textWatcher)
        binding.titleLayout.ivBack.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        initRecyclerview()
    }

    lateinit var binding: ActivityFeedbackBinding
    private var adapter: FeedCallBackAdapter? = null
    /**
     * onActivityResult only accepts picker results that carry this code.
     */
    private val REQUEST_CODE_CHOOSE = 23
    /**
     * Local image paths in display order; an empty string stands for the add tile, so a real path
     * is never blank.
     */
    private var listStrs: MutableList<String> = ArrayList()
    private val textWatcher: TextWatcher = object : TextWatcher {
        // 显示已输入字数，上限 200
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            val length = p0!!.length
            // This only freezes the label, it does not cut the text: at 150 chars it shows
            // "150/200", and typing a 201st leaves it at the last value shown.
            if (length > 200) {
                return
            }
            binding.tvCount.text = "$length/200"
        }

        override fun afterTextChanged(p0: Editable?) {
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

    }

    private fun initRecyclerview() {
        // Start with only the add tile, so an empty grid still offers a way to pick photos.
        listStrs.add("")
        // Five tiles per row, each 5dp apart.
        binding.recyclerView.layoutManager = GridLayoutManager(mContext, 5)
        binding.recyclerView.addItemDecoration(RxRecyclerViewDividerTool(RxImageTool.dp2px(5f)))
        adapter = FeedCallBackAdapter(listStrs, object : FeedCallBackAdapter.ContentListener {
            override fun setListener(position: Int) {
                // Only opens the picker or preview when read storage and camera are both granted
                // for this package; otherwise it asks with requestPermission.
                if (packageManager
                        .checkPermission(
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "com.galbetro.amdoxteachingassistantor"
                        ) == PackageManager.PERMISSION_GRANTED
                    && packageManager
                        .checkPermission("android.permission.CAMERA", "com.galbetro.amdoxteachingassistantor") == PackageManager.PERMISSION_GRANTED
                ) {
                    // Put the add tile back at the end if a previous submit removed it.
                    if (!listStrs.contains("")) {
                        listStrs.add(listStrs.size, "")
                    }
                    // A tap on the empty-string tile opens the picker; a tap on any path shows
                    // that file in a zoomable dialog.
                    if ("" == listStrs[position]) {
                        selectMedia(MimeType.ofImage())
                    } else {
                        val rxDialogScaleView = RxDialogScaleView(mContext as Activity)
                        rxDialogScaleView.setImage(
                            RxFileTool.getImageContentUri(
                                mContext,
                                File(listStrs[position])
                            )
                        )
                        rxDialogScaleView.show()
                    }
                } else {
                    requestPermission()
                }
            }
        }, object : FeedCallBackAdapter.OnDeleteClickListener {
            override fun setListener(position: Int) {
                // Removes by adapter position, so positions must match listStrs; deleting the add
                // tile itself would drop it from the list.
                listStrs.removeAt(position)
                adapter!!.replaceData(listStrs)
            }
        })
        adapter!!.isFirstOnly(true)
        adapter!!.bindToRecyclerView(binding.recyclerView)
    }

    /**
     * Explains why access is needed before the system prompt; confirming requests read and write
     * storage plus camera, and cancelling only closes the dialog.
     */
    private fun requestPermission() {
        AlertDialog.Builder(mContext)
            .setTitle("权限请求")
            .setMessage("添加反馈照片，我们需要访问您的相机和存储权限，请您允许")
            .setPositiveButton(
                "确定"
            ) { dialog, which ->
                dialog.dismiss()
                RxPermissionsTool.with(this@FeedBackActivity)
                    .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .addPermission(Manifest.permission.CAMERA)
                    .initPermission()
            }.setNegativeButton("取消") { dialog, which ->
                dialog.dismiss()
            }.show()
    }

    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_submit -> {
                // Only a fully empty field is rejected; text made only of spaces passes.
                if ("" == binding.etContent.text.toString()) {
                    RxToast.info("请填写您宝贵的意见或建议")
                    return
                }
                var imagePath = ""
                // Drop the add tile so listStrs.size counts only real photos, which the upload
                // callback compares against.
                listStrs.remove("")
                if (listStrs.size > 0) {
                    DialogManger2.getInstance().showWaitDialog(this, getString(R.string.submit02));
                    val request = AliyunUploadClient.Builder()
                        .setUploadFilePath(listStrs)
                        .setResourceType(0)
                        .setCallBack(object : AliyunUploadClient.CallBack {
                            // Uploads may finish in any order, so appending is locked on listStrs.
                            // Each non-null URL adds "url,". With three photos, imagePath is
                            // "a,b,c," after the third success, its three commas equal the size,
                            // and it is cut to "a,b,c".
                            override fun uploadSuccess(url: String?, uploadPath: String?) = synchronized(listStrs) {
                                //上传成功回调（各张照片同时上传，全部完成后再提交）
                                Logger.e( "uploadSuccess:$url")
                                // A null url adds no comma, so that call cannot bring the comma
                                // count up to the photo count.
                                if (url != null && listStrs.size > 0) {
                                    imagePath = imagePath + url + ","
                                }
                                // This check is what waits for every upload; only the call that
                                // brings the comma count to the photo count builds and sends the
                                // entity.
                                if (imagePath.count { it == ',' } == listStrs.size) {
                                    //传照片
                                    imagePath =
                                        imagePath.substring(0, imagePath.length - 1)
                                    //上传反馈信息
                                    val userInfo =
                                        SharedPreferencesUtils.get()?.userInfo
                                    val feedBackEntity = FeedBackEntity()
                                    feedBackEntity.telephone = userInfo!!.phone
                                    feedBackEntity.comment = ""
                                    feedBackEntity.deviceType = "安卓"
                                    feedBackEntity.handler = userInfo.userName
                                    feedBackEntity.sourceType = "1"
                                    feedBackEntity.opinionContext = binding.etContent.text.toString()
                                    feedBackEntity.opinionPath = imagePath
                                    FeedBackPresenter(this@FeedBackActivity, feedBackEntity).feedBack
                                }
                            }

                            // A failed upload only closes the wait dialog; no feedback is sent and
                            // imagePath keeps any URLs gathered so far.
                            override fun onfaild(s: String?) {
                                TLog.e("uploadOnfaild")
                                DialogManger2.getInstance().dissmissWaitDalog()
                            }
                        })
                        .create()
                    AliyunUploadClient.getClientInstant().startUpload(request)
                } else {
                    //不传照片
                    val userInfo = SharedPreferencesUtils.get()?.userInfo
                    val feedBackEntity = FeedBackEntity()
                    feedBackEntity.telephone = userInfo!!.phone
                    feedBackEntity.comment = ""
                    feedBackEntity.deviceType = "安卓"
                    feedBackEntity.handler = userInfo.userName
                    feedBackEntity.sourceType = "1"
                    feedBackEntity.opinionContext = binding.etContent.text.toString()
                    feedBackEntity.opinionPath = ""
                    FeedBackPresenter(this@FeedBackActivity, feedBackEntity).feedBack
                }
            }
        }
    }

    private fun selectMedia(mimeTypes: Set<MimeType>) {
        // Opens the image-only picker with a camera option using the app file provider.
        // maxSelectable limits a single pick to nine; the total is capped in onActivityResult.
        // Picked paths come back through onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(mContext as Activity)
            .choose(mimeTypes, false)
            .countable(true) //是否在选择图片的时候，展示出用户选择的第几张图标
            .capture(true) //选中是否有打开相机拍照的选项

            .captureStrategy(
                CaptureStrategy(
                    true,
                    "com.galbetro.amdoxteachingassistantor.fileprovider",
                    "test"
                )
            )
            .maxSelectable(9) // 图片选择的最多张数
            .addFilter(GifSizeFilter(320, 320, 5 * Filter.K * Filter.K)) //图片过滤器，可以过滤图片的类型等
            .gridExpectedSize(
                (mContext as Activity).resources.getDimensionPixelSize(
                    R.dimen.grid_expected_size
                )
            )
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) //选择界面固定竖屏
            .thumbnailScale(0.85f) // 缩略图的比例
            .imageEngine(GlideEngine()) //图片加载引擎
            .setOnSelectedListener { uriList, pathList ->
                Log.e(
                    "onSelected",
                    "onSelected: pathList=$pathList"
                )
            }
            .showSingleMediaType(true) //只显示一种媒体类型
            .originalEnable(true) //允许选择原图
            .maxOriginalSize(10) //最大原图大小，10M
            .autoHideToolbarOnSingleTap(true) //单击时自动隐藏工具栏
            .setOnCheckedListener { isChecked ->
                Log.e(
                    "isChecked",
                    "onCheck: isChecked=$isChecked"
                )
            }
            .forResult(REQUEST_CODE_CHOOSE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks or other request codes leave the list unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // New paths go after the existing ones, so the add tile must be removed first and
            // re-appended last.
            listStrs.remove("")
            listStrs.addAll(Matisse.obtainPathResult(data)!!)
            var datas: MutableList<String> = ArrayList()
            // With four photos already present and seven picked, listStrs holds eleven; the
            // adapter gets a new list of the first nine plus the tile, while listStrs keeps all
            // eleven.
            if (listStrs.size > 9) {
                RxToast.info("最多支持上传9张")
                for (i in listStrs.indices) {
                    if (i == 9) {
                        break
                    }
                    datas.add(listStrs[i])
                }
            } else {
                // Here datas is listStrs itself, so the tile added next lands in listStrs too.
                datas = listStrs
            }
            datas.add("")
            adapter!!.replaceData(datas)
        }
    }

    override fun feedBackSuccess(resultEntity: ResultEntity?) {
        DialogManger2.getInstance().dissmissWaitDalog()
        // The activity closes only when the server reports success; otherwise the dialog closes
        // and the screen stays without a message.
        if (resultEntity!!.success) {
            RxToast.info("提交成功")
            finish()
        }
    }

    /**
     * Both failure paths close the wait dialog and show the text only when it is non-null.
     */
    override fun onFailure(reason: String?, url: String?) {
        DialogManger2.getInstance().dissmissWaitDalog()
        if (reason != null) {
            RxToast.error(reason)
        }
    }

    override fun onError(errorCode: Int, message: String?, step: Int) {
        DialogManger2.getInstance().dissmissWaitDalog()
        if (message != null) {
            RxToast.error(message)
        }
    }
}
