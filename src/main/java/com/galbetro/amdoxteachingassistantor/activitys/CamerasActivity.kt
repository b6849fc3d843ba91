/*
 * Shows a full-screen CameraX preview from the back camera, with video paused or resumed through a
 * LiveKit CallViewModel and the current primary speaker shown in a horizontal list. onCreate
 * registers a broadcast receiver, inflates the layout, asks for camera permission if it is
 * missing, and starts the camera. A later permission grant starts the camera again through
 * onRequestPermissionsResult. The receiver turns command JSON into online-state, logout and finish
 * actions. Torch state lives in isFlashOn, which switchFlashLight flips and pauseVideo resets.
 * onDestroy sends command code 13 to the command client and unregisters the receiver before the
 * superclass teardown.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityCamerasBinding
import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.galbetro.amdoxteachingassistantor.livekit.viewModelByFactory
import com.galbetro.amdoxteachingassistantor.service.MqttService
import com.galbetro.amdoxteachingassistantor.socket.mqtt.MqttManager
import com.galbetro.amdoxteachingassistantor.utils.DeviceUtil
import com.galbetro.amdoxteachingassistantor.utils.JsonUtil
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.webrtc.ParticipantItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.TLog
import com.kitso.kt.view.RxToast
import com.tencent.mmkv.MMKV
import com.xwray.groupie.GroupieAdapter
import io.livekit.android.sample.CallViewModel
import io.livekit.android.sample.ConnectConfig
import io.livekit.android.sample.model.StressTest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject

class CamerasActivity : BaseActivity() {
    companion object {
        private const val TAG = "CameraActivity"
        /**
         * Starts the activity with a plain Intent that carries no extras, from whatever Context is
         * passed in.
         */
        fun actionStart(context: Context) {
            context.run {
                startActivity(Intent(this, CamerasActivity::class.java))
            }
        }
        private const val FRAME_RATE = 60
        private const val MIN_WIDTH = 1920
        private const val MIN_HEIGHT = 1080
        private const val MAX_WIDTH = 1920
        private const val MAX_HEIGHT = 1080

    }
    /**
     * Set in onCreate. Methods that use !! on it assume onCreate has already run.
     */
    private var mBinding: ActivityCamerasBinding?=null
    private lateinit var cameraManager: CameraManager
    /**
     * Filled in onCreate by getBackCameraId. It stays null if no lens faces back or the camera
     * service throws.
     */
    private var cameraId: String? = null
    /**
     * Set only once the provider listener binds the preview. Until then, the safe calls in the
     * torch methods do nothing.
     */
    private var camera: Camera? = null
    private var imageCapture: ImageCapture? = null
    private var receiver: ContentReceiver? = null
    private var participantItem: ParticipantItem? = null
    /**
     * Tracks the icon the user last chose, not a confirmed torch state read back from the camera.
     */
    private var isFlashOn = false

    /**
     * Built lazily on first access from App.instance's serviceHost and projectionToken. The host
     * URL's http or https scheme is rewritten to ws or wss before it is handed to the view model.
     */
    internal val viewModel: CallViewModel by viewModelByFactory {
        val url = App.instance.serviceHost.toString()
        val token = App.instance.projectionToken.toString()
        CallViewModel(
            url = convertHttpToWebSocket(url),
            token = token,
            application = application,
            e2ee = false,
            e2eeKey = null,
            enableAudio = true,
            stressTest = StressTest.None
        )
    }

    override protected fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        RxBarTool.FLAG_FULLSCREEN(this)
        // Registered before the layout is inflated, so a command that arrives early can already
        // finish the activity.
        doRegisterReceiver()
        mBinding = ActivityCamerasBinding.inflate(layoutInflater)
        setContentView(mBinding!!.root)
        // Request code 0 here must match the check in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED) {
            // 如果没有授予相机权限，则请求权限
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                0)
        }
        cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager

        // Needs cameraManager, so it must come after the getSystemService call above.
        cameraId = getBackCameraId()
        mBinding?.ffCom?.visibility = View.VISIBLE
        val adapter = GroupieAdapter()
        mBinding?.speakerView?.apply {
            layoutManager = LinearLayoutManager(this@CamerasActivity, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
        lifecycleScope.launchWhenCreated {
            // With collectLatest, each new primary speaker replaces the list with at most one
            // item. A null speaker empties the list.
            viewModel.primarySpeaker.collectLatest { speaker ->
                val items = listOfNotNull(speaker?.let { ParticipantItem(viewModel.room, it) })
                adapter.update(items)
            }
        }
        // Runs on its own scope rather than lifecycleScope, so it hides the ffCom overlay 500 ms
        // later regardless of the activity state. The safe calls keep it from throwing if the
        // binding is null.
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            mBinding?.ffCom?.visibility = View.GONE
        }

        // Called even before permission is granted. A later grant calls it again, and unbindAll
        // keeps the two binds from stacking.
        startCamera()
    }

    override  protected fun initView() {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults can be empty when the permission request is interrupted, so its length is
        // checked before index 0 is read.
        if (requestCode == 0 && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        }
    }
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor after the future completes, so get() returns at
        // once instead of blocking.
        cameraProviderFuture.addListener({
            val provider = cameraProviderFuture.get()
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            // 创建 Preview 用例
            val preview = Preview.Builder()
                .build()
            imageCapture = ImageCapture.Builder()
                .build()
            preview.setSurfaceProvider(findViewById<PreviewView>(R.id.previewView).surfaceProvider)
            //  闪光灯
             provider.unbindAll()
             // Ties the camera to this activity's lifecycle, so CameraX opens and closes it with
             // the activity. The returned Camera is what the torch methods use.
             camera = provider.bindToLifecycle(this, cameraSelector, preview)
        }, ContextCompat.getMainExecutor(this))
    }

    private fun turnOnFlashlight() {
        camera?.cameraControl?.enableTorch(true)
    }

    private fun turnOffFlashlight() {
        camera?.cameraControl?.enableTorch(false)
    }

    /**
     * Only the receiver's registration depends on these action names. onReceive branches on the
     * cmd field inside the "data" extra, not on the intent action.
     */
    private fun doRegisterReceiver() {
        receiver = ContentReceiver()
        val filter = IntentFilter()
        filter.addAction("login")
        filter.addAction("logout")
        filter.addAction("coursewareList")
        filter.addAction("offline")
        filter.addAction("coursewareReady")
        filter.addAction("coursewareReady")
        filter.addAction("finshScreen")
        filter.addAction("closeWindowAction")
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun doUnRegisterReceiver() {
        // Unregisters only if doRegisterReceiver has created a receiver.
        receiver?.run{
            unregisterReceiver(receiver)
        }

    }

    /**
     * camera_back and rlcacth swap visibility with the flashlight button, so the flashlight button
     * shows only while video is running.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_close -> {
                finish()
            }
            R.id.camera_flashlight_img -> {
                switchFlashLight()
            }
            R.id.camera_back -> {
                viewModel.resumeVideo()
                mBinding!!.cameraBack.visibility = View.GONE
                mBinding!!.cameraFlashlightImg.visibility = View.VISIBLE
            }
            R.id.rlcacth -> {
                viewModel.pauseVideo()
                mBinding!!.cameraFlashlightImg.visibility = View.GONE
                mBinding!!.cameraBack.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Resets the flag and icon to off without calling turnOffFlashlight, so the next switch
     * toggles the flag back to on.
     */
    fun pauseVideo() {
        Log.e(TAG, "pauseVideo: ")
        isFlashOn = false
        mBinding!!.cameraFlashlightImg.setImageResource(R.drawable.icon_flash_off)
        viewModel.pauseVideo()
        mBinding!!.cameraFlashlightImg.visibility = View.GONE
    }

    fun resumeCamera() {
        Log.e(TAG, "resumeCamera: ")
        viewModel.resumeVideo()
        mBinding!!.cameraFlashlightImg.visibility = View.VISIBLE
    }

    /**
     * Treats plane 0 as one complete JPEG: it copies all remaining bytes, which advances the
     * buffer position, and decodes them. Any other image format gives whatever decodeByteArray
     * returns.
     */
    private fun toBitmap(imageProxy: ImageProxy): Bitmap {
        val buffer = imageProxy.planes[0].buffer
        val jpegData = ByteArray(buffer.remaining())
        buffer.get(jpegData)
        return BitmapFactory.decodeByteArray(jpegData, 0, jpegData.size)
    }

    /**
     * Returns the first back-facing id in cameraIdList order. It returns null when no lens faces
     * back or when CameraAccessException is caught.
     */
    private fun getBackCameraId(): String? {
        try {
            for (cameraId in cameraManager.cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    return cameraId
                }
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The flag is flipped first, and the torch call and icon then follow its new value.
     */
    private fun switchFlashLight() {
        isFlashOn = !isFlashOn
        if (isFlashOn) {
            turnOnFlashlight()
            mBinding!!.cameraFlashlightImg.setImageResource(R.drawable.icon_flash_on)
        } else {
            turnOffFlashlight()
            mBinding!!.cameraFlashlightImg.setImageResource(R.drawable.icon_flash_off)
        }
    }
    inner class ContentReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val data = intent.getStringExtra("data")
            // The "data" extra is parsed as a Commands JSON object, and the branch is picked by
            // its cmd field.
            val cmd = Gson().fromJson<Commands>(data.toString(), object : TypeToken<Commands>() {}.type)
            when (cmd.cmd) {
                "login" -> {
                    // Sets a global flag in ConnectConfig. Nothing in this activity changes on
                    // screen.
                    ConnectConfig.online = true
                }
                "logout" -> {
                    RxToast.info("白板退出了")
                    finish()
                }
                "offline" -> {
                    runOnUiThread {
                        // Acts only when the pushed token differs from the stored user's token. A
                        // matching token is ignored.
                        if (cmd.token != SharedPreferencesUtils.get()!!.userInfo!!.token) {
                            // 当前账号在其它设备登录，退出当前账号，跳转登录页面
                            SharedPreferencesUtils.get()!!.clearUserInfo()
                            // Closes every activity, opens login, then stops MQTT and this
                            // activity, in that order.
                            RxActivityTool.finishAllActivity()
                            RxActivityTool.skipActivity(this@CamerasActivity, LoginActivity::class.java)
                            stopService(Intent(this@CamerasActivity, MqttService::class.java))
                            MqttManager.release()
                            finish()
                            RxToast.info("用户在其它设备登录")
                        }
                    }
                }
                "finshScreen" ->{
                    runOnUiThread {
                        TLog.e("CameraActivity->关闭投屏/相机")
                        RxToast.info("白板已退出相机")
                        finish()
                    }
                }
                "closeWindowAction" ->{
                    finish()
                }
            }
        }
    }
    /**
     * Sends JSON of the form {"cmd":13,"deviceName":...}. The device name comes from MMKV, falling
     * back to DeviceUtil.DEVICE_NAME. Nothing is sent while cmdClient is null.
     */
    private fun sendCmdCode(cmd: Int) {
        val client = App.instance.cmdClient
        if (client != null) {
            val obj = JSONObject()
            JsonUtil.jsonPut(obj, "cmd", cmd)
            JsonUtil.jsonPut(obj, "deviceName", MMKV.defaultMMKV().decodeString("deviceName", DeviceUtil.DEVICE_NAME))
            client.send(obj.toString())
            TLog.e(TAG, "send message to server:$obj")
        }
    }
    fun convertHttpToWebSocket(url: String): String {
        return when {
            url.startsWith("http://") -> "ws" + url.substring(4)
            url.startsWith("https://") -> "wss" + url.substring(5)
            else -> url
        }
    }
    override protected fun onResume() {
        super.onResume()
        // launchWhenResumed suspends collection while the activity is not resumed. Each payload is
        // only logged.
        lifecycleScope.launchWhenResumed {
            viewModel.dataReceived.collect { data ->
                TLog.e(TAG, "data received:$data")
            }
        }
    }

    override protected fun onDestroy() {
        // The exit code goes out before the receiver is unregistered and before the superclass
        // teardown runs.
        sendCmdCode(13)
        doUnRegisterReceiver()
        super.onDestroy()
    }

}
