/*
 * Runs a phone-side file exchange with a room's main endpoint over one OkHttp WebSocket that opens
 * in onCreate and is cancelled in onDestroy. Each outgoing message is a Gson-serialized bean whose
 * target list holds one id built from the room id, and whose data.code names the step: connected,
 * sharedFile, download, received, cancel or disconnect. Incoming files follow this order: a
 * sharedFile offer opens a dialog, the user's accept goes through receiveFile, and a later
 * download message with URLs starts DownLoadManager tasks. Outgoing files follow this order: pick
 * them, announce them with sharedFile, upload them through AliyunUploadClient, then send download
 * once every upload has succeeded. Progress goes out as FileProgress events on EventBus.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.databinding.DataBindingUtil
import com.galbetro.amdoxteachingassistantor.Aliyun.AliyunUploadClient
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityFileTransferBinding
import com.galbetro.amdoxteachingassistantor.config.ServerAddress
import com.galbetro.amdoxteachingassistantor.download.DownLoadListener
import com.galbetro.amdoxteachingassistantor.download.DownLoadManager
import com.galbetro.amdoxteachingassistantor.download.database.SQLDownLoadInfo
import com.galbetro.amdoxteachingassistantor.entity.DataBean
import com.galbetro.amdoxteachingassistantor.entity.FileBean
import com.galbetro.amdoxteachingassistantor.entity.FileProgress
import com.galbetro.amdoxteachingassistantor.entity.FileTransferSocketBean
import com.galbetro.amdoxteachingassistantor.entity.UploadData
import com.galbetro.amdoxteachingassistantor.entity.UploadFileTransferSocketBean
import com.galbetro.amdoxteachingassistantor.entity.UserInfo
import com.galbetro.amdoxteachingassistantor.extension.click
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.galbetro.amdoxteachingassistantor.utils.FileSizeUtil
import com.galbetro.amdoxteachingassistantor.utils.FileUtils
import com.galbetro.amdoxteachingassistantor.utils.GetFilePathFromUri
import com.galbetro.amdoxteachingassistantor.utils.ListUtils
import com.galbetro.amdoxteachingassistantor.utils.Md5Tool
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.views.dialog.FileTransferLoading
import com.galbetro.amdoxteachingassistantor.views.dialog.ReceiveFilesDialog
import com.galbetro.amdoxteachingassistantor.views.dialog.SendFileDialog
import com.google.gson.Gson
import com.kitso.kt.RxBarTool
import com.kitso.kt.view.RxToast
import com.orhanobut.logger.Logger
import com.zhihu.matisse.GifSizeFilter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.security.SecureRandom
import java.util.HashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the listener for SendFileDialog (image, video or document picking) and for
 * ReceiveFilesDialog (accepting or declining an offer), so both dialogs call back into this
 * activity.
 */
class FileTransferActivity : BaseActivity(), SendFileDialog.SendFileLister,
    ReceiveFilesDialog.ReceiveFilesLister {
    private lateinit var mBinding: ActivityFileTransferBinding
    /**
     * Read from the "roomId" extra. It stays empty when no extras are passed, and it is part of
     * the socket URL and of every target id this class sends.
     */
    private var mRoomId: String = ""
    private var mUserInfo: UserInfo? = null
    /**
     * Created in onCreate and used with !! by every send, so no sending method may run before
     * onCreate. Cancelled in onDestroy.
     */
    var mWebSocket: WebSocket? = null
    /**
     * Holds the last "download" message that had a non-empty file list. A new "sharedFile" offer
     * clears it. receiveFile checks it to decide between starting the download now and waiting for
     * the URLs.
     */
    var mFileTransferSocketBean: FileTransferSocketBean? = null
    /**
     * Random per-transfer token. It is made in onCreate and made again on every send-button tap,
     * then put in the sharedFile and download messages this side sends, so later cancel and
     * received replies can refer to that batch.
     */
    private lateinit var mToken: String
    private var mUploadFileList: List<FileBean>? = null
    /**
     * Set only by an incoming "connected" message and passed to ReceiveFilesDialog. It is null
     * until the peer has announced itself.
     */
    private var mDeviceName: String? = null
    /**
     * True while the user has accepted an offer whose download list has not arrived yet. The
     * "download" handler starts downloads only when it is true, and each cancel path sets it back
     * to false.
     */
    var mReceiveFilesFlag:Boolean = false
    /**
     * Sets the status bar colour and dark text before super.onCreate. It then builds the token,
     * the binding and the socket, and wires the two buttons. All socket callbacks are registered
     * here, so the whole receive flow depends on this one connection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        super.onCreate(savedInstanceState)
        // Made before the socket opens, so mToken holds a token before any message that reads it
        // is built.
        mToken = newTransferToken()
        mUploadFileList = arrayListOf()
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_file_transfer)
        mBinding.titleLayout.tvTitle.text = resources.getString(R.string.file_transfer)
        val intent = intent
        // Extras can be absent. In that case mRoomId keeps its empty default.
        val isNum = intent.extras
        if (isNum != null) {
            mRoomId = isNum.getString("roomId", "")
        }
        // When no user is stored, mUserInfo is null. The string template then writes the text
        // "null" for the user id in the URL below.
        mUserInfo = SharedPreferencesUtils.get()?.userInfo
        val userId = mUserInfo?.userId
        // The socket id is a fixed prefix joined with the user id and the room id by underscores.
        // The URL is passed through ServerAddress.rewrite before the request is built.
        val url = "wss://classroom.example/wss/cloudClass/webSocket/16_$userId" + "_" + mRoomId
        // Connect, write and read timeouts are each 5 seconds. A ping every 10 seconds keeps the
        // socket checked while it is idle.
        var builder: OkHttpClient.Builder = OkHttpClient.Builder()
        builder.connectTimeout(5, TimeUnit.SECONDS)
        builder.writeTimeout(5, TimeUnit.SECONDS)
        builder.readTimeout(5, TimeUnit.SECONDS);
        //设置心跳
        builder.pingInterval(10, TimeUnit.SECONDS)
        // Lets OkHttp retry the connection attempt on some failures. Once the socket is open, this
        // class does not reconnect it.
        builder.retryOnConnectionFailure(true)
        var okHttpClient: OkHttpClient = builder.build()
        // newWebSocket connects asynchronously. Listener callbacks run on an OkHttp background
        // thread, which is why the UI work inside them is wrapped in runOnUiThread.
        mWebSocket = okHttpClient.newWebSocket(
            Request.Builder().url(ServerAddress.rewrite(url))
                .build(), object : WebSocketListener() {
                @SuppressLint("SimpleDateFormat")
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    Logger.i("onOpen:" + response.message)
                    var fileTransferSocketBean: FileTransferSocketBean =
                        FileTransferSocketBean()
                    var targetIdlist: MutableList<String> = arrayListOf()
                    // The single target id is a fixed prefix plus the room id. Every message in
                    // this class uses the same one-element list.
                    targetIdlist.add("16_main_" + mRoomId)
                    fileTransferSocketBean.targetIdList = targetIdlist
                    val dataBean = DataBean()
                    dataBean.code = "connected"
                    dataBean.deviceType = "android"
                    mUserInfo?.userName?.let {
                        dataBean.deviceName = it
                    }
                    fileTransferSocketBean.data = dataBean
                    val string: String = Gson().toJson(fileTransferSocketBean)
                    webSocket.send(string)
                }

                @SuppressLint("SetTextI18n")
                override fun onMessage(webSocket: WebSocket, text: String) {
                    Logger.i("onMessage:" + text)
                    if (!TextUtils.isEmpty(text)) {
                        val fileTransferSocketBean: FileTransferSocketBean =
                            Gson().fromJson(text, FileTransferSocketBean::class.java)
                        Logger.i("fileTransferSocketBean:" + fileTransferSocketBean)
                        // A "beOffline" type ends the activity and returns before data is looked
                        // at, so any data in that message is ignored.
                        if (!TextUtils.isEmpty(fileTransferSocketBean.type)){
                            if (fileTransferSocketBean.type == "beOffline" ){
                                finish()
                                return
                            }
                        }
                        // Messages without a data object, or with an empty code, are skipped.
                        if (fileTransferSocketBean != null && fileTransferSocketBean.data != null) {
                            if (!TextUtils.isEmpty(fileTransferSocketBean.data!!.code)) {
                                when (fileTransferSocketBean.data!!.code) {
                                    "connected" -> {
                                        runOnUiThread {
                                            // Records the peer's device name and shows it in the
                                            // connected text. Later offer dialogs use this name.
                                            mDeviceName =
                                                fileTransferSocketBean.data!!.deviceName
                                            mBinding.deviceTv.text = getString(
                                                R.string.connected_already,
                                                fileTransferSocketBean.data!!.deviceName
                                            )
                                        }
                                    }
                                    "disconnect" -> {
                                        runOnUiThread {
                                            finish()
                                        }
                                    }
                                    "sharedFile" -> {
                                        // A new offer clears any earlier download list, so an
                                        // accept in receiveFile waits for this offer's own
                                        // "download" message instead of reusing old URLs. The
                                        // dialog shows the offered file count and receives the
                                        // whole bean, so its accept or decline can carry the token
                                        // back. A missing filelist throws here through !!.
                                        mFileTransferSocketBean = null
                                        runOnUiThread {
                                            val receiveFilesDialog = ReceiveFilesDialog(
                                                mDeviceName,
                                                fileTransferSocketBean.data!!.filelist!!.size,
                                                fileTransferSocketBean
                                            )
                                            receiveFilesDialog.setReceiveFilesLister(
                                                this@FileTransferActivity)
                                            receiveFilesDialog.show(
                                                supportFragmentManager,
                                                ""
                                            )
                                        }
                                    }
                                    "download" -> {
                                        // A "download" message carries the uploaded file URLs. It
                                        // is always stored. Downloading starts right away only if
                                        // the user already accepted while waiting; otherwise
                                        // receiveFile starts it later from the stored bean.
                                        if (!ListUtils.isEmpty(fileTransferSocketBean.data!!.filelist)){
                                            mFileTransferSocketBean = fileTransferSocketBean
                                            if (mReceiveFilesFlag){
                                                runOnUiThread {
                                                    // A new manager is created for each batch. Clearing
                                                    // its listeners first means events reach only the
                                                    // allTaskListener set below.
                                                    val downLoadManager =
                                                        DownLoadManager(this@FileTransferActivity)
                                                    downLoadManager.removeAllDownLoadListener()
                                                    // Task ids are list indices as strings. For example,
                                                    // three files become tasks "0", "1" and "2", and
                                                    // cancelLoading stops those same ids.
                                                    for (i in 0 until fileTransferSocketBean.data!!.filelist!!.size) {
                                                        downLoadManager.addTask(
                                                            i.toString(),
                                                            fileTransferSocketBean.data!!.filelist!![i].filePath,
                                                            fileTransferSocketBean.data!!.filelist!![i].fileName
                                                        )
                                                    }
                                                    // Shows a downloading dialog whose cancel button
                                                    // stops the tasks and tells the peer.
                                                    val fileTransferLoading = FileTransferLoading()
                                                    fileTransferLoading.setLoading("正在下载文件", "取消")
                                                    fileTransferLoading.show(
                                                        supportFragmentManager,
                                                        ""
                                                    )
                                                    fileTransferLoading.setLoadingLister(object :
                                                        FileTransferLoading.LoadingLister {
                                                        // Stops every task by its index id. It then sends
                                                        // "cancel" with the token from the incoming message
                                                        // and clears the waiting flag.
                                                        override fun cancelLoading() {
                                                            for (i in 0 until fileTransferSocketBean.data!!.filelist!!.size) {
                                                                downLoadManager.stopTask(i.toString())
                                                            }
                                                            val cancelSocketBean = UploadFileTransferSocketBean()
                                                            val targetIdlist: MutableList<String> = arrayListOf()
                                                            targetIdlist.add("16_main_" + mRoomId)
                                                            cancelSocketBean.targetIdList = targetIdlist
                                                            val dataBean = UploadData()
                                                            dataBean.code = "cancel"
                                                            // The token comes from the peer's message, not from
                                                            // mToken, so the cancel refers to the peer's batch.
                                                            fileTransferSocketBean.data?.token?.let {
                                                                dataBean.token = it
                                                            }
                                                            cancelSocketBean.data = dataBean
                                                            mWebSocket!!.send(Gson().toJson(cancelSocketBean))
                                                            mReceiveFilesFlag = false
                                                        }
                                                    })
                                                    // One listener serves all tasks in this manager.
                                                    // Only progress and success do work; start, stop and
                                                    // error are empty or only logged.
                                                    downLoadManager.allTaskListener = object : DownLoadListener {
                                                        override fun onStart(sqlDownLoadInfo: SQLDownLoadInfo?) {}
                                                        override fun onProgress(
                                                            sqlDownLoadInfo: SQLDownLoadInfo?,
                                                            isSupportBreakpoint: Boolean
                                                        ) {
                                                            runOnUiThread {
                                                                if (sqlDownLoadInfo != null) {
                                                                    // Percent done for one task is downloadSize times
                                                                    // 100 divided by fileSize. For example, 512 of 2048
                                                                    // bytes gives 25. It is posted as FileProgress on
                                                                    // EventBus.
                                                                    val i = sqlDownLoadInfo.downloadSize * 100 / sqlDownLoadInfo.fileSize
                                                                    EventBus.getDefault().post(FileProgress(i.toInt()))
                                                                }
                                                            }
                                                        }

                                                        override fun onStop(sqlDownLoadInfo: SQLDownLoadInfo?, isSupportBreakpoint: Boolean) {
                                                            Logger.i("onStop")
                                                        }

                                                        override fun onError(sqlDownLoadInfo: SQLDownLoadInfo?) {
                                                            Logger.i("onError")
                                                        }

                                                        // Each success callback sends "received" with the
                                                        // peer's token, shows a toast with the saved path,
                                                        // and dismisses the loading dialog.
                                                        override fun onSuccess(sqlDownLoadInfo: SQLDownLoadInfo?) {
                                                            Logger.i("onSuccess:" + sqlDownLoadInfo)
                                                            RxToast.success("接收成功")
                                                            val receivedSocketBean = UploadFileTransferSocketBean()
                                                            val targetIdlist: MutableList<String> = arrayListOf()
                                                            targetIdlist.add("16_main_" + mRoomId)
                                                            receivedSocketBean.targetIdList = targetIdlist
                                                            val dataBean = UploadData()
                                                            dataBean.code = "received"
                                                            fileTransferSocketBean.data?.token?.let {
                                                                dataBean.token = it
                                                            }
                                                            receivedSocketBean.data = dataBean
                                                            mWebSocket!!.send(Gson().toJson(receivedSocketBean))
                                                            RxToast.success("文件保存至：" + sqlDownLoadInfo?.filePath)
                                                            fileTransferLoading.dismiss()
                                                        }
                                                    }
                                                    // Tasks are added and the listener is attached
                                                    // before this call, so no early event misses the
                                                    // listener.
                                                    downLoadManager.startAllTask()
                                                }
                                            }
                                        }
                                    }
                                    "cancel" -> {
                                        // The peer cancelled. Every upload task still held in the
                                        // upload client's map is cancelled, and the loop walks a
                                        // copy of the keys, so it is unaffected if the map changes
                                        // while tasks are cancelled.
                                        if (AliyunUploadClient.getClientInstant().getoSSAsyncTaskMap()!=null){
                                            val  oSSAsyncTaskMap =
                                                AliyunUploadClient.getClientInstant().getoSSAsyncTaskMap()
                                            if (!oSSAsyncTaskMap.isEmpty()){
                                                val mutableIterator =
                                                    oSSAsyncTaskMap.keys.toMutableList()
                                                mutableIterator.forEach {
                                                    val  ossAsyncTask =
                                                        AliyunUploadClient.getClientInstant().getoSSAsyncTaskMap()[it]
                                                    ossAsyncTask?.cancel()
                                                }
                                                // Progress -1 is posted only when there were upload
                                                // tasks to cancel.
                                                EventBus.getDefault().post(FileProgress(-1))
                                            }
                                        }
                                        // The cancel message itself is always posted on EventBus,
                                        // whether or not any upload was running.
                                        EventBus.getDefault().post(fileTransferSocketBean)
                                    }
                                }
                            }
                        }
                    }
                }

                // Closing, closed and failure are only logged. Nothing here reconnects the socket
                // or ends the activity.
                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    Logger.i("onClosing" + Thread.currentThread().name)
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    Logger.i("onClosed" + Thread.currentThread().name)
                }

                override fun onFailure(
                    webSocket: WebSocket,
                    t: Throwable,
                    response: Response?
                ) {
                    Logger.i("onFailure:" + t.message)
                }

            })
        // Each tap makes a new token before the dialog opens, so every batch sent afterwards
        // carries its own token. The dialog's choices come back as sendImage, sendVideo or
        // sendFile.
        mBinding.sendFile.click {
            mToken = newTransferToken()
            var sendFileDialog = SendFileDialog()
            sendFileDialog.sendFileLister = this
            sendFileDialog.show(supportFragmentManager, "")
        }
        // Sends "disconnect" with the same fields as the handshake, logs whether the send was
        // queued, and finishes the activity either way.
        mBinding.titleLayout.ivBack.click {
            var fileTransferSocketBean: FileTransferSocketBean =
                FileTransferSocketBean()
            var targetIdlist: MutableList<String> = arrayListOf()
            targetIdlist.add("16_main_" + mRoomId)
            fileTransferSocketBean.targetIdList = targetIdlist
            val dataBean = DataBean()
            dataBean.code = "disconnect"
            dataBean.deviceType = "android"
            mUserInfo?.userName?.let {
                dataBean.deviceName = it
            }
            fileTransferSocketBean.data = dataBean
            var flag: Boolean = mWebSocket!!.send(Gson().toJson(fileTransferSocketBean))
            Logger.i("返回退出：" + flag + "发送数据：" + Gson().toJson(fileTransferSocketBean))
            finish()
        }
    }

    /**
     * The user declined an offer. This replies "cancel" with the token from the offer bean. No
     * download or flag state is touched, because none was started.
     */
    override fun cancelReceiveFile(bean: FileTransferSocketBean) {
        var fileTransferSocketBean: UploadFileTransferSocketBean =
            UploadFileTransferSocketBean()
        var targetIdlist: MutableList<String> = arrayListOf()
        targetIdlist.add("16_main_" + mRoomId)
        fileTransferSocketBean.targetIdList = targetIdlist
        val dataBean = UploadData()
        dataBean.code = "cancel"
        // apply runs on dataBean itself, so the token is written onto the same object that becomes
        // the message data. When the offer has no token, the field is left unset.
        fileTransferSocketBean.data = dataBean.apply {
            bean.data?.token?.let {
                dataBean.token = it
            }
        }
        val flag = mWebSocket!!.send(Gson().toJson(fileTransferSocketBean))
        Logger.i("取消接收电脑端文件:send" + flag + ":" + Gson().toJson(fileTransferSocketBean))
    }

    @SuppressLint("SimpleDateFormat")
    override fun receiveFile(bean: FileTransferSocketBean) {
        if (mFileTransferSocketBean != null) {
            val  downLoadManager =
                DownLoadManager(this@FileTransferActivity)
            downLoadManager.removeAllDownLoadListener()
            val fileList = mFileTransferSocketBean?.data?.filelist
            if (!ListUtils.isEmpty(fileList)) {
                for (i in 0 until mFileTransferSocketBean!!.data!!.filelist!!.size) {
                    // Entries with an empty filePath get no task, but the index still advances.
                    // For example, a list whose second entry is empty yields tasks "0" and "2".
                    if (!TextUtils.isEmpty(mFileTransferSocketBean!!.data!!.filelist!![i].filePath)) {
                        downLoadManager.addTask(
                            i.toString(),
                            mFileTransferSocketBean!!.data!!.filelist!![i].filePath,
                            mFileTransferSocketBean!!.data!!.filelist!![i].fileName
                        )
                    }
                }
                var fileTransferLoading = FileTransferLoading()
                fileTransferLoading.setLoading("正在下载文件", "取消")
                fileTransferLoading.show(supportFragmentManager, "")
                fileTransferLoading.setLoadingLister(object :
                    FileTransferLoading.LoadingLister {
                    override fun cancelLoading() {
                        // Stops an id for every index, including ones skipped above that never
                        // became tasks.
                        for (i in 0 until mFileTransferSocketBean!!.data!!.filelist!!.size) {
                            downLoadManager.stopTask(i.toString())
                        }
                        var fileTransferSocketBean: UploadFileTransferSocketBean =
                            UploadFileTransferSocketBean()
                        var targetIdlist: MutableList<String> = arrayListOf()
                        targetIdlist.add("16_main_" + mRoomId)
                        fileTransferSocketBean.targetIdList = targetIdlist
                        val dataBean = UploadData()
                        dataBean.code = "cancel"
                        fileTransferSocketBean.data = dataBean.apply {
                            // The token is taken from the offer bean passed to receiveFile, not
                            // from the stored download bean.
                            bean.data?.token?.let {
                                dataBean.token = it
                            }
                        }
                        mWebSocket!!.send(Gson().toJson(fileTransferSocketBean))
                        mReceiveFilesFlag = false
                    }
                })
                downLoadManager.allTaskListener = object : DownLoadListener {
                    override fun onStart(sqlDownLoadInfo: SQLDownLoadInfo?) {}
                    override fun onProgress(
                        sqlDownLoadInfo: SQLDownLoadInfo?,
                        isSupportBreakpoint: Boolean
                    ) {
                        runOnUiThread {
                            if (sqlDownLoadInfo!=null){
                                // Same per-task percentage as in the "download" handler:
                                // downloadSize times 100 divided by fileSize.
                                val i = sqlDownLoadInfo.downloadSize * 100 / sqlDownLoadInfo.fileSize
                                EventBus.getDefault().post(FileProgress(i.toInt()))

                            }
                        }
                    }

                    override fun onStop(sqlDownLoadInfo: SQLDownLoadInfo?, isSupportBreakpoint: Boolean) {
                        Logger.i("onStop")
                    }

                    override fun onError(sqlDownLoadInfo: SQLDownLoadInfo?) {
                        Logger.i("onError")
                    }

                    // Reports "received" for each success with the offer's token, then dismisses
                    // the dialog.
                    override fun onSuccess(sqlDownLoadInfo: SQLDownLoadInfo?) {
                        Logger.i("onSuccess:" + sqlDownLoadInfo)
                        RxToast.success("接收成功")
                        var fileTransferSocketBean: UploadFileTransferSocketBean =
                            UploadFileTransferSocketBean()
                        var targetIdlist: MutableList<String> = arrayListOf()
                        targetIdlist.add("16_main_" + mRoomId)
                        fileTransferSocketBean.targetIdList = targetIdlist
                        val dataBean = UploadData()
                        dataBean.code = "received"
                        fileTransferSocketBean.data = dataBean.apply {
                            bean.data?.token?.let {
                                dataBean.token = it
                            }
                        }
                        val flag = mWebSocket!!.send(Gson().toJson(fileTransferSocketBean))
                        RxToast.success("文件保存至：" + sqlDownLoadInfo?.filePath)
                        Logger.i("接收电脑端文件:send" + flag + Gson().toJson(fileTransferSocketBean))
                        fileTransferLoading.dismiss()
                    }
                }
                downLoadManager.startAllTask()
            }
        } else {
            // Waiting branch. The flag tells the next "download" message to start downloading at
            // once.
            mReceiveFilesFlag = true
            val fileTransferLoading = FileTransferLoading()
            fileTransferLoading.setLoading(
                resources.getString(R.string.load),
                resources.getString(R.string.cancel)
            )
            fileTransferLoading.show(supportFragmentManager, "")
            fileTransferLoading.setLoadingLister(object :
                FileTransferLoading.LoadingLister {
                // Cancelling while waiting tells the peer and clears the flag, so a later
                // "download" message is stored but not started.
                override fun cancelLoading() {
                    var fileTransferSocketBean: UploadFileTransferSocketBean =
                        UploadFileTransferSocketBean()
                    var targetIdlist: MutableList<String> = arrayListOf()
                    targetIdlist.add("16_main_" + mRoomId)
                    fileTransferSocketBean.targetIdList = targetIdlist
                    val dataBean = UploadData()
                    dataBean.code = "cancel"
                    fileTransferSocketBean.data = dataBean.apply {
                        bean.data?.token?.let {
                            dataBean.token = it
                        }
                    }
                    mWebSocket!!.send(Gson().toJson(fileTransferSocketBean))
                    mReceiveFilesFlag = false
                }
            })
        }
    }


    @SuppressLint("CheckResult")
    override fun sendImage() {
        selectMedia(MimeType.ofImage())
    }

    override fun sendVideo() {
        selectMedia(MimeType.ofVideo())
    }

    /**
     * 前往文件夹选择
     */
    override fun sendFile() {
        // Opens the system document picker with multi-select, limited to Word, PowerPoint, Excel
        // and PDF types. The result returns to onActivityResult under REQUEST_CODE_DOC.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // The broad type is set first, and EXTRA_MIME_TYPES then narrows which documents can be
        // picked.
        intent.type = "*/*"
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES, arrayOf(
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "application/pdf"
            )
        )

        // With multi-select, several picks come back in clipData and a single pick in data.data.
        // onActivityResult handles both.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startActivityForResult(intent, FolderActivity.REQUEST_CODE_DOC)
    }

    /**
     * 选择媒体文件进行上传
     */
    @SuppressLint("WrongConstant")
    private fun selectMedia(set: Set<MimeType>) {
        // Opens the Matisse gallery for one media type. It allows up to 9 items, camera capture
        // saved through the app's file provider, and a GIF filter of at least 320 by 320 pixels
        // and at most 5 × K × K bytes. The result arrives under REQUEST_CODE_CHOOSE. The selection
        // and check listeners only log.
        Matisse.from((mContext as Activity?)!!)
            .choose(set, false)
            .countable(true)
            .capture(true)
            .captureStrategy(
                CaptureStrategy(true, "com.galbetro.amdoxteachingassistantor.fileprovider", "test")
            )
            .maxSelectable(9)
            .addFilter(
                GifSizeFilter(
                    320,
                    320,
                    5 * Filter.K * Filter.K
                )
            )
            .gridExpectedSize(
                (mContext as Activity).resources.getDimensionPixelSize(R.dimen.grid_expected_size)
            )
            .restrictOrientation(1)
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
                Log.e(
                    "isChecked",
                    "onCheck: isChecked=$isChecked"
                )

            }
            .forResult(FolderActivity.REQUEST_CODE_CHOOSE)
    }
    /**
     * Running sum of the lengths of every existing file picked in either branch. It is never reset
     * in this class, and it is the divisor for upload progress.
     */
    var  maxSize:Long = 0
    /**
     * Both branches run the same sequence. They turn the picks into paths, announce the files with
     * "sharedFile", show an upload dialog, upload every path, register each URL with addRoomFile,
     * and send "download" once all paths have succeeded. Other request codes and cancelled picks
     * do nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FolderActivity.REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // Both lists come from the same Matisse result and are given to the uploader together.
            val uriList = Matisse.obtainResult(data)
            val pathList = Matisse.obtainPathResult(data)
            if (!ListUtils.isEmpty(pathList)) {
                val fileList = arrayListOf<FileBean>()
                for (string in pathList) {
                    val file = File(string)
                    // Files that no longer exist are left out of the announcement and the size
                    // total, but they stay in pathList for the upload and for the completion
                    // count.
                    if (file.exists()) {
                        maxSize += file.length()
                        val fileBean =
                            FileBean("", file.length(), file.extension, file.name)
                        fileList.add(fileBean)
                    }
                }
                // The announcement lists name, length and extension with an empty URL, because
                // URLs exist only after upload.
                var fileTransferSocketBean: UploadFileTransferSocketBean =
                    UploadFileTransferSocketBean()
                var targetIdlist: MutableList<String> = arrayListOf()
                targetIdlist.add("16_main_" + mRoomId)
                fileTransferSocketBean.targetIdList = targetIdlist
                val dataBean = UploadData()
                dataBean.code = "sharedFile"
                // The token is added only when user info is known. Without user info, the
                // announcement carries no token.
                mUserInfo?.let {
                    dataBean.token = mToken
                }
                dataBean.filelist = fileList
                fileTransferSocketBean.data = dataBean
                mWebSocket!!.send(Gson().toJson(fileTransferSocketBean))
                val fileTransferLoading = FileTransferLoading()
                fileTransferLoading.setLoading(pathList.size.toString() + " 个文件正在上传")
                fileTransferLoading.show(supportFragmentManager, "")
                fileTransferLoading.setLoadingLister(object :
                    FileTransferLoading.LoadingLister {
                    // Cancel changes the same dataBean's code to "cancel" and resends it, so it
                    // keeps this batch's token. It does not stop the uploads started below.
                    override fun cancelLoading() {
                        dataBean.code = "cancel"
                        fileTransferSocketBean.data = dataBean
                        mWebSocket!!.send(Gson().toJson(fileTransferSocketBean))
                    }
                })
                // Collects one FileBean per successful upload. Its size compared with pathList
                // decides when the batch is complete.
                val downDataList = arrayListOf<FileBean>()
                // Resource type 0, with no service callback and no transfer record. The result
                // comes back only through the callback below.
                var request = AliyunUploadClient.Builder()
                    .setUploadFilePath(pathList)
                    .setUriList(uriList)
                    .setResourceType(0)
                    .setNeedCallService(false) //需要服务回调吗
                    .setNeedSaveTransmission(false)
                    .setCallBack(object : AliyunUploadClient.CallBack {
                        override fun uploadSuccess(url: String?, uploadPath: String?) {
                            Log.i("--------", "url:$url" + "uploadPath:$uploadPath")
                            runOnUiThread {
                                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(uploadPath)) {
                                    // Progress is computed as (maxSize minus the helper's size for
                                    // the uploaded file) times 100 divided by maxSize, and posted
                                    // as FileProgress.
                                    val i =
                                        (maxSize - FileSizeUtil.getFileOrFilesSize(
                                            uploadPath,
                                            1
                                        )) * 100 / maxSize
                                    EventBus.getDefault().post(
                                        FileProgress(i.toInt())
                                    )
                                    val fileBean = FileBean(
                                        url!!,
                                        FileSizeUtil.getFileOrFilesSize(
                                            uploadPath,
                                            1
                                        ).toLong(),
                                        FileUtils.getPathlastName(uploadPath!!),
                                        FileUtils.getFileName(uploadPath)
                                    )
                                    // Each uploaded URL is registered with the room on the server
                                    // as it arrives, before the batch is complete.
                                    addRoomFile(url)
                                    downDataList.add(fileBean)
                                    // The batch completes when every path has produced a success.
                                    // For example, with 3 paths the third success sends "download"
                                    // with all 3 URLs and closes the dialog.
                                    if (pathList.size == downDataList.size) {
                                        var fileTransferSocketBean: UploadFileTransferSocketBean =
                                            UploadFileTransferSocketBean()
                                        var targetIdlist: MutableList<String> = arrayListOf()
                                        targetIdlist.add("16_main_" + mRoomId)
                                        fileTransferSocketBean.targetIdList = targetIdlist
                                        val dataBean = UploadData()
                                        dataBean.code = "download"
                                        mUserInfo?.let {
                                            dataBean.token = mToken
                                        }
                                        dataBean.filelist = downDataList
                                        fileTransferSocketBean.data = dataBean
                                        // The list is cleared only when the socket accepted the
                                        // message. The dialog is dismissed in both cases.
                                        if (mWebSocket!!.send(Gson().toJson(fileTransferSocketBean))) {
                                            downDataList.clear()
                                        }
                                        fileTransferLoading.dismiss()
                                    }
                                }
                            }
                        }

                        // Upload failures are only logged. A failed file never reaches
                        // downDataList, so the completion check above cannot pass for that batch.
                        override fun onfaild(reason: String?) {
                            Logger.e("uploadOnfaild->$reason")

                        }
                    }).create()
                // The lambda given to getClientInstant handles a credential error by closing the
                // dialog and showing an error toast. startUpload then runs the request built
                // above.
                AliyunUploadClient.getClientInstant {
                    runOnUiThread {
                        fileTransferLoading.dismiss()
                        RxToast.error("校验凭证出错！")
                    }
                }.startUpload(request)
            }
        }else   if (requestCode == FolderActivity.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            // When several documents are picked, clipData is used and data.data is ignored. A
            // single pick falls back to data.data.
            val uri = data?.data
            var uriList = arrayListOf<Uri>()
            var pathList = arrayListOf<String>()
            val clipData = data?.clipData
            if (clipData != null) {
                for (index in 0 until clipData.itemCount) {
                    uriList.add(clipData.getItemAt(index).uri)
                }
            } else if (uri != null) {
                uriList.add(uri)
            }
            for (item in uriList) {
                // URIs that cannot be turned into a file path are dropped from pathList but kept
                // in uriList, so the two lists can differ in length.
                val realPathFromURI = GetFilePathFromUri.getFileAbsolutePath(this, item)
                realPathFromURI?.let {
                    pathList.add(it)
                }
            }
            // From here the document branch repeats the media branch: announce, upload, register,
            // then "download" when the success count equals pathList's size.
            if (!ListUtils.isEmpty(pathList)) {
                val fileList = arrayListOf<FileBean>()
                for (string in pathList) {
                    val file = File(string)
                    if (file.exists()) {
                        maxSize += file.length()
                        val fileBean =
                            FileBean("", file.length(), file.extension, file.name)
                        fileList.add(fileBean)
                    }
                }
                val fileTransferSocketBean: UploadFileTransferSocketBean =  UploadFileTransferSocketBean()
                var targetIdlist: MutableList<String> = arrayListOf()
                targetIdlist.add("16_main_" + mRoomId)
                fileTransferSocketBean.targetIdList = targetIdlist
                val dataBean = UploadData()
                dataBean.code = "sharedFile"
                mUserInfo?.let {
                    dataBean.token = mToken
                }

                dataBean.filelist = fileList
                fileTransferSocketBean.data = dataBean
                mWebSocket!!.send(Gson().toJson(fileTransferSocketBean))
                val fileTransferLoading = FileTransferLoading()
                fileTransferLoading.setLoading(pathList.size.toString() + " 个文件正在上传")
                fileTransferLoading.show(supportFragmentManager, "")
                fileTransferLoading.setLoadingLister(object :
                    FileTransferLoading.LoadingLister {
                    override fun cancelLoading() {
                        dataBean.code = "cancel"
                        fileTransferSocketBean.data = dataBean
                        mWebSocket!!.send(Gson().toJson(fileTransferSocketBean))
                    }
                })
                val downDataList = arrayListOf<FileBean>()
                var request = AliyunUploadClient.Builder()
                    .setUploadFilePath(pathList)
                    .setUriList(uriList)
                    .setResourceType(0)
                    .setNeedCallService(false) //需要服务回调吗
                    .setNeedSaveTransmission(false)
                    .setCallBack(object : AliyunUploadClient.CallBack {
                        override fun uploadSuccess(url: String?, uploadPath: String?) {
                            Log.i("--------", "url:$url" + "uploadPath:$uploadPath")
                            runOnUiThread {
                                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(uploadPath)) {
                                    // Same progress formula as the media branch, with the shared
                                    // running total maxSize as divisor.
                                    val i =
                                        (maxSize - FileSizeUtil.getFileOrFilesSize(
                                            uploadPath,
                                            1
                                        )) * 100 / maxSize
                                    EventBus.getDefault().post(
                                        FileProgress(i.toInt())
                                    )
                                    val fileBean = FileBean(
                                        url!!,
                                        FileSizeUtil.getFileOrFilesSize(
                                            uploadPath,
                                            1
                                        ).toLong(),
                                        FileUtils.getPathlastName(uploadPath!!),
                                        FileUtils.getFileName(uploadPath)
                                    )
                                    addRoomFile(url)
                                    downDataList.add(fileBean)
                                    // pathList holds only the resolved paths, so completion counts
                                    // against those rather than against every picked URI.
                                    if (pathList.size == downDataList.size) {
                                        val fileTransferSocketBean: UploadFileTransferSocketBean = UploadFileTransferSocketBean()
                                        var targetIdlist: MutableList<String> = arrayListOf()
                                        targetIdlist.add("16_main_" + mRoomId)
                                        fileTransferSocketBean.targetIdList = targetIdlist
                                        val dataBean = UploadData()
                                        dataBean.code = "download"
                                        mUserInfo?.let {
                                            dataBean.token = mToken
                                        }
                                        dataBean.filelist = downDataList
                                        fileTransferSocketBean.data = dataBean
                                        if (mWebSocket!!.send(Gson().toJson(fileTransferSocketBean))) {
                                            downDataList.clear()
                                        }
                                        fileTransferLoading.dismiss()
                                    }
                                }
                            }
                        }

                        override fun onfaild(reason: String?) {
                            Logger.e("uploadOnfaild->$reason")

                        }
                    }).create()
                AliyunUploadClient.getClientInstant {
                    runOnUiThread {
                        fileTransferLoading.dismiss()
                        RxToast.error("校验凭证出错！")
                    }
                }.startUpload(request)
            }
        }
    }

    /**
     * Sends the file URL as the "filePath" parameter on an io thread and observes on the main
     * thread. The result and any error are ignored, so a failed registration does not affect the
     * transfer.
     */
    fun addRoomFile(filePath: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["filePath"] = filePath
        NetworkHelper.getAPIService().addRoomFile(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: Any) {}

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }

    /**
     * Fills 16 bytes from SecureRandom and writes them as 32 lowercase hex characters. For
     * example, bytes 0x0a and 0xff become "0aff". The hex string is then passed through
     * Md5Tool.hashKey.
     */
    private fun newTransferToken(): String {
        val bytes = ByteArray(16)
        SecureRandom().nextBytes(bytes)
        return Md5Tool.hashKey(bytes.joinToString("") { "%02x".format(it) })
    }

    /**
     * Empty because all view setup happens in onCreate.
     */
    override fun initView() {}
    override fun onDestroy() {
        super.onDestroy()
        // cancel drops the socket at once without a close handshake and discards any queued
        // messages, so no "disconnect" is sent unless the back button already sent one.
        mWebSocket?.cancel();
    }
}
