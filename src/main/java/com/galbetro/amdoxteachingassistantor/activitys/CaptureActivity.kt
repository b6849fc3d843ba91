/*
 * Shows a full-screen camera scanner and returns the first decoded code to the caller. onCreate
 * hides the status bar, inflates the layout and calls initViews. initViews builds a RemoteView on
 * a centred square box, adds it to captureRimFl and registers a callback. That callback sets
 * RESULT_OK with a scanResult extra and finishes. Every later lifecycle override forwards to that
 * RemoteView with !!, so onCreate must have built it first.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityCaptureBinding
import com.huawei.hms.hmsscankit.RemoteView
import com.kitso.kt.RxBarTool

class CaptureActivity : BaseActivity() {
    companion object {
        private const val TAG: String = "CaptureActivity"
        /**
         * Starts the scanner for a result without a reget extra, so isReGet stays false and the
         * returned intent names MainActivity.
         */
        fun actionStart(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(
                    activity,
                    CaptureActivity::class.java
                ),
                requestCode
            )
        }
    }

    override fun initData() {

    }

    override fun initView() {
    }

    private var mRemoteView: RemoteView? = null

    private var mBinding : ActivityCaptureBinding? = null
    /**
     * Index 0 is the flash-on drawable and index 1 the flash-off drawable; switchFlash and
     * changeFlash choose between them.
     */
    private val imgs = intArrayOf(
        R.drawable.icon_flash_on,
        R.drawable.icon_flash_off,
    )

    // 界面初始化
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.hideStatusBar(this)
        RxBarTool.FLAG_FULLSCREEN(this)
        mBinding = ActivityCaptureBinding.inflate(layoutInflater)
        setContentView(mBinding!!.root)
        initViews(savedInstanceState)
    }

    private var isReGet = false
    private fun initViews(savedInstanceState: Bundle?) {
        // Defaults to false when the launching intent carries no "reget" extra.
        isReGet = intent.getBooleanExtra("reget", false)
        mBinding?.let {
            it.ivBack?.setOnClickListener { finish() }
        }
        // 获取屏幕的密度
        val displayMetrics = resources.displayMetrics
        val density = displayMetrics.density

        // 获取屏幕的宽和高
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels

        // 将SCAN_FRAME_SIZE从dp转换为像素
        val scanFrameSizePixels = (SCAN_FRAME_SIZE * density).toInt()

        // 创建扫描区域的矩形（以像素为单位）
        val rect = Rect()
        // Centres the box with integer halves. For example, 240 dp at density 3.0 gives 720 px, so
        // on a 1080 by 2340 px screen the box spans left 180, right 900, top 810 and bottom 1530.
        // An odd pixel size loses one pixel to the divisions.
        rect.left = widthPixels / 2 - scanFrameSizePixels / 2
        rect.right = widthPixels / 2 + scanFrameSizePixels / 2
        rect.top = heightPixels / 2 - scanFrameSizePixels / 2
        rect.bottom = heightPixels / 2 + scanFrameSizePixels / 2

        mRemoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build()
        mRemoteView!!.setOnResultCallback { result ->
            if (result != null && result.isNotEmpty() && result[0] != null) {
                if (!TextUtils.isEmpty(result[0].originalValue)) {
                    val text: String = result[0].showResult

                    // 处理扫描结果（在界面上显示）
                    val intent = if (isReGet){
                        // The class differs by isReGet, but either intent is only handed back
                        // through setResult with the scanResult extra and is not started here.
                        Intent(this, ConfirmLoginActivity::class.java)
                    }else{
                        Intent(this, MainActivity::class.java)
                    }
                    intent.putExtra("scanResult", text)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
        // Hands the saved state to the RemoteView before it is added to the layout.
        mRemoteView!!.onCreate(savedInstanceState)
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        mBinding!!.captureRimFl.addView(mRemoteView, params)
    }

    override fun onStart() {
        super.onStart()
        mRemoteView!!.onStart()
    }

    override fun onResume() {
        super.onResume()
        mBinding!!.captureScanVv.resumeAnimator()
        mRemoteView!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        changeFlash()
        mBinding!!.captureScanVv.pauseAnimator()
        mRemoteView!!.onPause()
    }

    override fun onStop() {
        super.onStop()
        mRemoteView!!.onStop()
    }

    override fun onDestroy() {
        mBinding!!.captureScanVv.stopAnimator()
        super.onDestroy()
        mRemoteView!!.onDestroy()
    }
    fun onClick(view: View) {
        when (view.id) {
            R.id.capture_back_iv -> finish()
            R.id.capture_flash_iv -> switchFlash()

        }
    }

    /**
     * 相机闪光灯切换
     */
    private fun switchFlash() {
        // lightStatus is read before switchLight, so true ends with the flash-off icon and false
        // with the flash-on icon.
        if (mRemoteView!!.lightStatus) {
            mRemoteView!!.switchLight()
            mBinding!!.captureFlashIv.setImageResource(imgs[1])
        } else {
            mRemoteView!!.switchLight()
            mBinding!!.captureFlashIv.setImageResource(imgs[0])
        }
    }

    /**
     * 闪光灯开启时更新图标
     */
    private fun changeFlash() {
        if (mRemoteView!!.lightStatus) {
            mBinding!!.captureFlashIv.setImageResource(imgs[1])
        }
    }

    /**
     * Returns each run of consecutive digits, e.g. "ab12c345" gives ["12", "345"]; input without
     * digits gives an empty list.
     */
    fun extractDigits(input: String): List<String> {
        val regex = "\\d+".toRegex()
        return regex.findAll(input).map { it.value }.toMutableList()
    }

    /**
     * Scan box side in dp; as an instance property it is set at construction, before onCreate
     * reads it.
     */
    val SCAN_FRAME_SIZE = 240
}
