/*
 * Builds and shows the app's dialogs and popups from one shared instance, reached through the
 * companion's instance. Each show method inflates a layout, fills and wires its views, sizes the
 * window as a fraction of the screen width from RxDeviceTool, and reports the user's choice
 * through a small callback interface declared here. Dialogs that must be closed from elsewhere are
 * kept in fields, so the matching dismiss or query method reaches only the one its show method
 * created most recently. The login popup also keeps its views in fields so setLoginViewState can
 * refresh them while it is open. The upgrade flow runs showUpgradeDialog, then downloadTask when
 * the user taps, and installApk is available for the downloaded file.
 */
package com.galbetro.amdoxteachingassistantor.views.windows

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.adapter.OpenedClassicAdapter
import com.galbetro.amdoxteachingassistantor.download.DownLoadService
import com.galbetro.amdoxteachingassistantor.entity.OpenedClassicEntity
import com.galbetro.amdoxteachingassistantor.views.wight.CircleProgressView
import com.galbetro.amdoxteachingassistantor.views.wight.CustomProgressBar
import com.galbetro.amdoxteachingassistantor.views.wight.PrivacyPolicyTextView
import com.galbetro.amdoxteachingassistantor.views.wight.WrappedLinearLayoutManager
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxDeviceTool
import com.kitso.kt.view.RxToast
import com.zyyoona7.popup.EasyPopup

import io.livekit.android.sample.ConnectConfig

import java.io.File

/**
 * The constructor is private, so the only object is the one created inside Holder. Every caller
 * therefore shares the dialog fields below.
 */
class DialogManger2 private constructor(){

    /**
     * Set by showTopLoginDialog. setLoginViewState changes views only while this is non-null and
     * showing.
     */
    var circlePop: EasyPopup? = null
    var mDialog: Dialog? = null
    /**
     * These view references are captured by showTopLoginDialog and rewritten by setLoginViewState.
     * They still point at the last popup's views after it closes.
     */
    var mTvQuit: TextView? = null
    var mLoginState: TextView? = null //登录状态
    var mLoginStatePreparation: TextView? = null //登录状态
    var mTvQuitPreparation: TextView? = null
    var mRlContentPreparation: RelativeLayout? = null
    /**
     * sendDialog, noticeDialog and dialog2 each hold the latest dialog from their show method.
     * dissmissSendDialog, dismissNoticeDialog and dismissNoticeDialog2 therefore reach only that
     * one, and earlier dialogs are left unreferenced.
     */
    var sendDialog: Dialog? = null
    var noticeDialog: Dialog? = null
    var dialog2: Dialog? = null
    /**
     * Set by showWaitDialog and closed by dissmissWaitDalog.
     */
    private var waitDialog: Dialog? = null
    /**
     * Content view of the latest showNoticeDialog2 dialog, exposed so callers can change its text
     * while it is open. showNoticeDialog does not assign it.
     */
    var tvNotice: TextView? = null
    var openedClassicDialog: Dialog? = null

    private var agreementDialog: Dialog?=null
    private var zoomDialog: Dialog?=null
    /**
     * Set by showUpgradeDialog. destoryUpgradeDialog clears it.
     */
    private var upgradeDialog: Dialog?=null

    /**
     * 顶部登录状态
     */
    fun showTopLoginDialog(mContext: Activity, quiteCallback: onQuiteCallback, v: View) {
        // The popup is sized to the whole screen in both dimensions, with focus and outside
        // touches enabled.
        val mCirclePop = EasyPopup
            .create()
            .setContentView(mContext, R.layout.dialog_login_ask)
            .setWidth(RxDeviceTool.getScreenWidth(mContext)) //全屏宽
            .setHeight(RxDeviceTool.getScreenHeight(mContext)) //全屏高
            .setFocusAndOutsideEnable(true)
            .apply()
        circlePop = mCirclePop
        val tvQuit = mCirclePop.findViewById<TextView>(R.id.tv_quit)
        val tvQuitPreparation = mCirclePop.findViewById<TextView>(R.id.tv_quit_preparation)
        val loginState = mCirclePop.findViewById<TextView>(R.id.login_state)
        val loginStatePreparation = mCirclePop.findViewById<TextView>(R.id.login_state_preparation)
        val rlContentPreparation = mCirclePop.findViewById<RelativeLayout>(R.id.rl_content_preparation)
        val llDismiss = mCirclePop.findViewById<LinearLayout>(R.id.ll_dismiss)
        // Stored so setLoginViewState can rewrite these same views later, including from a
        // background thread.
        mTvQuit = tvQuit
        mLoginState = loginState
        mTvQuitPreparation = tvQuitPreparation
        mLoginStatePreparation = loginStatePreparation
        mRlContentPreparation = rlContentPreparation

        // terminalType 1 and 2 fill only the main row, and 3 also shows the second row. Any other
        // value while online leaves the layout's own texts and visibility.
        if (ConnectConfig.isOnline) {
            when (ConnectConfig.terminalType) {
                1 -> {//授课端
                    loginState.text = "授课端已登录"
                    tvQuit.text = "退出"
                    tvQuit.setTextColor(mContext.resources.getColor(R.color.mainColorStyle2))
                    rlContentPreparation.visibility = View.GONE
                }
                2 -> {//备课端
                    loginState.text = "备课端已登录"
                    tvQuit.text = "退出"
                    tvQuit.setTextColor(mContext.resources.getColor(R.color.mainColorStyle2))
                    rlContentPreparation.visibility = View.GONE
                }
                3 -> {//授课端 + 备课端
                    loginState.text = "授课端已登录"
                    tvQuit.text = "退出"
                    tvQuit.setTextColor(mContext.resources.getColor(R.color.mainColorStyle2))
                    loginStatePreparation.text = "备课端已登录"
                    tvQuitPreparation.text = "退出"
                    tvQuitPreparation.setTextColor(mContext.resources.getColor(R.color.mainColorStyle2))
                    rlContentPreparation.visibility = View.VISIBLE
                }
            }
        } else {
            // When offline, the main button becomes the scan-login entry and uses mainColorStyle
            // instead of mainColorStyle2.
            loginState.text = "设备未登录"
            tvQuit.text = "扫码登录"
            tvQuit.setTextColor(mContext.resources.getColor(R.color.mainColorStyle))
            rlContentPreparation.visibility = View.GONE
        }

        // Spaces are stripped because setLoginViewState writes this label with a space ("授课端 已登录")
        // while this method writes it without one. Both forms match here and set currentType to 0.
        // Any other label, including the preparation or offline text, sets 1. The popup closes
        // before the caller's callback runs.
        tvQuit.setOnClickListener {
            //需要重置当前状态
            if (loginState.text.toString().replace(" ", "")=="授课端已登录"){
                ConnectConfig.currentType=0
            }else{
                ConnectConfig.currentType=1
            }
            mCirclePop.dismiss()
            quiteCallback.onQuiteCallback()
        }
        // Here the comparison keeps spaces. With the texts this class writes, the second row only
        // ever shows the preparation label, so a tap here sets currentType to 1.
        tvQuitPreparation.setOnClickListener {
            //需要重置当前状态
            if (loginStatePreparation.text=="授课端已登录"){
                ConnectConfig.currentType=0
            }else{
                ConnectConfig.currentType=1
            }
            mCirclePop.dismiss()
            quiteCallback.onQuiteCallback()
        }
        // Closing through this area also resets the status bar color. The quit buttons leave that
        // to their callback.
        llDismiss.setOnClickListener {
            mCirclePop.dismiss()
            RxBarTool.setStatusBarColor(mContext, R.color.transparent)
        }
        // Shown at the top of the window that holds v, with no offset.
        mCirclePop.showAtLocation(v, Gravity.TOP, 0, 0)
    }

    /**
     * Called after a quit or scan-login button has set ConnectConfig.currentType and dismissed the
     * popup.
     */
    interface onQuiteCallback{
        fun onQuiteCallback()
    }

    /**
     * Refreshes the open login popup from ConnectConfig, and the work is posted to the UI thread,
     * so network callbacks may call this. Nothing changes when no popup was created or it is
     * closed. The labels here contain a space, which the quit handler's space stripping tolerates.
     */
    public fun setLoginViewState(mContext: Activity){
        mContext.runOnUiThread {
            if (circlePop!=null){
                if (circlePop!!.isShowing){
                    if (ConnectConfig.isOnline) {
                        when (ConnectConfig.terminalType) {
                            1 -> {//授课端
                                mLoginState?.text = "授课端 已登录"
                                mTvQuit?.text = "退出"
                                mTvQuit?.setTextColor(mContext.resources.getColor(R.color.mainColorStyle2))
                                mRlContentPreparation?.visibility = View.GONE
                            }
                            2 -> {//备课端
                                mLoginState?.text = "备课端 已登录"
                                mTvQuit?.text = "退出"
                                mTvQuit?.setTextColor(mContext.resources.getColor(R.color.mainColorStyle2))
                                mRlContentPreparation?.visibility = View.GONE
                            }
                            3 -> {//授课端 + 备课端
                                mLoginState?.text = "授课端 已登录"
                                mTvQuit?.text = "退出"
                                mTvQuit?.setTextColor(mContext.resources.getColor(R.color.mainColorStyle2))
                                mLoginStatePreparation?.text = "备课端 已登录"
                                mTvQuitPreparation?.text = "退出"
                                mTvQuitPreparation?.setTextColor(mContext.resources.getColor(R.color.mainColorStyle2))
                                mRlContentPreparation?.visibility = View.VISIBLE
                            }
                        }
                    }else{
                        mLoginState?.text = "设备未登录"
                        mTvQuit?.text = "扫码登录"
                        mTvQuit?.setTextColor(mContext.resources.getColor(R.color.mainColorStyle))
                        mRlContentPreparation?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Yes/no dialog with a grey cancel button and a red exit button. The Dialog stays local, so no
     * method here can close it from outside. Outside touches are ignored, but the back key still
     * cancels it without calling either callback.
     */
    fun showImagesPrewViewDialog(mContext: Context, title: String, content: String, askClickCallBack: AskClickCallBack){
        val dialog = Dialog(mContext, R.style.DialogTheme)
        val dialogView = View.inflate(mContext, R.layout.dialog_ask, null)
        dialog.setContentView(dialogView)
        dialog.setCanceledOnTouchOutside(false)

        val titleTv = dialogView.findViewById(R.id.tv_title) as TextView
        val contentTv = dialogView.findViewById(R.id.tv_content) as TextView
        val subContentTv = dialogView.findViewById(R.id.tv_subcontent) as TextView
        val cancelTv = dialogView.findViewById(R.id.tv_cancel) as TextView
        val lottie_layer= dialogView.findViewById<LottieAnimationView>(R.id.lottie_layer)
        val sureTv = dialogView.findViewById(R.id.tv_sure) as TextView
        cancelTv.text="取消"
        sureTv.text="退出"

        cancelTv.setTextColor(mContext.resources.getColor(R.color.subColor2))
        sureTv.setTextColor(mContext.resources.getColor(R.color.red))

        titleTv.text=title
        contentTv.text = content
        subContentTv.visibility=View.GONE
        lottie_layer.visibility=View.GONE

        cancelTv.setOnClickListener {
            dialog.dismiss()
            askClickCallBack.onAskCancleCallBack()
        }

        sureTv.setOnClickListener {
            dialog.dismiss()
            askClickCallBack.onAskSureCallBack()
        }

        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle) // 添加动画
        // Integer math runs left to right, so width / 5 truncates before the * 2. For example,
        // 1920 px gives 384 * 2 = 768 px, two fifths of the screen.
        window.setLayout(RxDeviceTool.getScreenWidth(mContext) / 5*2, LinearLayout.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }
    /**
     * Same dialog_ask layout with different button labels and a green confirm button. It is kept
     * in zoomDialog so dismissZoomDialog can close it from elsewhere.
     */
    fun showImagesZoomDialog(mContext: Context, title: String, content: String, askClickCallBack: AskClickCallBack) {
        zoomDialog = Dialog(mContext, R.style.DialogTheme)
        val dialogView = View.inflate(mContext, R.layout.dialog_ask, null)
        zoomDialog!!.setContentView(dialogView)
        zoomDialog!!.setCanceledOnTouchOutside(false)

        val titleTv = dialogView.findViewById(R.id.tv_title) as TextView
        val contentTv = dialogView.findViewById(R.id.tv_content) as TextView
        val subContentTv = dialogView.findViewById(R.id.tv_subcontent) as TextView
        val cancelTv = dialogView.findViewById(R.id.tv_cancel) as TextView
        val lottie_layer= dialogView.findViewById<LottieAnimationView>(R.id.lottie_layer)
        val sureTv = dialogView.findViewById(R.id.tv_sure) as TextView
        cancelTv.text="结束放映"
        sureTv.text="展开图片"

        cancelTv.setTextColor(mContext.resources.getColor(R.color.subColor2))
        sureTv.setTextColor(mContext.resources.getColor(R.color.green2))

        titleTv.text=title
        contentTv.text = content
        subContentTv.visibility=View.GONE
        lottie_layer.visibility=View.GONE

        cancelTv.setOnClickListener {
            zoomDialog!!.dismiss()
            askClickCallBack.onAskCancleCallBack()
        }

        sureTv.setOnClickListener {
            zoomDialog!!.dismiss()
            askClickCallBack.onAskSureCallBack()
        }

        val window = zoomDialog!!.window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle) // 添加动画
        window.setLayout(RxDeviceTool.getScreenWidth(mContext) / 5*2, LinearLayout.LayoutParams.WRAP_CONTENT)
        zoomDialog!!.show()
    }

    /**
     * No-op when no zoom dialog was created or it is already hidden.
     */
    fun dismissZoomDialog(){
        zoomDialog?.run {
            if (isShowing){
                zoomDialog!!.dismiss()
            }
        }
    }

    /**
     * Same as showImagesPrewViewDialog, except that isLand picks the window width.
     */
    fun showAskDisConnectImageeDialog(mContext: Context, title: String,isLand:Boolean, content: String, askClickCallBack: AskClickCallBack){
        val dialog = Dialog(mContext, R.style.DialogTheme)
        val dialogView = View.inflate(mContext, R.layout.dialog_ask, null)
        dialog.setContentView(dialogView)
        dialog.setCanceledOnTouchOutside(false)

        val titleTv = dialogView.findViewById(R.id.tv_title) as TextView
        val contentTv = dialogView.findViewById(R.id.tv_content) as TextView
        val subContentTv = dialogView.findViewById(R.id.tv_subcontent) as TextView
        val cancelTv = dialogView.findViewById(R.id.tv_cancel) as TextView
        val lottie_layer= dialogView.findViewById<LottieAnimationView>(R.id.lottie_layer)
        val sureTv = dialogView.findViewById(R.id.tv_sure) as TextView
        cancelTv.text="取消"
        sureTv.text="退出"

        cancelTv.setTextColor(mContext.resources.getColor(R.color.subColor2))
        sureTv.setTextColor(mContext.resources.getColor(R.color.red))

        titleTv.text=title
        contentTv.text = content
        subContentTv.visibility=View.GONE
        lottie_layer.visibility=View.GONE

        cancelTv.setOnClickListener {
            dialog.dismiss()
            askClickCallBack.onAskCancleCallBack()
        }

        sureTv.setOnClickListener {
            dialog.dismiss()
            askClickCallBack.onAskSureCallBack()
        }

        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle) // 添加动画
        // Landscape uses two fifths of the screen width and portrait uses four fifths.
        if (isLand){
            window.setLayout(RxDeviceTool.getScreenWidth(mContext) / 5*2, LinearLayout.LayoutParams.WRAP_CONTENT)
        }else{
            // For example, 1080 px gives 1080 / 5 = 216, times 4 = 864 px.
            window.setLayout(RxDeviceTool.getScreenWidth(mContext) / 5*4, LinearLayout.LayoutParams.WRAP_CONTENT)
        }

        dialog.show()
    }

    /**
     * Each button handler in this class dismisses its dialog before calling one of these, so
     * implementations see the dialog already closed.
     */
    interface AskClickCallBack{
        fun onAskCancleCallBack()
        fun onAskSureCallBack()
    }

    /**
     * Bottom sheet listing the given entries, opened full width. Picking a row closes the sheet
     * and hands that entry to startWhiteBoardIndex.
     */
    fun showOpenedClassicPCDialog(mContext: Context,openedClassicEntities:MutableList<OpenedClassicEntity>,startWhiteBoardIndex:onStartWhiteBoardIndex){
        openedClassicDialog= Dialog(mContext,R.style.DialogTheme)
        val dialogView=View.inflate(mContext,R.layout.dialog_opened_classic,null)
        openedClassicDialog!!.setCanceledOnTouchOutside(false)

        val tvTitle=dialogView.findViewById<TextView>(R.id.tv_title)
        // The title ends with the number of entries, e.g. "(3)" for three.
        tvTitle.text="当前打开课件  (${openedClassicEntities.size})"

        val openedRv=dialogView.findViewById<RecyclerView>(R.id.recyclerView)
        openedRv.layoutManager=WrappedLinearLayoutManager(mContext)
        // Row taps arrive as an index into openedClassicEntities, so the list must still hold that
        // entry when tapped. The dialog itself is also handed to the adapter.
        val openedClassicAdapter=OpenedClassicAdapter(mContext,openedClassicEntities,object : OpenedClassicAdapter.ContentListener{
            override fun setListener(position: Int) {
                openedClassicDialog!!.dismiss()
                startWhiteBoardIndex.startStartWhiteBoardIndexCallBack(openedClassicEntities[position])
            }
        },openedClassicDialog!!)

        openedClassicAdapter.openLoadAnimation(2)
        openedClassicAdapter.isFirstOnly(true)
        openedClassicAdapter.bindToRecyclerView(openedRv)

        val ivClose=dialogView.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener {
            openedClassicDialog!!.dismiss()
        }
        // The content view is attached only after the adapter and close icon are wired. The window
        // is then placed at the bottom at full width with wrapped height.
        openedClassicDialog!!.setContentView(dialogView)
        val window = openedClassicDialog!!.window
        window!!.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.main_menu_animStyle) // 添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        openedClassicDialog!!.show()
    }

    /**
     * No-op when no sheet was created or it is already hidden.
     */
    fun dismissOpenedClassicDialog(){
        openedClassicDialog?.run {
            if (isShowing){
                openedClassicDialog!!.dismiss()
            }
        }
    }

    /**
     * Receives the entry whose row was tapped, after the sheet has been dismissed.
     */
    interface onStartWhiteBoardIndex{
        fun startStartWhiteBoardIndexCallBack(classicEntity:OpenedClassicEntity)
    }


    /**
     * Agreement dialog: declining, agreeing and the back key each close it and report through
     * askClickCallBack. Outside touches are ignored.
     */
    fun showAgreementDialog(mContext: Context, askClickCallBack: AskClickCallBack){
        agreementDialog=Dialog(mContext,R.style.DialogTheme)
        val dialogView= View.inflate(mContext,R.layout.dialog_ask,null)
        agreementDialog!!.setContentView(dialogView)
        agreementDialog!!.setCanceledOnTouchOutside(false)

        val titleTv = dialogView.findViewById(R.id.tv_title) as TextView
        val contentTv = dialogView.findViewById(R.id.tv_content) as TextView
        // The privacy text view replaces the plain content view, and the title is fixed text.
        val privacyPolicyTv=dialogView.findViewById<PrivacyPolicyTextView>(R.id.ppt_content)
        val subContentTv = dialogView.findViewById(R.id.tv_subcontent) as TextView
        val cancelTv = dialogView.findViewById(R.id.tv_cancel) as TextView
        val lottie_layer= dialogView.findViewById<LottieAnimationView>(R.id.lottie_layer)
        val sureTv = dialogView.findViewById(R.id.tv_sure) as TextView
        cancelTv.text="不同意"
        sureTv.text="同意"

        cancelTv.setTextColor(mContext.resources.getColor(R.color.subColor2))
        sureTv.setTextColor(mContext.resources.getColor(R.color.red))

        titleTv.text="安道授课助手服务协议与隐私政策"
        subContentTv.visibility=View.GONE
        lottie_layer.visibility=View.GONE
        contentTv.visibility=View.GONE
        privacyPolicyTv.visibility=View.VISIBLE


        cancelTv.setOnClickListener {
            agreementDialog!!.dismiss()
            askClickCallBack.onAskCancleCallBack()
        }

        sureTv.setOnClickListener {
            agreementDialog!!.dismiss()
            askClickCallBack.onAskSureCallBack()
        }

        val window = agreementDialog!!.window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle) // 添加动画
        // Integer division is followed by a Double factor. For example, 1080 / 5 = 216, times 4.5
        // gives 972.0, truncated by toInt to 972 px.
        window.setLayout((RxDeviceTool.getScreenWidth(mContext) / 5*4.5).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
        // Back is acted on at ACTION_UP and consumed by returning true, so it counts as a refusal
        // and calls onAskCancleCallBack instead of silently cancelling. Every other key event
        // returns false and keeps its default handling.
        agreementDialog!!.setOnKeyListener { di, i, event ->
            var isBack=false
            if (i==KeyEvent.KEYCODE_BACK&&event.action==KeyEvent.ACTION_UP){
                isBack=true
                agreementDialog!!.dismiss()
                askClickCallBack.onAskCancleCallBack()
            }
            isBack
        }
        agreementDialog!!.show()
    }


    /**
     * No-op when no agreement dialog exists or it is hidden.
     */
    fun dismissAgreementDialog(){
        agreementDialog?.run {
            if (isShowing){
                agreementDialog!!.dismiss()
            }
        }
    }

    /**
     * 是true  不是false
     */
    fun isAgreementShowing():Boolean{
        // run is inline, so return true exits isAgreementShowing itself. A null or hidden dialog
        // falls through to false.
        agreementDialog?.run {
            if (isShowing){
                return true
            }
        }
        return false
    }

    /**
     * Bottom sheet whose texts are left to the caller. onReadLinstener receives both text views
     * and the dialog before show, so the caller can update them and close the dialog itself. Only
     * the close icon reports onDissmiss.
     */
    fun showNFCDialog(mContext: Context, readLinstener: onShowAndReadLinstener) {
        val dialog = Dialog(mContext, R.style.DialogTheme)
        val dialogView: View = View.inflate(mContext, R.layout.dialog_nfc, null)
        val noticeTv=dialogView.findViewById(R.id.tv_notice) as TextView
        val subNoticeTv=dialogView.findViewById(R.id.tv_subNotice) as TextView
        val closeIV=dialogView.findViewById(R.id.iv_close) as ImageView
        dialog.setCanceledOnTouchOutside(false)
        closeIV.setOnClickListener {
            dialog.dismiss()
            readLinstener.onDissmiss()
        }
        dialog.setContentView(dialogView)
        dialog.setCanceledOnTouchOutside(false)
        readLinstener.onReadLinstener(noticeTv,subNoticeTv,dialog)
        val window: Window? = dialog.window
        window!!.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.main_menu_animStyle) // 添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }


    /**
     * Reuses dialog_ask as a progress notice. It hides the title, first divider, button row and
     * sub-content, and shows the Lottie view and second divider around the content text.
     */
    fun showWaitDialog(mContext: Activity, content: String){
        waitDialog= Dialog(mContext,R.style.DialogTheme)
        val dialogView= View.inflate(mContext,R.layout.dialog_ask,null)
        waitDialog!!.setContentView(dialogView)
        waitDialog!!.setCanceledOnTouchOutside(false)

        val titleTv = dialogView.findViewById(R.id.tv_title) as TextView
        val contentTv = dialogView.findViewById(R.id.tv_content) as TextView
        val subContentTv = dialogView.findViewById(R.id.tv_subcontent) as TextView
        val line1View=dialogView.findViewById(R.id.line1) as View
        val line2View=dialogView.findViewById(R.id.line2) as View
        val llBottom=dialogView.findViewById(R.id.ll_bottom) as LinearLayout
        val lottie_layer= dialogView.findViewById<LottieAnimationView>(R.id.lottie_layer)
        lottie_layer.visibility=View.VISIBLE
        line2View.visibility=View.VISIBLE

        titleTv.visibility=View.GONE
        line1View.visibility=View.GONE
        llBottom.visibility=View.GONE
        subContentTv.visibility=View.GONE
        contentTv.text=content

        val window = waitDialog!!.window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle) // 添加动画
        // Three fifths of the width, e.g. 1080 / 5 = 216, times 3 = 648 px.
        window.setLayout(RxDeviceTool.getScreenWidth(mContext) / 5*3, LinearLayout.LayoutParams.WRAP_CONTENT)
        // A dialog tied to a destroyed Activity cannot be added to its window, so showing is
        // skipped. The dialog is still stored in waitDialog.
        if (!mContext.isDestroyed){
            waitDialog!!.show()
        }
    }

    /**
     * Dismisses the most recent wait dialog whether or not it is showing. Dialogs from earlier
     * showWaitDialog calls are no longer referenced.
     */
    fun dissmissWaitDalog(){
        if (waitDialog!=null){
            waitDialog!!.dismiss()
        }
    }

    /**
     * Every text comes from the caller, and empty strings act as switches: an empty title hides
     * the title, empty content shows the Lottie view in place of text, and empty sureContent
     * leaves only the cancel button.
     */
    fun showMovileTeachingDialog(mContext: Activity,title:String, content: String,subContent:String,cancelContent: String,sureContent:String, askClickCallBack: AskClickCallBack){
        mDialog = Dialog(mContext, R.style.DialogTheme)
        val dialogView = View.inflate(mContext, R.layout.dialog_ask, null)
        mDialog!!.setContentView(dialogView)
        mDialog!!.setCanceledOnTouchOutside(false)

        val tvTitle=dialogView.findViewById(R.id.tv_title) as TextView
        // Despite its name, titleTv holds the content view (tv_content).
        val titleTv = dialogView.findViewById(R.id.tv_content) as TextView
        val subContentTv = dialogView.findViewById(R.id.tv_subcontent) as TextView
        val cancelTv = dialogView.findViewById(R.id.tv_cancel) as TextView
        val lineView=dialogView.findViewById(R.id.line) as View
        val lottie_layer= dialogView.findViewById<LottieAnimationView>(R.id.lottie_layer)
        val sureTv = dialogView.findViewById(R.id.tv_sure) as TextView
        tvTitle.text=title
        if (""==title){
            tvTitle.visibility=View.GONE
        }
        if (""==content) {
            lottie_layer.visibility=View.VISIBLE
            titleTv.visibility=View.GONE
        }else{
            lottie_layer.visibility=View.GONE
            titleTv.visibility=View.VISIBLE
            titleTv.text = content
        }
        subContentTv.text=subContent

        cancelTv.text=cancelContent
        sureTv.text=sureContent
        // Hiding the divider together with the sure button leaves a single full cancel button
        // instead of a dangling separator.
        if (""==sureContent){
            sureTv.visibility=View.GONE
            lineView.visibility=View.GONE
        }
        // Only the exact label "删除" gets the mainColorStyle2 color, and other labels keep the
        // layout's color.
        if (sureContent=="删除"){
            sureTv.setTextColor(mContext.resources.getColor(R.color.mainColorStyle2))
        }

        cancelTv.setOnClickListener {
            mDialog!!.dismiss()
            askClickCallBack.onAskCancleCallBack()
        }

        sureTv.setOnClickListener {
            mDialog!!.dismiss()
            askClickCallBack.onAskSureCallBack()
        }



        val window: Window? = mDialog!!.window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle) // 添加动画
        window.setLayout(RxDeviceTool.getScreenWidth(mContext) / 5*4, LinearLayout.LayoutParams.WRAP_CONTENT)
        mDialog!!.show()
    }

    /**
     * Closes the latest dialog from showMovileTeachingDialog, and only when it is showing.
     */
    fun dissmissWaitPCDialog(){
        mDialog?.run {
            if (isShowing){
                mDialog!!.dismiss()
            }
        }
    }

    /**
     * Dialog whose behavior is supplied by the caller. onConnectCallback gets the dialog after the
     * title and content are set and before show. No click handlers are set here, so closing is
     * left to the caller or to dissmissSendDialog.
     */
    fun showConnectDialog(mContext: Activity, title: String, content: String,isLand:Boolean, state: onConnectState) {
        sendDialog = Dialog(mContext, R.style.DialogTheme)
        val dialogView = View.inflate(mContext, R.layout.dialog_connect, null)
        sendDialog!!.setContentView(dialogView)
        sendDialog!!.setCanceledOnTouchOutside(false)
        val titleTv = dialogView.findViewById<TextView>(R.id.tv_title)
        val contentTv = dialogView.findViewById<TextView>(R.id.tv_content)
        titleTv.text = title
        contentTv.text = content
        state.onConnectCallback(sendDialog!!)
        val window = sendDialog!!.window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle) // 添加动画
        if (isLand){
            window.setLayout(RxDeviceTool.getScreenWidth(mContext) / 5*2, LinearLayout.LayoutParams.WRAP_CONTENT)
        }else{
            window.setLayout(RxDeviceTool.getScreenWidth(mContext) / 5*4, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        sendDialog!!.show()
    }


    interface onConnectState {
        fun onConnectCallback(dialog: Dialog)
    }


    /**
     * No-op when no connect dialog exists or it is hidden.
     */
    fun dissmissSendDialog(){
        sendDialog?.run {
            if (isShowing)
            {
                sendDialog!!.dismiss()
            }
        }
    }


    /**
     * 提示弹窗
     * @param isLand 是否横屏
     */
    fun showNoticeDialog2(mContext: Context, title: String, content: String,isLand: Boolean, dismissCallBack: onDissMissCallBack){
        // One-button notice kept in dialog2. Its content view is also published through tvNotice,
        // so its text can change while it is shown.
        dialog2 = Dialog(mContext, R.style.DialogTheme)
        val dialogView = View.inflate(mContext, R.layout.dialog_notice, null)
        dialog2!!.setContentView(dialogView)
        dialog2!!.setCanceledOnTouchOutside(false)
        val titleTv = dialogView.findViewById<TextView>(R.id.tv_title)
        val tvContent = dialogView.findViewById<TextView>(R.id.tv_content)
        tvNotice=tvContent

        val sureTv=dialogView.findViewById<TextView>(R.id.tv_sure)
        // The content view is passed back so the callback can read or reuse it after the dialog
        // has closed.
        sureTv.setOnClickListener{
            dialog2!!.dismiss()
            dismissCallBack.onDissMissCallBack(tvContent)
        }

        titleTv.text = title
        tvContent.text = content
        val window = dialog2!!.window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle) // 添加动画
        if (isLand){
            window.setLayout(RxDeviceTool.getScreenWidth(mContext) / 5*2, LinearLayout.LayoutParams.WRAP_CONTENT)
        }else{
            window.setLayout(RxDeviceTool.getScreenWidth(mContext) / 5*4, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        dialog2!!.show()
    }


    fun dismissNoticeDialog2(){
        dialog2?.run {
            if (isShowing){
                dialog2!!.dismiss()
            }
        }
    }


    /**
     * Reports only the showNoticeDialog2 dialog (dialog2). Other dialogs here, including
     * noticeDialog, are not considered.
     */
    fun isShowing(): Boolean {
        dialog2?.run {
            if (isShowing){
                return true
            }
        }
        return false
    }

    /**
     * 提示弹窗
     * @param isLand 是否横屏
     */
    fun showNoticeDialog(mContext: Activity, title: String, content: String,isLand: Boolean, back: onDissMissCallBack){
        // Same one-button notice as showNoticeDialog2, but it is kept in noticeDialog and closed
        // by dismissNoticeDialog.
        noticeDialog = Dialog(mContext, R.style.DialogTheme)
        val dialogView = View.inflate(mContext, R.layout.dialog_notice, null)
        noticeDialog!!.setContentView(dialogView)
        noticeDialog!!.setCanceledOnTouchOutside(false)
        val titleTv = dialogView.findViewById<TextView>(R.id.tv_title)
        // This local shadows the tvNotice field, so the field keeps pointing at a
        // showNoticeDialog2 view.
        val tvNotice = dialogView.findViewById<TextView>(R.id.tv_content)
        val sureTv=dialogView.findViewById<TextView>(R.id.tv_sure)
        sureTv.setOnClickListener{
            noticeDialog!!.dismiss()
            back.onDissMissCallBack(tvNotice)
        }
        titleTv.text = title
        tvNotice.text = content
        val window = noticeDialog!!.window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle) // 添加动画
        if (isLand){
            window.setLayout(RxDeviceTool.getScreenWidth(mContext) / 5*2, LinearLayout.LayoutParams.WRAP_CONTENT)
        }else{
            window.setLayout(RxDeviceTool.getScreenWidth(mContext) / 5*4, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        noticeDialog!!.show()
    }


    fun dismissNoticeDialog(){
        noticeDialog?.run {
            if (isShowing){
                noticeDialog!!.dismiss()
            }
        }
    }

    /**
     * Receives the notice's content view after the dialog has been dismissed.
     */
    interface onDissMissCallBack {
        fun onDissMissCallBack(tvContent: TextView)
    }




    /**
     * onReadLinstener runs once before the sheet is shown. onDissmiss runs only when the close
     * icon is tapped.
     */
    interface onShowAndReadLinstener{
        fun onReadLinstener(notice:TextView,subNotice:TextView,dialog:Dialog)
        fun onDissmiss()
    }


    /**
     * instance is set when the companion is first used, by reading Holder. getInstance is exported
     * to Java as instanceOf because the getter generated for instance already has the JVM name
     * getInstance.
     */
    companion object {

        val instance: DialogManger2 = DialogManger2.Holder.getInstance()
        @JvmName("instanceOf") fun getInstance() = instance

    }

    /**
     * The JVM initializes this object once, on first access, under its class-initialization lock.
     * That gives the single shared DialogManger2.
     */
    private object Holder {

        private val instance = DialogManger2()


        fun getInstance(): DialogManger2 {

            return DialogManger2.Holder.instance

        }

    }

    /**
     * 自定义上传弹窗
     */
    fun showUploadDialog(mContext: Activity, content: String, progress:onUpLoadProgress){
        // The callback receives the content view, the progress view and the dialog before show.
        // content is set after the callback, so any text the callback writes synchronously is
        // replaced. The sure button only closes the dialog.
        val dialog = Dialog(mContext, R.style.DialogTheme)
        val dialogView = View.inflate(mContext, R.layout.dialog_upload, null)
        dialog.setContentView(dialogView)
        dialog.setCanceledOnTouchOutside(false)

        val contentTv = dialogView.findViewById(R.id.tv_content) as TextView
        val sureTv = dialogView.findViewById(R.id.tv_sure) as TextView
        val circleProg=dialogView.findViewById(R.id.circleProgress) as CircleProgressView
        sureTv.setOnClickListener {
            dialog.dismiss()
        }

        progress.onLoadProgress(contentTv,circleProg,dialog)
        contentTv.text = content

        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle) // 添加动画
        window.setLayout(RxDeviceTool.getScreenWidth(mContext) / 5*4, LinearLayout.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }


    /**
     * Same as the overload above, but title labels the sure button instead of the layout's default
     * text.
     */
    fun showUploadDialog(mContext: Activity,title:String, content: String, progress:onUpLoadProgress){
        val dialog = Dialog(mContext, R.style.DialogTheme)
        val dialogView = View.inflate(mContext, R.layout.dialog_upload, null)
        dialog.setContentView(dialogView)
        dialog.setCanceledOnTouchOutside(false)

        val contentTv = dialogView.findViewById(R.id.tv_content) as TextView
        val sureTv = dialogView.findViewById(R.id.tv_sure) as TextView
        val circleProg=dialogView.findViewById(R.id.circleProgress) as CircleProgressView
        sureTv.text=title
        sureTv.setOnClickListener {
            dialog.dismiss()
        }

        progress.onLoadProgress(contentTv,circleProg,dialog)
        contentTv.text = content

        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle) // 添加动画
        window.setLayout(RxDeviceTool.getScreenWidth(mContext) / 5*4, LinearLayout.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }


    /**
     * Called once per upload dialog before it is shown, giving the caller the views to update as
     * progress arrives and the dialog to close.
     */
    interface onUpLoadProgress{
        fun onLoadProgress(progressTv:TextView,circleProgress:CircleProgressView,dialog:Dialog)
    }


    /**
     * 显示更新版本弹窗
     */
    public fun showUpgradeDialog(context: Activity,downloadUrl:String?,versionCode:String?){
        // Only the dialog setup is inside this try. The click handlers run later, outside it.
        try {
            upgradeDialog= Dialog(context,R.style.DialogTheme)
            val dialogView=LayoutInflater.from(context).inflate(R.layout.dialog_upgrade,null)

            val upgradeTv=dialogView.findViewById<TextView>(R.id.tv_upgrade)
            val progBar=dialogView.findViewById<View>(R.id.progreebar) as CustomProgressBar
            val rlUpgrade=dialogView.findViewById<RelativeLayout>(R.id.rl_upgrade)
            val tvLog=dialogView.findViewById<TextView>(R.id.tv_log)
            val tvProgree=dialogView.findViewById<TextView>(R.id.tv_progree)
            val ivClose=dialogView.findViewById<ImageView>(R.id.iv_close)
            ivClose.setOnClickListener {
                upgradeDialog!!.dismiss()
            }
            // Tapping swaps the upgrade button for the progress row and starts downloadTask.
            // downloadUrl and versionCode must be non-null by then.
            upgradeTv.setOnClickListener {
                upgradeTv.visibility=View.GONE
                rlUpgrade.visibility=View.VISIBLE
                downloadTask(context,progBar, tvProgree,rlUpgrade, upgradeDialog!!,downloadUrl!!,versionCode!!)
            }
            tvLog.text="修复了已知的BUG，优化用户体验"

            upgradeDialog!!.setContentView(dialogView)
            upgradeDialog!!.setCanceledOnTouchOutside(false)
            val window=upgradeDialog!!.window
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            window.setGravity(Gravity.CENTER)
            window.setWindowAnimations(R.style.main_menu_animStyle) // 添加动画
            // Width and height both use four fifths of the screen width, giving a square window.
            // For example, 1080 px gives 864 × 864 px.
            window.setLayout(RxDeviceTool.getScreenWidth(context) / 5*4, RxDeviceTool.getScreenWidth(context) / 5*4)

            // Runs when the dialog is cancelled, such as by the back key, since outside touches
            // are ignored. The close icon calls dismiss, which does not trigger this toast.
            upgradeDialog!!.setOnCancelListener { RxToast.info("APP下载更新已切换到后台进行") }

            upgradeDialog!!.show()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Only drops the reference. A dialog still on screen stays open.
     */
    fun destoryUpgradeDialog(){
        if (upgradeDialog!=null){
            upgradeDialog=null
        }
    }

    /**
     * 文件下载任务
     */
    private fun downloadTask(context:Context,progressBar: CustomProgressBar,tv_progree: TextView,relativeLayout: RelativeLayout,dialog: Dialog,downloadUrl:String,versionCode:String){
        // Handler() binds to the calling thread's Looper, which is the main thread here because
        // downloadTask is called from a click handler. The download setup starts 200 ms later.
        Handler().postDelayed({
            val manager = DownLoadService.getDownLoadManager()
            manager.changeUser("galbetro")
            // The same task key is deleted before it is added again, so each upgrade registers a
            // new task instead of reusing an earlier one. Breakpoint support is switched off
            // before the task is added.
            manager.deleteTask("upgrade")
            manager.setSupportBreakpoint(false)
            // The saved file name includes versionCode, so each version is saved under its own
            // name.
            manager.addTask("upgrade",downloadUrl,"galbetro_asstantor_${versionCode}.apk")
            // The listener is given the progress views, the upgrade dialog, this manager and the
            // context.
            manager.setSingleTaskListener("upgrade",DialogManger2DownloadTask11(tv_progree,progressBar,relativeLayout,dialog,this,context))

        }, 200)
    }

    /**
     * 安装apk
     * @param filePth apk绝对路径
     */
    fun installApk(context: Context,filePth:String){
        val intent= Intent(Intent.ACTION_VIEW)
        val file= File(filePth)
        if (Build.VERSION.SDK_INT>=24){
            val apkUri= FileProvider.getUriForFile(context,"com.galbetro.amdoxteachingassistantor.fileprovider",file)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(apkUri,"application/vnd.android.package-archive")
        }else{
            // Older versions accept a plain file URI. NEW_TASK is set in both branches so a
            // non-Activity context can start the installer.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive")
        }

        context.startActivity(intent)
    }


}
