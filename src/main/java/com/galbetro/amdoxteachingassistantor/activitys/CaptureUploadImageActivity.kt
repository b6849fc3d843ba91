/*
 * Shows a full-screen camera scanner whose only result is the decoded text. onCreate sets the
 * window full-screen, paints the status bar black on API 21 and later, inflates the capture layout
 * and calls initViews. initViews builds a RemoteView on a centred square box, attaches it to
 * captureRimFl and registers a callback. That callback returns the first decoded value as
 * scanResult with RESULT_OK and finishes. Each lifecycle override forwards to the RemoteView with
 * !!, so it relies on onCreate having built it.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityCaptureBinding
import com.huawei.hms.hmsscankit.RemoteView

class CaptureUploadImageActivity : BaseActivity() {
    companion object {
        private const val TAG: String = "CaptureActivity"
        fun actionStart(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(
                    activity,
                    CaptureUploadImageActivity::class.java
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
    private val imgs = intArrayOf(
        R.drawable.icon_flash_on,
        R.drawable.icon_flash_off,
    )

    // 界面初始化
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mWindow = window
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The status bar colour is set only at API level 21 or higher; older devices get just the
        // full-screen flag.
        if (Build.VERSION.SDK_INT >= 21) {
            mWindow.statusBarColor = Color.BLACK
        }
        mBinding = ActivityCaptureBinding.inflate(layoutInflater)
        setContentView(mBinding!!.root)
        initViews(savedInstanceState)
    }

    private fun initViews(savedInstanceState: Bundle?) {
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
        // Example: 240 dp at density 2.0 is 480 px, so on a 720 by 1280 px screen the box spans
        // left 120, right 600, top 400 and bottom 880.
        rect.left = widthPixels / 2 - scanFrameSizePixels / 2
        rect.right = widthPixels / 2 + scanFrameSizePixels / 2
        rect.top = heightPixels / 2 - scanFrameSizePixels / 2
        rect.bottom = heightPixels / 2 + scanFrameSizePixels / 2

        mRemoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build()
        mRemoteView!!.setOnResultCallback { result ->
            if (result != null && result.isNotEmpty() && result[0] != null) {
                if (!TextUtils.isEmpty(result[0].originalValue)) {
                    // A plain intent with no target carries just the extra, which the caller reads
                    // under "scanResult".
                    val intent = Intent()
                    intent.putExtra("scanResult", result[0].showResult)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
        // Gives the saved state to the RemoteView before it joins the layout.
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
        // Pausing leaves the light as it is and only sets the flash-off icon when lightStatus is
        // true.
        changeFlash()
        mBinding!!.captureScanVv.pauseAnimator()
        mRemoteView!!.onPause()
    }

    override fun onStop() {
        super.onStop()
        mRemoteView!!.onStop()
    }

    override fun onDestroy() {
        // The animator stops before super.onDestroy, and the RemoteView is destroyed after it.
        mBinding!!.captureScanVv.stopAnimator()
        super.onDestroy()
        mRemoteView!!.onDestroy()
    }
    /**
     * Ids other than capture_back_iv and capture_flash_iv fall through with no action.
     */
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
        // Both branches switch the light; the icon follows the status read before the switch, with
        // true giving imgs[1].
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
     * Box side in dp, converted with the screen density in initViews.
     */
    val SCAN_FRAME_SIZE = 240

}
