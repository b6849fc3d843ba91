/*
 * Shows a courseware preview in a WebView, reached either from an in-app resource list (a
 * Serializable "class" extra) or from a MobLink scene whose params are stored by
 * onReturnSceneData. In the list case it first posts the resource's metadata to the server and
 * only loads the preview once postViewResSuccess returns the stored id; it then asks for a share
 * link. The jump flag records which path was taken and decides which fields feed the play, share
 * and add-to-cloud actions in onClick. Adding goes through CreateDirPresenter, and after a
 * non-null reply the same button opens the saved resource instead and an MQTT "coursewareSync"
 * command is published.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityPreviewClassicBinding
import com.galbetro.amdoxteachingassistantor.entity.ChapterEntity
import com.galbetro.amdoxteachingassistantor.entity.GetResEntity
import com.galbetro.amdoxteachingassistantor.entity.PostResEntity
import com.galbetro.amdoxteachingassistantor.entity.PostViewResResultEntity
import com.galbetro.amdoxteachingassistantor.entity.QueryClassicEntity
import com.galbetro.amdoxteachingassistantor.entity.RequestCreateDirEntity
import com.galbetro.amdoxteachingassistantor.entity.ResEntity
import com.galbetro.amdoxteachingassistantor.entity.ShareEntity
import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.galbetro.amdoxteachingassistantor.mvp.contract.CreateDirContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetShareLinkContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.PostViewResContract
import com.galbetro.amdoxteachingassistantor.mvp.present.CreateDirPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.GetShareLinkPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.PostResPresenter
import com.galbetro.amdoxteachingassistantor.socket.mqtt.MqttManager
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.google.gson.Gson
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxTimeTool
import com.kitso.kt.RxWebViewTool
import com.kitso.kt.TLog
import com.kitso.kt.interfaces.OnWebViewLoad
import com.kitso.kt.view.RxToast
import com.mob.moblink.MobLink
import com.mob.moblink.Scene
import com.mob.moblink.SceneRestorable
import com.orhanobut.logger.Logger

import io.livekit.android.sample.ConnectConfig

/**
 * Acts as the view for three presenters, whose callbacks (createDirSuccess, postViewResSuccess,
 * getShareLinkSuccess, onFailure, onError) all land here, and as a MobLink SceneRestorable so
 * deep-link params can be delivered.
 */
class PreviewClassicActivity : BaseActivity(), View.OnClickListener, CreateDirContract.View, PostViewResContract.View, GetShareLinkContract.View,
    SceneRestorable {
    var binding: ActivityPreviewClassicBinding? = null
    var resEntity: ResEntity.List? = null
    var chapterEntity: ChapterEntity? = null
    /**
     * False until createDirSuccess receives a non-null result, and set back to false on a null
     * one; it switches rl_get_res between "add" and "open".
     */
    var isAdded = false
    private var resResultEntity: GetResEntity? = null
    var preViewLink: String = ""
    var params: Scene? = null
    /**
     * Comes from the scene's "id" param, or in the list path from postViewResSuccess, so it stays
     * empty until that reply arrives and iv_play then builds a link with an empty id.
     */
    var id: String = ""
    /**
     * Holds the scene's "startPage" value, which coursewareBase uses as the play-link base only
     * when it starts with the fixed host.
     */
    var head: String = ""
    var userId: String = ""
    var srcId: String = ""
    var chapterId: String = ""
    var parentChapterIds: String = ""
    var resourceName: String = ""
    /**
     * True when no "class" extra was passed, meaning the data came from the scene params rather
     * than the intent.
     */
    var jump: Boolean = false
    /**
     * Filled by getShareLinkSuccess.
     */
    var link: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true);//白天模式设置状态栏黑色字体
        binding = ActivityPreviewClassicBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

    }


    override fun initData() {
        // A missing "class" extra is taken as a deep-link launch, so params must already hold a
        // scene or params!! throws.
        if (intent.getSerializableExtra("class") == null) {
            jump = true
            // Keys that match none of the checks below are only printed; a null value becomes the
            // text "null" through toString.
            for ((key, value) in params!!.params) {
                println("$key -> $value")
                if (key == "id") {
                    id = value.toString()
                }
                if (key == "startPage") {
                    head = value.toString()
                }
                if (key == "userId") {
                    userId = value.toString()
                }
                if (key == "srcId") {
                    srcId = value.toString()
                }
                if (key == "chapterId") {
                    chapterId = value.toString()
                }
                if (key == "parentChapterIds") {
                    parentChapterIds = value.toString()
                }
                // The title is shown static first and, after 2000 ms, moved to the scrolling
                // runTxt view.
                if (key == "resourceName") {
                    resourceName = value.toString()
                    binding!!.headView.tvTitle.visibility = View.VISIBLE
                    binding!!.headView.tvTitle.text = resourceName
                    // 2秒后切换为滚动显示标题
                    Handler().postDelayed({
                        // 延迟执行的操作
                        binding!!.headView.tvTitle.visibility = View.GONE
                        binding!!.headView.runTxt.visibility = View.VISIBLE
                        binding!!.headView.runTxt.text = resourceName
                        binding!!.headView.runTxt.requestLayout()
                        binding!!.headView.runTxt.restartScroll()
                    }, 2000)
                }
            }
            // This path uses the userId carried in the scene, not the logged-in user.
            val url = "https://courseware.example/open-course-ware?id=" + id + "&userId=" + userId
            Logger.e(TAG, url)
            binding!!.webview.loadUrl(url)

        } else {
            jump = false
            // Throws ClassCastException if the extra is some other Serializable type.
            resEntity = intent.getSerializableExtra("class") as ResEntity.List
            val volumeId = intent.getStringExtra("volumeId")
            Logger.e("volumeId--->$volumeId");
            // Without a "chapter" extra no request is sent and no URL is loaded, so the WebView
            // stays hidden behind lottieLayer.
            if (intent.getSerializableExtra("chapter") != null) {
                chapterEntity = intent.getSerializableExtra("chapter") as ChapterEntity
                binding!!.headView.tvTitle.visibility = View.VISIBLE
                binding!!.headView.tvTitle.text = resEntity?.title
                // 2秒后切换为滚动显示标题
                Handler().postDelayed({
                    // 延迟执行的操作
                    binding!!.headView.tvTitle.visibility = View.GONE
                    binding!!.headView.runTxt.visibility = View.VISIBLE
                    binding!!.headView.runTxt.text = resEntity?.title
                    binding!!.headView.runTxt.requestLayout()
                    binding!!.headView.runTxt.restartScroll()
                }, 2000)
                // 发起请求存储到服务器并返回预览信息
                val body = PostResEntity()
                body.srcId = resEntity!!.itemId
                body.volumeId = volumeId
                body.chapterId = chapterEntity!!.id

                body.parentChapterIds = chapterEntity?.parentChapterIds

                body.resourceName = resEntity?.title
                body.fileSize = resEntity!!.size

                body.fileSuffix = resEntity!!.suffix

                body.districtId = resEntity!!.provinceId
                body.provinceName = resEntity!!.provinceName

                body.sourceTime = resEntity!!.updatedAt.toString()

                body.year = resEntity!!.year

                body.formatSize = resEntity!!.formatSize
                body.cityId = resEntity!!.cityId
                body.citynName = resEntity!!.cityName

                body.intro = resEntity!!.intro

                body.version = resEntity!!.version
                body.viewCount = resEntity!!.viewCount
                body.downCount = resEntity!!.downCount

                body.dateLine = resEntity!!.dateline.toString()

                body.previewSize = resEntity!!.previewSize
                val postResPresenter = PostResPresenter(this, body)
                postResPresenter.getPostViewRes()
            }
        }
    }


    /**
     * The WebView starts hidden under a loading animation and is only revealed by the progress
     * callback below.
     */
    override fun initView() {
        binding!!.headView.llRightLayout.visibility = View.VISIBLE
        binding!!.headView.ivBack.setOnClickListener(this)
        binding!!.headView.ivPlay.setOnClickListener(this)
        binding!!.headView.ivShare.setOnClickListener(this)
        binding!!.rlGetRes.setOnClickListener(this)
        binding!!.lottieLayer.visibility = View.VISIBLE
        binding!!.webview?.visibility = View.GONE
        RxWebViewTool.initWebView(this, binding!!.webview, object : OnWebViewLoad {
            override fun shouldOverrideUrlLoading() {
            }

            override fun onPageStarted() {
            }

            override fun onPageFinished() {
            }

            override fun onProgressChanged(newProgress: Int) {
                // 处理加载进度变化
                if (newProgress == 100) {
                    binding!!.lottieLayer.visibility = View.GONE
                    binding!!.webview?.visibility = View.VISIBLE
                }
            }

            override fun onReceivedTitle(title: String) {
            }

        })
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Throws on a null view; the ids handled are the back, play and share icons of the header and
     * the get-resource row.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_back -> finish()
            R.id.iv_play -> {

                // With no stored user, user?.userId puts the text "null" into the link.
                val user = SharedPreferencesUtils.get()?.userInfo
                if (jump) {
                    preViewLink = coursewareBase(head) +"play-course-ware?id=" + id + "&userId=" + user?.userId + "&from=1"
                } else {
                    preViewLink = "https://courseware.example/play-course-ware?id=" + id + "&userId=" + user?.userId + "&from=1"
                }
                Logger.e("onClick: 横屏显示课件预览--> $preViewLink")
                val bundle = Bundle()
                bundle.putString("link", preViewLink)
                RxActivityTool.skipActivity(this, ClassicPlayActivity::class.java, bundle, true)
            }

            R.id.iv_share -> {
                val bundle = Bundle();
                val newx = QueryClassicEntity.ListItme()
                newx.resourceName = resEntity?.title
                // Scene launches have no resEntity, so the share page gets an empty createTime.
                newx.createTime = resEntity?.dateline?.let { RxTimeTool.formatTime(it) } ?: ""
                // The run block ends in an assignment and yields Unit, so the elvis branch runs
                // only when resEntity is null and sets fileSize to "0".
                resEntity?.run {
                    newx.fileSize = resEntity!!.formatSize.toString()
                } ?: run { newx.fileSize = "0" }
                // Falls back to the scene's srcId when there is no list resource.
                newx.srcId = resEntity?.itemId?.toString() ?: srcId
                bundle.putSerializable("doc", newx)
                bundle.putBoolean("isCloud", false)
                RxActivityTool.skipActivity(this, SharePageActivity::class.java, bundle, true)

            }

            R.id.rl_get_res -> {
                // The first tap swaps the icon for a spinner and asks the server to add the
                // resource; the result arrives in createDirSuccess.
                if (!isAdded) {
                    binding!!.ivIcon.visibility = View.GONE
                    binding!!.lottie.visibility = View.VISIBLE
                    val body = RequestCreateDirEntity()
                    body.uploadChannel = "0"
                    body.parentId = 0
                    body.isFolder = "0"
                    if (jump) {
                        body.chapterId = chapterId
                        // The scene path has no chapter or resource name, so both are sent empty.
                        body.chapterName = ""
                        body.srcId = srcId
                        body.resourceName = ""
                        body.parentChapterIds = parentChapterIds
                    } else {
                        // toString on a nullable value gives the text "null", e.g. chapterId
                        // "null" if chapterEntity was never set.
                        body.chapterId = chapterEntity?.id.toString()
                        body.chapterName = chapterEntity?.chapterName?.toString() ?: ""
                        body.srcId = resEntity?.itemId.toString()
                        body.resourceName = resEntity?.subjectName.toString()
                        body.parentChapterIds = chapterEntity?.parentChapterIds.toString()
                    }
                    val createDirPresenter = CreateDirPresenter(this, body)
                    // Reading this property starts the request.
                    createDirPresenter.createDir
                } else {
                    // resResultEntity is set in the same branch that sets isAdded to true, so it
                    // is non-null whenever this branch is reached after a successful add.
                    if (resResultEntity != null) {
                        val bundle = Bundle()
                        val newx = QueryClassicEntity.ListItme()
                        newx.id = resResultEntity!!.id
                        newx.resourceName = resResultEntity!!.resourceName
                        bundle.putSerializable("doc", newx)
                        // resourceType is never assigned on this fresh item, so whatever it holds
                        // by default is passed on.
                        bundle.putString("resourceType",newx.resourceType.toString())
                        RxActivityTool.skipActivity(mContext, CoursewarePlayActivity::class.java, bundle, true)
                    }

                }
            }
        }
    }

    override fun createDirSuccess(responesEntity: GetResEntity?) {
        // A non-null reply marks the resource as added, shows the checked icon and notifies other
        // clients over MQTT; a null reply restores the download icon and label so the user can try
        // again.
        responesEntity?.let {
            resResultEntity = responesEntity
            isAdded = true
            binding!!.lottie.visibility = View.GONE
            binding!!.ivIcon.visibility = View.VISIBLE
            binding!!.ivIcon.setImageResource(R.mipmap.am_icon_courseware_check2)
            binding!!.tvState.setText(resources.getString(R.string.getres1))
            val commands = Commands()
            commands.cmd = "coursewareSync"
            // Throws if MqttManager has no instance.
            MqttManager.getMInstance()!!.publish(ConnectConfig.sendTopic, 0, Gson().toJson(commands))
        } ?: apply {
            isAdded = false
            binding!!.lottie.visibility = View.GONE
            binding!!.ivIcon.visibility = View.VISIBLE
            binding!!.ivIcon.setImageResource(R.mipmap.am_icon_clouddownload)
            binding!!.tvState.setText(resources.getString(R.string.getres))
        }
    }

    override fun getShareLinkSuccess(resultEntity: ShareEntity?) {
        // Throws if the reply is null.
        link = resultEntity!!.shareLink
        TLog.e("分享链接："+link)
    }

    override fun postViewResSuccess(resultEntity: PostViewResResultEntity?) {
        val user = SharedPreferencesUtils.get()?.userInfo
        // Stored so iv_play in the list path uses the server-side id; a null result stores the
        // text "null".
        id = resultEntity?.id.toString()
        // Unlike the scene path, this link uses the logged-in user's id.
        preViewLink = "https://courseware.example/open-course-ware?id=" + resultEntity?.id + "&userId=" + user?.userId
        binding!!.webview.loadUrl(preViewLink)
        val shareLinkPresenter = GetShareLinkPresenter(this, id, resEntity?.itemId.toString(), "2")
        shareLinkPresenter.getGetShareLink()
    }

    // 请求失败的接口反馈
    override fun onFailure(reason: String?, url: String?) {
        reason?.let {
            RxToast.error(it)
        }
    }

    // 请求错误的接口反馈
    override fun onError(errorCode: Int, message: String?, step: Int) {
        message?.let {
            RxToast.error(it)
        }
    }

    /**
     * Only saves the scene; initData reads it later, so this must be called before initData for
     * the deep-link path.
     */
    override fun onReturnSceneData(p0: Scene?) {
        params = p0
    }

    /**
     * Returns startPage unchanged when it begins with the base host, otherwise the base itself, so
     * any other host is never used.
     */
    private fun coursewareBase(startPage: String): String {
        val base = "https://courseware.example/"
        return if (startPage.startsWith(base)) startPage else base
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so getIntent returns the new one, which MobLink needs in
        // order to restore a scene from it.
        setIntent(intent)

        // 更新启动页Activity中的intent数据
        MobLink.updateNewIntent(getIntent(), this)
    }
}
