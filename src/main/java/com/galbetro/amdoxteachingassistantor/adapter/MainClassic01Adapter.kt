/*
 * Binds each QueryClassicEntity.ListItme to a courseware row. It highlights the search keyword,
 * switches between an accept/ignore bar and a share button by auditStatus, picks the icon and date
 * line from isFolder and resourceType, and drives the multi-select checkbox. Row taps go to
 * ContentListener. Share taps open DialogManger's bottom dialog with the rename and delete
 * callbacks, and accept/ignore go to onAllowCallBack. The bulk methods write flags into every
 * item, and convert reads those flags on the next bind.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.entity.QueryClassicEntity
import com.galbetro.amdoxteachingassistantor.interfaces.CloudClassicDeleteDirCallBack
import com.galbetro.amdoxteachingassistantor.interfaces.CloudClassicReNameCallBack
import com.galbetro.amdoxteachingassistantor.utils.FileUtils
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 主页经典课件Adaper
 */
class MainClassic01Adapter(
    var content: Activity,
    data: MutableList<QueryClassicEntity.ListItme>?,
    private val mOnClickListener: ContentListener,
    var callBack: CloudClassicReNameCallBack,
    var deleteDirCallBack: CloudClassicDeleteDirCallBack,
    var allowCallBack: onAllowCallBack
) : BaseQuickAdapter<QueryClassicEntity.ListItme, BaseViewHolder>(
    R.layout.adapter_mainclassic_itme,
    data
) {
    /**
     * Receives the adapter position of a tapped row; the lambdas read helper.position when the tap
     * happens, not when the row was bound.
     */
    interface ContentListener {
        fun setListener(position: Int)
    }

    /**
     * Reports an accept or ignore choice: isAllow is true from the accept button and false from
     * the ignore dialog, and the passed views are the row's loading bar, status text, state icon
     * and animation, so the receiver can show the outcome in place.
     */
    interface onAllowCallBack {
        fun onAllowCallBack(
            index: Int,
            id: String,
            isAllow: Boolean,
            ll_loading: LinearLayout,
            tv: TextView,
            im: ImageView,
            loading_lottie: LottieAnimationView
        )
    }

    /**
     * 展示列表数据
     */
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: QueryClassicEntity.ListItme) {
        // Only the first match of keyWord is coloured; for example, resourceName "Math lesson"
        // with keyWord "less" gives index 5 and colours characters 5 up to 9. An empty keyword or
        // a name without it shows the plain name.
        if ("" != item.keyWord) {
            if (item.resourceName != null && item.resourceName!!.contains(item.keyWord)) {
                val i: Int? = item.resourceName?.indexOf(
                    item.keyWord!!
                )
                val builder: SpannableStringBuilder = SpannableStringBuilder(
                    item.resourceName
                )
                val blueSpan: ForegroundColorSpan =
                    ForegroundColorSpan(Color.parseColor("#2C97DE"))
                builder.setSpan(blueSpan, i!!, i + item.keyWord!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                helper.setText(
                    R.id.tv_classicName, builder
                )
            } else {
                helper.setText(R.id.tv_classicName, item.resourceName)
            }
        } else {
            helper.setText(R.id.tv_classicName, item.resourceName)
        }
        val iv_share = helper.getView<ImageView>(R.id.iv_share)
        val tv = helper.getView<TextView>(R.id.tv_statu)
        val im = helper.getView<ImageView>(R.id.iv_state)
        val loading_lottie = helper.getView<LottieAnimationView>(R.id.loading_lottie)
        val llAcpect = helper.getView<LinearLayout>(R.id.ll_acpect)
        val llLoading = helper.getView<LinearLayout>(R.id.ll_loading)
        val rootview = helper.getView<RelativeLayout>(R.id.rootview)
        // Rows with auditStatus 3 get the accept/ignore bar and the bg colour instead of the share
        // button; the else branch resets these views explicitly because a recycled row may still
        // carry the other state.
        if (item.auditStatus == 3) {
            rootview.setBackgroundColor(mContext.resources.getColor(R.color.bg))
            llAcpect.visibility = View.VISIBLE
            iv_share.visibility = View.GONE
            // Swaps the bar for the loading view and loading text before the callback runs, so the
            // row shows progress while the accept is handled.
            helper.getView<TextView>(R.id.tv_allow).setOnClickListener {
                llAcpect.visibility = View.GONE
                llLoading.visibility = View.VISIBLE
                tv.text = mContext.resources.getString(R.string.load)
                tv.setTextColor(mContext.resources.getColor(R.color.subColor9))
                allowCallBack.onAllowCallBack(
                    helper.position,
                    item.id.toString(),
                    true,
                    llLoading,
                    tv,
                    im,
                    loading_lottie
                )
            }
            // Ignoring is confirmed in a dialog first; DialogManger gets llAcpect as well and
            // passes isAllow false on to the callback.
            helper.getView<TextView>(R.id.tv_no_allow).setOnClickListener {
                DialogManger.getInstance().showDialogShareAsk2(
                    content,
                    "提示",
                    "您确定要忽略这次的课件分享吗？",
                    "取消",
                    "忽略",
                    helper.position,
                    item.id.toString(),
                    allowCallBack,
                    false, llLoading, tv, llAcpect, im, loading_lottie
                )
            }
        } else {
            rootview.setBackgroundColor(mContext.resources.getColor(R.color.white))
            llAcpect.visibility = View.GONE
            llLoading.visibility = View.GONE
            iv_share.visibility = View.VISIBLE
            if (item.hideShareBottom) iv_share.visibility = View.GONE else iv_share.visibility =
                View.VISIBLE
        }

        helper.setOnClickListener(
            R.id.rootview
        ) { mOnClickListener.setListener(helper.position) }
        FileUtils.getFileSize(
            item.fileSize.toString()
        )
        // Default date line; the folder branch and the resourceType 3 and 8 branches below
        // overwrite it, so other resource types keep createTime with the size.
        helper.setText(R.id.tv_date, item.createTime + " | " + item.fileSizeName)
        iv_share.setOnClickListener {
            DialogManger.getInstance().showBottomDialog(
                content,
                item,
                callBack,
                deleteDirCallBack,
                helper.position
            )
        }
        val im_ppt = helper.getView<ImageView>(R.id.im_ppt)
        // Folders show only times, without a size; for resource types other than 3 and 8, im_ppt
        // is left unchanged here.
        if (item.isFolder == 1) {
            im_ppt.setImageResource(R.mipmap.ic_file)
            helper.setText(R.id.tv_date, item.times)
        } else {
            if (item.resourceType == 3) {
                im_ppt.setImageResource(R.mipmap.ic_file2)
                helper.setText(
                    R.id.tv_date, item.times + " | " + item.fileSizeName
                )
            } else if (item.resourceType == 8) {
                im_ppt.setImageResource(R.mipmap.am_icon_file_teachingplan)
                helper.setText(
                    R.id.tv_date, item.times + " | " + item.fileSizeName
                )
            }
        }
        if (item.isSelected) {
            helper.getView<ImageView>(R.id.iv_select).setImageResource(
                R.mipmap.am_icon_checkbox1
            )
        } else {
            helper.getView<ImageView>(R.id.iv_select).setImageResource(
                R.mipmap.am_icon_checkbox2
            )
        }
        // The first bound row's layout size is stored once and reapplied on every bind, because
        // the select-mode case below sets width and height to 0 and a recycled view would
        // otherwise stay collapsed.
        if (!itemSizeSaved) {
            itemWidth = helper.itemView.layoutParams.width
            itemHeight = helper.itemView.layoutParams.height
            itemSizeSaved = true
        }
        helper.itemView.layoutParams.width = itemWidth
        helper.itemView.layoutParams.height = itemHeight
        // In select mode the checkbox replaces the share button, and rows with auditStatus 3 are
        // collapsed to zero size, which takes them out of the visible selection list.
        if (item.show) {
            helper.getView<ImageView>(R.id.iv_select).visibility = View.VISIBLE
            iv_share.visibility = View.GONE
            if (item.auditStatus == 3) {
                helper.itemView.layoutParams.height = 0
                helper.itemView.layoutParams.width = 0
            }
        } else {
            helper.getView<ImageView>(R.id.iv_select).visibility = View.GONE
        }
    }

    /**
     * 刷新单个数据
     */
    fun refreshByItme(index: Int) {
        notifyItemChanged(index)
    }

    /**
     * 刷新全部数据
     *
     * @param b
     */
    fun refreshByAll(b: Boolean) {
        // Sets every item's selection flag and rebinds the whole list, so all checkboxes switch
        // together.
        for (i: Int in data.indices) {
            data[i].isSelected = b
        }
        notifyDataSetChanged()
    }

    /**
     * 展示选择框
     *
     * @param show
     */
    fun showSelectView(show: Boolean) {
        // Turns select mode on or off for every item; convert then shows or hides the checkboxes
        // and collapses auditStatus 3 rows.
        for (i: Int in data.indices) {
            data[i].show = show
        }
        notifyDataSetChanged()
    }

    /**
     * Only writes the flag, with no notify call; it reaches the screen when rows are bound again,
     * for example through refreshByAll or showSelectView.
     */
    fun hideShareBottom(b: Boolean) {
        for (i: Int in data.indices) {
            data[i].hideShareBottom = b
        }
    }

    var coursewareCount1: String? = ""

    private var itemSizeSaved = false
    private var itemWidth = 0
    private var itemHeight = 0

    //课件库
    fun setCoursewareCount(coursewareCount: String?) {
        coursewareCount1 = coursewareCount

    }

}
