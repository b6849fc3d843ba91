package com.galbetro.amdoxteachingassistantor.activitys

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityScreenSharingMethodBinding
import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.galbetro.amdoxteachingassistantor.socket.mqtt.MqttManager
import com.galbetro.amdoxteachingassistantor.utils.NetWorkHelper
import com.galbetro.amdoxteachingassistantor.utils.OperatorUtils
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.views.dialog.BottomScreenDialogFragment
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.google.gson.Gson
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxPermissionsTool
import com.orhanobut.logger.Logger
import io.livekit.android.LiveKit
import io.livekit.android.sample.ConnectConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Lets the user pick public-network or LAN mode and start sharing the phone screen or camera to
 * the desktop by publishing a command over MQTT.
 */
class ScreenSharingMethodActivity: BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityScreenSharingMethodBinding
    /**
     * 0 means public network and any other value means LAN; it is handed back to the picker dialog
     * so the current choice is preselected.
     */
    var selectType = 0
    var currentNetwork = ""
    /**
     * Sent as the command's network field and must stay "Internet" or "lan", because the LAN
     * checks below compare against "lan".
     */
    var mNetwork = "Internet"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this,R.color.white)
        // Registration is needed for onStringEvent to receive events and is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        StatusBarUtils.setTextDark(this, true)
        binding = ActivityScreenSharingMethodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LiveKit.enableWebRTCLogging = true
    }

    override fun initView() {
        // Any code not listed here leaves currentNetwork at its initial value.
        when(OperatorUtils.getCellularOperatorType()){
            -1 -> currentNetwork = "无sim卡"
            1 -> currentNetwork = "中国移动"
            2 -> currentNetwork = "中国联通"
            3 -> currentNetwork = "中国电信"
            -2->  currentNetwork = "数据流量未打开"
        }
        binding.tvCurrentNetwork.setText(getString(R.string.current_network,currentNetwork))
        val equipment = SharedPreferencesUtils.get()?.getEquipment("equipment")
        if (equipment.equals("")){
            binding.tvScreenEquipment.setText(getString(R.string.screen_equipment,"未连接"))
        }else{
            binding.tvScreenEquipment.setText(getString(R.string.screen_equipment,equipment))
        }
        binding.ivBack.setOnClickListener(this)
        binding.rlMethod.setOnClickListener(this)
        binding.rlScreenTransmission.setOnClickListener(this)
        binding.rlScreenCamera.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.iv_back -> {
                finish()
            }
            R.id.rl_method -> {
                val mBottomScreenDialogFragment = BottomScreenDialogFragment(selectType,object :
                    BottomScreenDialogFragment.ScreenSelectLisener {
                    override fun screenSelect(type: Int) {
                        this@ScreenSharingMethodActivity.selectType = type
                        if (type == 0){
                            mNetwork = "Internet"
                            binding.tvScreenSelect.setText(getString(R.string.public_network))
                        }else{
                            mNetwork = "lan"
                            binding.tvScreenSelect.setText(getString(R.string.lan))
                        }
                        App.instance.setNetwork(mNetwork)
                    }

                })
                mBottomScreenDialogFragment.show(supportFragmentManager,mBottomScreenDialogFragment.tag)
            }
            R.id.rl_screen_camera -> {
                // Without the permission, the user gets an explanation and a request and the
                // method returns, so after granting they must tap again.
                var havePermission = packageManager.checkPermission("android.permission.CAMERA","com.galbetro.amdoxteachingassistantor") == PackageManager.PERMISSION_GRANTED
                if (!havePermission){
                    AlertDialog.Builder(mContext)
                        .setTitle("权限请求")
                        .setMessage("使用投摄像功能，我们需要访问您的相机权限，请您允许")
                        .setPositiveButton("确定") { dialog, which ->
                            dialog.dismiss()
                            RxPermissionsTool.with(this@ScreenSharingMethodActivity).addPermission(Manifest.permission.CAMERA).initPermission()
                        }
                        .setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
                        .show()
                    return
                }
                // Camera sharing needs the desktop side online and is refused while a push is
                // already running.
                if (ConnectConfig.isOnline) {
                    if (ConnectConfig.isPushing) {
                        DialogManger2.getInstance().showNoticeDialog(
                            this,
                            "连接异常",
                            "当前正处于投屏状态",
                            false,
                            object : DialogManger2.onDissMissCallBack {
                                override fun onDissMissCallBack(tvContent: TextView) {}
                            })
                        return
                    }
                    // LAN mode requires Wi-Fi; without it the user is sent to ConnectTypeActivity
                    // to set up the connection instead.
                    if (mNetwork == "lan"){
                        if (!NetWorkHelper.getInstance().isWifi(this)){
                            //无wifi需要完善WiFi信息
                            RxActivityTool.skipActivity(this,ConnectTypeActivity::class.java)
                            return
                        }
                    }
                    // This flag is false on the camera path and true on the screen path.
                    ConnectConfig.setSendScreen(false)

                    //展示连接进度
                    DialogManger2.getInstance().showConnectDialog(this, "实验展台连接中, 请稍后", "即将和电脑端建立连接", false, object : DialogManger2.onConnectState {
                        override fun onConnectCallback(dialog: Dialog) {
                            // On the camera path, the command goes out 2 seconds after the connect
                            // dialog calls back, not when the dialog is first shown.
                            Handler().postDelayed({
                                //发送连接指令
                                val commands = Commands()
                                commands.cmd = "sendScreen"
                                commands.type = "camera"
                                commands.network = mNetwork
                                sendCmd(commands)
                            },2000)
                        }
                    })
                } else {
                    DialogManger2.getInstance()
                        .showNoticeDialog(this, "连接异常", "请在电脑端登录同一账号", false,
                            object : DialogManger2.onDissMissCallBack {
                                override fun onDissMissCallBack(tvContent: TextView) {}
                            })
                }
            }

            R.id.rl_screen_transmission -> {
                var havePermission =packageManager.checkPermission("android.permission.RECORD_AUDIO","com.galbetro.amdoxteachingassistantor") == PackageManager.PERMISSION_GRANTED
                if (!havePermission){
                    AlertDialog.Builder(mContext)
                        .setTitle("权限请求")
                        .setMessage("使用投屏功能，我们需要访问您的录音权限，请您允许")
                        .setPositiveButton("确定") { dialog, which ->
                            dialog.dismiss()
                            RxPermissionsTool.with(this@ScreenSharingMethodActivity).addPermission(Manifest.permission.RECORD_AUDIO).initPermission()
                        }
                        .setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
                        .show()
                    return
                }
                // If a push is already running, this reopens the push screen instead of sending
                // another command. Unlike the camera path, there is no online check here.
                if (ConnectConfig.isPushing){
                    RxActivityTool.skipActivity(this@ScreenSharingMethodActivity,PhonePushScreensActivity::class.java)
                }else{
                    if (mNetwork == "lan"){
                        if (!NetWorkHelper.getInstance().isWifi(this)){
                            //无wifi需要完善WiFi信息
                            RxActivityTool.skipActivity(this,ConnectTypeActivity::class.java)
                            return
                        }
                    }
                    ConnectConfig.setSendScreen(true)
                    //展示连接进度
                    DialogManger2.getInstance().showConnectDialog(this, "投屏连接中, 请稍后", "即将和电脑端建立连接", false, object : DialogManger2.onConnectState {
                        override fun onConnectCallback(dialog: Dialog) {
                        }
                    })

                    // On the screen path, the command is sent 2 seconds after the dialog is shown,
                    // whether or not its callback has fired.
                    Handler().postDelayed({
                        //发送连接指令
                        val commands = Commands()
                        commands.cmd = "sendScreen"
                        commands.type = "screen"
                        commands.network = mNetwork
                        sendCmd(commands)
                    },2000)
                }
            }
        } 

    }
    /**
     * Publishes the command as JSON to ConnectConfig.sendTopic. If MQTT is not connected, the
     * pending send dialog is closed, and dismissing the notice leads to ConnectTypeActivity.
     */
    private fun sendCmd(commands: Commands) {
        if (MqttManager.isConnected()) {
            Logger.e("已发送指令："+Gson().toJson(commands))
            // QoS 0 means the message is delivered at most once, with no acknowledgement or retry.
            MqttManager.mInstance!!.publish(ConnectConfig.sendTopic, 0, Gson().toJson(commands))
        } else {
            DialogManger2.getInstance().dissmissSendDialog()
            DialogManger2.getInstance()
                .showNoticeDialog(this, "连接异常", "手机和电脑连接同一网络后重试", false,
                    object : DialogManger2.onDissMissCallBack {
                        override fun onDissMissCallBack(tvContent: TextView) {
                            RxActivityTool.skipActivity(this@ScreenSharingMethodActivity,ConnectTypeActivity::class.java)
                        }
                    })
        }
    }

    /**
     * Runs on the main thread because it touches dialogs. Only the "dissmissSendDialog" message is
     * handled, and it gets the same failure handling as a send while disconnected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStringEvent(message: String) {
        when(message){
            "dissmissSendDialog" ->{
                DialogManger2.getInstance().dissmissSendDialog()
                DialogManger2.getInstance()
                    .showNoticeDialog(this, "连接异常", "手机和电脑连接同一网络后重试", false, object :
                        DialogManger2.onDissMissCallBack {
                        override fun onDissMissCallBack(tvContent: TextView) {
                            RxActivityTool.skipActivity(this@ScreenSharingMethodActivity,ConnectTypeActivity::class.java)
                        }
                    })
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
