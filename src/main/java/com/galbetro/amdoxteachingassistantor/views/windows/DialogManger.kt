/*
 * Builds and shows the app's dialogs from one process-wide instance: confirm prompts, rename and
 * create input boxes, bottom action sheets, a four-level classification filter, a two-level
 * chapter picker and a wait indicator. Most show methods inflate a layout or wrap an RxTool
 * dialog, bind texts, wire each button to dismiss and call a caller-supplied interface, size the
 * window and show it. The filter and the chapter picker keep their selections in fields of the
 * shared instance and in the SharedPreferences keys "categrey" and "chapter", so choices carry
 * over between openings. The filter runs initData, then initCagreyView, then resetView on each
 * tap, and resetRecord plus a write-back on confirm.
 */
package com.galbetro.amdoxteachingassistantor.views.windows

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.FolderActivity
import com.galbetro.amdoxteachingassistantor.activitys.LoginActivity
import com.galbetro.amdoxteachingassistantor.activitys.MoveToNewActivity
import com.galbetro.amdoxteachingassistantor.activitys.SharePageActivity
import com.galbetro.amdoxteachingassistantor.adapter.ClassificationCategreyAdapter
import com.galbetro.amdoxteachingassistantor.adapter.ClassificationTitleItmeAdapter
import com.galbetro.amdoxteachingassistantor.adapter.ClassificationTitleItmeAdapter2
import com.galbetro.amdoxteachingassistantor.adapter.MainClassic01Adapter
import com.galbetro.amdoxteachingassistantor.config.Constants
import com.galbetro.amdoxteachingassistantor.entity.CategryClassicEntity
import com.galbetro.amdoxteachingassistantor.entity.ChapterEntity
import com.galbetro.amdoxteachingassistantor.entity.GetFileListBean
import com.galbetro.amdoxteachingassistantor.entity.Ids
import com.galbetro.amdoxteachingassistantor.entity.QueryClassicEntity
import com.galbetro.amdoxteachingassistantor.interfaces.CloudClassicDeleteDirCallBack
import com.galbetro.amdoxteachingassistantor.interfaces.CloudClassicReNameCallBack
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.views.dialog.BaseDialog
import com.galbetro.amdoxteachingassistantor.views.dialog.WaitDialog
import com.galbetro.amdoxteachingassistantor.views.wight.WrappedLinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxDeviceTool
import com.kitso.kt.RxImageTool
import com.kitso.kt.RxRecyclerViewDividerTool
import com.kitso.kt.view.RxToast
import com.kitso.rxui.view.dialog.RxDialogEditSureCancel
import com.kitso.rxui.view.dialog.RxDialogSureCancel
import java.util.ArrayList

/**
 * The private constructor and the Holder object below make getInstance the only way to reach this
 * class, so every caller shares the fields declared here.
 */
class DialogManger private constructor() {
    /**
     * Stage code of the selected first-level filter entry, copied from its ext2 by initData and
     * resetView and passed out through onSearchResIdsCallBack.
     */
    var stage: String = "1" //学段 3个 小学 初中 高中
    /**
     * Subject code taken from ext2 of the selected second-level entry; it keeps its previous value
     * when no second-level entry is selected.
     */
    var mSubjectId: String = "2" //学科  默认是2
    /**
     * Adapter for the main chapter list in the chapter picker. It is kept in a field so the
     * main-list listener and later openings reach the latest instance.
     */
    var adapter: ClassificationTitleItmeAdapter? = null
    /**
     * Sub-chapter adapter; the main-list listener refills it through replaceData when the tapped
     * chapter has children.
     */
    var adapter1: ClassificationTitleItmeAdapter2? = null
    /**
     * One adapter per filter level, from mAdapter for level one through mAdapter4 for level four;
     * resetView swaps their data after each tap.
     */
    private var mAdapter: ClassificationCategreyAdapter? = null
    private var mAdapter2: ClassificationCategreyAdapter? = null
    private var mAdapter3: ClassificationCategreyAdapter? = null
    private var mAdapter4: ClassificationCategreyAdapter? = null
    /**
     * Copy of the cached category tree used only by the confirm button: it is reloaded from
     * "categrey", re-marked by resetRecord and written back.
     */
    private var saveCategryClassics: MutableList<CategryClassicEntity>? = ArrayList() //分类对象
    /**
     * Level-one entries of the filter. resetView re-parses this list from "categrey" on every tap,
     * so selection marks made in earlier taps are not kept here.
     */
    private var categryClassics: MutableList<CategryClassicEntity>? = ArrayList() //分类对象
    /**
     * Level-two to level-four lists. initData points them at children lists inside the parsed
     * tree, and resetView clears and refills them, or replaces them, as the user taps.
     */
    private var categryClassics2: MutableList<CategryClassicEntity>? = ArrayList() //分类对象
    private var categryClassics3: MutableList<CategryClassicEntity>? = ArrayList() //分类对象
    private var categryClassics4: MutableList<CategryClassicEntity>? = ArrayList() //分类对象
    /**
     * Id of the chosen volume, set by the level listeners in initCagreyView and reported through
     * onVolumeIdCallBack on confirm. Example: a level-one tap when level four holds entries with
     * ids 31 and 32 sets "31".
     */
    var volumeId = "" //册别Id  volumeId
    /**
     * Index of the selected entry at each filter level; -1 means no tap has set it yet. Nothing in
     * this class sets these back to -1, so they persist across openings of the filter.
     */
    var fristSelectIndex = -1 //分类第一个的点击位置
    var secondSelectIndex = -1 //分类第一个的点击位置的条目下的第二次点击的位置
    var thirdSelectIndex = -1 //分类第一个的点击位置的条目下的第二次点击的条目下的第三次点击的位置
    /**
     * Unlike the other three it starts at 0; resetRecord falls back to entry 0 when this index is
     * past the end of the level-four list.
     */
    var fourthSelectIndex = 0 //分类第一个的点击位置的条目下的第二次点击的条目下的第三次点击的条目下的第四次点击的位置
    /**
     * Single cached wait dialog: showWaitDialog creates it once, and dismissWaitDialog clears it
     * only after dismissing a showing one.
     */
    private var waitDialog: BaseDialog? = null

    /**
     * The instance keeps adapters built with an Activity in its fields, which is what the
     * suppressed lint check flags.
     */
    @SuppressLint("StaticFieldLeak")
    private object Holder {
        /**
         * Created on first access of Holder. The JVM initializes the object lazily and only once,
         * so getInstance needs no locking.
         */
        val instance = DialogManger()
    }

    companion object {
        /**
         * Returns the one shared instance, so fields such as the filter indexes and positionMain
         * are common to every screen that calls it.
         */
        fun getInstance(): DialogManger {
            return Holder.instance
        }

        //更多菜单的重命名：关闭菜单，弹出重命名框
        fun onSureClick(dialog: Dialog, manger: DialogManger, activity: Activity, bean: GetFileListBean.Bean, reNameCallBack: CloudClassicReNameCallBack,
                        position: Int, folderMoreCallBack: FolderActivity.FolderMoreCallBack, view: View?) {
            // Closes the more sheet first and opens the rename box prefilled with the bean's name.
            // It then reports the bean id through reName without waiting for the rename to be
            // confirmed.
            dialog.dismiss()
            manger.showDialogReName3(activity, "重命名", "取消", "确定", bean.getResourceName(), reNameCallBack, bean.getId(), position)
            folderMoreCallBack.reName(bean.getId())
        }
    }

    /**
     * 显示提示对话框
     */
    fun showDialogAskWindow(
        mContext: Activity,
        title: String,
        content: String,
        callBack: onClickCallBack
    ) {
        // Confirm prompt built on RxDialogSureCancel. Sure closes the dialog and calls ClickSure
        // with an empty string; cancel only closes it and never calls ClickCancle.
        val dialog = RxDialogSureCancel(mContext)
        dialog.setContent(content)
        dialog.setTitle(title)
        dialog.contentView.textSize = 14f
        dialog.titleView.setTextColor(mContext.resources.getColor(R.color.black))
        dialog.titleView.textSize = 16f
        // Fake bold on the paint and the bold typeface are both applied to the title; every
        // RxDialogSureCancel prompt in this class repeats the pair.
        val paint = dialog.titleView.paint
        paint.isFakeBoldText = true
        dialog.titleView.typeface = Typeface.DEFAULT_BOLD
        dialog.sureView.setOnClickListener { //点击确定按钮事件
            dialog.cancel()
            callBack.ClickSure("")
        }
        dialog.cancelView.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
    }

    fun showDialogShareAsk(
        mContext: Activity,
        title: String,
        content: String,
        position: Int,
        id: String,
        allowCallBack: MainClassic01Adapter.onAllowCallBack,
        isAllow: Boolean,
        llLoading: LinearLayout,
        textView: TextView,
        llAllow: LinearLayout,
        imageView: ImageView,
        lottieAnimationView: LottieAnimationView
    ) {
        // Asks before changing a share permission. The list row's views are passed in so the sure
        // handler can switch the row into its loading state.
        val dialog = RxDialogSureCancel(mContext)
        dialog.setContent(content)
        dialog.setTitle(title)
        dialog.titleView.setTextColor(mContext.resources.getColor(R.color.black))
        dialog.titleView.textSize = 16f
        val paint = dialog.titleView.paint
        paint.isFakeBoldText = true
        dialog.titleView.typeface = Typeface.DEFAULT_BOLD
        dialog.sureView.setOnClickListener { //点击确定按钮事件

            // The row switches to its loading look before the callback runs: the allow controls
            // are hidden and the loading area is shown with the load1 text. The callback therefore
            // receives views already in that state.
            llAllow.visibility = View.GONE
            llLoading.visibility = View.VISIBLE
            textView.text = mContext.getString(R.string.load1)

            dialog.cancel()
            allowCallBack.onAllowCallBack(
                position,
                id,
                isAllow,
                llLoading,
                textView,
                imageView,
                lottieAnimationView
            )
        }
        dialog.cancelView.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
    }

    /**
     * 显示提示对话框
     */
    fun showDialogAsk(mContext: Activity, title: String, content: String) {
        // Prompt whose sure button clears the activity stack through RxActivityTool and then
        // starts LoginActivity with mContext as the launch context; cancel only closes.
        val dialog = RxDialogSureCancel(mContext)
        dialog.setContent(content)
        dialog.setTitle(title)
        dialog.contentView.textSize = 14f
        dialog.titleView.setTextColor(mContext.resources.getColor(R.color.black))
        dialog.titleView.textSize = 16f
        val paint = dialog.titleView.paint
        paint.isFakeBoldText = true
        dialog.titleView.typeface = Typeface.DEFAULT_BOLD
        dialog.sureView.setOnClickListener { //点击确定按钮事件
            dialog.cancel()
            RxActivityTool.finishAllActivity()
            RxActivityTool.skipActivity(mContext, LoginActivity::class.java, null, false)
        }
        dialog.cancelView.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
    }

    //-----------------------------------------------------------------------------批量操作封装的提示框
    /**
     * 操作时提示框封装
     * 显示提示对话框
     */
    fun showAskDialog(
        mContext: Activity,
        title: String,
        content: String,
        subContent: String,
        cancelContent: String,
        sureContent: String,
        askClickCallBack: AskClickCallBack
    ) {
        // Generic two-button prompt on the dialog_ask layout. Each button dismisses first and then
        // calls its AskClickCallBack method, so both callbacks run with the dialog already closed.
        val dialog = Dialog(mContext, R.style.DialogTheme)
        val view = View.inflate(
            mContext, R.layout.dialog_ask, null
        )
        dialog.setContentView(view)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvSubContent = view.findViewById<TextView>(R.id.tv_subcontent)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = view.findViewById<TextView>(R.id.tv_sure)
        tvTitle.text = title
        tvContent.text = content
        tvSubContent.text = subContent
        tvCancel.text = cancelContent
        tvSure.text = sureContent
        // Only a sure label exactly equal to the literal "删除" gets the mainColorStyle2 colour; any
        // other label keeps the layout's colour.
        if (sureContent == "删除")
            tvSure.setTextColor(mContext.getResources().getColor(R.color.mainColorStyle2));

        tvCancel.setOnClickListener { v: View? ->
            dialog.dismiss()
            askClickCallBack.onAskCancleCallBack()
        }
        tvSure.setOnClickListener { v: View? ->
            dialog.dismiss()
            askClickCallBack.onAskSureCallBack()
        }

        // Width is four fifths of the screen using integer division. For example, 1080 px gives
        // 1080 / 5 * 4 = 864 px, and 1084 px also gives 864.
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        window.setLayout(
            RxDeviceTool.getScreenWidth(mContext) / 5 * 4,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialog.show()
    }

    /**
     * 展示首页云教案更多操作的底部对话框
     */
    fun showBottomDialog(
        mContext: Activity,
        doc: QueryClassicEntity.ListItme,
        callBack: CloudClassicReNameCallBack,
        onDeleteCallBack: CloudClassicDeleteDirCallBack,
        index: Int //要删除目录的位置
    ) {
        // Action sheet for a QueryClassicEntity item with share, rename, move and delete rows,
        // pinned to the bottom at full width.
        val dialog = Dialog(mContext, R.style.DialogTheme)
        val view = View.inflate(
            mContext, R.layout.dialog_main_itme, null
        )
        dialog.setContentView(view)
        val tvFileName = view.findViewById<TextView>(R.id.tv_fileName)
        tvFileName.text = doc.resourceName
        var tvFileInfo = view.findViewById<TextView>(R.id.tv_fileInfo)
        tvFileInfo.text = doc.createTime + "  |  " + doc.fileSizeName

        // isFolder 0 marks a file. Only files get the share row and a size in the info line;
        // folders show just the creation time and the folder icon.
        if (doc.isFolder == 0) {//是文件
            view.findViewById<RelativeLayout>(R.id.rl_share).visibility = View.VISIBLE
            tvFileInfo.text = doc.createTime + "  |  " + doc.fileSizeName
            view.findViewById<ImageView>(R.id.iv_fileIcon).setImageResource(R.mipmap.ic_file2)
            // The file icon depends on the global Constants.resourceType; any value other than "3"
            // and "8" keeps the ic_file2 set just above.
            if (Constants.resourceType == "3") {
                view.findViewById<ImageView>(R.id.iv_fileIcon).setImageResource(R.mipmap.ic_file2)
            } else if (Constants.resourceType == "8") {
                view.findViewById<ImageView>(R.id.iv_fileIcon)
                    .setImageResource(R.mipmap.am_icon_file_teachingplan)
            }
        } else {
            tvFileInfo.text = doc.createTime
            view.findViewById<ImageView>(R.id.iv_fileIcon).setImageResource(R.mipmap.ic_file)
            view.findViewById<RelativeLayout>(R.id.rl_share).visibility = View.GONE
        }

        // This bundle is built once per sheet; the share row forwards the whole doc, plus isCloud
        // true, to SharePageActivity.
        val shareBundle = Bundle()
        shareBundle.putSerializable("doc", doc)
        shareBundle.putBoolean("isCloud", true)
        view.findViewById<RelativeLayout>(R.id.rl_share).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {  //分享
                    dialog.dismiss()
                    RxActivityTool.skipActivity(mContext, SharePageActivity::class.java, shareBundle, false)

                }
            }
        )
        view.findViewById<RelativeLayout>(R.id.rl_reName).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {//重命名
                    dialog.dismiss()
                    showDialogReName2(
                        mContext,
                        "重命名",
                        "取消",
                        "确定",
                        callBack,
                        doc,
                        index
                    )
                }
            }
        )
        view.findViewById<RelativeLayout>(R.id.rl_move).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {  //移动到
                    dialog.dismiss()
                    // The move screen receives a one-element id list with parentId "0", fileId "0"
                    // and the current Constants.resourceType. It is started for result with
                    // request code 9966, so the result comes back to mContext's onActivityResult.
                    var bundle = Bundle()
                    var ids = Ids()
                    var idList = ArrayList<Int>()
                    idList.add(doc.id)
                    ids.ids = idList
                    ids.parentId = "0"
                    bundle.putSerializable("ids", ids)
                    bundle.putString("title", mContext.getString(R.string.moveTo))
                    bundle.putString("fileId", "0") //文件夹移动需要当前文件夹的id
                    bundle.putString("resourceType", Constants.resourceType)
                    RxActivityTool.skipActivityForResult(
                        mContext,
                        MoveToNewActivity::class.java,
                        bundle,
                        9966
                    )
                }
            }
        )

        view.findViewById<RelativeLayout>(R.id.rl_delete).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {  //删除文件
                    dialog.dismiss()
                    // The confirm text depends on Constants.resourceType. For any value other than
                    // "3" or "8", the sheet closes and no confirmation appears.
                    if (Constants.resourceType == "3") {
                        var title = mContext.getString(R.string.delFile)
                        var content = mContext.getString(R.string.delNotice)
                        var contentBackground = mContext.getString(R.string.delNotice2)

                        var canelView = mContext.getString(R.string.cancel)
                        var sureView = mContext.getString(R.string.sure)

                        showDialogAskDel2(
                            mContext,
                            title,
                            content,
                            contentBackground,
                            canelView,
                            sureView,
                            doc.id,
                            index,
                            onDeleteCallBack
                        )
                    } else if (Constants.resourceType == "8") {
                        var title = mContext.getString(R.string.delFile)
                        // For "8" the warning is a fixed literal and the sub-content is empty, so
                        // the sub line of dialog_ask shows nothing.
                        var content = "确认删除文件,教案删除无法恢复"
                        var contentBackground = ""
                        var canelView = mContext.getString(R.string.cancel)
                        var sureView = mContext.getString(R.string.sure)
                        showDialogAskDel2(
                            mContext,
                            title,
                            content,
                            contentBackground,
                            canelView,
                            sureView,
                            doc.id,
                            index,
                            onDeleteCallBack
                        )
                    }
                }
            }
        )

        // Bottom sheet layout: BOTTOM gravity, full width, height wrapping the content, with the
        // shared main_menu_animStyle animation.
        val window = dialog.window
        window!!.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    /**
     * 显示提示对话框
     * 退出logout
     */
    open fun showDialogQuit(
        mContext: Activity,
        title: String,
        content: String,
        cancelContent: String,
        sureContent: String,
        callBack: ClickCallBack1
    ) {
        // Logout prompt on dialog_ask with the sub-content line hidden; only the sure button
        // reaches the callback.
        val dialog = Dialog(mContext, R.style.DialogTheme)
        var view = View.inflate(mContext, R.layout.dialog_ask, null)
        dialog.setContentView(view)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvSubContent = view.findViewById<TextView>(R.id.tv_subcontent)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = view.findViewById<TextView>(R.id.tv_sure)
        tvTitle.text = title
        tvContent.text = content
        tvSubContent.visibility = View.GONE
        tvCancel.text = cancelContent
        tvSure.text = sureContent
        tvSure.setTextColor(mContext.getResources().getColor(R.color.mainColorStyle2));
        tvCancel.setOnClickListener(View.OnClickListener { v: View? ->
            dialog.dismiss()
        })
        // Sure passes the literal "quit" and dismisses afterwards, so the callback runs while the
        // dialog is still showing.
        tvSure.setOnClickListener(View.OnClickListener { v: View? ->
            callBack.onCallBack("quit")
            dialog.dismiss()
        })
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        window.setLayout(
            RxDeviceTool.getScreenWidth(mContext) / 5 * 4,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialog.show()
    }

    /**
     * 删除文件提示框封装
     * 显示提示对话框
     */
    open fun showDialogAskDel2(
        mContext: Activity,
        title: String,
        content: String,
        subContent: String,
        cancelContent: String,
        sureContent: String, id: Int,
        index: Int, //要删除目录的位置
        onDeleteCallBack: CloudClassicDeleteDirCallBack
    ) {
        // Delete confirmation on dialog_ask. The id and list index are only carried through; when
        // sure is tapped they go unchanged to onCloudClassicDeleteDirCallBack.
        val dialog = Dialog(mContext, R.style.DialogTheme)
        var view = View.inflate(
            mContext,
            R.layout.dialog_ask, null
        )
        dialog.setContentView(view)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvSubContent = view.findViewById<TextView>(R.id.tv_subcontent)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = view.findViewById<TextView>(R.id.tv_sure)
        tvTitle.text = title
        tvContent.text = content
        tvSubContent.text = subContent
        tvCancel.text = cancelContent
        tvSure.text = sureContent
        tvSure.setTextColor(mContext.getResources().getColor(R.color.mainColorStyle2));

        tvCancel.setOnClickListener { v: View? ->
            dialog.dismiss()
        }
        tvSure.setOnClickListener { v: View? ->
            dialog.dismiss()
            onDeleteCallBack.onCloudClassicDeleteDirCallBack(id, index);
        }

        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        window.setLayout(
            RxDeviceTool.getScreenWidth(mContext) / 5 * 4,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialog.show()
    }

    fun showDialogReName2(
        mContext: Activity,
        title: String,
        cancelContent: String,
        sureContent: String,
        callBack: CloudClassicReNameCallBack,
        doc: QueryClassicEntity.ListItme,
        index: Int
    ) {
        // Rename box for a QueryClassicEntity item, prefilled with its current name. The entered
        // name is reported together with doc.id and index.
        val dialog = Dialog(mContext, R.style.DialogTheme)
        val view = View.inflate(
            mContext, R.layout.dialog_edit_ask, null
        )
        dialog.setContentView(view)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val etContent = view.findViewById<EditText>(R.id.et_content)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = view.findViewById<TextView>(R.id.tv_sure)
        val ivDel = view.findViewById<ImageView>(R.id.iv_del)
        tvTitle.text = title
        tvCancel.text = cancelContent
        tvSure.text = sureContent

        ivDel.setOnClickListener(View.OnClickListener {
            etContent.text.clear()
        })

        // resourceName must be non-null, because the !! on its length throws otherwise. The
        // initial clear icon and sure colour are set by hand because the watcher is attached after
        // the text is prefilled, so it does not fire for that text.
        if (doc.resourceName?.length!! > 0) {
            ivDel.visibility = View.VISIBLE
            tvSure.setTextColor(mContext.resources.getColor(R.color.mainColor))
        } else {
            ivDel.visibility = View.GONE
            tvSure.setTextColor(mContext.resources.getColor(R.color.mainCcc))
        }
        // Editable.Factory wraps the name in a new Editable, so the EditText starts with the name
        // and the clear icon can empty it in place.
        etContent.text = Editable.Factory.getInstance().newEditable(doc.resourceName)
        etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            //根据输入内容切换清除按钮和确定按钮颜色
            override fun afterTextChanged(s: Editable?) {
                // Non-empty text shows the clear icon and gives the sure label mainColor; empty
                // text hides the icon and greys the label. The sure button stays clickable either
                // way.
                if (!s.isNullOrEmpty()) {
                    ivDel.visibility = View.VISIBLE
                    tvSure.setTextColor(mContext.resources.getColor(R.color.mainColor))
                } else {
                    ivDel.visibility = View.GONE
                    tvSure.setTextColor(mContext.resources.getColor(R.color.mainCcc))
                }
            }
        })
        tvCancel.setOnClickListener(View.OnClickListener { v: View? ->
            dialog.dismiss()
        })
        // The dialog is dismissed before validation, so an empty entry closes the box and only
        // shows the toast. Only the exact empty string is rejected; a name made of spaces passes
        // through.
        tvSure.setOnClickListener(View.OnClickListener { v: View? ->
            dialog.dismiss()
            val str = etContent.text.toString()
            if ("" == str) {
                RxToast.info(mContext.getString(R.string.input))
                return@OnClickListener
            }
            callBack.onCloudClassicReNameCallBack(str, doc.id, index)
        })
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        window.setLayout(
            RxDeviceTool.getScreenWidth(mContext) / 5 * 4,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    /**
     * 显示提示对话框 框1
     * 直接显示输入框
     */
    fun showDialogReName3(
        mContext: Activity,
        title: String,
        cancelContent: String,
        sureContent: String,
        name: String,
        callBack: CloudClassicReNameCallBack,
        classicId: Int,
        index: Int
    ) {
        // Same rename box as showDialogReName2, but driven by a plain name and id instead of a
        // QueryClassicEntity item. An empty name starts with the icon hidden and the sure label
        // grey.
        val dialog = Dialog(mContext, R.style.DialogTheme)
        val view = View.inflate(
            mContext, R.layout.dialog_edit_ask, null
        )
        dialog.setContentView(view)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val etContent = view.findViewById<EditText>(R.id.et_content)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = view.findViewById<TextView>(R.id.tv_sure)
        val ivDel = view.findViewById<ImageView>(R.id.iv_del)
        tvTitle.text = title
        tvCancel.text = cancelContent
        tvSure.text = sureContent

        ivDel.setOnClickListener(View.OnClickListener {
            etContent.text.clear()
        })

        if (name.isNotEmpty()) {
            ivDel.visibility = View.VISIBLE
            tvSure.setTextColor(mContext.resources.getColor(R.color.mainColor))
        } else {
            ivDel.visibility = View.GONE
            tvSure.setTextColor(mContext.resources.getColor(R.color.mainCcc))
        }

        etContent.text = Editable.Factory.getInstance().newEditable(name)
        etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            //根据输入内容切换清除按钮和确定按钮颜色
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    ivDel.visibility = View.VISIBLE
                    tvSure.setTextColor(mContext.resources.getColor(R.color.mainColor))
                } else {
                    ivDel.visibility = View.GONE
                    tvSure.setTextColor(mContext.resources.getColor(R.color.mainCcc))
                }
            }
        })

        tvCancel.setOnClickListener(View.OnClickListener { v: View? ->
            dialog.dismiss()
        })
        tvSure.setOnClickListener(View.OnClickListener { v: View? ->
            dialog.dismiss()
            val str = etContent.text.toString()
            if ("" == str) {
                RxToast.info(mContext.getString(R.string.input))
                return@OnClickListener
            }
            callBack.onCloudClassicReNameCallBack(str, classicId, index)
        })
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        window.setLayout(
            RxDeviceTool.getScreenWidth(mContext) / 5 * 4,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialog.show()
    }

    /**
     * 显示提示对话框
     * 公共提示框1-新建文件
     */
    fun showDialogCreateFile2(
        mContext: Activity,
        title: String,
        cancelContent: String,
        sureContent: String,
        callBack: ClickCallBack
    ) {
        // New-file input box. It starts empty with the clear icon hidden, and the sure colour
        // stays as the layout sets it until the first edit.
        val dialog = Dialog(mContext, R.style.DialogTheme)
        val view = View.inflate(
            mContext, R.layout.dialog_edit_ask, null
        )
        dialog.setContentView(view)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val etContent = view.findViewById<EditText>(R.id.et_content)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = view.findViewById<TextView>(R.id.tv_sure)
        val ivDel = view.findViewById<ImageView>(R.id.iv_del)
        tvTitle.text = title
        tvCancel.text = cancelContent
        tvSure.text = sureContent

        ivDel.setOnClickListener(View.OnClickListener {
            etContent.text.clear()
        })

        ivDel.visibility = View.GONE
        etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            //根据输入内容切换清除按钮和确定按钮颜色
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    ivDel.visibility = View.VISIBLE
                    tvSure.setTextColor(mContext.resources.getColor(R.color.mainColor))
                } else {
                    ivDel.visibility = View.GONE
                    tvSure.setTextColor(mContext.resources.getColor(R.color.mainCcc))
                }
            }
        })

        tvCancel.setOnClickListener(View.OnClickListener { v: View? ->
            dialog.dismiss()
        })
        tvSure.setOnClickListener(View.OnClickListener { v: View? ->
            dialog.dismiss()
            val str = etContent.text.toString()
            if ("" == str) {
                RxToast.info(mContext.getString(R.string.input))
                return@OnClickListener
            }
            // A non-empty name is reported as content, with id "0", an empty chapter list, type 0
            // and parentIds "0".
            callBack.onCallBack("0", str, ArrayList(), 0, "0")
        })

        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        window.setLayout(
            RxDeviceTool.getScreenWidth(mContext) / 5 * 4,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    /**
     * 显示提示对话框
     */
    fun showDialogShareAsk2(
        mContext: Activity, title: String, content: String, cancelContent: String,
        sureContent: String, position: Int, id: String, allowCallBack: MainClassic01Adapter.onAllowCallBack,
        isAllow: Boolean, llLoading: LinearLayout, textView: TextView, llAllow: LinearLayout,
        imageView: ImageView,
        lottieAnimationView: LottieAnimationView
    ) {
        // Share-permission prompt on dialog_ask with custom labels; tv_subcontent is not bound, so
        // it shows whatever the layout defines. Sure dismisses the dialog, switches the row into
        // its loading state and then calls onAllowCallBack.
        val dialog = Dialog(mContext, R.style.DialogTheme)
        val view = View.inflate(
            mContext, R.layout.dialog_ask, null
        )
        dialog.setContentView(view)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = view.findViewById<TextView>(R.id.tv_sure)
        tvTitle.text = title
        tvContent.text = content
        tvCancel.text = cancelContent
        tvSure.text = sureContent
        tvSure.setTextColor(mContext.getResources().getColor(R.color.mainColorStyle2));
        tvCancel.setOnClickListener(View.OnClickListener { v: View? ->
            dialog.dismiss()
        })
        tvSure.setOnClickListener(View.OnClickListener { v: View? ->
            dialog.dismiss()
            llAllow.visibility = View.GONE
            llLoading.visibility = View.VISIBLE
            textView.text = mContext.getString(R.string.load1)
            allowCallBack.onAllowCallBack(
                position,
                id,
                isAllow,
                llLoading,
                textView,
                imageView,
                lottieAnimationView
            )
        })

        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        window.setLayout(RxDeviceTool.getScreenWidth(mContext) / 5 * 4, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * 云教案中的文件夹界面更多操作的底部对话框
     */
    fun showBottomDialog(
        mContext: Activity,
        bean: GetFileListBean.Bean,
        callBack: CloudClassicReNameCallBack,
        onDeleteCallBack: CloudClassicDeleteDirCallBack,
        folderMoreCallBack: FolderActivity.FolderMoreCallBack,
        index: Int //要删除目录的位置
    ) {
        // Action sheet for an item inside a folder screen, using layout_folder_more. The rename,
        // move, delete and download rows each report to folderMoreCallBack.
        val dialog = Dialog(mContext, R.style.DialogTheme)
        val view = View.inflate(mContext, R.layout.layout_folder_more, null)
        dialog.setContentView(view)
        val tvFileName = view.findViewById<TextView>(R.id.tv_fileName)
        val tvFileInfo = view.findViewById<TextView>(R.id.tv_fileInfo)
        val ivFileIcon = view.findViewById<ImageView>(R.id.iv_fileIcon)
        // A file shows its name plus suffix, its size and the download row; a folder shows the
        // bare name and creation time. Both load the icon from getIconPath through Glide.
        if (bean.getIsFolder() == 0) { //是文件
            tvFileInfo.text = bean.getCreateTime() + "|" + bean.getFileSizeDisplay()
            view.findViewById<View>(R.id.rl_down).visibility = View.VISIBLE
            tvFileName.text = bean.getResourceName() + bean.getFileSuffix()
            Glide.with(mContext).load(bean.getIconPath()).into(ivFileIcon)
        } else {
            tvFileName.text = bean.getResourceName()
            view.findViewById<View>(R.id.rl_down).visibility = View.GONE
            tvFileInfo.text = bean.getCreateTime()
            Glide.with(mContext).load(bean.getIconPath()).into(ivFileIcon)
        }

        val rl_reName = view.findViewById<RelativeLayout>(R.id.rl_reName)
        // Same sequence as the companion onSureClick: close the sheet, open the rename box, then
        // tell folderMoreCallBack the id.
        rl_reName.setOnClickListener {
            dialog.dismiss()
            val tag = bean.getResourceName()
            showDialogReName3(
                mContext,
                "重命名",
                "取消",
                "确定",
                tag,
                callBack,
                bean.getId(),
                index
            )
            folderMoreCallBack.reName(bean.getId())
        }

        // Move is handed entirely to folderMoreCallBack as a one-element id list; unlike the
        // list-level sheet, no activity is started here.
        view.findViewById<RelativeLayout>(R.id.rl_move).setOnClickListener {
            dialog.dismiss()
            val idList = ArrayList<Int?>()
            idList.add(bean.getId())
            folderMoreCallBack.move(idList)
        }

        view.findViewById<RelativeLayout>(R.id.rl_delete).setOnClickListener {
            // delect is notified before the confirmation appears, so it is called whichever button
            // the user then taps. The removal request itself goes through onDeleteCallBack only
            // after the confirm.
            folderMoreCallBack.delect(bean.getId())
            dialog.dismiss()
            showDialogAskDel(
                mContext,
                mContext.getString(R.string.delFile),
                "是否删除:" + bean.getResourceName(),
                bean.getId(),
                index,
                onDeleteCallBack
            )
        }

        // Download leaves the sheet open and passes on only the index.
        view.findViewById<RelativeLayout>(R.id.rl_down).setOnClickListener {
            folderMoreCallBack.download(index)
        }

        val window = dialog.window
        window!!.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    open fun comonShowMoreDialog(
        mContext: Context,
        name: String,
        isFoder: Int,
        filesizeName: String,
        days: Int,
        list: List<ItemBean>,
        back: CommonMoreDialogClickCallBack
    ) {
        // Generic bottom sheet with a header (icon, name, size and remaining-days line) followed
        // by one row per ItemBean. Tapping row i dismisses the sheet and reports i.
        val dialog = Dialog(mContext, R.style.DialogTheme)
        val view = View.inflate(
            mContext, R.layout.layout_comon_more, null
        )
        dialog.setContentView(view)
        if (isFoder == 0) { //是文件
            view.findViewById<ImageView>(R.id.iv_fileIcon).setImageResource(R.mipmap.ic_file2)
        } else {
            view.findViewById<ImageView>(R.id.iv_fileIcon).setImageResource(R.mipmap.ic_file)
        }
        view.findViewById<TextView>(R.id.tv_fileName).text = name
        val tv_fileInfo = view.findViewById<TextView>(R.id.tv_fileInfo)
        // The info line reads "<size> | 剩余<days>天". When days is exactly 1, the literal warning
        // suffix is appended and coloured below.
        tv_fileInfo.text = "$filesizeName | 剩余${days}天"
        if (days == 1) {
            tv_fileInfo.text = "$filesizeName | 剩余${days}天,即将删除"
            val text: CharSequence? = tv_fileInfo.text
            val span = ForegroundColorSpan(mContext.resources.getColor(R.color.subColor))

            // substring is everything after the "|". Example with filesizeName "12KB": the text
            // has 16 characters and "|" sits at index 5, so substring spans 6..16 and has length
            // 10.
            val substring =
                text?.subSequence(text.indexOf("|") + 1, text.length).toString()

            val span2 = ForegroundColorSpan(mContext.resources.getColor(R.color.red))
            val spannableStringBuilder = SpannableStringBuilder(tv_fileInfo.text)
            // The subColor span covers indices 0 to substring.length, and the red span covers the
            // last substring.length characters. In the "12KB" example those ranges are 0..10 and
            // 6..16, which share 6..10.
            spannableStringBuilder.setSpan(
                span,
                0,
                substring.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                span2,
                text!!.length - substring.length,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tv_fileInfo.setText(spannableStringBuilder)
        }
        val content_llt = view.findViewById<LinearLayout>(R.id.content_llt)
        // Rows are inflated without a parent and added in list order, so the index passed to
        // onCallBack is the ItemBean's position in list.
        list.forEachIndexed { i, it ->
            val itemView: View = View.inflate(mContext, R.layout.item_comonshowmoredialog, null)
            content_llt.addView(itemView)
            val name_tv = itemView.findViewById<TextView>(R.id.name_tv)
            val iv = itemView.findViewById<View>(R.id.iv)
            name_tv.text = it.itemName
            // A null imgSrcId leaves the row icon as the layout defines it. A value of 0 loads
            // imgSrcPath through Glide, and any other value is set as a drawable resource id.
            if (it.imgSrcId != null) {
                if (it.imgSrcId == 0) {
                    Glide.with(mContext).load(it.imgSrcPath).into(iv as ImageView)
                } else {
                    (iv as ImageView).setImageResource(it.imgSrcId!!)
                }
            }
            itemView.setOnClickListener {
                dialog.dismiss()
                back.onCallBack(i)
            }
        }

        val window = dialog.window
        window!!.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    open fun comonNotileShowMoreDialog(
        id: Int,
        mContext: Context,
        list: List<ItemBean>,
        back: CommonMoreDialogClickCallBack
    ) {
        // Same row list as comonShowMoreDialog, but on layout_comon_more_notitle and without the
        // file header.
        val dialog = Dialog(mContext, R.style.DialogTheme)
        val view = View.inflate(
            mContext, R.layout.layout_comon_more_notitle, null
        )
        dialog.setContentView(view)

        val content_llt = view.findViewById<LinearLayout>(R.id.content_llt)
        list.forEachIndexed { i, it ->
            val itemView: View = View.inflate(mContext, R.layout.item_comonshowmoredialog, null)
            content_llt.addView(itemView)
            val name_tv = itemView.findViewById<TextView>(R.id.name_tv)
            val iv = itemView.findViewById<View>(R.id.iv)
            name_tv.text = it.itemName
            if (it.imgSrcId != null) {
                if (it.imgSrcId == 0) {
                    Glide.with(mContext).load(it.imgSrcPath).into(iv as ImageView)
                } else {
                    (iv as ImageView).setImageResource(it.imgSrcId!!)
                }
            }
            itemView.setOnClickListener {
                dialog.dismiss()
                back.onCallBack(i)
            }
        }

        val window = dialog.window
        window!!.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    /**
     * Row model for the two more-sheets. The constructor takes a non-null icon id; imgSrcPath
     * starts null and is only read when imgSrcId is 0.
     */
    open class ItemBean(itemName: String, imgSrcId: Int) {
        var itemName: String? = itemName
        var imgSrcId: Int? = imgSrcId
        var imgSrcPath: Int? = null
    }

    //------------------------------------------------------------------
    /**
     * 显示提示对话框
     * 公共提示框4-重命名
     */
    fun showDialogReName(
        name: String,
        mContext: Activity,
        callBack: CloudClassicReNameCallBack,
        classicId: Int, index: Int
    ) {
        // Rename box built on RxDialogEditSureCancel. The field is prefilled only when name is
        // non-empty; otherwise the hint stays visible.
        val dialog = RxDialogEditSureCancel(mContext)
        dialog.titleView.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(name))
            dialog.editText.setText(name)
        dialog.titleView.text = mContext.getText(R.string.rename)
        dialog.titleView.textSize = 18f
        dialog.titleView.setTextColor(Color.parseColor("#000000"))
        dialog.titleView.typeface = Typeface.DEFAULT_BOLD
        dialog.editText.hint = mContext.getString(R.string.createName)
        dialog.editText.textSize = 14f
        dialog.editText.setBackgroundResource(R.drawable.grey_round_10_bg)

        // The view called sureView is labelled with the cancel string and only closes the dialog.
        // The view called cancelView is labelled sure, coloured blue and performs the rename. The
        // other RxDialogEditSureCancel boxes below use the same arrangement.
        dialog.sureView.text = mContext.getString(R.string.cancel)
        dialog.sureView.setOnClickListener { //点击事件
            dialog.cancel()
        }
        dialog.cancelView.text = mContext.getString(R.string.sure)
        dialog.cancelView.setTextColor(Color.parseColor("#1486FA"))
        dialog.cancelView.setOnClickListener {
            // Here an empty entry shows an error toast and keeps the dialog open, because the
            // return happens before cancel.
            val str = dialog.editText.text.toString()
            if ("" == str) {
                RxToast.error(mContext.getString(R.string.input))
                return@setOnClickListener
            }
            callBack.onCloudClassicReNameCallBack(str, classicId, index)
            dialog.cancel()
        }
        val window = dialog.window
        if (window != null) {
            window.setLayout(
                RxDeviceTool.getScreenWidth(mContext) / 5 * 4,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        dialog.show()
    }

    /**
     * 显示提示对话框
     * 公共提示框5-新建文件
     */
    fun showDialogCreateFile(
        mContext: Activity,
        callBack: ClickCallBack
    ) {
        // New-file box with no empty-name check. Whatever was typed, even nothing, is reported
        // with id "0", an empty chapter list, type 0 and parentIds "0", then echoed in a toast.
        val dialog = RxDialogEditSureCancel(mContext)
        dialog.titleView.visibility = View.VISIBLE
        dialog.titleView.text = mContext.getText(R.string.create)
        dialog.titleView.textSize = 18f
        dialog.titleView.setTextColor(Color.parseColor("#000000"))
        dialog.titleView.typeface = Typeface.DEFAULT_BOLD
        dialog.editText.hint =
            mContext.getString(R.string.createName)
        dialog.editText.textSize = 14f
        dialog.editText.setBackgroundResource(R.drawable.grey_round_10_bg)

        dialog.sureView.text = mContext.getString(R.string.cancel)
        dialog.sureView.setOnClickListener { //点击事件
            dialog.cancel()
        }
        dialog.cancelView.text = mContext.getString(R.string.sure)
        dialog.cancelView.setTextColor(Color.parseColor("#1486FA"))
        dialog.cancelView.setOnClickListener {
            val str = dialog.editText.text
            callBack.onCallBack("0", str.toString(), ArrayList(), 0, "0")
            RxToast.info(str.toString())
            dialog.cancel()
        }
        dialog.show()
    }

    /**
     * 显示提示对话框
     * 公共提示框3-新建文件
     */
    fun showDialogCreateFile(
        mContext: Activity,
        callBack: ClickCallBack1
    ) {
        // New-folder box that reports only the entered name. An empty entry shows an error toast
        // and keeps the box open; otherwise the callback runs and the success toast appears as
        // soon as it returns.
        val dialog = RxDialogEditSureCancel(mContext)
        dialog.titleView.visibility = View.VISIBLE
        dialog.titleView.text = mContext.getText(R.string.create)
        dialog.titleView.textSize = 18f
        dialog.titleView.setTextColor(Color.parseColor("#000000"))
        dialog.titleView.typeface = Typeface.DEFAULT_BOLD
        dialog.editText.hint =
            mContext.getString(R.string.createName)
        dialog.editText.textSize = 14f
        dialog.editText.setBackgroundResource(R.drawable.grey_round_10_bg)

        dialog.sureView.text = mContext.getString(R.string.cancel)
        dialog.sureView.setOnClickListener { //点击事件
            dialog.cancel()
        }
        dialog.cancelView.text = mContext.getString(R.string.sure)
        dialog.cancelView.setTextColor(Color.parseColor("#1486FA"))
        dialog.cancelView.setOnClickListener {
            val str = dialog.editText.text.toString()
            if ("" == str) {
                RxToast.error("请填写文件夹名")
                return@setOnClickListener
            }
            callBack.onCallBack(str)
            RxToast.info("新建成功")
            dialog.cancel()
        }
        dialog.show()
    }

    /**
     * 显示提示对话框
     * 删除目录提示框封装
     */
    open fun showDialogAskDel(
        mContext: Activity,
        title: String,
        content: String,
        id: Int,
        index: Int, //要删除目录的位置
        onDeleteCallBack: CloudClassicDeleteDirCallBack
    ) {
        // Delete confirmation. The red view called cancelView carries the del label and calls
        // onCloudClassicDeleteDirCallBack before closing; the view called sureView carries the
        // cancel label and only closes.
        val dialog = RxDialogSureCancel(mContext)
        dialog.setContent(content)
        dialog.setTitle(title)
        dialog.contentView.textSize = 14f
        dialog.contentView.setTextColor(mContext.resources.getColor(R.color.subColor))
        dialog.titleView.setTextColor(mContext.resources.getColor(R.color.black))
        dialog.titleView.textSize = 16f
        val paint = dialog.titleView.paint
        paint.isFakeBoldText = true
        dialog.titleView.typeface = Typeface.DEFAULT_BOLD
        dialog.sureView.text = mContext.getString(R.string.cancel)
        dialog.cancelView.setTextColor(mContext.resources.getColor(R.color.red))
        dialog.cancelView.text = mContext.getString(R.string.del)

        dialog.sureView.setOnClickListener {
            dialog.cancel()
        }
        dialog.cancelView.setOnClickListener {
            onDeleteCallBack.onCloudClassicDeleteDirCallBack(id, index)
            dialog.cancel()
        }
        val window = dialog.window
        if (window != null) {
            window.setLayout(
                RxDeviceTool.getScreenWidth(mContext) / 5 * 4,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        dialog.show()
    }

    /**
     * 显示提示对话框
     * 删除目录提示框封装
     */
    open fun showCommonDialogAs(
        cancelViewStr: String,
        sureViewStr: String,
        mContext: Activity,
        title: String,
        content: String,
        id: Int,
        index: Int, //要删除目录的位置
        onDeleteCallBack: CloudClassicDeleteDirCallBack
    ) {
        // Same as showDialogAskDel, but with caller-supplied labels. sureViewStr goes on the
        // button that only closes and cancelViewStr on the red button that calls onDeleteCallBack,
        // so callers must pass the action label as cancelViewStr.
        val dialog = RxDialogSureCancel(mContext)
        dialog.setContent(content)
        dialog.setTitle(title)
        dialog.contentView.textSize = 14f
        dialog.contentView.setTextColor(mContext.resources.getColor(R.color.subColor))
        dialog.titleView.setTextColor(mContext.resources.getColor(R.color.black))
        dialog.titleView.textSize = 16f
        val paint = dialog.titleView.paint
        paint.isFakeBoldText = true
        dialog.titleView.typeface = Typeface.DEFAULT_BOLD
        dialog.sureView.text = sureViewStr
        dialog.cancelView.setTextColor(mContext.resources.getColor(R.color.red))
        dialog.cancelView.text = cancelViewStr

        dialog.sureView.setOnClickListener {
            dialog.cancel()
        }
        dialog.cancelView.setOnClickListener {
            onDeleteCallBack.onCloudClassicDeleteDirCallBack(id, index)
            dialog.cancel()
        }
        val window = dialog.window
        if (window != null) {
            window.setLayout(
                RxDeviceTool.getScreenWidth(mContext) / 5 * 4,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        dialog.show()
    }

    /**
     * 显示提示对话框
     * 显示标题和文本内容
     */
    fun showDialogForTitleContent(
        mContext: Activity,
        title: String,
        content: String,
        back: onClickCallBack
    ) {
        // Two-button prompt that reports both outcomes. The cancel-labelled view calls ClickCancle
        // after closing; the red "确定" view calls ClickSure with the content text and then closes.
        val dialog = RxDialogSureCancel(mContext)
        dialog.setContent(content)
        dialog.setTitle(title)
        dialog.contentView.textSize = 14f
        dialog.contentView.setTextColor(mContext.resources.getColor(R.color.subColor))
        dialog.titleView.setTextColor(mContext.resources.getColor(R.color.black))
        dialog.titleView.textSize = 16f
        val paint = dialog.titleView.paint
        paint.isFakeBoldText = true
        dialog.titleView.typeface = Typeface.DEFAULT_BOLD
        dialog.sureView.text = mContext.getString(R.string.cancel)
        dialog.cancelView.setTextColor(mContext.resources.getColor(R.color.red))
        dialog.cancelView.text = "确定"

        dialog.sureView.setOnClickListener {
            dialog.cancel()
            back.ClickCancle()
        }
        dialog.cancelView.setOnClickListener {
            back.ClickSure(content)
            dialog.cancel()
        }
        dialog.show()
    }

    /**
     * 资源筛选
     */
    fun showClassificationDialog(
        mContext: Activity,
        callBack: ClickCallBack,
        idsCallBack: onSearchResIdsCallBack,
        back: onVolumeIdCallBack
    ) {
        // Opening the full-screen filter turns the status bar white with dark text. Both the close
        // and confirm buttons switch it back to transparent before dismissing.
        RxBarTool.setStatusBarColor(mContext, R.color.white)
        StatusBarUtils.setTextDark(mContext, true)
        val dialog = Dialog(mContext, R.style.tran_dialog)
        val window = dialog.window!!
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val view = View.inflate(
            mContext,
            R.layout.activity_classification, null
        )
        dialog.setContentView(view)
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            RxBarTool.transparencyBar(mContext)
            StatusBarUtils.setTextDark(mContext, true)
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            RxBarTool.transparencyBar(mContext)
            StatusBarUtils.setTextDark(mContext, true)

            // Confirming the filter makes the chapter picker start from its first main chapter on
            // its next opening.
            positionMain = 0
            var fourthId = ""
            var fourthName = ""
            // The level-four selection comes from the isSelected marks in categryClassics4. With
            // no marked entry, or an empty list, the id and name stay empty strings.
            if (categryClassics4 != null && categryClassics4!!.size > 0) {
                for (i in categryClassics4!!.indices) {
                    if (categryClassics4!![i].isSelected) {
                        fourthId = categryClassics4!![i].id.toString() + ""
                        fourthName = categryClassics4!![i].cnCodeName.toString() + ""
                        break
                    }
                }
            }
            // parentChapterIds comes from the chapter cached by the chapter picker's main-list
            // listener. When nothing is cached, a fresh ChapterEntity with parentChapterIds "0" is
            // used.
            val json = SharedPreferencesUtils.get()?.getString("chapter")

            var chapter: ChapterEntity
            if (null == json || "" == json) {
                chapter = ChapterEntity()
                chapter.parentChapterIds = "0"
            } else {
                chapter = Gson().fromJson<ChapterEntity>(json, object : TypeToken<ChapterEntity>() {}.type)
            }
            val list: MutableList<ChapterEntity> = ArrayList()
            // Confirm reports the level-four id and name with an empty chapter list and type 0.
            callBack.onCallBack(fourthId, fourthName, list, 0, chapter.parentChapterIds!!)

            //读取缓存的分类数据，按当前选中位置重置后再保存
            val json2 = SharedPreferencesUtils.get()!!.getString("categrey", "")
            // The persisted tree is reloaded and re-marked by resetRecord from the index fields,
            // because the in-memory lists were rebuilt from the cache on each tap and carry no
            // earlier selections. Any index that does not resolve throws, and the catch below ends
            // the re-marking at that point.
            saveCategryClassics = Gson().fromJson(json2, object : TypeToken<MutableList<CategryClassicEntity>?>() {}.type)
            try {
                if (fristSelectIndex != -1) resetRecord()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // volumeId is reported before the re-marked tree is written back under "categrey",
            // which the next initData reads.
            back.onVolumeIdCallBack(volumeId)
            SharedPreferencesUtils.get()?.putString("categrey", Gson().toJson(saveCategryClassics))

            dialog.dismiss()
        }
        // initData must run before initCagreyView, which builds the adapters from the lists
        // initData prepares and reads categryClassics entry 0.
        initData()
        initCagreyView(mContext, view, idsCallBack)
        val window1 = dialog.window!!
        window1.setGravity(Gravity.BOTTOM)
        window1.setWindowAnimations(R.style.main_menu_animStyle)
        // Full width and full height at BOTTOM gravity, together with the FLAG_FULLSCREEN set
        // above, so the filter covers the screen.
        window1.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.show()
    }

    //重置记录
    private fun resetRecord() {
        // Clears every mark at a level before marking the stored index, so at most one entry per
        // level ends up selected. Example: indexes 1, 0, 2 and 5 on a three-entry level four mark
        // entries 1, 0 and 2, and then entry 0 of level four, since 5 is past the end.
        for (i in saveCategryClassics!!.indices) {
            saveCategryClassics!![i].isSelected = false
        }
        saveCategryClassics!![fristSelectIndex].isSelected = true
        for (i in saveCategryClassics!![fristSelectIndex].children!!.indices) {
            saveCategryClassics!![fristSelectIndex].children!![i].isSelected = false
        }
        // secondSelectIndex must be a valid index into the level-one entry's children, or this
        // throws; the caller catches it.
        saveCategryClassics!![fristSelectIndex].children!![secondSelectIndex!!].isSelected = true

        if (saveCategryClassics!![fristSelectIndex].children!![secondSelectIndex!!].children != null && saveCategryClassics!![fristSelectIndex].children!![secondSelectIndex!!].children!!.size > 0) {
            for (i in saveCategryClassics!![fristSelectIndex].children!![secondSelectIndex!!].children!!.indices) {
                saveCategryClassics!![fristSelectIndex].children!![secondSelectIndex!!].children!![i].isSelected =
                    false
            }
            // Level three is re-marked only when thirdSelectIndex is inside its list.
            if (saveCategryClassics!![fristSelectIndex].children!![secondSelectIndex!!].children!!.size > thirdSelectIndex!!) {
                saveCategryClassics!![fristSelectIndex].children!![secondSelectIndex!!].children!![thirdSelectIndex!!].isSelected =
                    true
            }

            if (saveCategryClassics!![fristSelectIndex].children!![secondSelectIndex!!].children!![thirdSelectIndex!!].children != null && saveCategryClassics!![fristSelectIndex].children!![secondSelectIndex!!].children!![thirdSelectIndex!!].children!!.size > 0) {
                for (i in saveCategryClassics!![fristSelectIndex].children!![secondSelectIndex!!].children!![thirdSelectIndex!!].children!!.indices) {
                    saveCategryClassics!![fristSelectIndex].children!![secondSelectIndex!!].children!![thirdSelectIndex!!].children!![i].isSelected =
                        false
                }
                // A fourthSelectIndex past the end falls back to entry 0.
                if (saveCategryClassics!![fristSelectIndex].children!![secondSelectIndex!!].children!![thirdSelectIndex!!].children!!.size > fourthSelectIndex) {
                    saveCategryClassics!![fristSelectIndex].children!![secondSelectIndex!!].children!![thirdSelectIndex!!].children!![fourthSelectIndex].isSelected =
                        true
                } else {
                    saveCategryClassics!![fristSelectIndex].children!![secondSelectIndex!!].children!![thirdSelectIndex!!].children!![0].isSelected =
                        true
                }
            }

        }
    }

    /**
     * 初始化从缓存拿上一次选择的学科科目类
     */
    private fun initData() {
        //筛选数据
        val json = SharedPreferencesUtils.get()!!.getString("categrey", "")
        // The "categrey" cache must already hold a non-empty list. Gson returns null for an empty
        // string, and the !! below then throws.
        categryClassics = Gson().fromJson(json, object : TypeToken<MutableList<CategryClassicEntity>?>() {}.type)
        // Walks down one level at a time, each time taking the children of the marked entry. stage
        // and mSubjectId come from ext2 of the marked level-one and level-two entries.
        for (i in categryClassics!!.indices) {
            if (categryClassics!![i].isSelected) {
                stage = categryClassics!![i].ext2.toString() + "" //1小学2初中3高中
                // categryClassics2 now refers to the marked entry's own children list, not a copy,
                // so later in-place changes to it also change that tree.
                categryClassics2 = categryClassics!![i]?.children
                break
            }
        }
        // When no level-one entry is marked, these fields keep whatever an earlier opening left,
        // because the shared instance is reused.
        if (categryClassics2 != null && categryClassics2!!.size > 0) {
            for (i in categryClassics2!!.indices) {
                if (categryClassics2!![i]!!.isSelected) {
                    mSubjectId = categryClassics2!![i].ext2.toString() //科目
                    categryClassics3 = categryClassics2!![i]?.children
                    break
                }
            }
        } else {
            categryClassics2 = ArrayList()
        }

        if (categryClassics3 != null && categryClassics3!!.size > 0) {
            // There is no break here, so if several level-three entries are marked, the last one
            // supplies level four.
            for (i in categryClassics3!!.indices) {
                if (categryClassics3!![i]!!.isSelected) {
                    categryClassics4 = categryClassics3!![i].children
                }
            }
        } else {
            categryClassics3 = ArrayList()
        }
    }

    /**
     * 筛选的布局
     */
    private fun initCagreyView(mContext: Activity, view: View, idsCallBack: onSearchResIdsCallBack) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val recyclerView2 = view.findViewById<RecyclerView>(R.id.recyclerView2)
        val recyclerView3 = view.findViewById<RecyclerView>(R.id.recyclerView3)
        val recyclerView4 = view.findViewById<RecyclerView>(R.id.recyclerView4)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView?.layoutManager = GridLayoutManager(mContext, 4)
        recyclerView?.addItemDecoration(RxRecyclerViewDividerTool(RxImageTool.dp2px(4f)))
        // Before any tap, the caller receives ext2 of level-one entry 0 together with the current
        // mSubjectId.
        idsCallBack.onIdsCallBack(categryClassics!![0].ext2.toString() + "", mSubjectId) //默认点击小学传学段1
        mAdapter = ClassificationCategreyAdapter(
            mContext,
            categryClassics!!,
            object : ClassificationCategreyAdapter.ContentListener {
                // Level-one and level-two taps rebuild the lower levels and report the new stage
                // and subject. They then pick the volume: the first level-four entry if any, else
                // the first level-three entry. Example: level three [7, 8] with an empty level
                // four gives volumeId "7".
                override fun setListener(v: Int, s: Int) {
                    resetView(1, v)
                    idsCallBack.onIdsCallBack(stage, mSubjectId)
                    if (categryClassics4 != null && categryClassics4!!.size > 0) {
                        volumeId = categryClassics4!![0].id.toString() + ""
                    } else if (categryClassics3 != null && categryClassics3!!.size > 0) {
                        volumeId = categryClassics3!![0].id.toString() + ""
                    }
                }
            },
            true,
            categryClassics!![0].ext2.toString() + ""  //默认点击小学传学段1
        )
        // bindToRecyclerView attaches the adapter to its list. Levels one and two use four grid
        // columns; levels three and four use two.
        mAdapter!!.bindToRecyclerView(recyclerView)

        recyclerView2.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView2?.layoutManager = GridLayoutManager(mContext, 4)
        recyclerView2?.addItemDecoration(RxRecyclerViewDividerTool(RxImageTool.dp2px(4f)))
        mAdapter2 = ClassificationCategreyAdapter(
            mContext,
            categryClassics2!!,
            object : ClassificationCategreyAdapter.ContentListener {
                override fun setListener(v: Int, s: Int) {
                    resetView(2, v)
                    idsCallBack.onIdsCallBack(stage, mSubjectId)
                    if (categryClassics4 != null && categryClassics4!!.size > 0) {
                        volumeId = categryClassics4!![0].id.toString() + ""
                    } else if (categryClassics3 != null && categryClassics3!!.size > 0) {
                        volumeId = categryClassics3!![0].id.toString() + ""
                    }
                }
            },
            true,
            categryClassics!![0].ext2.toString() + ""  //默认点击小学传学段1
        )
        mAdapter2!!.bindToRecyclerView(recyclerView2)

        recyclerView3.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView3?.layoutManager = GridLayoutManager(mContext, 2)
        recyclerView3?.addItemDecoration(RxRecyclerViewDividerTool(RxImageTool.dp2px(4f)))
        // mAdapter3 is built only when categryClassics3 is non-null, and the !! on the bind below
        // requires it. initData replaces a null or empty list with a new one before this runs.
        mAdapter3 = categryClassics3?.let {
            ClassificationCategreyAdapter(
                mContext,
                it,
                object : ClassificationCategreyAdapter.ContentListener {
                    override fun setListener(v: Int, s: Int) {
                        resetView(3, v)
                        // A level-three tap takes that entry's id as the volume, then overrides it
                        // with the first level-four id when level four has entries. Example:
                        // tapping an entry with id 9 whose children have ids 12 and 13 yields
                        // "12".
                        volumeId = categryClassics3!![v]?.id.toString() + ""
                        if (categryClassics4 != null && categryClassics4!!.size > 0) //如果第四集有数据，不然不会存在id
                            volumeId = categryClassics4!![0].id.toString() + ""

                    }
                }, false, ""
            )
        }
        mAdapter3!!.bindToRecyclerView(recyclerView3)

        recyclerView4.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView4?.layoutManager = GridLayoutManager(mContext, 2)
        recyclerView4?.addItemDecoration(RxRecyclerViewDividerTool(RxImageTool.dp2px(4f)))
        // Level four may be null; then no adapter is created and the safe call skips binding.
        mAdapter4 = categryClassics4?.let {
            ClassificationCategreyAdapter(
                mContext,
                it,
                object : ClassificationCategreyAdapter.ContentListener {
                    override fun setListener(v: Int, s: Int) {
                        // volumeId is taken from categryClassics4 before resetView runs;
                        // level-four taps do not rebuild any list.
                        volumeId = categryClassics4!![v].id.toString() + ""
                        resetView(4, v)
                    }
                }, false, ""
            )
        }
        mAdapter4?.bindToRecyclerView(recyclerView4)
    }

    //恢复head为初始默认状态，恢复child时候吧预设的都恢复
    private fun resetView(index: Int, checkedIndex: Int) {
        // Every tap re-parses the cached tree, so only the tapped level and the index fields are
        // up to date. Marks made on the level-one list in earlier taps of this opening are gone,
        // and the index fields bridge that gap.
        val json = SharedPreferencesUtils.get()!!.getString("categrey", "")
        categryClassics = Gson().fromJson(json, object : TypeToken<MutableList<CategryClassicEntity>?>() {}.type)
        when (index) {
            // A level-one tap marks the tapped entry, sets the level-two and level-three indexes
            // to 0, and refills levels two to four from first children downward.
            1 -> { //第二集的数据从第一集覆盖
                for (i in categryClassics!!.indices) {
                    categryClassics!![i].isSelected = false
                }
                categryClassics!![checkedIndex].isSelected = true

                fristSelectIndex = checkedIndex
                secondSelectIndex = 0
                thirdSelectIndex = 0

                stage = categryClassics!![checkedIndex].ext2.toString() + ""
                // mSubjectId becomes the ext2 of the tapped entry's first child, as text. When
                // children is null, the safe calls yield the text "null".
                mSubjectId =
                    categryClassics!![checkedIndex].children?.get(0)?.ext2.toString() + ""
                //清除第二集数据
                categryClassics2!!.clear()
                // Level two is cleared and refilled in place rather than replaced. The tapped
                // entry needs a non-null, non-empty children list for the refill and for the mark
                // on entry 0.
                categryClassics2!!.addAll(categryClassics!![checkedIndex].children!!)
                for (i in categryClassics2!!.indices) {
                    categryClassics2!![i].isSelected = false
                }
                categryClassics2!![0].isSelected = true

                //第三集、第四集默认选中第一个
                if (categryClassics3 != null && categryClassics2!![0].children != null && categryClassics2!![0].children!!.size > 0) {
                    categryClassics3!!.clear()
                    categryClassics2!![0].children?.let { categryClassics3!!.addAll(it) }
                    for (i in categryClassics3!!.indices) {
                        categryClassics3!![i].isSelected = false
                    }
                    categryClassics3!![0].isSelected = true
                    if (categryClassics4 != null && categryClassics3!![0].children != null) {
                        categryClassics4!!.clear()
                        categryClassics3!![0].children?.let { categryClassics4!!.addAll(it) }
                        if (categryClassics4 != null && categryClassics4!!.size > 0) {
                            for (i in categryClassics4!!.indices) {
                                categryClassics4!![i].isSelected = false
                            }
                            categryClassics4!![0].isSelected = true
                        } else {
                            categryClassics4 = ArrayList<CategryClassicEntity>()
                        }
                    }
                } else {
                    categryClassics3?.clear()
                    categryClassics4?.clear()
                }

                // All four adapters get the rebuilt lists. replaceData on levels three and four is
                // skipped when that adapter was never created.
                mAdapter!!.replaceData(categryClassics!!)
                mAdapter2!!.replaceData(categryClassics2!!)
                if (mAdapter3 != null && categryClassics3 != null) mAdapter3!!.replaceData(
                    categryClassics3!!
                )

                if (mAdapter4 != null && categryClassics4 != null) mAdapter4!!.replaceData(
                    categryClassics4!!
                )
            }

            // Level-two tap: if no level-one tap has set the level-one index yet, it is recovered
            // from the persisted marks.
            2 -> {
                if (fristSelectIndex == -1) {
                    for (i in categryClassics!!.indices) {
                        if (categryClassics!![i].isSelected) {
                            fristSelectIndex = i
                            break
                        }
                    }
                }
                // categryClassics2 is replaced by the freshly parsed children list and then
                // marked. Example: tapping entry 2 sets secondSelectIndex to 2, thirdSelectIndex
                // to 0, and mSubjectId to that entry's ext2.
                categryClassics2 = categryClassics!![fristSelectIndex].children
                for (i in categryClassics2!!.indices) {
                    categryClassics2!![i].isSelected = false
                }
                secondSelectIndex = checkedIndex
                thirdSelectIndex = 0
                categryClassics2!![checkedIndex].isSelected = true
                mSubjectId = categryClassics2!![checkedIndex].ext2.toString() + ""

                categryClassics3?.clear()
                // Level three is refilled in place from the tapped entry's children, and its first
                // entry is marked. Level four is refilled from that first entry's children.
                categryClassics2!![checkedIndex].children?.let { categryClassics3!!.addAll(it) }
                //第三集占位也要默认选中成为一位
                if (categryClassics3 != null && categryClassics3!!.size > 0) {
                    categryClassics4?.clear()
                    if (categryClassics3!![0].children != null && categryClassics3!![0].children!!.size > 0) {
                        if (categryClassics4 == null) {
                            categryClassics4 = ArrayList()
                        }
                        categryClassics4!!.addAll(categryClassics3!![0].children!!)
                    }
                    for (i in categryClassics3!!.indices) {
                        categryClassics3!![i].isSelected = false
                    }
                    categryClassics3!![0].isSelected = true
                } else {
                    // With no level-three entries, level four becomes a new empty list, which
                    // mAdapter4 then receives through replaceData.
                    categryClassics4 = ArrayList<CategryClassicEntity>()
                }
                if (categryClassics4 != null && categryClassics4!!.size > 0) {
                    for (i in categryClassics4!!.indices) {
                        categryClassics4!![i].isSelected = false
                    }
                    categryClassics4!![0].isSelected = true
                }

                mAdapter2!!.replaceData(categryClassics2!!)
                if (mAdapter3 != null && categryClassics3 != null) mAdapter3!!.replaceData(
                    categryClassics3!!
                )
                if (mAdapter4 != null && categryClassics4 != null) mAdapter4!!.replaceData(
                    categryClassics4!!
                )
            }

            // Level-three tap: when no level-one tap has happened yet, the level-one and level-two
            // indexes are recovered from the persisted marks.
            3 -> {
                if (fristSelectIndex == -1) {
                    for (i in categryClassics!!.indices) {
                        if (categryClassics!![i].isSelected) {
                            fristSelectIndex = i
                            for (j in categryClassics!![i].children!!.indices) {
                                if (categryClassics!![i].children?.get(j)!!.isSelected) {
                                    secondSelectIndex = j
                                    break
                                }
                            }
                            break
                        }
                    }
                }
                //校验当前第二集选中项存在
                categryClassics?.get(fristSelectIndex)?.children?.get(secondSelectIndex)!!.children
                for (i in categryClassics3!!.indices) {
                    categryClassics3!![i].isSelected = false
                }
                categryClassics3!![checkedIndex].isSelected = true

                // Level four is rebuilt from the tapped level-three entry's children with its
                // first entry marked, or becomes a new empty list when there are none.
                categryClassics4?.clear()
                thirdSelectIndex = checkedIndex
                if (categryClassics3!![checkedIndex].children != null && categryClassics3!![checkedIndex].children!!.size > 0) {
                    categryClassics4?.addAll(categryClassics3!![checkedIndex].children!!)
                    if (categryClassics4 != null && categryClassics4!!.size > 0) {
                        for (i in categryClassics4!!.indices) {
                            categryClassics4!![i].isSelected = false
                        }
                        categryClassics4!![0].isSelected = true
                    } else {
                        categryClassics4 = ArrayList<CategryClassicEntity>()
                    }
                } else {
                    categryClassics4 = ArrayList<CategryClassicEntity>()
                }

                if (mAdapter3 != null && categryClassics3 != null) mAdapter3!!.replaceData(
                    categryClassics3!!
                )
                if (mAdapter4 != null && categryClassics4 != null) mAdapter4!!.replaceData(
                    categryClassics4!!
                )
            }

            // Level-four tap: the upper indexes are recovered from the persisted marks if needed,
            // then only the level-four marks change. fourthSelectIndex is stored for resetRecord.
            4 -> {
                if (fristSelectIndex == -1) {
                    for (i in categryClassics!!.indices) {
                        if (categryClassics!![i].isSelected) {
                            fristSelectIndex = i
                            for (j in categryClassics!![i].children!!.indices) {
                                if (categryClassics!![i].children?.get(j)!!.isSelected) {
                                    secondSelectIndex = j
                                    if (categryClassics!![i].children?.get(j)!!.children != null && categryClassics!![i].children?.get(j)!!.children!!.size > 0) {
                                        for (k in categryClassics!![i].children?.get(j)!!.children!!.indices) {
                                            if (categryClassics!![i].children?.get(j)!!.children!![k].isSelected) {
                                                thirdSelectIndex = k
                                                break
                                            }
                                        }
                                    }
                                    break
                                }
                            }
                            break
                        }
                    }
                }
                //第4集恢复head为初始默认状态
                if (categryClassics4 != null && categryClassics4!!.size > 0) {
                    // Reached only for a non-empty level four; checkedIndex becomes the single
                    // marked entry and the adapter is refreshed.
                    for (i in categryClassics4!!.indices) {
                        categryClassics4!![i].isSelected = false
                    }
                    fourthSelectIndex = checkedIndex
                    categryClassics4?.get(checkedIndex)!!.isSelected = true
                    mAdapter4!!.replaceData(categryClassics4!!)
                }
            }
        }
    }

    //------------------------------------章节筛选
    var positionMain = -1
    /**
     * positionMain and recordSubPosition live on the shared instance, so they survive between
     * openings of the chapter picker; -1 means not yet set.
     */
    var recordSubPosition = -1
    /**
     * Main chapter list of the open picker. showBottomChaptersDialog replaces it with the caller's
     * list, and the listeners mark entries in it directly.
     */
    var chapters: ArrayList<ChapterEntity> = arrayListOf() // 章节list
    fun showBottomChaptersDialog(
        mContext: Activity,
        mChapters: MutableList<ChapterEntity>,
        callBack: ClickCallBack,
    ) {
        // The caller's list must be an ArrayList, or this cast throws ClassCastException. It is
        // shared rather than copied, so the selection marks set here also appear in the caller's
        // list.
        chapters = mChapters as ArrayList<ChapterEntity>
        var dialog: Dialog? = Dialog(mContext, R.style.DialogTheme)
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.popup_classifition, null)

        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dialog?.dismiss()
        }

        // The adapters are built before setContentView, and the dialog is passed in so the
        // listeners can dismiss it later.
        initRecyclerView(view, mContext, callBack, dialog)

        dialog?.setContentView(view)
        val window = dialog?.window
        window!!.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        // The height is a fixed 1200 pixels, not dp, so the sheet covers a different share of the
        // screen on each device.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 1200)
        dialog?.show()
    }

    private fun initRecyclerView(
        v: View,
        mContext: Activity,
        callBack: ClickCallBack,
        dialog: Dialog?
    ) {
        val recyclerView = v.findViewById<RecyclerView>(R.id.recyclerView)
        val recyclerView1 = v.findViewById<RecyclerView>(R.id.recyclerView1)

        recyclerView?.layoutManager = WrappedLinearLayoutManager(mContext)
        // A positionMain still at -1 becomes 0, so on a first opening the first main chapter is
        // marked and scrolled to.
        if (positionMain == -1) positionMain = 0
        if (chapters.size > positionMain) chapters[positionMain].isSelected = true
        if (positionMain != -1) {
            recyclerView?.scrollToPosition(positionMain)//移动到指定位置
            recyclerView?.layoutManager?.scrollToPosition(positionMain)//一下子移动到指定位置
        }
        adapter = ClassificationTitleItmeAdapter(mContext, chapters, object : ClassificationTitleItmeAdapter.ContentListener {
            // A main-chapter tap makes that chapter the only marked entry and stores it under
            // "chapter", which the filter's confirm reads for parentChapterIds.
            override fun setListener(v: Int) {
                positionMain = v
                for (i in chapters.indices) chapters[i].isSelected = false
                chapters[v].isSelected = true
                SharedPreferencesUtils.get()?.putString("chapter", Gson().toJson(chapters[v]))

                // With sub-chapters, the picker stays open and reports type 1 with id "0". Without
                // them, it reports type 1 with the chapter's own id and closes. In both cases
                // parentIds carries the chapter id.
                if (chapters[v].children != null && chapters[v].children!!.size > 0) {
                    recyclerView1?.visibility = View.VISIBLE
                    callBack.onCallBack("0", chapters[v].chapterName!!, chapters[v].children!!, 1, chapters[v].id.toString())
                    moveToPosition(0, recyclerView1)
                } else {
                    callBack.onCallBack(
                        chapters[v].id.toString(),
                        chapters[v].chapterName!!, ArrayList(), 1, chapters[v].id.toString()
                    )
                    dialog?.dismiss()
                    recyclerView1?.visibility = View.GONE
                }

                // The first sub-chapter is marked and shown, but recordSubPosition keeps its
                // previous value.
                if (chapters[v].children != null && chapters[v].children!!.size > 0) {
                    chapters[v].children!![0].isSelected = true
                    adapter1?.replaceData(chapters[v].children!!)
                }
                adapter?.notifyDataSetChanged()
            }
        })
        adapter?.bindToRecyclerView(recyclerView)

        recyclerView1?.layoutManager = WrappedLinearLayoutManager(mContext)
        // On a first opening, recordSubPosition becomes 0 and the first sub-chapter is marked.
        // Later openings apply the recorded sub index, when in range, to whichever main chapter
        // positionMain points at. chapters must have an entry at positionMain here, or the index
        // throws.
        if (recordSubPosition == -1) {
            recordSubPosition = 0
            if (chapters[positionMain].children != null && chapters[positionMain].children!!
                    .size > 0
            ) {
                chapters[positionMain].children!![0].isSelected = true
            }
        } else {
            if (chapters[positionMain].children != null && chapters[positionMain].children!!
                    .size > 0
            ) {
                if (chapters[positionMain].children?.size!! > recordSubPosition) {
                    chapters[positionMain].children!![0].isSelected = false
                    chapters[positionMain].children!![recordSubPosition].isSelected = true
                }
            }
        }
        // Scrolls the sub list to each marked sub-chapter in turn, so the last marked one decides
        // the final position.
        if (chapters.size > 0 && chapters[positionMain].children != null && chapters[positionMain].children!!.size > 0) {
            for (j in chapters[positionMain].children!!.indices) {
                if (chapters[positionMain].children!![j].isSelected == true) {
                    recyclerView1?.scrollToPosition(j)//移动到指定位置
                    recyclerView1?.layoutManager?.scrollToPosition(j)//一下子移动到指定位置
                }
            }
        }
        // The sub adapter is built on the children of chapters[positionMain], which may be null.
        adapter1 = ClassificationTitleItmeAdapter2(
            mContext,
            chapters[positionMain].children,
            object : ClassificationTitleItmeAdapter2.ContentListener {
                override fun setListener(v: Int) {
                    // A sub-chapter tap records its index, marks it alone and refreshes the list.
                    // After 500 ms it reports type 2, with the index as the id text and the tapped
                    // child's parentChapterIds, and dismisses the dialog if it is still showing.
                    recordSubPosition = v
                    if (chapters[positionMain].children != null && chapters[positionMain].children!!.size > 0) {
                        for (i in chapters[positionMain].children!!.indices) {
                            chapters[positionMain].children!![i].isSelected = false
                        }
                        chapters[positionMain].children!![v].isSelected = true
                        if (chapters[positionMain].children != null) {
                            adapter1!!.replaceData(chapters[positionMain].children!!)
                        }
                        // Handler() binds to the calling thread's looper. Click listeners run on
                        // the main thread, so the delayed block runs there too.
                        val handler = Handler()
                        handler.postDelayed({
                            if (chapters[positionMain].chapterName != null) {
                                callBack.onCallBack(
                                    v.toString() + "",
                                    chapters[positionMain].chapterName!!,
                                    chapters[positionMain].children!!,
                                    2,
                                    chapters[positionMain].children!![v].parentChapterIds.toString() + ""
                                )
                            }

                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss()
                            }
                        }, 500)
                    } else {
                        // With no sub-chapters, a single synthetic child copying the main
                        // chapter's id and name is reported as type 3, together with the main
                        // chapter's parentChapterIds.
                        val handler = Handler()
                        handler.postDelayed({
                            //该条目没有下级，传自己的id和名字
                            val child = ChapterEntity()
                            child.id = chapters[positionMain].id
                            child.isSelected = true
                            child.chapterName = chapters[positionMain].chapterName
                            val subs = ArrayList<ChapterEntity>()
                            subs.add(child)
                            if (chapters[positionMain].chapterName != null) {
                                callBack.onCallBack(
                                    v.toString() + "",
                                    chapters[positionMain].chapterName!!,
                                    subs,
                                    3,
                                    chapters[positionMain].parentChapterIds.toString() + ""
                                )
                            }

                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss()
                            }
                        }, 500)
                    }
                }
            })
        adapter1!!.bindToRecyclerView(recyclerView1)
    }

    /**
     * An n of -1 is ignored. Otherwise both the RecyclerView and its layout manager are asked to
     * jump to n without animation.
     */
    private fun moveToPosition(n: Int, mRecyclerView: RecyclerView) {
        if (n != -1) {
            mRecyclerView.scrollToPosition(n)//移动到指定位置
            mRecyclerView.layoutManager?.scrollToPosition(n)//一下子移动到指定位置
        }
    }

    /**
     * Reports the stage and subject codes once at filter setup and again after each level-one or
     * level-two tap.
     */
    interface onSearchResIdsCallBack {  //搜索弹出界面的回调id
        fun onIdsCallBack(stage: String, sujectId: String)
    }

    /**
     * Called once per filter confirm with the current volumeId, which may be empty.
     */
    interface onVolumeIdCallBack {  //搜索弹出界面的回调id
        fun onVolumeIdCallBack(volumeId: String)
    }

    /**
     * 显示分类选择哪一项
     */
    interface ClickCallBack {  //搜索弹出界面的回调id
        /**
         * type tells which path made the call: 0 comes from the new-file boxes or the filter
         * confirm, 1 from a main-chapter tap, 2 from a sub-chapter tap, and 3 from a main chapter
         * without sub-chapters wrapped as a single child.
         */
        fun onCallBack(
            id: String,
            content: String,
            chapterEntity: List<ChapterEntity>,
            type: Int,
            parentIds: String
        )
    }

    /**
     * 显示提示对话框点击，确定，取消事件回调
     */
    interface onClickCallBack {
        /**
         * ClickCancle is called only by showDialogForTitleContent; showDialogAskWindow reaches
         * ClickSure alone.
         */
        fun ClickCancle()
        fun ClickSure(content: String?)
    }


    /**
     * 显示提示对话框点击，确定，取消事件回调
     */
    interface AskClickCallBack {
        /**
         * Both methods run after the dialog has already been dismissed.
         */
        fun onAskCancleCallBack()
        fun onAskSureCallBack()
    }

    /**
     * index is the position of the tapped row in the ItemBean list passed to the sheet.
     */
    interface CommonMoreDialogClickCallBack {
        fun onCallBack(index: Int)
    }

    /**
     * 显示提示对话框点击确定事件回调
     */
    interface ClickCallBack1 {
        /**
         * Receives "quit" from showDialogQuit and the entered folder name from the ClickCallBack1
         * create box.
         */
        fun onCallBack(content: String?)
    }

    fun showWaitDialog(context: Activity, content: Int?) {
        // All work is posted to the UI thread. Nothing is shown for a null content id or for an
        // activity that is finishing or destroyed.
        context.runOnUiThread(Runnable {
            if (content != null) {
                if (context.isFinishing || context.isDestroyed) {
                    return@Runnable
                }
                // The dialog is built once, with the first activity and message, and later calls
                // reuse it. A new content id therefore changes nothing until dismissWaitDialog has
                // cleared it. Example: calls with ids A and then B show A's message both times.
                if (waitDialog == null) {
                    waitDialog = WaitDialog.Builder(context)
                        .setMessage(content)
                        .create()
                }
                if (waitDialog != null) {
                    waitDialog!!.show()
                }
            }
        })
    }

    /**
     * Runs on the calling thread, not through runOnUiThread. The cached dialog is dropped only
     * when it was showing, and a created but hidden one is kept for reuse. A dismiss issued before
     * a posted show has run finds nothing showing, so the dialog appears afterwards.
     */
    fun dismissWaitDialog() {
        if (waitDialog != null) {
            if (waitDialog!!.isShowing()) {
                waitDialog!!.dismiss()
                waitDialog = null
            }
        }
    }
}
