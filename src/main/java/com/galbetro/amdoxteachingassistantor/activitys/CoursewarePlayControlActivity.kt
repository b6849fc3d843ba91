/*
 * Drives a courseware presentation from the phone. It loads the pages through
 * ReadyToClassicPresenter and shows them in two thumbnail lists: a horizontal strip in the
 * portrait remote panel and a vertical list in the landscape annotation panel. Every button or
 * thumbnail tap becomes a Commands object, serialized with Gson and published over MQTT by
 * sendCmd. Commands coming back arrive as app-local broadcasts on ContentReceiver, which moves the
 * page, changes pen color or size, clears strokes, closes the screen or requests a projection
 * token through sendPostRequest. Both lists, the receiver and the click handlers share
 * mPreviewClaissicList and onClickIndex, and pen settings persist in SharedPreferences under
 * "color", "color#" and "size". A 5-second timer closes the screen once ConnectConfig.isOnline is
 * false, and onDestroy undoes every registration made in onCreate.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.adapter.PreviewClassic2Adapter
import com.galbetro.amdoxteachingassistantor.adapter.PreviewClassicAdapter
import com.galbetro.amdoxteachingassistantor.config.Constants
import com.galbetro.amdoxteachingassistantor.databinding.ActivityCoursewareControlBinding
import com.galbetro.amdoxteachingassistantor.entity.ClassicReadyEntity
import com.galbetro.amdoxteachingassistantor.entity.PreviewClassicEntity
import com.galbetro.amdoxteachingassistantor.entity.TokenResponse
import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.galbetro.amdoxteachingassistantor.mvp.contract.PreviewClassicContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.ReadyToClassicContract
import com.galbetro.amdoxteachingassistantor.mvp.present.ReadyToClassicPresenter
import com.galbetro.amdoxteachingassistantor.socket.WebSocketClient
import com.galbetro.amdoxteachingassistantor.socket.mqtt.MqttManager
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.utils.TimeUtil
import com.galbetro.amdoxteachingassistantor.views.wight.CenterLayoutManager
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxDeviceTool
import com.kitso.kt.RxImageTool
import com.kitso.kt.RxPermissionsTool
import com.kitso.kt.RxRecyclerViewDividerTool
import com.kitso.kt.TLog
import com.kitso.kt.view.RxToast
import com.orhanobut.logger.Logger
import com.zyyoona7.popup.EasyPopup
import io.livekit.android.sample.ConnectConfig
import java.io.IOException
import java.util.ArrayList
import java.util.Comparator
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicReference
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Serves as the view for both presenter contracts and as the single click listener for every
 * button wired in initView; onClick dispatches on the view id.
 */
class CoursewarePlayControlActivity : BaseActivity(), PreviewClassicContract.View,
    ReadyToClassicContract.View, View.OnClickListener {
    /**
     * Inflated in onCreate before setContentView and before any receiver can fire; as a lateinit,
     * any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCoursewareControlBinding

    /**
     * Starts empty and is replaced in getReadClassicSuccess. Until then both adapters show
     * nothing, and lookups such as mPreviewClaissicList[onClickIndex] would throw.
     */
    var mPreviewClaissicList: MutableList<ClassicReadyEntity.DtoList> = ArrayList()
    /**
     * Adapter for the horizontal strip in the remote panel; mAdapter2 drives the vertical list in
     * the annotation panel. getReadClassicSuccess dereferences both with !!, so it relies on
     * initView having created them first.
     */
    var mAdapter: PreviewClassicAdapter? = null
    var mAdapter2: PreviewClassic2Adapter? = null
    /**
     * Registered in doRegisterReceiver from onCreate and unregistered in doUnRegisterReceiver from
     * onDestroy.
     */
    var mReceiver: ContentReceiver? = null

    //课件Id
    var itmeId: String = ""

    //当前选中哪张图
    var onClickIndex = 0

    /**
     * Assigned on a background thread started in onCreate, so it can still be null when the exit
     * paths read it; they null-check before destroying it.
     */
    var webSocketClient: WebSocketClient? = null
    var isConnected = false
    var isCameraSend = false


    // 定义定时器对象
    private var timer: Timer? = null

    // 定义定时器任务对象
    private var timerTask: TimerTask? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.mainColor)
        EventBus.getDefault().register(this)
        StatusBarUtils.setTextDark(this, false)
        binding = ActivityCoursewareControlBinding.inflate(layoutInflater)
        doRegisterReceiver()
        //电脑端离线后关闭页面
        startCatchPCState()
        // ACTION_TIME_TICK is delivered once a minute, so the clock in the annotation panel
        // advances by whole minutes after the initial value set in initView.
        registerReceiver(mTimeRefreshReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
        setContentView(binding.root)

        // If no user is stored, userInfo?.userId renders as the text "null" inside the socket URL.
        val userInfo = SharedPreferencesUtils.get()?.userInfo

        // The socket client is built off the main thread, and the drawing view is given the same
        // client reference once it exists.
        Thread {
            webSocketClient = WebSocketClient(
                "ws://${Constants.drawSocketIp}/register?userId=${userInfo?.userId}&type=1",
                object : WebSocketClient.Callback {}
            )
            binding.annotationMode.drawView.webSocketClient = webSocketClient
        }.start()

    }

    /**
     * Schedules the check with a 0 ms initial delay and a 5000 ms period, so the first check runs
     * immediately. If ConnectConfig.isOnline is already false at startup, the screen closes at
     * once. The task runs on the Timer's own thread, and it cancels both the timer and itself so
     * finish() is reached only once.
     */
    private fun startCatchPCState() {
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                if (!ConnectConfig.isOnline) {
                    timer!!.cancel()
                    timerTask!!.cancel()
                    finish()
                }
            }
        }
        // 开始定时器
        timer!!.schedule(timerTask, 0, 5000)
    }

    /**
     * Holds a color resource id, not an ARGB value; the draw view, the preferences and the popup
     * all compare and store resource ids.
     */
    var selectedColor = R.color.red
    /**
     * Pen size level. The popup uses levels 2, 3 and 4; the default 1 matches none of them, so no
     * size is highlighted and sendPizhu leaves commands.size unset.
     */
    var selectedSize = 1

    /**
     * Restores the saved pen color and size into the draw view, then asks the presenter for the
     * courseware pages, which arrive in getReadClassicSuccess.
     */
    override fun initData() {

        SharedPreferencesUtils.get()!!.getInt("color")
        selectedColor = SharedPreferencesUtils.get()!!.getInt("color", R.color.red)
        selectedSize = SharedPreferencesUtils.get()!!.getInt("size", 1)
        binding.annotationMode.drawView.setDrawColor(selectedColor)
        binding.annotationMode.drawView.setDrawSize(selectedSize)

        // A missing "id" extra makes this cast throw before the presenter is created.
        itmeId = intent.getStringExtra("id") as String
        val mReadyToClassicPresenter = ReadyToClassicPresenter(
            this, itmeId, SharedPreferencesUtils.get()?.userInfo?.userId.toString()
        )
        mReadyToClassicPresenter.getReadClassic
        // Stored globally before any command is built, because every page command copies
        // ConnectConfig.actionCoursewareId.
        ConnectConfig.actionCoursewareId = itmeId
    }

    /**
     * 动态注册广播接收器
     */
    private fun doRegisterReceiver() {
        mReceiver = ContentReceiver(this)
        val filter = IntentFilter()
        filter.addAction("changePage")
        filter.addAction("sendScreen")
        filter.addAction("stop")
        filter.addAction("strokePoint")
        filter.addAction("strokePointColor")
        filter.addAction("strokePointSize")
        filter.addAction("clearStroke")
        filter.addAction("coursewareSync")
        filter.addAction("reply")
        //registerReceiver广播接收器
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    // 反注册广播
    private fun doUnRegisterReceiver() {
        // Copied to a local so the null check smart-casts; this runs only from onDestroy.
        val receiver = mReceiver
        if (receiver != null) {
            unregisterReceiver(receiver)
        }
    }

    /**
     * Posts a JSON body built by createJsonBody to postUrl asynchronously; both callbacks run on
     * an OkHttp worker thread. On success the token is stored in App, and the app opens
     * PhonePushScreensActivity when ConnectConfig.isSendScreen is set, otherwise CamerasActivity.
     * A network failure or any parse error posts the "dissmissSendDialog" string on EventBus
     * instead.
     */
    fun sendPostRequest(postUrl: String, apiKey: String, room: String, identity: String, name: String) {
        val client = OkHttpClient()
        val mediaType = "application/json".toMediaTypeOrNull()
        val body = createJsonBody(apiKey, room, identity, name).toRequestBody(mediaType)

        val request =
            Request.Builder().url(postUrl).post(body).build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                EventBus.getDefault().post("dissmissSendDialog")
                Log.e("xxxxPOST Request", "Failed to execute request: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                // The body can be read only once. If it is null, Gson returns null for it and the
                // dereference of responseObj.data below throws into the catch.
                val responseBody = response.body?.string()
                try {
                    // The send dialog is dismissed before parsing, so it closes even when the
                    // parse then fails.
                    DialogManger2.getInstance().dissmissSendDialog()
                    val responseObj = Gson().fromJson(responseBody, TokenResponse::class.java)
                    App.getInstance().setProjectionToken(responseObj.data.token)
                    Log.e("xxxxJSON Parse Error", "成功")
                    if (ConnectConfig.isSendScreen) {
                        RxActivityTool.skipActivity(this@CoursewarePlayControlActivity,
                            PhonePushScreensActivity::class.java)
                    } else {
                        CamerasActivity.actionStart(this@CoursewarePlayControlActivity)
                    }
                } catch (e: Exception) {
                    EventBus.getDefault().post("dissmissSendDialog")
                    Log.e("xxxxJSON Parse Error", "Error parsing JSON response: ${e.message}")
                }
            }
        })
    }

    /**
     * Produces an object with the four keys apiKey, room, identity and name. For example, the
     * "reply" path passes "devkey", the service port as text, the user id and the user name.
     */
    private fun createJsonBody(apiKey: String, room: String, identity: String, name: String): String {
        return JSONObject()
            .put("apiKey", apiKey)
            .put("room", room)
            .put("identity", identity)
            .put("name", name)
            .toString()
    }


    /**
     * Reached from ContentReceiver, whose onReceive runs on the main thread. runOnUiThread then
     * executes the block immediately, so the surrounding try also catches exceptions thrown inside
     * it. The method marks only the given page as selected, scrolls both lists, updates both
     * counters, loads the page image and redraws its stored strokes.
     */
    fun changePage(index: Int) {
        try {
            runOnUiThread {
                onClickIndex = index
                for (i in mPreviewClaissicList.indices) {
                    mPreviewClaissicList[i].isSelected = false
                }
                mPreviewClaissicList[index].isSelected = true
                moveToPosition(index, binding.recyclerView)
                moveToPosition(index, binding.annotationMode.recyclerView)
                binding.annotationMode.tvCurrunt.text = (index + 1).toString()
                binding.tvCuruntIndex.text = (index + 1).toString()
                Glide.with(mContext)
                    .load(mPreviewClaissicList[index].filePath)
                    .apply(App.getInstance().imageOption)
                    .thumbnail(0.5f).into(binding.annotationMode.ivCurruntImg)
                // Requires the page's stroke history to be non-null; the ll_pizhu path null-checks
                // the same field instead.
                binding.annotationMode.drawView.drawPaths(mPreviewClaissicList[index].mDrawMoveHistory!!)


                // Both adapters are refreshed so the isSelected flags set above show in both
                // lists.
                mAdapter?.replaceData(mPreviewClaissicList)
                mAdapter2?.replaceData(mPreviewClaissicList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the clock text once here; mTimeRefreshReceiver refreshes it each minute afterwards.
     */
    override fun initView() {
        binding.annotationMode.tvTime.text = TimeUtil.stampToDate(System.currentTimeMillis().toString())
        binding.ivBack.setOnClickListener(this)
        binding.rlUpStep.setOnClickListener(this)
        binding.rlNext.setOnClickListener(this)
        binding.rlTakePhoto.setOnClickListener(this)
        binding.rlSameScreen.setOnClickListener(this)
        binding.rlCamare.setOnClickListener(this)
        binding.llPizhu.setOnClickListener(this)

        binding.annotationMode.llbackRemote.setOnClickListener(this)
        binding.annotationMode.ivClose2.setOnClickListener(this)
        binding.annotationMode.ivNext.setOnClickListener(this)
        binding.annotationMode.ivUp.setOnClickListener(this)

        binding.annotationMode.ivDraw.setOnClickListener(this)
        binding.annotationMode.ivDrawline.setOnClickListener(this)
        binding.annotationMode.ivDrawclear.setOnClickListener(this)
        binding.annotationMode.ivDrawclose.setOnClickListener(this)
        binding.annotationMode.ivTool.setOnClickListener(this)
        binding.annotationMode.changeShowMode.setOnClickListener(this)

        //横向RecyclerView
        //设置布局管理器
        val centerLayoutManager = CenterLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        // CenterLayoutManager is also captured by the tap listener below, which scrolls through
        // it.
        binding.recyclerView.layoutManager = centerLayoutManager
        //设置分隔线
        binding.recyclerView.addItemDecoration(RxRecyclerViewDividerTool(RxImageTool.dp2px(5f)))
        //设置Adapter
        var indexPosition = 0
        // On a strip tap this updates the selection, both counters and the strip, then scrolls. It
        // sends "changePage" with an explicit pageIndex, whereas the arrow buttons send a type of
        // "up" or "down" with no index.
        mAdapter = PreviewClassicAdapter(mPreviewClaissicList, object : PreviewClassicAdapter.ContentListener {
            override fun setListener(position: Int) {
                onClickIndex = position
                binding.tvCuruntIndex.text = (position + 1).toString()
                binding.annotationMode.tvCurrunt.text = (position + 1).toString()
                for (i in mPreviewClaissicList.indices) mPreviewClaissicList[i].isSelected = false
                mPreviewClaissicList[position].isSelected = true
                mAdapter?.replaceData(mPreviewClaissicList)
                centerLayoutManager.smoothScrollToPosition(binding.recyclerView,
                    RecyclerView.State(),
                    indexPosition,
                    position)

                // Updated after the scroll call, so the next tap passes this position as the
                // previous one.
                if (indexPosition != position) {
                    indexPosition = position
                }

                val commands = Commands()
                commands.cmd = "changePage"
                commands.coursewareId = ConnectConfig.actionCoursewareId
                // The zero-based index is sent as text; tapping the third thumbnail sends "2".
                // ContentReceiver reads incoming indices in the same zero-based form.
                commands.pageIndex = onClickIndex.toString()
                sendCmd(commands)
            }
        })

        mAdapter!!.bindToRecyclerView(binding.recyclerView)

        //设置布局管理器
        binding.annotationMode.recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        //设置分隔线
        binding.annotationMode.recyclerView.addItemDecoration(RxRecyclerViewDividerTool(RxImageTool.dp2px(5f)))
        //设置Adapter
        mAdapter2 = PreviewClassic2Adapter(mPreviewClaissicList, object : PreviewClassic2Adapter.ContentListener {
            override fun setListener(position: Int) {
                onClickIndex = position
                binding.tvCuruntIndex.text = (position + 1).toString()
                binding.annotationMode.tvCurrunt.text = (position + 1).toString()
                for (i in mPreviewClaissicList.indices) mPreviewClaissicList[i].isSelected = false
                mPreviewClaissicList[position].isSelected = true

                mAdapter2?.replaceData(mPreviewClaissicList)

                val commands = Commands()
                commands.cmd = "changePage"
                commands.coursewareId = ConnectConfig.actionCoursewareId
                commands.pageIndex = position.toString()
                sendCmd(commands)

                // centerInside keeps the whole page visible, and RESOURCE caches the decoded image
                // on disk for repeat loads.
                val options = RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                Glide.with(mContext)
                    .load(mPreviewClaissicList[position].filePath)
                    .apply(options)
                    .into(binding.annotationMode.ivCurruntImg)
                binding.annotationMode.drawView.drawPaths(mPreviewClaissicList[position].mDrawMoveHistory!!)
            }
        })
        mAdapter2!!.bindToRecyclerView(binding.annotationMode.recyclerView)
    }


    /**
     * Left empty; this screen consumes only getReadClassicSuccess from the presenters.
     */
    override fun getPreviewClassicSuccess(previewClaissicList: List<PreviewClassicEntity>) {

    }

    /**
     * A null or empty dtoList changes nothing: the list stays empty, the counters keep their text
     * and no "coursewareReady" is sent. Otherwise the first page is selected and shown as 1 of
     * size, both adapters get the new list, and the ready command is published.
     */
    override fun getReadClassicSuccess(classicReadyEntity: ClassicReadyEntity) {
        // 备课完成
        if (classicReadyEntity.dtoList != null && classicReadyEntity.dtoList!!.isNotEmpty()) {
            binding.annotationMode.tvTotal.text = classicReadyEntity.dtoList!!.size.toString()
            binding.tvTotal.text = classicReadyEntity.dtoList!!.size.toString()

            // This rebinds the field to the presenter's list. Adapter listeners read
            // mPreviewClaissicList through the activity, so they see the new list, and replaceData
            // hands it to the adapters.
            mPreviewClaissicList = classicReadyEntity.dtoList as MutableList<ClassicReadyEntity.DtoList>
            mPreviewClaissicList[0].isSelected = true
            binding.annotationMode.tvCurrunt.text = (1).toString()
            binding.tvCuruntIndex.text = (1).toString()
            mAdapter!!.replaceData(mPreviewClaissicList)
            mAdapter2!!.replaceData(mPreviewClaissicList)
            val commands = Commands()
            commands.cmd = "coursewareReady"
            commands.coursewareId = ConnectConfig.actionCoursewareId
            TLog.e("发送：" + ConnectConfig.sendTopic)
            TLog.e("课件ID->：" + ConnectConfig.actionCoursewareId)
            sendCmd(commands)
        }
    }

    /**
     * v!! throws on a null view. Several ids in the two panels send identical commands, for
     * example rl_up_step and iv_up both send "changePage" with type "up".
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            // Swaps the right-hand controls for the thumbnail list; onTouchEvent reverses this
            // when the user touches outside the list.
            R.id.changeShowMode -> {
                binding.annotationMode.right.visibility = View.GONE
                binding.annotationMode.llRecyclerView.visibility = View.VISIBLE
            }
            // Exit is confirmed through a dialog. On confirm, an open socket is destroyed, "stop"
            // is published so the other side leaves the lesson, and the screen finishes; iv_close2
            // and onBackPressed follow the same sequence.
            R.id.iv_back -> {
                DialogManger2.getInstance().showAskDisConnectImageeDialog(this,
                    "确定要退出吗？",
                    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
                    "当前正处于授课状态中",
                    object : DialogManger2.AskClickCallBack {
                        override fun onAskSureCallBack() {
                            if (webSocketClient != null) {
                                if (webSocketClient!!.isOpened) webSocketClient!!.destroy()
                            }
                            val commands = Commands()
                            commands.cmd = "stop"
                            sendCmd(commands)
                            finish()
                        }

                        override fun onAskCancleCallBack() {
                        }
                    })
            }
            // Turns drawing on and replaces the pen icon with the drawing toolbar; iv_drawclose
            // reverses all three changes.
            R.id.iv_draw -> {
                binding.annotationMode.ivDraw.visibility = View.GONE
                binding.annotationMode.drawMode.visibility = View.VISIBLE
                binding.annotationMode.drawView.setDrawMode1(true)
            }
            // Drawing is enabled before the popup opens, so the chosen color or size applies to
            // the next stroke.
            R.id.iv_drawline -> {
                binding.annotationMode.drawView.setDrawMode1(true)
                initDrawPopWindow()
            }
            // Clearing needs two taps within TIME_INTERVAL (2000 ms). For example, a first tap at
            // 10000 shows the hint and records 10000, and a second tap at 11500 clears because
            // 10000 + 2000 > 11500. Clearing returns without updating mBackPressed, so a further
            // tap at 11800 clears again; a tap at 12500 instead shows the hint and starts a new
            // window.
            R.id.iv_drawclear -> {
                if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
                    //清除当前选中图片的批注内容
                    val drawLine = mPreviewClaissicList[onClickIndex].mDrawMoveHistory
                    // Clearing the list in place empties the stored history of the current page,
                    // not just the canvas.
                    drawLine?.clear()
                    binding.annotationMode.drawView.clear()
                    val commands = Commands()
                    commands.cmd = "clearStroke"
                    sendCmd(commands)
                    return
                } else {
                    RxToast.info(this.getString(R.string.cleardraw))
                }

                mBackPressed = System.currentTimeMillis()

            }
            R.id.iv_drawclose -> {
                binding.annotationMode.drawView.setDrawMode1(false)
                binding.annotationMode.ivDraw.visibility = View.VISIBLE
                binding.annotationMode.drawMode.visibility = View.GONE
            }
            // Saves the canvas strokes into the current page before asking for the next page, so
            // they can be redrawn when the page is shown again. The page itself changes only when
            // a "changePage" with an index comes back through ContentReceiver.
            R.id.iv_next -> {
                mPreviewClaissicList[onClickIndex].mDrawMoveHistory = binding.annotationMode.drawView.getDrawMoveHistory()
                val commands = Commands()
                commands.cmd = "changePage"
                commands.coursewareId = ConnectConfig.actionCoursewareId
                commands.type = "down"
                sendCmd(commands)
            }
            R.id.iv_up -> {
                val commands = Commands()
                commands.cmd = "changePage"
                commands.coursewareId = ConnectConfig.actionCoursewareId
                commands.type = "up"
                sendCmd(commands)
            }
            // Closes the drawing toolbar first, if it is open, so the tool popup never shows over
            // it.
            R.id.iv_tool -> {
                if (binding.annotationMode.drawMode.visibility == View.VISIBLE) {
                    binding.annotationMode.drawMode.visibility = View.GONE
                    binding.annotationMode.ivDraw.visibility = View.VISIBLE
                }
                initMorePopWindow()
            }
            R.id.iv_close2 -> {
                DialogManger2.getInstance().showAskDisConnectImageeDialog(this,
                    "确定要退出吗？",
                    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
                    "当前正处于授课状态中",
                    object : DialogManger2.AskClickCallBack {
                        override fun onAskSureCallBack() {
                            if (webSocketClient != null) {
                                if (webSocketClient!!.isOpened) webSocketClient!!.destroy()
                            }
                            val commands = Commands()
                            commands.cmd = "stop"
                            sendCmd(commands)
                            finish()
                        }

                        override fun onAskCancleCallBack() {
                        }
                    })
            }
            // Returns to the portrait remote panel: drawing is disabled, fullscreen is cleared and
            // the annotation panel is hidden.
            R.id.llback_remote -> {
                binding.annotationMode.drawView.setDrawMode1(false)
                RxDeviceTool.setPortrait(this)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                binding.llRemote.visibility = View.VISIBLE
                binding.annotationMode.root.visibility = View.GONE

            }
            // Enters annotation mode only when pages exist. It switches to landscape fullscreen,
            // shows the current page and its saved strokes, then resizes the drawing area and
            // announces the mode to the other side.
            R.id.ll_pizhu -> {
                if (mPreviewClaissicList.size > 0) {
                    RxDeviceTool.setLandscape(this)
                    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    binding.llRemote.visibility = View.GONE
                    binding.annotationMode.root.visibility = View.VISIBLE
                    val options = RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.RESOURCE)

                    Glide.with(mContext)
                        .load(mPreviewClaissicList[onClickIndex].filePath)
                        .apply(options)
                        .into(binding.annotationMode.ivCurruntImg)

                    //获取当前图片的批注操作,并绘制上去
                    val markDrawLines = mPreviewClaissicList[onClickIndex].mDrawMoveHistory
                    if (markDrawLines != null) {
                        binding.annotationMode.drawView.drawPaths(markDrawLines)
                    }

                    //画板区域按16:9调整后再发送批注模式指令
                    Handler().postDelayed({
                        // The 16:9 ratio comes from 1.777f. For example, an image 720 px high
                        // gives (720 × 1.777f).toInt() = 1279, so rlDraw becomes 1279 × 720,
                        // centered.
                        val width = (binding.annotationMode.ivCurruntImg.height * 1.777f).toInt()
                        val height = binding.annotationMode.ivCurruntImg.height
                        val params = RelativeLayout.LayoutParams(width, height)
                        params.addRule(RelativeLayout.CENTER_IN_PARENT)
                        binding.annotationMode.rlDraw.layoutParams = params

                        // A second delay lets the new layout params apply before sendPizhu reads
                        // rlDraw's width and height.
                        Handler().postDelayed({ sendPizhu() }, 100)

                        // Annotation mode opens with drawing off; the user turns it on through
                        // iv_draw.
                        binding.annotationMode.drawView.setDrawMode1(false)
                    }, 100)

                } else {
                    RxToast.info("没有可用的图片！")
                }
            }

            R.id.rl_up_step -> {
                val commands = Commands()
                commands.cmd = "changePage"
                commands.coursewareId = ConnectConfig.actionCoursewareId
                commands.type = "up"
                sendCmd(commands)
            }
            R.id.rl_next -> {
                val commands = Commands()
                commands.cmd = "changePage"
                commands.coursewareId = ConnectConfig.actionCoursewareId
                commands.type = "down"
                sendCmd(commands)
            }
            // Both READ_EXTERNAL_STORAGE and CAMERA must already be granted. If either is missing,
            // an explanation dialog offers to request three permissions and then returns without
            // opening the camera, so the user taps again after granting. Otherwise
            // CameraUploadActivity starts with request code 2005.
            R.id.rl_take_photo -> {
                //逻辑判断内存权限相机权限
                val permission =
                    PackageManager.PERMISSION_GRANTED == packageManager.checkPermission("android.permission.READ_EXTERNAL_STORAGE", "com.galbetro.amdoxteachingassistantor")
                val permission2 = PackageManager.PERMISSION_GRANTED == packageManager.checkPermission("android.permission.CAMERA", "com.galbetro.amdoxteachingassistantor")
                if (!(permission && permission2)) {
                    val builder = AlertDialog.Builder(mContext)
                    builder.setTitle("权限请求")
                    builder.setMessage("使用拍照功能，我们需要访问您的相机和存储权限，请您允许")
                    builder.setPositiveButton(
                        "确定"
                    ) { dialog, which ->
                        dialog.dismiss()
                        RxPermissionsTool.with(this)
                            .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .addPermission(Manifest.permission.CAMERA)
                            .initPermission()
                    }
                    builder.setNegativeButton(
                        "取消"
                    ) { dialog, which -> dialog.dismiss() }
                    builder.show()
                    return
                }
                CameraUploadActivity.startMe(this, 2005,
                    CameraUploadActivity.MongolianLayerType.IDCARD_POSITIVE)
            }
            R.id.rl_same_screen -> {
                RxActivityTool.skipActivity(this, ScreenSharingMethodActivity::class.java)
            }
            // Refused while ConnectConfig.isPushing is set. Otherwise a connect dialog is shown,
            // and 2000 ms later "sendScreen" with type "camera" is published. The "reply" command
            // handled in ContentReceiver is what leads to sendPostRequest and, when
            // ConnectConfig.isSendScreen is false, to CamerasActivity.
            R.id.rl_camare -> {
                if (ConnectConfig.isPushing) {
                    DialogManger2.getInstance().showNoticeDialog(this, "连接异常", "当前正处在投屏状态", false,
                        CoursewarePlayControlActivityOnClickClosure())
                    return
                }
                isCameraSend = true

                DialogManger2.getInstance().showConnectDialog(this, "连接摄像中, 请稍后", "即将和电脑端建立连接", false,
                    CoursewarePlayControlActivityOnClickClosure2())

                Handler().postDelayed({
                    val commands = Commands()
                    commands.cmd = "sendScreen"
                    commands.type = "camera"
                    sendCmd(commands)
                }, 2000)
            }
        }
    }


    /**
     * Builds the "commentsMode" command. The hex color comes from the "color#" preference and is
     * accepted only when it is one of the six listed values; anything else, or a missing value,
     * falls back to "#FF5A5A". The size level maps to a stroke width string, and w/h carry
     * rlDraw's pixel size.
     */
    private fun sendPizhu() {
        selectedColor = SharedPreferencesUtils.get()!!.getInt("color", R.color.red)
        val color = SharedPreferencesUtils.get()!!.getString("color#", "#FF5A5A")
        val commands = Commands()
        when (color) {
            "#FF5A5A" -> {
                commands.color = "#FF5A5A"
            }
            "#1486FA" -> {
                commands.color = "#1486FA"
            }
            "#21F44E" -> {
                commands.color = "#21F44E"
            }
            "#000000" -> {
                commands.color = "#000000"
            }
            "#FFD000" -> {
                commands.color = "#FFD000"
            }
            "#FFFFFF" -> {
                commands.color = "#FFFFFF"
            }
            else -> {
                commands.color = "#FF5A5A"
            }
        }
        selectedSize = SharedPreferencesUtils.get()!!.getInt("size", 1)
        // Level 2 sends "2", level 3 sends "4" and level 4 sends "6"; any other level, such as the
        // default 1, leaves commands.size unset.
        when (selectedSize) {
            2 -> {
                commands.size = "2"
            }
            3 -> {
                commands.size = "4"
            }
            4 -> {
                commands.size = "6"
            }
        }
        commands.cmd = "commentsMode"

        // Pixel sizes as text; with the 720 px example above this sends w "1279" and h "720".
        commands.w = binding.annotationMode.rlDraw.width.toString()
        commands.h = binding.annotationMode.rlDraw.height.toString()
        Logger.e("已发送指令：${Gson().toJson(commands)}")
        sendCmd(commands)
    }

    /**
     * Builds a 210 × 210 dp popup that highlights the saved size and color. Every size or color
     * tap writes the preference, updates the draw view and publishes the change. Size level,
     * draw-view size and sent width are three different numbers: level 2 uses 1 and sends "2",
     * level 3 uses 3 and sends "4", level 4 uses 4 and sends "6". ContentReceiver applies the same
     * mapping in reverse for incoming changes.
     */
    private fun initDrawPopWindow() {

        selectedColor = SharedPreferencesUtils.get()!!.getInt("color", R.color.red)
        selectedSize = SharedPreferencesUtils.get()!!.getInt("size", 1)
        //创建并配置
        val popWindow = EasyPopup.create().setContentView(this, R.layout.popwindow_layout)
            .setWidth(RxImageTool.dp2px(210f))
            .setHeight(RxImageTool.dp2px(210f))
            .setFocusAndOutsideEnable(true)
            .apply()
        val rlWhite = popWindow.findViewById<RelativeLayout>(R.id.rlwhite)
        val rlBlack = popWindow.findViewById<RelativeLayout>(R.id.rlblack)
        val rlRed = popWindow.findViewById<RelativeLayout>(R.id.rlred)
        val rlYellow = popWindow.findViewById<RelativeLayout>(R.id.rlyellow)
        val rlBlue = popWindow.findViewById<RelativeLayout>(R.id.rlblue)
        val rlGreen = popWindow.findViewById<RelativeLayout>(R.id.rlgreen)

        val viewSmart = popWindow.findViewById<View>(R.id.viewSmart)
        val viewModle = popWindow.findViewById<View>(R.id.viewModle)
        val viewLarge = popWindow.findViewById<View>(R.id.viewLarge)

        // Exactly one of the three size dots gets the selected background; an unknown level leaves
        // all three as they are in the layout.
        when (selectedSize) {
            2 -> {
                viewSmart.setBackgroundResource(R.drawable.draw_circle_white)
                viewModle.setBackgroundResource(R.drawable.circle_white40)
                viewLarge.setBackgroundResource(R.drawable.circle_white40)
            }
            3 -> {
                viewSmart.setBackgroundResource(R.drawable.circle_white40)
                viewModle.setBackgroundResource(R.drawable.draw_circle_white)
                viewLarge.setBackgroundResource(R.drawable.circle_white40)
            }
            4 -> {
                viewSmart.setBackgroundResource(R.drawable.circle_white40)
                viewModle.setBackgroundResource(R.drawable.circle_white40)
                viewLarge.setBackgroundResource(R.drawable.draw_circle_white)
            }
        }


        // All six color chips are cleared first so at most one shows as selected; a stored color
        // matching none of the six leaves all of them cleared.
        reset(rlWhite, rlBlack, rlRed, rlYellow, rlBlue, rlGreen)
        //绘画时的颜色
        when (selectedColor) {
            R.color.red -> {
                rlRed.setBackgroundResource(R.drawable.draw_selected_circle_red)
            }
            R.color.mainColorStyle -> {
                rlBlue.setBackgroundResource(R.drawable.draw_selected_circle_blue)
            }
            R.color.black -> {
                rlBlack.setBackgroundResource(R.drawable.draw_selected_circle_black)
            }
            R.color.white -> {
                rlWhite.setBackgroundResource(R.drawable.draw_selected_circle_white)
            }
            R.color.green2 -> {
                rlGreen.setBackgroundResource(R.drawable.draw_selected_circle_green)
            }
            R.color.yellowx -> {
                rlYellow.setBackgroundResource(R.drawable.draw_selected_circle_yellow)
            }
        }

        viewSmart.setOnClickListener {
            viewSmart.setBackgroundResource(R.drawable.draw_circle_white)
            viewModle.setBackgroundResource(R.drawable.circle_white40)
            viewLarge.setBackgroundResource(R.drawable.circle_white40)

            SharedPreferencesUtils.get()!!.putInt("size", 2)
            binding.annotationMode.drawView.setDrawSize(1)
            val commands = Commands()
            commands.cmd = "strokePointSize"
            commands.size = "2"
            sendCmd(commands)
        }
        viewModle.setOnClickListener {
            viewSmart.setBackgroundResource(R.drawable.circle_white40)
            viewModle.setBackgroundResource(R.drawable.draw_circle_white)
            viewLarge.setBackgroundResource(R.drawable.circle_white40)
            SharedPreferencesUtils.get()!!.putInt("size", 3)
            binding.annotationMode.drawView.setDrawSize(3)
            val commands = Commands()
            commands.cmd = "strokePointSize"
            commands.size = "4"
            sendCmd(commands)
        }
        viewLarge.setOnClickListener {
            viewSmart.setBackgroundResource(R.drawable.circle_white40)
            viewModle.setBackgroundResource(R.drawable.circle_white40)
            viewLarge.setBackgroundResource(R.drawable.draw_circle_white)
            SharedPreferencesUtils.get()!!.putInt("size", 4)
            binding.annotationMode.drawView.setDrawSize(4)

            val commands = Commands()
            commands.cmd = "strokePointSize"
            commands.size = "6"
            sendCmd(commands)
        }
        // Each color chip writes two preferences together: "color" holds the resource id used
        // locally, and "color#" holds the hex string that sendPizhu later sends.
        rlWhite.setOnClickListener {
            reset(rlWhite, rlBlack, rlRed, rlYellow, rlBlue, rlGreen)
            rlWhite.setBackgroundResource(R.drawable.draw_selected_circle_white)
            SharedPreferencesUtils.get()!!.putInt("color", R.color.white)
            SharedPreferencesUtils.get()!!.putString("color#", "#FFFFFF")
            binding.annotationMode.drawView.setDrawColor(R.color.white)
            val commands = Commands()
            commands.cmd = "strokePointColor"
            commands.color = "#FFFFFF"
            sendCmd(commands)
        }
        rlBlack.setOnClickListener {
            reset(rlWhite, rlBlack, rlRed, rlYellow, rlBlue, rlGreen)
            rlBlack.setBackgroundResource(R.drawable.draw_selected_circle_black)
            SharedPreferencesUtils.get()!!.putInt("color", R.color.black)
            SharedPreferencesUtils.get()!!.putString("color#", "#000000")
            binding.annotationMode.drawView.setDrawColor(R.color.black)
            val commands = Commands()
            commands.cmd = "strokePointColor"
            commands.color = "#000000"
            sendCmd(commands)
        }
        rlRed.setOnClickListener {
            reset(rlWhite, rlBlack, rlRed, rlYellow, rlBlue, rlGreen)
            rlRed.setBackgroundResource(R.drawable.draw_selected_circle_red)
            SharedPreferencesUtils.get()!!.putInt("color", R.color.red)
            SharedPreferencesUtils.get()!!.putString("color#", "#FF5A5A")
            binding.annotationMode.drawView.setDrawColor(R.color.red)
            val commands = Commands()
            commands.cmd = "strokePointColor"
            commands.color = "#FF5A5A"
            sendCmd(commands)
        }
        rlYellow.setOnClickListener {
            reset(rlWhite, rlBlack, rlRed, rlYellow, rlBlue, rlGreen)
            rlYellow.setBackgroundResource(R.drawable.draw_selected_circle_yellow)
            SharedPreferencesUtils.get()!!.putInt("color", R.color.yellowx)
            SharedPreferencesUtils.get()!!.putString("color#", "#FFD000")
            binding.annotationMode.drawView.setDrawColor(R.color.yellowx)
            val commands = Commands()
            commands.cmd = "strokePointColor"
            commands.color = "#FFD000"
            sendCmd(commands)
        }
        rlBlue.setOnClickListener {
            reset(rlWhite, rlBlack, rlRed, rlYellow, rlBlue, rlGreen)
            rlBlue.setBackgroundResource(R.drawable.draw_selected_circle_blue)
            SharedPreferencesUtils.get()!!.putInt("color", R.color.mainColorStyle)
            SharedPreferencesUtils.get()!!.putString("color#", "#1486FA")
            binding.annotationMode.drawView.setDrawColor(R.color.mainColorStyle)
            val commands = Commands()
            commands.cmd = "strokePointColor"
            commands.color = "#1486FA"
            sendCmd(commands)
        }
        rlGreen.setOnClickListener {
            reset(rlWhite, rlBlack, rlRed, rlYellow, rlBlue, rlGreen)
            rlGreen.setBackgroundResource(R.drawable.draw_selected_circle_green)
            SharedPreferencesUtils.get()!!.putInt("color", R.color.green2)
            SharedPreferencesUtils.get()!!.putString("color#", "#21F44E")
            binding.annotationMode.drawView.setDrawColor(R.color.green2)
            val commands = Commands()
            commands.cmd = "strokePointColor"
            commands.color = "#21F44E" // green
            sendCmd(commands)
        }
        // The popup is placed against ivDraw, offset by half its configured height.
        val height = popWindow.height
        popWindow.showAtAnchorView(binding.annotationMode.ivDraw, 0, 2, 20, height / 2)
    }

    /**
     * Gives all six color chips the unselected background; each caller then marks the one that
     * should appear selected.
     */
    private fun reset(
        rlWhite: RelativeLayout,
        rlBlack: RelativeLayout,
        rlRed: RelativeLayout,
        rlYellow: RelativeLayout,
        rlBlue: RelativeLayout,
        rlGreen: RelativeLayout,
    ) {
        rlWhite.setBackgroundResource(R.drawable.draw_circle_translase)
        rlBlack.setBackgroundResource(R.drawable.draw_circle_translase)
        rlRed.setBackgroundResource(R.drawable.draw_circle_translase)
        rlYellow.setBackgroundResource(R.drawable.draw_circle_translase)
        rlBlue.setBackgroundResource(R.drawable.draw_circle_translase)
        rlGreen.setBackgroundResource(R.drawable.draw_circle_translase)
    }

    /**
     * Offers the same three actions as rl_take_photo, rl_same_screen and rl_camare. The photo and
     * camera entries dismiss the popup before acting, and the dialogs here pass true where onClick
     * passes false as the fourth argument.
     */
    private fun initMorePopWindow() {
        //创建并配置
        val popWindow: EasyPopup = EasyPopup.create()
            .setContentView(this, R.layout.popwindow_tool_layout)
            .setFocusAndOutsideEnable(true)
            .apply()

        val ll_take_photo = popWindow.findViewById<LinearLayout>(R.id.ll_take_photo)
        val ll_push_screen = popWindow.findViewById<LinearLayout>(R.id.ll_push_screen)
        val ll_camare = popWindow.findViewById<LinearLayout>(R.id.ll_camare)

        // Same permission check and request dialog as rl_take_photo, except that the popup is
        // dismissed first.
        ll_take_photo.setOnClickListener {
            popWindow.dismiss()
            //逻辑判断内存权限相机权限
            val permission =
                PackageManager.PERMISSION_GRANTED == packageManager.checkPermission("android.permission.READ_EXTERNAL_STORAGE", "com.galbetro.amdoxteachingassistantor")
            val permission2 = PackageManager.PERMISSION_GRANTED == packageManager.checkPermission("android.permission.CAMERA", "com.galbetro.amdoxteachingassistantor")
            if (!(permission && permission2)) {
                val builder = AlertDialog.Builder(mContext)
                builder.setTitle("权限请求")
                builder.setMessage("使用拍照功能，我们需要访问您的相机和存储权限，请您允许")
                builder.setPositiveButton(
                    "确定"
                ) { dialog, which ->
                    dialog.dismiss()
                    RxPermissionsTool.with(this)
                        .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .addPermission(Manifest.permission.CAMERA)
                        .initPermission()
                }
                builder.setNegativeButton(
                    "取消"
                ) { dialog, which -> dialog.dismiss() }
                builder.show()
                return@setOnClickListener
            }
            CameraUploadActivity.startMe(this, 2005,
                CameraUploadActivity.MongolianLayerType.IDCARD_POSITIVE)
        }

        ll_push_screen.setOnClickListener {
            RxActivityTool.skipActivity(this, ScreenSharingMethodActivity::class.java)
        }


        // When pushing is active, the notice is shown and the popup stays open; it is dismissed
        // only on the path that goes on to send the camera command.
        ll_camare.setOnClickListener {
            if (ConnectConfig.isPushing) {
                DialogManger2.getInstance().showNoticeDialog(this, "连接异常", "当前正处于投屏状态", true,
                    CoursewarePlayControlActivityInitMorePopWindowClosure3x1())
                return@setOnClickListener
            }
            isCameraSend = true
            popWindow.dismiss()
            DialogManger2.getInstance().showConnectDialog(this, "连接摄像中, 请稍后", "即将和电脑端建立连接", true,
                CoursewarePlayControlActivityInitMorePopWindowClosure3x2())

            Handler().postDelayed({
                val commands = Commands()
                commands.cmd = "sendScreen"
                commands.type = "camera"
                sendCmd(commands)
            }, 2000)
        }

        val height = popWindow.height
        popWindow.showAtAnchorView(binding.annotationMode.ivTool, 0, 2, 20, height / 2)
    }

    /**
     * Publishes the command as JSON to ConnectConfig.sendTopic only while MqttManager reports a
     * connection. Otherwise the command is dropped, with an error toast and no retry or queueing.
     */
    private fun sendCmd(commands: Commands) {
        if (MqttManager.isConnected()) {
            Logger.e("已发送指令：${Gson().toJson(commands)}")
            MqttManager.mInstance!!.publish(ConnectConfig.sendTopic, 0, Gson().toJson(commands))

        } else {
            RxToast.error("与服务失去联系")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStringEvent(message: String) {
    }

    /**
     * Shows the presenter's failure reason as a toast; a null reason shows nothing.
     */
    override fun onFailure(reason: String?, url: String?) {
        if (reason != null) {
            RxToast.error(reason)
        }
    }

    /**
     * Same handling for error callbacks; errorCode and step are not used.
     */
    override fun onError(errorCode: Int, message: String?, step: Int) {
        if (message != null) {
            RxToast.error(message)
        }
    }


    /**
     * Jumps straight to the position without animation, unlike the smooth scroll used by strip
     * taps; -1 is treated as no position and ignored.
     */
    private fun moveToPosition(position: Int, mRecyclerView: RecyclerView) {
        if (position == -1) {
            return
        } else {
            mRecyclerView.scrollToPosition(position)
            val layoutManager = mRecyclerView.layoutManager
            layoutManager?.scrollToPosition(position)
        }
    }


    /**
     * Receives only touches that no child view consumed. A press inside the thumbnail list is
     * swallowed; a press anywhere else hides the list and brings the right-hand controls back,
     * reversing changeShowMode.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            //点击屏幕的位置
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()
            if (isTouchPointInVeiw(binding.annotationMode.llRecyclerView, x, y)) {
                return true
            }
            binding.annotationMode.llRecyclerView.visibility = View.GONE
            binding.annotationMode.right.visibility = View.VISIBLE
        }
        return super.onTouchEvent(event)
    }

    /**
     * Compares raw screen coordinates with the view's on-screen origin plus its measured size,
     * inclusive on every edge. For example, a view at left 100 and 300 px wide accepts x from 100
     * to 400.
     */
    private fun isTouchPointInVeiw(view: View, x: Int, y: Int): Boolean {
        //view所占据的屏幕位置
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        //判断当前的点击范围是否在view内
        return y in top..bottom && x >= left && x <= right
    }


    /**
     * Replaces the default back action with the exit confirmation and does not call super, so back
     * leaves only through the confirm button.
     */
    override fun onBackPressed() {
        DialogManger2.getInstance().showAskDisConnectImageeDialog(this,
            "确定要退出吗？",
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
            "当前正处于授课状态中",
            object : DialogManger2.AskClickCallBack {
                override fun onAskSureCallBack() {
                    if (webSocketClient != null) {
                        if (webSocketClient!!.isOpened) webSocketClient!!.destroy()
                    }
                    val commands = Commands()
                    commands.cmd = "stop"
                    sendCmd(commands)
                    finish()
                }

                override fun onAskCancleCallBack() {
                }
            })
    }

    /**
     * Releases everything onCreate set up: timer, socket, clock receiver, EventBus and the command
     * receiver. Each receiver is unregistered exactly once, matching its single registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        webSocketClient?.destroy()
        unregisterReceiver(mTimeRefreshReceiver)
        EventBus.getDefault().unregister(this)
        doUnRegisterReceiver()
    }

    /**
     * The interval for the double tap that clears strokes; inside the class this member is
     * resolved ahead of the companion constant of the same name, and both hold 2000.
     */
    private val TIME_INTERVAL: Int = 2000

    /**
     * Created with the activity but registered only in onCreate, after the binding exists. It
     * updates the clock text whenever a time-tick broadcast arrives.
     */
    private val mTimeRefreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (Intent.ACTION_TIME_TICK == action) {
                binding.annotationMode.tvTime.text = TimeUtil.stampToDate(System.currentTimeMillis().toString())
            }
        }
    }


    /**
     * State here is static, so mBackPressed persists across instances of this screen for the life
     * of the process.
     */
    companion object {
        private const val TIME_INTERVAL: Int = 2000 // milliseconds allowed between the two taps that confirm clearing

        /**
         * Time of the last unconfirmed clear tap in milliseconds; 0 means no tap yet.
         */
        private var mBackPressed: Long = 0

        /**
         * 画笔颜色面板: 六个色块先复位, 再选中点到的那个 (CoursewarePlayControlActivityLambda21)
         */
        @JvmStatic
        fun handleClick(activity: CoursewarePlayControlActivity, first: AtomicReference<Any?>, second: AtomicReference<Any?>, third: AtomicReference<Any?>,
                        fourth: AtomicReference<Any?>, fifth: AtomicReference<Any?>, sixth: AtomicReference<Any?>, view: View) {
            // All six references must hold RelativeLayouts, or the casts throw before anything is
            // reset.
            activity.reset(first.get() as RelativeLayout, second.get() as RelativeLayout, third.get() as RelativeLayout,
                fourth.get() as RelativeLayout, fifth.get() as RelativeLayout, sixth.get() as RelativeLayout)
            // Only the tapped chip is highlighted, by id; an id outside the six leaves every chip
            // in the reset state.
            when (view.id) {
                R.id.rlwhite -> view.setBackgroundResource(R.drawable.draw_selected_circle_white)
                R.id.rlblack -> view.setBackgroundResource(R.drawable.draw_selected_circle_black)
                R.id.rlred -> view.setBackgroundResource(R.drawable.draw_selected_circle_red)
                R.id.rlyellow -> view.setBackgroundResource(R.drawable.draw_selected_circle_yellow)
                R.id.rlblue -> view.setBackgroundResource(R.drawable.draw_selected_circle_blue)
                R.id.rlgreen -> view.setBackgroundResource(R.drawable.draw_selected_circle_green)
            }
        }
    }

    /**
     * Inner, so incoming commands can change the page list, selection and views of the enclosing
     * activity; onReceive runs on the main thread.
     */
    inner class ContentReceiver(var mContext: Activity) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val contentBroad = intent.getStringExtra("data")
            // The literal payload "close" is ignored before parsing; every other payload is parsed
            // as a Commands object and dispatched on cmd.
            if ("close" == contentBroad.toString()) return
            val commands = Gson().fromJson<Commands>(contentBroad.toString(), object : TypeToken<Commands>() {}.type)
            when (commands.cmd) {
                "changePage" -> {
                    // toInt throws on a non-numeric index. An index at or past the list size is
                    // ignored; for example, with 10 pages an index of 10 is dropped.
                    val i = commands.pageIndex.toInt()
                    if (i >= mPreviewClaissicList.size) return
                    TLog.e("滑动到第" + i + "个图片")
                    changePage(i)
                }
                "strokePointColor" -> {
                    // Incoming colors are names such as "red", not the hex strings this screen
                    // sends. Only the "color" preference and the draw view change, and an unknown
                    // name changes nothing.
                    when (commands.color) {
                        "red" -> {
                            SharedPreferencesUtils.get()!!.putInt("color", R.color.red)
                            binding.annotationMode.drawView.setDrawColor(R.color.red)
                        }
                        "green" -> {
                            SharedPreferencesUtils.get()!!.putInt("color", R.color.green2)
                            binding.annotationMode.drawView.setDrawColor(R.color.green2)
                        }
                        "blue" -> {
                            SharedPreferencesUtils.get()!!.putInt("color", R.color.mainColorStyle)
                            binding.annotationMode.drawView.setDrawColor(R.color.mainColorStyle)
                        }
                        "black" -> {
                            SharedPreferencesUtils.get()!!.putInt("color", R.color.black)
                            binding.annotationMode.drawView.setDrawColor(R.color.black)
                        }
                        "yellow" -> {
                            SharedPreferencesUtils.get()!!.putInt("color", R.color.yellowx)
                            binding.annotationMode.drawView.setDrawColor(R.color.yellowx)
                        }
                        "white" -> {
                            SharedPreferencesUtils.get()!!.putInt("color", R.color.white)
                            binding.annotationMode.drawView.setDrawColor(R.color.white)
                        }
                    }
                }

                "strokePointSize" -> {
                    // Maps the sent width back to a level: "2" becomes level 2 with draw size 1,
                    // "4" becomes level 3 with size 3, and "6" becomes level 4 with size 4. Any
                    // other value is ignored.
                    val size = commands.size
                    when (size) {
                        "2" -> {
                            SharedPreferencesUtils.get()!!.putInt("size", 2)
                            binding.annotationMode.drawView.setDrawSize(1)
                        }
                        "4" -> {
                            SharedPreferencesUtils.get()!!.putInt("size", 3)
                            binding.annotationMode.drawView.setDrawSize(3)
                        }
                        "6" -> {
                            SharedPreferencesUtils.get()!!.putInt("size", 4)
                            binding.annotationMode.drawView.setDrawSize(4)
                        }
                    }
                }
                "clearStroke" -> {
                    //清除当前选中图片的批注内容
                    val drawLine = mPreviewClaissicList[onClickIndex].mDrawMoveHistory
                    // Clears the current page's stored history in place and then the canvas, as
                    // the local double-tap clear does, but only the strip adapter is refreshed.
                    drawLine?.clear()
                    binding.annotationMode.drawView.clear()
                    mAdapter!!.replaceData(mPreviewClaissicList)
                }
                "login" -> {

                    // Keeps the startCatchPCState timer from closing the screen on its next
                    // 5-second check.
                    ConnectConfig.isOnline = true
                }

                "logout" -> {
                    // Dismisses the waiting dialog, then shows the toast and finishes on the UI
                    // thread.
                    DialogManger2.getInstance().dissmissWaitPCDialog()
                    runOnUiThread {
                        RxToast.info("白板端已退出登录")
                        finish()
                    }
                }

                "stop" -> {
                    // Sent when the other side ends the lesson; the screen closes without asking.
                    runOnUiThread {

                        RxToast.info("白板已退出授课")
                        finish()
                    }
                }
                "reply" -> {
                    // rtc!! throws if the reply carries no rtc object. The host and room are
                    // stored in App, and room is kept as the service port. A token is then
                    // requested from the host's /campus/requestToken with that port as the room,
                    // the user id as identity and the user name as name; with no stored user,
                    // nothing is requested.
                    val rtc = commands.rtc
                    App.getInstance().setServiceHost(rtc!!.host)
                    App.getInstance().setServicePort(rtc.room)
                    val userInfo = SharedPreferencesUtils.get()?.userInfo
                    if (userInfo != null) {
                        sendPostRequest("${App.getInstance().getServiceHost()}/campus/requestToken",
                            "devkey",
                            App.getInstance().servicePort.toString(),
                            userInfo.userId,
                            userInfo.userName
                        )
                    }
                }
            }
        }

    }

    /**
     * Orders preview files by pageIndex, highest first. For example, comparing 3 with 1 returns
     * -1, so page 3 sorts before page 1. A null pageIndex throws through the !!.
     */
    class PreviewFileSort : Comparator<PreviewClassicEntity.Subsets.PreviewFiles> {
        override fun compare(lhs: PreviewClassicEntity.Subsets.PreviewFiles, rhs: PreviewClassicEntity.Subsets.PreviewFiles): Int {
            val lx = lhs.pageIndex!!
            val rx = rhs.pageIndex!!
            if (lx > rx) {
                return -1
            } else if (lx < rx) {
                return 1
            }
            return 0
        }
    }
}
