/*
 * Shows one courseware file and lets the user share its link to WeChat chat, WeChat Moments or QQ,
 * or copy it to the clipboard. The file comes from the launching intent's "doc" extra. initData
 * picks the presenter arguments by the "isCloud" flag and fills the name and info rows. The
 * presenter later reports back through getShareLinkSuccess, which rewrites those rows and stores
 * the share URL in link. The click handler reads link at click time, so each share or copy uses
 * whatever the presenter last delivered, and every ShareSDK outcome goes to one listener that
 * shows a toast.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivitySharedPageBinding
import com.galbetro.amdoxteachingassistantor.entity.QueryClassicEntity
import com.galbetro.amdoxteachingassistantor.entity.ShareEntity
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetShareLinkContract
import com.galbetro.amdoxteachingassistantor.mvp.present.GetShareLinkPresenter
import com.galbetro.amdoxteachingassistantor.utils.DeviceHelper
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.kitso.kt.RxBarTool
import com.kitso.kt.view.RxToast

class SharePageActivity : BaseActivity(), View.OnClickListener, GetShareLinkContract.View {

    /**
     * Set in onCreate; every view access below goes through it, so it must be inflated before
     * initData, initView or any callback touches the views.
     */
    lateinit var binding: ActivitySharedPageBinding
    var doc: QueryClassicEntity.ListItme? = null
    var isCloud : Boolean = false
    /**
     * Holds the share URL only after getShareLinkSuccess runs; until then the share and copy
     * branches send this initial value.
     */
    var link = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        binding = ActivitySharedPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        // The cast is to a non-nullable type, so the launching intent must carry a
        // QueryClassicEntity.ListItme under "doc".
        doc = intent.getSerializableExtra("doc") as QueryClassicEntity.ListItme
        isCloud = intent.getBooleanExtra("isCloud",false)
        if (!isCloud){//不是云盘文件
            // Each branch passes a single identifier: here the srcId goes in the second slot with
            // "2", while the cloud branch puts the id in the first slot with "1".
            val shareEntity = GetShareLinkPresenter(this,"",doc?.srcId.toString(),"2")
            shareEntity.getGetShareLink()
            binding.tvFileName.text = doc?.resourceName
            // A size of exactly "0" drops the size part, so the row shows just the createTime
            // instead of "createTime  |  0".
            if (doc?.fileSize == "0"){
                binding.tvFileInfo.text =  "${doc?.createTime}"
            }else{
                binding.tvFileInfo.text =  "${doc?.createTime}  |  ${doc?.fileSize}"
            }
        }else{//云盘文件
            binding.tvFileName.text = doc?.resourceName
            binding.tvFileInfo.text =  "${doc?.createTime}  |  ${doc?.fileSizeName}"
            val shareEntity = GetShareLinkPresenter(this,doc?.id.toString(),"","1")
            shareEntity.getGetShareLink()
        }
    }

    override fun initView() {
        binding.ivBack.setOnClickListener(this)
        binding.rlWechatLayout.setOnClickListener(this)
        binding.rlFriendLayout.setOnClickListener(this)
        binding.rlQqLayout.setOnClickListener(this)
        binding.rlLinkLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Decoded on every click, including the back button, and used as the preview image by both
        // WeChat branches; the QQ branch does not attach it.
        val logoBmp =
            BitmapFactory.decodeResource(resources, R.drawable.share_logo)
        when (v!!.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.rl_wechat_layout -> {
                // Without WeChat the user gets a toast and nothing is sent; the Moments branch
                // repeats this check, but the QQ branch has none.
                if (!DeviceHelper.isWeChatInstalled(this)){
                    val mString = this.getString(R.string.login_read_3)
                    RxToast.info(mString)
                    return
                }
                val params = Platform.ShareParams()
                params.text = "《${doc?.resourceName}》"
                params.title = "来自${SharedPreferencesUtils.get()?.userInfo?.userName}的课件分享"
                params.shareType = 4 // 网页分享
                params.imageData = logoBmp
                params.url = link
                val platform = ShareSDK.getPlatform(Wechat.NAME)
                platform.platformActionListener = platformActionListener // 设置分享事件回调
                // 执行图文分享
                platform.share(params)
            }
            R.id.rl_friend_layout -> {
                if (!DeviceHelper.isWeChatInstalled(this)){
                    val mString = this.getString(R.string.login_read_3)
                    RxToast.info(mString)
                    return
                }
                val params = Platform.ShareParams()
                // Moments gets the same string for title and text and leaves out the sender name
                // used in the chat branch.
                params.text = "【安道授课助手】 分享课件:《${doc?.resourceName}》"
                params.title = "【安道授课助手】 分享课件:《${doc?.resourceName}》"
                params.shareType = 4 // 网页分享
                params.imageData = logoBmp
                params.url = link
                val platform = ShareSDK.getPlatform(WechatMoments.NAME)
                platform.platformActionListener = platformActionListener // 设置分享事件回调
                // 执行图文分享
                platform.share(params)
            }
            R.id.rl_qq_layout -> {
                val params = Platform.ShareParams()
                params.title = "来自${SharedPreferencesUtils.get()?.userInfo?.userName}的课件分享"
                // userInfo is asserted non-null here, so this branch requires stored user info,
                // while the title line above tolerates its absence.
                params.text = SharedPreferencesUtils.get()?.userInfo!!.userName
                // QQ receives the link through titleUrl rather than url.
                params.titleUrl = link
                val platform = ShareSDK.getPlatform(QQ.NAME)
                platform.platformActionListener = platformActionListener // 设置分享事件回调
                // 执行图文分享
                platform.share(params)
            }
            R.id.rl_link_layout -> {
                (if (copyContent(link)) {
                    RxToast.info("复制成功!")
                } else {
                    RxToast.error("复制失败!")
                })
            }
        }
    }

    /**
     * 监听
     */
    private val platformActionListener = object : PlatformActionListener {
        override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
            RxToast.info("分享完成")
        }

        override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
            RxToast.info("分享出错")
        }

        override fun onCancel(platform: Platform?, i: Int) {
            RxToast.info("分享取消")
        }
    }

    /**
     * Returns true once setPrimaryClip returns. Any exception from the service lookup or the clip
     * write is swallowed and reported as false, which the link branch turns into the error toast.
     */
    private fun copyContent(link: String): Boolean {
        var isCopy = false
        try {
            val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", link)
            cmb.setPrimaryClip(clip)
            isCopy = true
        } catch (ce: Exception) {
        }
        return isCopy
    }

    override fun getShareLinkSuccess(resultEntity: ShareEntity?) {
        binding.tvFileName.text = resultEntity?.resourceName
        binding.tvFileInfo.text = "${resultEntity?.createTime}  |  ${resultEntity?.fileSizeName}"
        // A null shareLink, or a null resultEntity, becomes the text "null" through toString, so
        // link never holds a Kotlin null.
        link = resultEntity?.shareLink.toString()
    }

    /**
     * Shows the reason as an error toast only when one is given; the url is ignored.
     */
    override fun onFailure(reason: String?, url: String?) {
        reason?.let { RxToast.error(it) }
    }

    /**
     * Same pattern as onFailure: the code and step are ignored, and a null message shows nothing.
     */
    override fun onError(errorCode: Int, message: String?, step: Int) {
        message?.let { RxToast.error(it) }
    }
}
