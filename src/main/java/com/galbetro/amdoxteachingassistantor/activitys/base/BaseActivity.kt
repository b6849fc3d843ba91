/*
 * Base activity that adds app-wide behaviour: remote-logout handling, network-loss handling and
 * NFC tag reading and writing. onCreate registers an in-app receiver for "offline" commands and a
 * connectivity receiver, and keeps an NFC adapter only when NFC is present and enabled. onResume
 * and onPause turn foreground dispatch on and off, so tags arrive through onNewIntent. That method
 * either writes an encrypted timestamp key or reads and decrypts one, then starts a connect dialog
 * and, two seconds later, publishes a "sendScreen" command over MQTT. Cross-screen state lives in
 * ConnectConfig flags (isOnline, networkState, sendScreen, sendTopic).
 */
package com.galbetro.amdoxteachingassistantor.activitys.base

import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.nfc.tech.Ndef
import android.nfc.tech.NdefFormatable
import android.nfc.tech.NfcA
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galbetro.amdoxteachingassistantor.AES
import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.activitys.LoginActivity
import com.galbetro.amdoxteachingassistantor.activitys.NFCSetActivity
import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.galbetro.amdoxteachingassistantor.interfaces.OnNetWorkChangedCallBack
import com.galbetro.amdoxteachingassistantor.net.broadcast.NetworkChangeReceiver
import com.galbetro.amdoxteachingassistantor.service.MqttService
import com.galbetro.amdoxteachingassistantor.service.ScreenRecorderService
import com.galbetro.amdoxteachingassistantor.socket.mqtt.MqttManager
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.galbetro.amdoxteachingassistantor.webrtc.SignalingClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kitso.kt.RxActivityTool
import com.kitso.kt.TLog
import com.kitso.kt.view.RxToast
import com.kitso.rxui.activity.ActivityBase
import com.orhanobut.logger.Logger
import io.livekit.android.sample.ConnectConfig
import java.io.IOException

abstract class BaseActivity : ActivityBase() {
    private var mReceiver: ContentReceiver? = null
    var netWorkCast: BroadcastReceiver ? = null
    /**
     * Nullable, but onNewIntent tests it with == true, so null behaves like read mode.
     */
    private var isWrite: Boolean? = false
    /**
     * Stays null when the device lacks NFC or it is off at creation; every use goes through ?. so
     * dispatch calls then do nothing.
     */
    private var mNfcAdapter: NfcAdapter? = null
    /**
     * Selects write mode for the next tag in onNewIntent. onCreate resets it to false, so
     * subclasses must call this after super.onCreate.
     */
    protected fun setWrite(isWriteOn: Boolean) {
        isWrite = isWriteOn
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWrite(false)
        doRegisterReceiver()
        register()
        // The adapter is captured only once; turning NFC on later has no effect until the activity
        // is created again.
        if (App.instance.hasNFC(this)) {
            // 获取默认的NFC控制器
            val manager: NfcManager =
                this.getSystemService(Context.NFC_SERVICE) as NfcManager
            val defaultAdapter: NfcAdapter = manager.defaultAdapter
            if (defaultAdapter.isEnabled) {
                mNfcAdapter = NfcAdapter.getDefaultAdapter(this)
            }
        }
    }
    private fun doRegisterReceiver() {
        mReceiver = ContentReceiver(this)
        val filter = IntentFilter()
        filter.addAction("offline")
        // Not exported, so broadcasts from other apps cannot reach this receiver.
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
    private fun doUnRegisterReceiver() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver)
        }
    }
    /**
     * Both receivers were registered in onCreate, so each is released here exactly once per
     * instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        doUnRegisterReceiver()
        unregisterReceiver(
            netWorkCast   /*广播接收者*/
        )
    }
    /**
     * Handles "offline" commands sent as Commands JSON in the "data" extra. It acts only when the
     * command carries a token and a user is stored. It also requires the two tokens to differ:
     * stored "A" with incoming "B" logs out, while incoming "A" is ignored.
     */
    inner class ContentReceiver(var mContext: Activity) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val stringExtra: String = intent.getStringExtra("data").toString()
            val listType = object : TypeToken<Commands>() {}.type
            val command: Commands = Gson().fromJson(stringExtra, listType)
            if (command.cmd == "offline") {
                Log.e(TAG, "收到离线...")
                // The teardown runs on the UI thread because it finishes activities and shows a
                // toast.
                runOnUiThread {
                    if (command?.token != null) {
                        if (SharedPreferencesUtils.get()!!.userInfo != null) {
                            if (command.token != SharedPreferencesUtils.get()!!.userInfo!!.token) {
                                // 清空其它缓存数据
                                SharedPreferencesUtils.get()!!.clearUserInfo()
                                SignalingClient.getInstance().destroy()
                                MqttManager.release()
                                stopService(
                                    Intent(
                                        this@BaseActivity,
                                        ScreenRecorderService::class.java
                                    )
                                )  //关闭投屏服务
                                stopService(Intent(this@BaseActivity, MqttService::class.java))
                                //关闭mqtt
                                RxToast.info("用户在其它设备登录")
                                RxActivityTool.finishAllActivity()
                                RxActivityTool.skipActivity(
                                    this@BaseActivity,
                                    LoginActivity::class.java
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    private fun register() {
        // Fires for every connectivity or Wi-Fi state broadcast, so loss and restore can each be
        // reported more than once.
        netWorkCast = NetworkChangeReceiver(object : OnNetWorkChangedCallBack {
            override fun onNetWorkChangedCallBack(isNetWork: Boolean) {
                if (!isNetWork) {
                    Log.e(TAG, "断网")
                    // networkState is set before the early return, so it stays accurate even when
                    // the dialog is already up.
                    ConnectConfig.networkState = false
                    // An open notice dialog marks an earlier loss as already handled, so the
                    // logout broadcast and the dialog are not repeated.
                    if (DialogManger2.instance.isShowing()) {
                        return
                    }
                    Log.e(TAG, "白板已经登出")
                    ConnectConfig.isOnline = false
                    //发送广播退出
                    val intent = Intent()
                    val commands = Commands()
                    commands.cmd = "logout"
                    intent.putExtra("data", Gson().toJson(commands))
                    intent.action = "logout"
                    sendBroadcast(intent)
                    runOnUiThread { //处理UUI
                        DialogManger2.instance
                            .showNoticeDialog2(this@BaseActivity,
                                "当前网络不可用",
                                "请在网络正常后重新连接",
                                false,
                                object :
                                    DialogManger2.onDissMissCallBack {
                                    override fun onDissMissCallBack(tvContent: TextView) {
                                    }
                                }
                            )
                    }
                } else {
                    // Recovery only restores networkState and closes the notice; isOnline stays
                    // false until set elsewhere.
                    Log.e(TAG, "恢复网络")
                    ConnectConfig.networkState = true
                    DialogManger2.instance.dismissNoticeDialog2()
                }
            }
        })
        val filter = IntentFilter() //过滤器
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION) //网络状态变化的广播
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION) //Wifi状态监听广播
        registerReceiver(
            netWorkCast,
            filter
        ) /*注册广播*/
    }
    /**
     * Foreground dispatch relaunches this same class as single-top, so a scanned tag reaches
     * onNewIntent instead of creating a new instance. A null tech list means no tech filtering.
     */
    override fun onResume() {
        super.onResume()
        val techDetected = IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)
        val tagDetected = IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)
        val ndefDetected = IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED)
        val filters = arrayOf(techDetected, tagDetected, ndefDetected)
        val pending = PendingIntent.getActivity(
            this, 0,
            Intent(this, javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0
        )
        mNfcAdapter?.enableForegroundDispatch(this, pending, filters, null)
    }
    /**
     * Foreground dispatch has to be disabled before the activity leaves the foreground, pairing
     * with onResume.
     */
    override fun onPause() {
        super.onPause()
        mNfcAdapter?.disableForegroundDispatch(this)
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // NFC handling requires the desktop session to be online; otherwise only a toast is shown.
        if (ConnectConfig.isOnline) {
            val mTag: Tag? = intent?.getParcelableExtra(NfcAdapter.EXTRA_TAG)
            if (isWrite == true) {
                // The key is a fixed scheme prefix plus the current millisecond time, so each
                // write produces a different payload.
                val accessKey =
                    "galbetro://" + System.currentTimeMillis()
                // Encrypted with the same key and IV pair that readFromNFC uses to decrypt.
                val str = AES.encrypt(accessKey, "galbetro11234567890", "1234567890123456")!!
                str.replace("\n", "")
                if (accessKey == null || TextUtils.equals(
                        str,
                        "null"
                    ) || TextUtils.isEmpty(
                        str
                    )
                ) {
                    RxToast.info("请填写写入内容！")
                } else {
                    val dataBytes = str.toByteArray()
                    // The encrypted string serves as both MIME type and payload; the read path
                    // looks only at the payload of the first record.
                    val record =
                        NdefRecord.createMime(str, dataBytes)
                    if (writeTag(mTag, NdefMessage(arrayOf(record)))) {
                        RxToast.info("写入标签成功！")
                        // After a successful write the activity closes.
                        finish()
                    } else {
                        RxToast.info("写入标签失败！")
                    }
                }
            } else {
//            检测Tag有效性
                checkTag(mTag)
                if (mTag != null) {
//                读取NFC内容
                    readFromNFC(mTag, intent)
                }
            }
        } else {
            RxToast.info("NFC投屏需同步登录安道白板客户端使用")
        }
    }
    /**
     * Rebuilds a Tag whose MifareClassic tech has no extras bundle by copying the NfcA bundle into
     * that slot. The fields are read in the Tag parcel order: id length and bytes, tech ints,
     * bundles, service handle, mock flag, then a binder only when not mocked.
     */
    private fun checkTag(oTag: Tag?): Tag? {
        if (oTag == null) {
            return null
        }
        val techListIn = oTag.getTechList()
        val p = Parcel.obtain()
        oTag.writeToParcel(p, 0)
        p.setDataPosition(0)
        val len_id = p.readInt()
        var id_in: ByteArray? = null
        // A negative length means the tag has no id, so id_in stays null.
        if (len_id >= 0) {
            id_in = ByteArray(len_id)
            p.readByteArray(id_in)
        }
        val len = p.readInt()
        val techList = IntArray(len)
        p.readIntArray(techList)
        val rawNames = p.createTypedArray(Bundle.CREATOR)
        val serviceHandle = p.readInt()
        val isMock = p.readInt()
        var tagService: IBinder? = null
        if (isMock == 0) {
            tagService = p.readStrongBinder()
        }
        p.recycle()
        var idxNfcA = -1
        var idxMfc = -1
        for (i in techListIn.indices) {
            if (techListIn[i] === NfcA::class.java.name) {
                idxNfcA = i
            } else if (techListIn[i] === MifareClassic::class.java.name) {
                idxMfc = i
            }
        }
        // A new Tag is built only when both techs are present and the MifareClassic bundle is
        // missing; otherwise the input tag is returned as is.
        if (idxNfcA >= 0 && idxMfc >= 0) {
            if (rawNames!![idxMfc] == null) {
                rawNames[idxMfc] = rawNames[idxNfcA]
                val p2 = Parcel.obtain()
                // Values are written back in exactly the order they were read, so createFromParcel
                // sees the same layout.
                p2.writeInt(id_in!!.size)
                p2.writeByteArray(id_in)
                p2.writeInt(len)
                p2.writeIntArray(techList)
                p2.writeTypedArray(rawNames, 0)
                p2.writeInt(serviceHandle)
                p2.writeInt(isMock)
                if (isMock == 0) {
                    p2.writeStrongBinder(tagService)
                }
                // Rewind
                p2.setDataPosition(0)
                val rTag: Tag = Tag.CREATOR.createFromParcel(p2)
                p2.recycle()
                return rTag
            }
        }
        return oTag
    }
    /**
     * 读取数据
     */
    fun readFromNFC(tag: Tag, intent: Intent) {
        try {  //判断是否为ndef类型
            val ndef = Ndef.get(tag)
            if (ndef != null) {
                ndef.connect()
                // Checks that the tag holds a message but takes the content from the intent's NDEF
                // extras, not from the live connection.
                if (ndef.ndefMessage != null) {
                    val rawMessages =
                        intent.getParcelableArrayExtra(
                            NfcAdapter.EXTRA_NDEF_MESSAGES
                        )
                    var messages: Array<NdefMessage?>? = null
                    if (rawMessages != null) {
                        messages = arrayOfNulls(rawMessages.size)
                        var i = 0
                        while (i < rawMessages.size) {
                            messages[i] = rawMessages[i] as NdefMessage
                            i++
                        }
                        // Only the first record of the first message is used.
                        val ndefMessage = messages[0]
                        // 获取第一条记录
                        val ndefRecord_0: NdefRecord = ndefMessage!!.records.get(0)
                        val result = String(ndefRecord_0.payload, Charsets.UTF_8)
                        TLog.e("NFC ->结果：$result")
                        Log.e("tag", "jordan  -->  $result")
                        //页面跳转
                        ndef.close()
                        var strOut: String =
                            AES.decrypt(result + "\n", "galbetro11234567890", "1234567890123456")!!
                        // A decrypted value without the expected scheme prefix sends the user to
                        // the NFC setup screen. A valid one opens the connect dialog and schedules
                        // the screen command.
                        if (!strOut.contains("galbetro://")) {
                            RxActivityTool.skipActivity(this, NFCSetActivity::class.java)
                        } else {
                            DialogManger2.instance.showConnectDialog(this,
                                "投屏连接中, 请稍后",
                                "即将和电脑端建立连接",
                                false,
                                object :
                                    DialogManger2.onConnectState {
                                    override fun onConnectCallback(dialog: Dialog) {
                                    }
                                }
                            )
                            ConnectConfig.sendScreen = true
                            // The command is posted to this thread's looper and published 2000 ms
                            // later.
                            Handler().postDelayed(Runnable {
                                val commands = Commands()
                                commands.cmd = "sendScreen"
                                commands.type = "screen"
                                sendCmd(commands)
                            }, 2000)
                        }
                    }
                } else {
                    // A tag with NDEF support but no message counts as blank and leads to the
                    // setup screen.
                    RxToast.info("检测到NFC标签未写入内容或者内容不合法")
                    RxActivityTool.skipActivity(this, NFCSetActivity::class.java)
                }
            } else {
                // If the tag is not NDEF but can be formatted, the code only connects and asks for
                // a retry. If it cannot be formatted, it is reported as unreadable.
                val format = NdefFormatable.get(tag)
                if (format != null) {
                    try {
                        format.connect()
                        RxToast.info("没有读到NFC标签，请重试")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    RxToast.info("NFC不可读取")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * 写入数据
     */
    fun writeTag(tag: Tag?, message: NdefMessage): Boolean {
        val size = message.toByteArray().size
        try {
            val ndef = Ndef.get(tag)
            return if (ndef != null) {
                ndef.connect()
                if (!ndef.isWritable) {
                    return false
                }
                if (ndef.maxSize < size) {
                    return false
                }
                ndef.writeNdefMessage(message)
                true
            } else {
                val format = NdefFormatable.get(tag)
                if (format != null) {
                    try {
                        format.connect()
                        // Formatting writes the message at the same time, so no separate write
                        // follows.
                        format.format(message)
                        true
                    } catch (e: IOException) {
                        false
                    }
                } else {
                    false
                }
            }
        } catch (e: Exception) {
        }
        return false
    }
    /**
     * Publishes at QoS 0 to ConnectConfig.sendTopic only when MQTT is connected, the topic is
     * non-empty and a manager instance exists. Otherwise the command is dropped, and only the
     * disconnected case is logged.
     */
    private fun sendCmd(commands: Commands) {
        val json: String = Gson().toJson(commands)
        // Login commands are kept out of the log.
        if (commands.cmd != "login") {
            Logger.e("已发送指令：" + Gson().toJson(commands))
        }
        if (MqttManager.isConnected) {
            if (ConnectConfig.sendTopic.length > 0) {
                if (MqttManager.mInstance != null) {
                    MqttManager.mInstance!!.publish(
                        ConnectConfig.sendTopic,
                        0,
                        json
                    )
                }
            }
        } else {
            Log.e(TAG, "失去MQtt连接")
        }
    }
    /**
     * An empty default, so subclasses need not override it.
     */
    protected override fun initData() {
    }
}
