/*
 * Confirms a desktop login started by scanning a QR code. initData sends the scanned "result"
 * string to ScanLoginPresenter. scanLoginSuccess maps the returned codeStateEnum to notice text
 * and to two flags, rescan and validata, which decide what the confirm button does. If rescan is
 * set or validata is false, tapping confirm opens CaptureActivity with request code 160. Otherwise
 * it sends a confirm request carrying the user's phone. The cancel button sends a cancel request,
 * which is answered by scanCancelLoginSuccess. A new scan arrives in onActivityResult, which
 * resets the flags and the screen and checks the new content again.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityConfirmloginBinding
import com.galbetro.amdoxteachingassistantor.entity.ScanConfirmContentEntity
import com.galbetro.amdoxteachingassistantor.entity.ScanContentEntity
import com.galbetro.amdoxteachingassistantor.entity.ScanLoginEntity
import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.galbetro.amdoxteachingassistantor.mvp.contract.ScanCancelLoginContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.ScanConfirmLoginContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.ScanLoginContract
import com.galbetro.amdoxteachingassistantor.mvp.present.ScanCancelLoginPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.ScanConfirmLoginPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.ScanLoginPresenter
import com.galbetro.amdoxteachingassistantor.service.MqttService
import com.galbetro.amdoxteachingassistantor.socket.mqtt.MqttManager
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.google.gson.Gson
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.view.RxToast
import io.livekit.android.sample.ConnectConfig

class ConfirmLoginActivity : BaseActivity(), ScanLoginContract.View, ScanConfirmLoginContract.View,
    ScanCancelLoginContract.View {

    lateinit var binding: ActivityConfirmloginBinding
    /**
     * The scanned content currently being confirmed or cancelled. It is replaced after each
     * rescan, and the !! at each use throws if it is null.
     */
    var result:String?=""
    /**
     * Set only by the TIME_FAILURE state. The confirm button checks it before validata, so it
     * overrides validata.
     */
    var rescan:Boolean = false
    /**
     * Starts true. When false, the confirm button reopens the scanner instead of confirming.
     */
    var validata:Boolean = true


    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.loginCancel.setOnClickListener {
            val scanConfirmContentEntity=ScanConfirmContentEntity()

            scanConfirmContentEntity.content = result!!
           // `this` is passed as the view, so the presenter's answer comes back through
           // scanCancelLoginSuccess, onFailure or onError below.
           ScanCancelLoginPresenter(this,scanConfirmContentEntity).scanCancelLogin
        }
        binding.loginConfrim.setOnClickListener {
            // This check runs first and returns early, so an expired code (rescan true) always
            // leads to a rescan, whatever validata is.
            if(rescan){
                val bundle=Bundle()
                bundle.putBoolean("reget",true)
                RxActivityTool.skipActivityForResult(
                    this,
                    CaptureActivity::class.java,
                    bundle,
                    160
                )
                return@setOnClickListener
            }
            if(validata){

                // If user is null, user?.phone.toString() produces the text "null" rather than
                // failing, and that text is sent as the telephone.
                val user = SharedPreferencesUtils.get()?.userInfo
                val scanConfirmContentEntity=ScanConfirmContentEntity()
                scanConfirmContentEntity.content = result!!
                scanConfirmContentEntity.telephone = user?.phone.toString()
                ScanConfirmLoginPresenter(this,scanConfirmContentEntity).scanLogin
            }else{
                val bundle=Bundle()
                bundle.putBoolean("reget",true)
                RxActivityTool.skipActivityForResult(
                    this,
                    CaptureActivity::class.java,
                    bundle,
                    160
                )
            }


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this,R.color.white)
        StatusBarUtils.setTextDark(this,true)
        binding = ActivityConfirmloginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
    /**
     * Holds the last response from either callback, overwritten on each reply.
     */
    var mResultEntity: ScanLoginEntity? = null

    override fun scanCancelLoginSuccess(resultEntity: ScanLoginEntity?) {
        this.mResultEntity =resultEntity
        // A null entity or a state not listed here, such as TIME_FAILURE, matches no branch and
        // leaves the screen unchanged. FAIL and NO_QR_CODE are also deliberately no-ops.
        when (resultEntity?.codeStateEnum){
            "FAIL", "NO_QR_CODE" ->{

            }
            "CANCEL" ->{
                finish()
            }
            "NO_BIND_USER" -> {
                // Clearing validata turns the next confirm tap into a rescan, matching the new
                // button text.
                validata=false
                binding.tvNotice.setTextColor(resources.getColor(R.color.red))
                binding.tvNotice.text="用户未绑定，请重新扫码登录"
                binding.tvLogin.text="重新扫码登录"
            }
            "NO_EXIST_USER" -> {
                validata=false
                binding.tvNotice.setTextColor(resources.getColor(R.color.red))
                binding.tvNotice.text="用户不存在，请重新扫码登录"
                binding.tvLogin.text="重新扫码登录"
            }
            "QR_CODE" -> {
                validata=true
            }
            "TIME_OUT" -> {
                // Unlike the same state in scanLoginSuccess, a timeout after cancelling closes the
                // screen instead of asking for a rescan.
                validata=false
                finish()
            }
            "SUCCESS" -> {
                finish()
            }
        }
    }

    override fun initData() {
        // The cast throws if the "result" extra is missing, because null cannot be cast to
        // non-null String.
        result = intent.getSerializableExtra("result") as String
        val scanContentEntity=ScanContentEntity()
        scanContentEntity.content = result!!

        // This first check decides the initial notice and button behaviour through
        // scanLoginSuccess.
        ScanLoginPresenter(this,scanContentEntity).scanLogin
    }



    override fun scanLoginSuccess(resultEntity: ScanLoginEntity?) {
        this.mResultEntity =resultEntity
        // This handles the same states as the cancel callback, with three differences: CANCEL is
        // ignored, TIME_OUT keeps the screen open and asks for a rescan, and TIME_FAILURE is
        // handled.
        when (resultEntity?.codeStateEnum){
            "FAIL", "NO_QR_CODE" ->{

            }
            "CANCEL" ->{

            }
            "NO_BIND_USER" -> {
                validata=false
                binding.tvNotice.setTextColor(resources.getColor(R.color.red))
                binding.tvNotice.text="用户未绑定，请重新扫码登录"
                binding.tvLogin.text="重新扫码登录"
            }
            "NO_EXIST_USER" -> {
                validata=false
                binding.tvNotice.setTextColor(resources.getColor(R.color.red))
                binding.tvNotice.text="用户不存在，请重新扫码登录"
                binding.tvLogin.text="重新扫码登录"
            }
            "QR_CODE" -> {
                validata=true
            }
            "TIME_OUT" -> {
                validata=false
                binding.tvNotice.setTextColor(resources.getColor(R.color.red))
                binding.tvNotice.text="登录信息已失效，请重新扫码登录"
                binding.tvLogin.text="重新扫码登录"
                // Hiding cancel leaves rescanning as the only action. onActivityResult shows the
                // button again.
                binding.loginCancel.visibility=View.GONE
            }
            "TIME_FAILURE" -> {
                // Only rescan is set, not validata. It still takes precedence because the confirm
                // handler checks it first.
                rescan=true
                binding.tvNotice.setTextColor(resources.getColor(R.color.red))
                binding.tvNotice.text="二维码已失效，请刷新二维码后重新扫描"
                binding.tvLogin.text="重新扫描"

                binding.loginCancel.visibility=View.GONE
            }
            "SUCCESS" -> {
                validata=true
                // The login command carries cmd "login", type "1" and this device's Build.DEVICE
                // name, and is sent as Gson JSON.
                val commands = Commands()
                commands.cmd = "login"
                commands.type = "1"
                commands.deviceName = Build.DEVICE
                // The command is published with QoS 0 on ConnectConfig.sendTopic only when MQTT is
                // already connected. Otherwise this call only starts MqttService as a foreground
                // service and sends nothing itself.
                if (MqttManager.isConnected()) {
                    MqttManager.mInstance?.publish(ConnectConfig.sendTopic,0,Gson().toJson(commands))
                }else{
                    startForegroundService(Intent(this, MqttService::class.java))
                }
                // The screen closes in both branches, whether or not the command was published.
                finish()
            }
        }
    }




    /**
     * A null reason is ignored. Any other reason is shown as a toast.
     */
    override fun onFailure(reason: String?, url: String?) {
        reason?.let {
            RxToast.info(it)
        }
    }

    /**
     * Only message is shown. errorCode and step are not used.
     */
    override fun onError(errorCode: Int, message: String?, step: Int) {
        message?.let {
            RxToast.info(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // A scan that returns no data, for example one backed out of, leaves the flags and screen
        // as they were. resultCode is not checked.
        if(data ==null) return;

        // 160: rescan started from this screen via CaptureActivity
        if(requestCode == 160) {
            // Resetting both flags, showing cancel again and restoring the original notice and
            // button text undoes any earlier error state before the new content is checked.
            validata=true
            rescan=false
            binding.loginCancel.visibility=View.VISIBLE
            binding.tvNotice.setTextColor(resources.getColor(R.color.white))
            binding.tvNotice.text="即将在电脑上登录，请确认是否本人操作"
            binding.tvLogin.text="确认登录"
            // getStringExtra returns null if "scanResult" is absent, and then the !! two lines
            // below throws.
            result = data.getStringExtra("scanResult")
            val scanContentEntity=ScanContentEntity()
            scanContentEntity.content = result!!
            ScanLoginPresenter(this,scanContentEntity).scanLogin
        }
    }




}
