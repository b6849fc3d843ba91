/*
 * Shows a detail page with a fixed title and score, a web view and a row of action buttons.
 * onCreate makes the status bar transparent with dark text and inflates the binding. initData and
 * initView read binding with !!, so they depend on onCreate having set it. initView routes the
 * button clicks to onClick and loads a fixed page into the web view.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.config.Constants
import com.galbetro.amdoxteachingassistantor.databinding.ActivityDetailBinding
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxWebViewTool
import com.kitso.kt.interfaces.OnWebViewLoad
import com.kitso.kt.view.RxToast

class ClassicDetailActivity : BaseActivity(), View.OnClickListener {
    var binding: ActivityDetailBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setTransparentStatusBar(this)
        StatusBarUtils.setTextDark(this, true)
        binding = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    override fun initData() {
        // Title and score are fixed strings and are not read from the intent or any data.
        binding!!.tvTitle.text = "1.信息技术对个人的影响"
        binding!!.tvStar.text = "9.1分"

    }

    override fun initView() {
        binding!!.ivBack.setOnClickListener(this)
        binding!!.ivSize.setOnClickListener(this)
        binding!!.llPingfen.setOnClickListener(this)
        binding!!.llShare.setOnClickListener(this)
        binding!!.llGet.setOnClickListener(this)
        binding!!.llZan.setOnClickListener(this)
        val webview = binding!!.webview
        RxWebViewTool.initWebView(
            this, webview, object : OnWebViewLoad {

                override fun onPageStarted() {
                    // The web view becomes visible once a page starts loading; the other callbacks
                    // do nothing.
                    binding!!.webview?.setVisibility(View.VISIBLE)
                }

                override fun onPageFinished() {
                    //网页加载完成
                }

                override fun onProgressChanged(newProgress: Int) {
                    //加载网页回调
                }

                override fun onReceivedTitle(title: String) {
                    //网页title
                }

                override fun shouldOverrideUrlLoading() {
                    //加载链接点击回调

                }
            })

        // A fixed address is loaded right after initWebView has configured the view.
        var url = "https://www.baidu.com"
        binding!!.webview.loadUrl(url)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.iv_size -> {
                // Forces landscape and stretches rlTop to fill its parent; nothing here restores
                // portrait or the earlier layout.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                binding!!.rlTop.setLayoutParams(
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                )
            }
            R.id.ll_pingfen -> {
                // The rating, like and get buttons only show a toast.
                RxToast.info("评分")
            }
            R.id.ll_share -> {
                var bundle:Bundle = Bundle()
                // Passes the first entry of Constants.documentFileList under "doc"; an empty list
                // makes get(0) throw.
                bundle.putSerializable("doc", Constants.documentFileList.get(0)  )
                RxActivityTool.skipActivity(this,SharePageActivity::class.java,bundle,false)
            }
            R.id.ll_zan -> {
                RxToast.info("点赞")

            }
            R.id.ll_get -> {
                RxToast.info("获取")

            }
        }
    }

}
