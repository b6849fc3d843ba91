/*
 * Runs the settings screen: it shows the stored user's avatar, name and two relation names, sends
 * each row tap to another screen or action, and handles results from those screens and from four
 * presenters. Changing the avatar goes through a permission check, an image chooser dialog, a
 * camera or gallery result, a square UCrop crop, an AliyunUploadClient upload and an
 * UpdataUserInfoPresenter request, whose success callback refreshes the picture and the stored
 * user. Constants.isTakePhoto is set when the avatar row is tapped and cleared once a camera or
 * gallery result is sent to cropping. ImageUrl carries the uploaded URL from the upload callback
 * to UpdataUserInfoSuccess.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.galbetro.amdoxteachingassistantor.Aliyun.AliyunUploadClient
import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.config.Constants
import com.galbetro.amdoxteachingassistantor.databinding.ActivitySetBinding
import com.galbetro.amdoxteachingassistantor.download.DownLoadManager
import com.galbetro.amdoxteachingassistantor.download.DownLoadService
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.entity.UpdataUserInfoRequestEntity
import com.galbetro.amdoxteachingassistantor.entity.UpdataUserInfoResponesEntity
import com.galbetro.amdoxteachingassistantor.entity.UserDetailEntity
import com.galbetro.amdoxteachingassistantor.entity.UserInfo
import com.galbetro.amdoxteachingassistantor.entity.VersionInfoEntity
import com.galbetro.amdoxteachingassistantor.mvp.contract.CheckAppContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.DoLoginOutContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.UpdataUserInfoContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.UserInfoContract
import com.galbetro.amdoxteachingassistantor.mvp.present.CheckAppPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.DoLoginOutPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.GetUserInfoPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.UpdataUserInfoPresenter
import com.galbetro.amdoxteachingassistantor.utils.AppActivityManager
import com.galbetro.amdoxteachingassistantor.utils.DeviceHelper
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.views.dialog.RxDialogChooseImage
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxFileTool
import com.kitso.kt.RxPermissionsTool
import com.kitso.kt.RxPhotoTool
import com.kitso.kt.RxSPTool
import com.kitso.kt.TLog
import com.kitso.kt.view.RxToast
import com.orhanobut.logger.Logger
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Acts as the view for four presenters; each one reports back through its own success method, and
 * the shared onFailure and onError handlers serve them all.
 */
class SettingActivity : BaseActivity(), View.OnClickListener, UpdataUserInfoContract.View, UserInfoContract.View,
    CheckAppContract.View, DoLoginOutContract.View {
    /**
     * Set in onCreate after the status bar is styled; every view access below goes through it.
     */
    lateinit var binding: ActivitySetBinding
    /**
     * Starts as the resource URI of the default head image and is handed to the chooser dialog;
     * after a crop it holds the UCrop output, whose string is saved under "AVATAR" once an upload
     * succeeds.
     */
    var resultUri: Uri? = null
    /**
     * Snapshot of the stored user, read once in initData and written back in UpdataUserInfoSuccess
     * and getUserInfoSuccess; if nothing is stored it stays null and the safe calls show nothing.
     */
    var userInfo: UserInfo? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        binding = ActivitySetBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun initData() {
        resultUri = Uri.parse("android.resource://" + resources.getResourcePackageName(R.mipmap.ic_head) + "/" + resources.getResourceTypeName(R.mipmap.ic_head) + "/" + resources.getResourceEntryName(R.mipmap.ic_head))
        userInfo = SharedPreferencesUtils.get()?.userInfo;
        // Placeholder and error share the default portrait, so a null userHeadUrl still shows a
        // picture.
        val options = RequestOptions().placeholder(R.mipmap.am_icon_my_headportrait).error(R.mipmap.am_icon_my_headportrait).diskCacheStrategy(DiskCacheStrategy.RESOURCE).circleCrop()
        Glide.with(mContext as FragmentActivity).load(userInfo?.userHeadUrl).apply(options).thumbnail(0.5f).into(binding.ivHead)
        binding.titleLayout.tvTitle.text = getString(R.string.mine_set)
        binding.tvNikeName.text = userInfo?.userName

        // The label is filled only for exactly two entries; names "A" and "B" give "A / B", and
        // any other count leaves the layout text unchanged.
        if (userInfo?.relateDtoList != null && userInfo?.relateDtoList?.size == 2) {
            binding.tvObj.text = userInfo?.relateDtoList?.get(0)?.dictDataConfigName.toString() + " / " + userInfo?.relateDtoList?.get(1)?.dictDataConfigName.toString()
        }
        // The server refresh runs only when a phone number is stored; its result arrives in
        // getUserInfoSuccess.
        var getUserInfoPresenter = userInfo?.phone?.let { GetUserInfoPresenter(this, it) }
        getUserInfoPresenter?.getGetUserInfo()
    }

    override fun initView() {
        binding.tvQuit.setOnClickListener(this)
        binding.titleLayout.ivBack.setOnClickListener(this)
        binding.rlNikeName.setOnClickListener(this)
        binding.rlObj.setOnClickListener(this)
        binding.rlAccount.setOnClickListener(this)
        binding.rlPrivacy.setOnClickListener(this)
        binding.rlHead.setOnClickListener(this)
        binding.rlNfc.setOnClickListener(this)
        binding.rlVersion.setOnClickListener(this)
    }

    /**
     * Handles the ids registered in initView; any other id falls through to the empty else branch.
     */
    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.rl_head -> {
                // Set before the permission check so that the later camera or gallery result is
                // sent to cropping instead of only being shown.
                Constants.isTakePhoto = true
                val permission1 = packageManager.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, "com.galbetro.amdoxteachingassistantor") == PackageManager.PERMISSION_GRANTED
                val permission2 = packageManager.checkPermission(Manifest.permission.CAMERA, "com.galbetro.amdoxteachingassistantor") == PackageManager.PERMISSION_GRANTED

                // When either permission is missing, only the rationale dialog and request run;
                // the chooser is not opened in that branch, so the user taps again after granting.
                if (!permission1 || !permission2) {
                    requestPermissioned()
                } else {
                    initDialogChooseImage()
                }

            }
            R.id.iv_back -> {
                // Returns result code 9394 to whichever screen started this one.
                setResult(9394)
                finish()
            }
            R.id.rl_account -> {
                RxActivityTool.skipActivity(this, AccountActivity::class.java, null, false)
            }
            R.id.rl_privacy -> {
                val bundle = Bundle()
                bundle.putString("police", "https://docs.vendor.example/protocol/androidPrivacyAgreement?cType=1")
                RxActivityTool.skipActivity(this, AgreementActivity::class.java, bundle, false)
            }
            R.id.rl_nikeName -> {
                val bundle = Bundle()
                bundle.putString("nikeName", userInfo?.userName)
                // Request code 9530 is handled in onActivityResult by reloading the name from
                // stored preferences.
                RxActivityTool.skipActivityForResult(this, UpdateNicKNameActivity::class.java, bundle, 9530);
            }
            R.id.rl_obj -> {
                val bundle = Bundle()
                bundle.putString("nikeName", userInfo?.userName)
                // Request code 9531 is handled in onActivityResult by rewriting the relation
                // label.
                RxActivityTool.skipActivityForResult(this, UpdataObjActivity::class.java, null, 9531);
            }
            R.id.tv_quit -> {
                DialogManger.getInstance().showDialogQuit(this, "确定要退出吗？", "退出登录后将无法使用移动授课", "取消", "确定", object : DialogManger.ClickCallBack1 {
                    override fun onCallBack(content: String?) {
                        // Reading the loginOut property starts the request; success arrives in
                        // loginOutSuccess.
                        DoLoginOutPresenter(this@SettingActivity).loginOut
                    }
                })
            }
            R.id.rl_nfc -> {
                // Opens the NFC settings screen only when App reports NFC support, otherwise shows
                // a toast.
                if(App.isNfcSupport()){
                    RxActivityTool.skipActivity(this, NFCSetActivity::class.java)
                }else{
                    RxToast.info("抱歉！您的手机不支持NFC功能")
                }

            }
            R.id.rl_version -> {
                val permission1 = packageManager.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, "com.galbetro.amdoxteachingassistantor") == PackageManager.PERMISSION_GRANTED
                // Only read access is checked here, while the request below asks for read and
                // write; nothing continues after granting, so the update check needs another tap.
                if (!permission1) {

                    AlertDialog.Builder(mContext).setTitle("权限请求").setMessage("使用更新功能，我们需要访问您的存储权限，请您允许").setPositiveButton("确定", { dialog, id ->
                        dialog.dismiss()
                        RxPermissionsTool.with(this)
                            .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .initPermission()

                    }).setNegativeButton("取消", { dialog, id ->
                        dialog.dismiss()

                    }).show()


                } else {
                    val downService: DownLoadManager = DownLoadService.getDownLoadManager()
                    // While a download task named "upgrade" exists, a second check is refused and
                    // the method returns early.
                    if (downService.getTaskInfo("upgrade") != null) {
                        RxToast.info("更新任务正在进行中...")
                        return

                    }
                    // Reading the version property starts the check; the answer comes to
                    // getVersionSuccess.
                    CheckAppPresenter(this).version
                }


            }
            else -> {
            }
        }

    }

    /**
     * The chooser gets resultUri, which at this point still holds the default head image URI
     * unless a crop has already replaced it.
     */
    private fun initDialogChooseImage() {
        RxDialogChooseImage(mContext as Activity, resultUri).show()
    }

    var ImageUrl: String = ""

    /**
     * Only delegates to requestPermission.
     */
    fun requestPermissioned() {
        requestPermission();
    }

    private val isHarmonyOs: Boolean
        private get() {
            try {
                val c = Class.forName("com.huawei.system.BuildEx")
                val invoker = c.getMethod("getOsBrand").invoke(c)
                return "Harmony" == invoker.toString()
            } catch (e: Throwable) {
            }
            return false
        }

    private fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            val result: Int = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            val result1: Int = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED
        }
    }


    /**
     * Shows a rationale dialog; confirming asks for read storage, write storage and camera
     * together, and cancelling just closes the dialog without opening the chooser.
     */
    private fun requestPermission() {
        AlertDialog.Builder(mContext).setTitle("权限请求").setMessage("更换头像功能，我们需要访问您的相机和存储权限，请您允许").setPositiveButton("确定", { dialog, id ->
            dialog.dismiss()
            RxPermissionsTool.with(this)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.CAMERA)
                .initPermission()
        }).setNegativeButton("取消", { dialog, id ->
            dialog.dismiss()

        }).show()


    }


    /**
     * Handles the UCrop result, the camera, gallery and crop display codes, and the two edit
     * screens; codes not listed fall to the empty else.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            UCrop.REQUEST_CROP -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The output is the cacheDir file chosen in initUCrop.
                    resultUri = UCrop.getOutput(data!!)
                    val filePaths = arrayListOf<String>()
                    // Uploads a one-item list holding the cropped file's path.
                    filePaths.add(resultUri?.path.toString())
                    // The wait dialog stays up until UpdataUserInfoSuccess, onFailure, onError or
                    // the upload's onfaild closes it.
                    DialogManger2.getInstance().showWaitDialog(this, getString(R.string.submit01))

                    var request =
                        AliyunUploadClient.Builder().setUploadFilePath(filePaths).setResourceType(0)
                            .setCallBack(object : AliyunUploadClient.CallBack {
                                override fun uploadSuccess(url: String?, uploadPath: String?) {
                                    TLog.e("uploadSuccess:" + url + "--uploadPath:" + uploadPath)
                                    // Kept in a field because UpdataUserInfoSuccess needs the URL
                                    // after the presenter answers.
                                    ImageUrl = url!!
                                    // The update request is built and sent inside runOnUiThread,
                                    // so presenter and view work start on the main thread.
                                    runOnUiThread {

                                        val updata = UpdataUserInfoRequestEntity()

                                        // The request is built from the stored user, not the
                                        // userInfo field, carrying its id, name and the new icon
                                        // URL.
                                        val user = SharedPreferencesUtils.get()?.userInfo!!
                                        updata.userId = user.userId
                                        updata.userName = user.userName
                                        updata.userIconPath = url!!
                                        val l = ArrayList<UpdataUserInfoRequestEntity.DtoList>()

                                        val dtoList = UpdataUserInfoRequestEntity.DtoList()

                                        // Relations are copied only when exactly two exist; ids 11
                                        // and 12 give two DtoList items, each with the user's id,
                                        // and any other count sends the request without
                                        // relateDtoList.
                                        if (user.relateDtoList != null && user.relateDtoList!!.size == 2) {
                                            dtoList.userId = user.userId
                                            dtoList.dictDataConfigId = user.relateDtoList!![0].dictDataConfigId
                                            l.add(dtoList)
                                            val element = UpdataUserInfoRequestEntity.DtoList()
                                            element.userId = user.userId
                                            element.dictDataConfigId = user.relateDtoList!![1].dictDataConfigId
                                            l.add(element)
                                            updata.relateDtoList = l
                                        }
                                        UpdataUserInfoPresenter(this@SettingActivity, updata).updataUserInfo
                                    }
                                    // Runs right after the update is posted, without waiting for
                                    // the server, and stores the local crop URI.
                                    RxSPTool.putContent(mContext, "AVATAR", resultUri.toString());

                                }

                                // An upload failure only closes the wait dialog; no message is
                                // shown.
                                override fun onfaild(reason: String?) {
                                    TLog.e("uploadOnfaild")
                                    DialogManger2.getInstance().dissmissWaitDalog()
                                }
                            }).create()
                    AliyunUploadClient.getClientInstant().startUpload(request)
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    // On a crop error, UCrop's error message is shown as a toast.
                    val cropError = UCrop.getError(data!!)
                    RxToast.error(cropError?.message.toString())
                }
            }
            // 5 * 1001 is 5005: a camera result is cropped only while isTakePhoto is set, and the
            // flag is cleared so a later result is not cropped again.
            5 * 1001 -> {
                if (resultCode == Activity.RESULT_OK) {//拍照时的回调
                    if (Constants.isTakePhoto) {
                        initUCrop(RxPhotoTool.imageUriFromCamera);
                        Constants.isTakePhoto = false;
                    } else {
                        // Without the flag, the photo is not cropped and only its file path is
                        // shown.
                        val selectedImage = RxPhotoTool.imageUriFromCamera;
                        val file = RxFileTool.getFilePhotoFromUri(this, selectedImage);
                        RxToast.info(file.path);
                    }
                }
            }
            // 5 * 1002 is 5010: a gallery pick is cropped only while isTakePhoto is set; otherwise
            // it is ignored.
            5 * 1002 -> {
                //相册选择的回调
                if (resultCode == Activity.RESULT_OK) {
                    if (Constants.isTakePhoto) {
                        initUCrop(data!!.data);
                        Constants.isTakePhoto = false;
                    }
                }
            }
            // 5 * 1003 is 5015: loads RxPhotoTool.cropImageUri with no circle crop, unlike the
            // other avatar loads.
            5 * 1003 -> {//裁剪后的回调，显示
                val options = RequestOptions().placeholder(R.mipmap.am_icon_my_headportrait).error(R.mipmap.am_icon_my_headportrait).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                Glide.with(mContext as FragmentActivity).load(RxPhotoTool.cropImageUri).apply(options)
                    .thumbnail(0.5f).into(binding.ivHead);

            }
            9530 -> {

                // Runs for any result code, re-reading the stored name the edit screen may have
                // changed.
                var info = SharedPreferencesUtils.get()!!.userInfo
                binding.tvNikeName.text = info?.userName
            }
            9531 -> {

                val info = SharedPreferencesUtils.get()!!.userInfo
                // Uses obj and subObj here, but onResume runs after this and overwrites the label
                // from relateDtoList when it holds two entries.
                binding.tvObj.text = "${info?.obj} / ${info?.subObj}"
            }
            else -> {
            }
        }
        // The parent handler runs after every case, including the unhandled ones.
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Loads an avatar with a CircleCrop transform and the default portrait as placeholder and
     * error image.
     */
    private fun roadImageView(url: Uri?, imageView: ImageView?) {

        val options = RequestOptions().placeholder(R.mipmap.am_icon_my_headportrait).error(R.mipmap.am_icon_my_headportrait).transform(
            CircleCrop()
        ).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        Glide.with(mContext as FragmentActivity).load(url).apply(options).thumbnail(0.5f).into(imageView!!)

    }

    //裁剪图片
    private fun initUCrop(uri: Uri?) {
        // The name has one-second precision, so two crops in the same second would share a file
        // name.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
        val destinationUri = Uri.fromFile(File(cacheDir, "$timeStamp.jpeg"));
        var options = UCrop.Options();
        // Scale, rotate and all gestures are enabled, and the bottom controls are hidden.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL)
        options.setHideBottomControls(true)
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.mainColorStyle))
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.mainColorStyle))
        options.setMaxScaleMultiplier(5f)
        options.setImageToCropBoundsAnimDuration(666)
        options.setCropGridColumnCount(1)
        options.setCropGridRowCount(1);

        // Forces a 1:1 crop of at most 1000 by 1000 pixels; the result returns under
        // UCrop.REQUEST_CROP.
        UCrop.of(uri!!, destinationUri).withAspectRatio(1f, 1f).withMaxResultSize(1000, 1000).withOptions(options).start(this)
    }

    /**
     * Shows the uploaded URL in circle form, writes it into userInfo, saves that user and closes
     * the wait dialog.
     */
    override fun UpdataUserInfoSuccess(resultEntity: UpdataUserInfoResponesEntity?) {
        RxToast.info("修改成功!")
        var uri = Uri.parse(ImageUrl)
        roadImageView(uri, binding.ivHead)
        userInfo?.userHeadUrl = ImageUrl
        SharedPreferencesUtils.get()?.updataUser(userInfo!!)
        // Clearing the background leaves only the loaded image visible.
        binding.ivHead.background=null
        DialogManger2.getInstance().dissmissWaitDalog()

    }

    /**
     * Refreshes the relation label from the server's list when it holds two entries, then stores
     * the openid and petName only when the openid is non-null and not empty.
     */
    override fun getUserInfoSuccess(responesEntity: UserDetailEntity?) {
        if (responesEntity != null) {
            if (responesEntity?.userRelateList != null && responesEntity?.userRelateList?.size == 2) {
                binding.tvObj.text = "${responesEntity?.userRelateList!![0].dictDataConfigName} / ${responesEntity?.userRelateList!![1].dictDataConfigName}"
            }
            if (responesEntity.sessionUser != null && responesEntity.sessionUser!!.openid!=null && ""!=responesEntity.sessionUser!!.openid.toString()){
                userInfo?.openId=responesEntity.sessionUser!!.openid.toString()
                userInfo?.petName=responesEntity.sessionUser!!.petName.toString()
                SharedPreferencesUtils.get()?.updataUser(userInfo!!)


            }
        }
    }

    /**
     * Shared by all four presenters: closes any wait dialog and shows the message only when one is
     * given.
     */
    override fun onFailure(message: String?, url: String?) {
        DialogManger2.getInstance().dissmissWaitDalog()
        message?.let { RxToast.error(it) }

    }

    /**
     * Same handling as onFailure; code and showType are not used.
     */
    override fun onError(code: Int, message: String?, showType: Int) {
        DialogManger2.getInstance().dissmissWaitDalog()
        message?.let { RxToast.error(it) }
    }

    /**
     * Compares version codes only for equality, so any differing code, higher or lower, opens the
     * upgrade dialog with the package's file path.
     */
    override fun getVersionSuccess(versionInfo: VersionInfoEntity?) {
        if (versionInfo?.parentPackage != null) {
            if (versionInfo?.parentPackage!!.versionCode == DeviceHelper.getVersionCode(this)) {
                // The toast is shown on the most recent activity, and nothing happens if there is
                // none.
                AppActivityManager.getLastActivity()?.let { RxToast.info(it, "当前为最新版本") }
                return
            }
            DialogManger2.getInstance().showUpgradeDialog(
                this, versionInfo?.parentPackage!!.filePath, versionInfo?.parentPackage?.versionCode.toString()
            )

        } else {
            // With no package info, the current version name is shown.
            RxToast.info("当前为最新版本：${DeviceHelper.getVersionName(this)}")

        }
    }

    /**
     * Clears the stored user before closing every activity, then opens the login screen.
     */
    override fun loginOutSuccess(resultEntity: ResultEntity?) {
        Logger.e("退出登录成功")
        SharedPreferencesUtils.get()?.clearUserInfo()
        RxActivityTool.finishAllActivity()
        RxActivityTool.skipActivity(mContext, LoginActivity::class.java, null, false)
    }

    /**
     * Rewrites the relation label from stored preferences on each resume, so edits from
     * UpdataObjActivity show up.
     */
    override fun onResume() {
        super.onResume()
        val info = SharedPreferencesUtils.get()?.userInfo
        if (info?.relateDtoList != null && info?.relateDtoList?.size == 2) {
            binding.tvObj.text = "${info?.relateDtoList?.get(0)?.dictDataConfigName} / ${info?.relateDtoList?.get(1)?.dictDataConfigName}"
        }
    }
}
