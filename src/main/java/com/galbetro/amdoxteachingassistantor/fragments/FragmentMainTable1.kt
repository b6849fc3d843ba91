/*
 * Shows a paged list of cloud courseware items and folders, and lets the user refresh it, load
 * more, select several items to move or delete, rename or delete one row, and accept or ignore a
 * shared item. Each request goes through a presenter built with this fragment as its View; the
 * matching success, failure or error method then changes mList, which is handed to
 * MainClassic01Adapter, and updates the view. Several fields carry state from a request to its
 * answer: selectedIds for moves, operationIndex and requestEntity for single-row rename and
 * delete, and checkedIndex with the stored row views for accept or ignore. Paging keeps pageIndex
 * in step with the server's pageNum. Every binding!! assumes inflateView has already run, and the
 * title and selection callback are set only when the fragment is built through newInstance.
 */
package com.galbetro.amdoxteachingassistantor.fragments

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.lottie.LottieAnimationView
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.CoursewarePlayActivity
import com.galbetro.amdoxteachingassistantor.activitys.MoveToNewActivity
import com.galbetro.amdoxteachingassistantor.activitys.MoveToNextFileActivity
import com.galbetro.amdoxteachingassistantor.adapter.MainClassic01Adapter
import com.galbetro.amdoxteachingassistantor.databinding.FragmentMainClassicBinding
import com.galbetro.amdoxteachingassistantor.entity.FilesEntity
import com.galbetro.amdoxteachingassistantor.entity.Ids
import com.galbetro.amdoxteachingassistantor.entity.QueryClassicEntity
import com.galbetro.amdoxteachingassistantor.entity.RenameCloudClassicRequestEntity
import com.galbetro.amdoxteachingassistantor.entity.RequestDeleteDirEntity
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.interfaces.CloudClassicDeleteDirCallBack
import com.galbetro.amdoxteachingassistantor.interfaces.CloudClassicReNameCallBack
import com.galbetro.amdoxteachingassistantor.interfaces.SelectIndexCallBack
import com.galbetro.amdoxteachingassistantor.mvp.contract.AllowClassicContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.DelDirContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetCloudClassicListContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetFilesInFileContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.ReNameByCloudClassicContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.RefuseClassicContract
import com.galbetro.amdoxteachingassistantor.mvp.present.AllowClassicPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.DelDirPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.GetCloudClassicListPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.ReNameCloudClaissicPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.RefuseClassicPresenter
import com.galbetro.amdoxteachingassistantor.views.refresh.RefreshLottieFoot
import com.galbetro.amdoxteachingassistantor.views.refresh.RefreshLottieHeader
import com.galbetro.amdoxteachingassistantor.views.wight.WrappedLinearLayoutManager
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxNetTool
import com.kitso.kt.view.RxToast
import com.kitso.rxui.fragment.FragmentLazy
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.util.ArrayList

/**
 * Implements the View side of six presenter contracts and the refresh and load-more listeners of
 * SmartRefreshLayout, so every list request and answer passes through this one object.
 */
class FragmentMainTable1 : FragmentLazy, GetCloudClassicListContract.View,
    ReNameByCloudClassicContract.View, AllowClassicContract.View,
    RefuseClassicContract.View, GetFilesInFileContract.View, DelDirContract.View,
    OnRefreshListener, OnLoadmoreListener {

    /**
     * Set only by the private constructor; an instance built with the no-argument constructor
     * keeps 0.
     */
    private var type = 0

    /**
     * Stays null until inflateView runs, so every binding!! access in this class needs the view to
     * be created first.
     */
    private var binding: FragmentMainClassicBinding? = null

    /**
     * A title view owned by the caller. After a multi-item delete it is reset to the zero-count
     * text, and it is null when the fragment is built without newInstance.
     */
    var mtvTitle: TextView? = null

    /**
     * Receives the rebuilt selectedIds list whenever a row is toggled in selection mode.
     */
    var selectIndexCallBack: SelectIndexCallBack? = null

    /**
     * Throws a NullPointerException if called before inflateView has set the binding.
     */
    fun getRefrsh(): SmartRefreshLayout {
        return binding!!.mainRefresh
    }

    /**
     * Private, so callers pass the title and callback through newInstance.
     */
    private constructor(type: Int, tvTitle: TextView, selectIndexCallBack: SelectIndexCallBack) {
        this.type = type
        mtvTitle = tvTitle
        this.selectIndexCallBack = selectIndexCallBack
    }

    /**
     * Android recreates fragments through a public no-argument constructor. An instance made this
     * way has type 0 and a null title and callback.
     */
    constructor()

    /**
     * These four point at views inside the one adapter row being accepted or ignored.
     * allowCallBack assigns them, and the accept, ignore, failure and error callbacks hide or
     * update them.
     */
    var mRefreshLayout: LinearLayout? = null
    var lottieAnimationView: LottieAnimationView? = null
    var tvStatu: TextView? = null
    var ivStatu: ImageView? = null
    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container, and the binding is kept so later callbacks can
        // reach its views.
        binding = FragmentMainClassicBinding.inflate(inflater)
        return binding!!.root
    }

    /**
     * Replaced by a new presenter for every list request, whether it is the first load, a retry, a
     * refresh or a load-more.
     */
    var getCloudClassicListPresenter: GetCloudClassicListPresenter? = null


    /**
     * Stays null until a row is toggled or setSelectAll runs, and both of those replace it with a
     * fresh list instead of editing the old one.
     */
    var selectedIds: MutableList<Int>? = null

    override fun initView() {
        // Clears rows left from an earlier initView, so the first page is not added on top of
        // them.
        mList?.clear()
        initRecyclerView()
        binding!!.mainRefresh.setOnRefreshListener(this)
        binding!!.mainRefresh.setOnLoadmoreListener(this)
        var header = RefreshLottieHeader(requireActivity())
        var foot = RefreshLottieFoot(requireActivity())
        setHeaderAndFoot(header, foot)
        // When online, shows the loading animation and starts the first request 1000 ms later.
        // When offline, shows only the error view, and a tap on it retries.
        if (RxNetTool.isNetworkAvailable(requireActivity())) {
            binding?.llEmptyView?.visibility = View.GONE
            binding?.lottieLayer?.visibility = View.VISIBLE
            Handler().postDelayed({

                // Arguments in order: page size "20", page index as a string, search text,
                // parentId ("0" by default), an empty auditStatus, an empty string and "3". The
                // same "3" is sent as resourceType to the activities opened from this list.
                getCloudClassicListPresenter = GetCloudClassicListPresenter(
                    this, pageSize, "" + pageIndex, searchContent, parentId, auditStatus, "", "3"
                )
                // Reading this property calls the presenter's getter, and that is how every
                // presenter request in this class is started.
                getCloudClassicListPresenter?.getCloudClassicList
            }, 1000)
        } else {
            binding?.llEmptyView?.visibility = View.GONE
            binding?.lottieLayer?.visibility = View.GONE
            binding?.mainRefresh?.visibility = View.GONE
            binding?.llError?.visibility = View.VISIBLE
        }



        //移动
        binding?.llMove?.setOnClickListener {
            // Scans every row for at least one selected item before acting; with none, it shows a
            // prompt and stops.
            var isHavedata = false
            for (index in mList!!.indices) {
                if (mList!![index].isSelected) {
                    isHavedata = true
                }
            }
            if (!isHavedata) {
                RxToast.info("请先选择课件")
                return@setOnClickListener
            }
            // Sends the ids gathered at the last toggle, wrapped in a Serializable Ids, together
            // with folder id "0" and request code 2022. Opening a folder uses the same request
            // code.
            if (selectedIds!!.size > 0) {

                val ids = Ids()
                ids.ids = selectedIds
                val bundle = Bundle()
                bundle.putSerializable("ids", ids)
                bundle.putString("title", mContext.getString(R.string.moveTo))
                bundle.putString("fileId", "0")
                bundle.putString("resourceType", "3")
                RxActivityTool.skipActivityForResult(
                    requireActivity(),
                    MoveToNewActivity::class.java,
                    bundle,
                    2022
                )
            }

        }


        //删除
        binding?.lldele?.setOnClickListener {
            var isHavedata = false
            for (index in mList!!.indices) {
                if (mList!![index].isSelected) {
                    isHavedata = true
                }
            }
            if (!isHavedata) {
                RxToast.info("请先选择课件")
                return@setOnClickListener
            }
            // Splits the selected rows by isFolder: 0 counts as courseware, and any other value
            // counts as a folder.
            var dirTotalNum = 0
            var clevelTotalNum = 0
            for (index in mList!!.indices) {
                if (mList!![index].isSelected) {
                    if (mList!![index].isFolder == 0) {
                        clevelTotalNum++
                    } else dirTotalNum++
                }
            }
            // The three assignments pick one message. For example, 2 folders and 0 courseware give
            // "确定删除2个组吗？", 0 and 3 give "删除3份课件", and 2 and 3 give "删除2个组和3份课件". Because at least
            // one item is selected, one branch always applies.
            var dirTxt =
                if (dirTotalNum > 0 && clevelTotalNum == 0) "确定删除" + dirTotalNum + "个组吗？" else ""
            dirTxt =
                if ((dirTotalNum == 0) and (clevelTotalNum > 0)) "删除" + clevelTotalNum + "份课件" else dirTxt
            dirTxt = if ((dirTotalNum > 0) and (clevelTotalNum > 0)) {
                "删除" + dirTotalNum + "个组和" + clevelTotalNum + "份课件"
            } else {
                dirTxt
            }


            DialogManger.getInstance().showAskDialog(
                requireActivity(),
                dirTxt,
                "请确认删除文件，删除后30天内可以在",
                "回收站恢复",
                "取消",
                "删除",
                //删除选中的课件
                object : DialogManger.AskClickCallBack {
                    override fun onAskSureCallBack() {
                        // Collects the id of every selected row. The safe call adds nothing if the
                        // entity's ids list is null.
                        val requestDeleteDirEntity = RequestDeleteDirEntity()
                        for (index in mList!!.indices) {
                            if (mList!![index].isSelected) {
                                requestDeleteDirEntity.ids?.add(mList!![index].id!!)
                            }
                        }
                        // In selection mode, deleteDirSuccess then removes every selected row
                        // locally, not the row at operationIndex.
                        DelDirPresenter(this@FragmentMainTable1, requestDeleteDirEntity).deleteDir
                    }

                    override fun onAskCancleCallBack() {
                    }
                }
            )
        }
        // Retries from page 1 with an emptied list. If the server returns rows,
        // getCloudClassicListSuccess hides the error view and shows the list again.
        binding?.llError?.setOnClickListener {
            if (RxNetTool.isNetworkAvailable(requireActivity())) {
                pageIndex = 1
                if (mList != null) {
                    mList!!.clear()
                }
                getCloudClassicListPresenter = GetCloudClassicListPresenter(
                    this, pageSize, "" + pageIndex, searchContent, parentId, auditStatus, "", "3"
                )
                getCloudClassicListPresenter?.getCloudClassicList
            } else {
                RxToast.error("网络异常！请确保网络正常后再试")
            }
        }
    }


    /**
     * Ends any refresh already in progress before the header and footer are replaced.
     */
    private fun setHeaderAndFoot(header: RefreshHeader, foot: RefreshLottieFoot) {
        if (binding!!.mainRefresh.isRefreshing) {
            binding!!.mainRefresh.finishRefresh()
        }
        binding!!.mainRefresh
            .setRefreshHeader(header)
        binding!!.mainRefresh
            .setRefreshFooter(foot)
    }


    /**
     * Read by the row listener to choose between toggling and opening, by deleteDirSuccess to
     * choose what to remove, and by getCloudClassicListSuccess to set each row's show flag.
     */
    var isSeletedMode = false

    /**
     * @param b true 选择状态
     */
    fun setSelecedMode(b: Boolean) {
        // Both branches keep refresh and load-more enabled; only the bottom action bar and the
        // adapter's select and share flags differ.
        isSeletedMode = b
        if (b) {
            binding?.mainRefresh?.setEnableRefresh(true)
            binding?.mainRefresh?.setEnableLoadmore(true)
            binding?.layoutSelectmodeBottom?.visibility = View.VISIBLE
            mAdapter?.hideShareBottom(true)
            mAdapter?.showSelectView(true)
        } else {
            binding?.mainRefresh?.setEnableRefresh(true)
            binding?.mainRefresh?.setEnableLoadmore(true)
            binding?.layoutSelectmodeBottom?.visibility = View.GONE
            mAdapter?.hideShareBottom(false)
            mAdapter?.showSelectView(false)
        }
    }


    private fun initRecyclerView() {
        // mColumnCount is a private constant 1, so the linear layout manager is always the one
        // used.
        if (mColumnCount <= 1) {
            binding?.recyclerView?.layoutManager = WrappedLinearLayoutManager(mContext)
        } else {
            binding?.recyclerView?.layoutManager = GridLayoutManager(mContext, mColumnCount)
        }
        // The fragment edits mList directly and then calls notifyDataSetChanged, refreshByItme or
        // replaceData on this adapter.
        mAdapter = MainClassic01Adapter(
            requireActivity(), mList,
            object : MainClassic01Adapter.ContentListener {
                override fun setListener(position: Int) {
                    if (isSeletedMode) {
                        // Flips the row, then rebuilds selectedIds from all selected rows in list
                        // order. For example, rows 0 and 2 with ids 5 and 9 give [5, 9]. The
                        // callback is called inside the loop, so its last call carries the
                        // complete list.
                        mList!![position].isSelected = !mList!![position].isSelected
                        mAdapter?.refreshByItme(position)
                        selectedIds = ArrayList()
                        var isAll = false
                        for (index in mList!!.indices) {
                            if (mList!![index].isSelected) {
                                selectedIds!!.add(mList!![index].id)
                                selectIndexCallBack?.onSelectIndexCallBack(selectedIds!!)
                            }
                            // isAll becomes true as soon as any row is selected, so the move and
                            // delete buttons turn active with one selection and grey with none.
                            if (mList!![index].isSelected) {
                                isAll = true
                            }
                        }
                        if (isAll) {
                            binding?.ivDel?.setImageResource(R.mipmap.am_icon_delete)
                            binding?.ivMove?.setImageResource(R.mipmap.am_icon_move)
                            binding?.tvMove?.setTextColor(
                                mContext.resources.getColor(
                                    R.color.mainColor
                                )
                            )
                            binding?.tvDel?.setTextColor(
                                mContext.resources.getColor(
                                    R.color.mainColor
                                )
                            )
                        } else {
                            binding?.ivDel?.setImageResource(R.mipmap.am_icon_delete2)
                            binding?.ivMove?.setImageResource(R.mipmap.am_icon_move2)
                            binding?.tvMove?.setTextColor(
                                mContext.resources
                                    .getColor(R.color.mainCcc)
                            )
                            binding?.tvDel?.setTextColor(
                                mContext.resources
                                    .getColor(R.color.mainCcc)
                            )
                        }
                    } else {    //点击查看明细
                        // Stops early when the list is empty.
                        if (mList?.size!! <= 0) {
                            return
                        }
                        // The row is passed on whole as the Serializable "doc" extra.
                        val item = mList!![position]

                        val bundle = Bundle()
                        bundle.putSerializable("doc", item)
                        // A folder, with isFolder equal to 1, opens MoveToNextFileActivity for
                        // result 2022 with move set to false. A courseware item opens
                        // CoursewarePlayActivity unless its audit status is 3.
                        if (mList!![position].isFolder == 1) {   //判断是文档夹还是课件
                            bundle.putBoolean("move", false)
                            bundle.putString("resourceType", "3")
                            RxActivityTool.skipActivityForResult(
                                mContext as Activity?,
                                MoveToNextFileActivity::class.java,
                                bundle,
                                2022
                            )
                        } else {
                            //审核状态为3时不打开课件
                            if (mList!![position].auditStatus == 3) {


                            } else {
                                bundle.putString("resourceType", "3")
                                RxActivityTool.skipActivity(
                                    mContext,
                                    CoursewarePlayActivity::class.java, bundle, true
                                )
                            }
                        }
                    }
                }
            }, callBack = callback,
            deleteDirCallBack = deleteCallback, allowCallBack = allowCallBack
        )
        mAdapter!!.openLoadAnimation(2)
        mAdapter!!.isFirstOnly(true)
        mAdapter!!.bindToRecyclerView(binding?.recyclerView)
    }

    @JvmField
    var mAdapter: MainClassic01Adapter? = null
    /**
     * The list shared with the adapter: it is cleared on refresh and retry, grows on each loaded
     * page, and shrinks on delete and ignore.
     */
    var mList: MutableList<QueryClassicEntity.ListItme>? = ArrayList()
    private val mColumnCount = 1
    /**
     * pageSize is sent as a string. pageIndex is overwritten with the server's pageNum after each
     * successful load.
     */
    var pageSize = "20"
    var pageIndex = 1
    var searchContent = ""

    /**
     * Public filters sent with every list request, so a caller can change them before triggering a
     * refresh.
     */
    var parentId = "0"
    var auditStatus = ""


    /**
     * Sets the move and delete buttons to active or grey and passes the flag to the adapter. It
     * does not change selectedIds; setSelectAll does that separately.
     */
    fun refreshByAll(isSelect: Boolean) {
        if (isSelect) {
            binding?.ivDel?.setImageResource(R.mipmap.am_icon_delete)
            binding?.ivMove?.setImageResource(R.mipmap.am_icon_move)
            binding?.tvMove?.setTextColor(mContext.resources.getColor(R.color.mainColor))
            binding?.tvDel?.setTextColor(mContext.resources.getColor(R.color.mainColor))
        } else {
            binding?.ivDel?.setImageResource(R.mipmap.am_icon_delete2)
            binding?.ivMove?.setImageResource(R.mipmap.am_icon_move2)
            binding?.tvMove?.setTextColor(mContext.resources.getColor(R.color.mainCcc))
            binding?.tvDel?.setTextColor(mContext.resources.getColor(R.color.mainCcc))
        }
        mAdapter?.refreshByAll(isSelect)
    }

    /**
     * SmartRefreshLayout plays its header animation and reports through the refresh listener, so
     * this ends in onRefresh.
     */
    fun autoRefresh() {
        binding?.mainRefresh?.autoRefresh()
    }


    //当前操作的列表位置
    var operationIndex: Int? = -1
    var requestEntity: RenameCloudClassicRequestEntity? = null
    /**
     * Stores the index and request before the rename call, because ReNameByCloudClassicSuccess
     * reads both to write the new name into that row.
     */
    private val callback: CloudClassicReNameCallBack = object : CloudClassicReNameCallBack {
        override fun onCloudClassicReNameCallBack(content: String, id: Int, index: Int) {
            operationIndex = index
            requestEntity = RenameCloudClassicRequestEntity()
            requestEntity?.id = id.toString()
            requestEntity?.resourceName = content
            ReNameCloudClaissicPresenter(
                this@FragmentMainTable1, requestEntity!!
            ).reNameByCloudClassic
        }
    }


    /**
     * Changes only the adapter's select view; isSeletedMode and the bottom bar stay as they are.
     */
    fun showSelectUi(boolean: Boolean) {
        mAdapter?.showSelectView(boolean)
    }

    /**
     * Deletes one row. operationIndex is what deleteDirSuccess removes when selection mode is off,
     * and ids!! throws if the new entity's ids list is null.
     */
    private val deleteCallback: CloudClassicDeleteDirCallBack = object : CloudClassicDeleteDirCallBack {
            override fun onCloudClassicDeleteDirCallBack(id: Int, index: Int) {
                operationIndex = index
                val requestDeleteDirEntity = RequestDeleteDirEntity()
                requestDeleteDirEntity.ids!!.add(id)
                DelDirPresenter(
                    this@FragmentMainTable1, requestDeleteDirEntity
                ).deleteDir
                if (mList != null && mList?.size!! > 0) {
                }
            }
        }

    /**
     * Swaps the spinner in the row for the status text at once. After 2000 ms it hides the row's
     * loading layer, marks the row at checkedIndex with audit status 4 if the server reports
     * success, and hands the list back to the adapter.
     */
    override fun allowClassicSuccess(resultEntity: ResultEntity?) {
        lottieAnimationView?.visibility = View.GONE
        tvStatu?.setTextColor(requireActivity().resources.getColor(R.color.mainColorStyle))
        tvStatu?.text = "接收成功"
        ivStatu?.visibility = View.VISIBLE
        Handler().postDelayed({
            mRefreshLayout?.visibility = View.GONE
            if (resultEntity!!.success) {
                mList!![checkedIndex].auditStatus = 4
                if (mRefreshLayout != null && mRefreshLayout != null) {
                    mRefreshLayout!!.visibility = View.GONE
                }
            }
            mAdapter!!.replaceData(mList!!)
        }, 2000)
    }

    /**
     * Same 2000 ms sequence as accepting, but a successful ignore removes the row at checkedIndex
     * instead of changing its status.
     */
    override fun refuseClassicSuccess(resultEntity: ResultEntity?) {
        lottieAnimationView?.visibility = View.GONE
        tvStatu?.setTextColor(requireActivity().resources.getColor(R.color.mainColorStyle))
        tvStatu?.text = "忽略成功"
        ivStatu?.visibility = View.VISIBLE
        Handler().postDelayed({
            mRefreshLayout?.visibility = View.GONE
            if (resultEntity!!.success) {
                mList!!.removeAt(checkedIndex)
            }
            mAdapter!!.replaceData(mList!!)
        }, 2000)
    }

    /**
     * The success toast is shown first; which rows go then depends on the mode the delete started
     * from.
     */
    override fun deleteDirSuccess(responesEntity: ResultEntity?) {
        RxToast.info(mContext.getString(R.string.delOk))
        if (isSeletedMode) {
            // Removing through the iterator lets selected rows be dropped while scanning the same
            // list. After that nothing is selected, so the buttons go grey, the empty view shows
            // if no rows remain, and the title counter resets.
            val iterator = mList!!.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.isSelected) {
                    iterator.remove()
                }
            }
            mAdapter?.notifyDataSetChanged()
            binding?.ivDel?.setImageResource(R.mipmap.am_icon_delete2)
            binding?.ivMove?.setImageResource(R.mipmap.am_icon_move2)
            binding?.tvMove?.setTextColor(mContext.resources.getColor(R.color.mainCcc))
            binding?.tvDel?.setTextColor(mContext.resources.getColor(R.color.mainCcc))
            if (mList!!.size == 0) binding!!.llEmptyView.visibility = View.VISIBLE
            mtvTitle?.text = "已选0项"
        } else {
            // Outside selection mode, the row to remove is the one deleteCallback recorded.
            mList!!.removeAt(
                operationIndex!!
            )
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun ReNameByCloudClassicSuccess(responesEntity: ResultEntity?) {
        // The new name comes from requestEntity, which the rename callback stored, not from the
        // server response.
        mList!![operationIndex!!].resourceName = requestEntity?.resourceName
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Stops both the refresh and load-more animations, whichever one started this request.
     */
    override fun getCloudClassicListSuccess(resultEntity: QueryClassicEntity?) {
        binding!!.mainRefresh.finishRefresh()
        binding!!.mainRefresh.finishLoadmore()
        binding?.lottieLayer?.visibility = View.GONE
        // Taking the server's pageNum keeps paging in step. For example, a load-more that asks for
        // page 3 and gets pageNum 3 sets pageIndex to 3, and the next load-more asks for 4.
        pageIndex = resultEntity!!.pageNum
        // A non-empty page is appended and every row's show flag is set to the current selection
        // mode. An empty first page shows the empty view, and an empty later page leaves the list
        // unchanged.
        if (resultEntity?.list!!.isNotEmpty()) {
            binding?.llEmptyView?.visibility = View.GONE
            binding?.llError?.visibility = View.GONE
            binding?.mainRefresh?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.VISIBLE
            mList!!.addAll(resultEntity!!.list!!)
            for (index in mList!!.indices) {
                mList!![index].show = isSeletedMode
            }
            mAdapter?.notifyDataSetChanged()
        } else if (pageIndex == 1) {
            binding?.llEmptyView?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.GONE
        }
    }


    //获取文档夹里课件的数量
    override fun getFilesSuccess(resultEntity: FilesEntity?) {
        // Passes the folder's courseware count straight to the adapter.
        mAdapter!!.setCoursewareCount(resultEntity?.coursewareCount)
    }

    /**
     * Stops both animations, shows the empty view, shows the reason if there is one, and hides any
     * row loading layer left from an accept or ignore.
     */
    override fun onFailure(reason: String?, url: String?) {
        binding!!.mainRefresh.finishRefresh()
        binding!!.mainRefresh.finishLoadmore()
        binding?.llEmptyView?.visibility = View.VISIBLE
        binding?.lottieLayer?.visibility = View.GONE
        if (reason != null) {
            RxToast.error(reason!!)
        }
        if (mRefreshLayout != null && mRefreshLayout != null) {
            mRefreshLayout!!.visibility = View.GONE
        }
    }

    /**
     * Does the same work as onFailure, using the error message as the text shown.
     */
    override fun onError(errorCode: Int, message: String?, step: Int) {
        binding!!.mainRefresh.finishRefresh()
        binding!!.mainRefresh.finishLoadmore()
        binding?.llEmptyView?.visibility = View.VISIBLE
        binding?.lottieLayer?.visibility = View.GONE
        if (message != null) {
            RxToast.error(message!!)
        }
        if (mRefreshLayout != null && mRefreshLayout != null) {
            mRefreshLayout!!.visibility = View.GONE
        }
    }


    /**
     * 全选变化监听
     *
     * @param b
     */
    fun setSelectAll(b: Boolean) {
        // Rebuilds selectedIds from the adapter's data: every id when b is true, and an empty list
        // when it is false. selectIndexCallBack is not called here.
        selectedIds = ArrayList()
        if (b) {
            val data = mAdapter?.data
            if (data != null && data.size > 0) {
                for (index in data.indices) {
                    selectedIds!!.add(data[index].id)
                }
            }
        }
    }


    /**
     * Hides the selection-mode bottom bar; isSeletedMode and the adapter flags are left unchanged.
     */
    fun hideView() {
        binding!!.layoutSelectmodeBottom.visibility = View.GONE
        binding!!.layoutSelectmodeBottom.visibility = View.GONE
    }


    /**
     * The row position used by the accept and ignore callbacks; -1 until a row is first accepted
     * or ignored.
     */
    var checkedIndex = -1

    /**
     * 允许
     */
    private val allowCallBack: MainClassic01Adapter.onAllowCallBack = object : MainClassic01Adapter.onAllowCallBack {
        override fun onAllowCallBack(
            index: Int,
            id: String,
            isAllow: Boolean,
            ll_loading: LinearLayout,
            tv_statu: TextView,
            iv_State: ImageView,
            loState: LottieAnimationView
        ) {
            // Stores the row's views so the later callbacks can update that row, shows its loading
            // layer, and starts the accept or ignore request 2000 ms later.
            checkedIndex = index
            mRefreshLayout = ll_loading
            lottieAnimationView = loState
            tvStatu = tv_statu
            ivStatu = iv_State
            mRefreshLayout!!.visibility = View.VISIBLE
            Handler().postDelayed({
                if (isAllow) {
                    var allowClassicPresenter = AllowClassicPresenter(
                        this@FragmentMainTable1, id
                    )
                    allowClassicPresenter.allowClassic
                } else {
                    val refuseClassicPresenter = RefuseClassicPresenter(
                        this@FragmentMainTable1, id
                    )
                    refuseClassicPresenter.refuseClassic
                }
            }, 2000)
        }
    }


    /**
     * Left empty; the first load is started from initView instead.
     */
    override fun initData() {
    }


    /**
     * Online, it resets to page 1, empties the list and refreshes the adapter before the request.
     * Offline, it hides the list and shows the error view.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        if (RxNetTool.isNetworkAvailable(requireActivity())) {
            pageIndex = 1
            if (mList != null) {
                mList!!.clear()
                mAdapter?.notifyDataSetChanged()
            }
            getCloudClassicListPresenter = GetCloudClassicListPresenter(
                this, pageSize, "" + pageIndex, searchContent, parentId, auditStatus, "", "3"
            )

            getCloudClassicListPresenter?.getCloudClassicList
        } else {
            binding?.llEmptyView?.visibility = View.GONE
            binding?.lottieLayer?.visibility = View.GONE
            binding?.mainRefresh?.visibility = View.GONE
            binding?.llError?.visibility = View.VISIBLE
        }
    }

    /**
     * Asks for pageIndex + 1 without changing pageIndex. The field moves forward only when
     * getCloudClassicListSuccess stores the returned pageNum, so a failed load-more repeats the
     * same page.
     */
    override fun onLoadmore(refreshlayout: RefreshLayout) {
        if (RxNetTool.isNetworkAvailable(requireActivity())) {
            getCloudClassicListPresenter = GetCloudClassicListPresenter(
                this, pageSize, "" + (pageIndex + 1), searchContent, parentId, auditStatus, "", "3"
            )
            getCloudClassicListPresenter?.getCloudClassicList
        } else {
            binding?.llEmptyView?.visibility = View.GONE
            binding?.lottieLayer?.visibility = View.GONE
            binding?.mainRefresh?.visibility = View.GONE
            binding?.llError?.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * The only path that sets type, the title view and the selection callback, because the
         * constructor that takes them is private.
         */
        fun newInstance(
            type: Int,
            tvTitle: TextView,
            selectIndexCallBack: SelectIndexCallBack
        ): FragmentMainTable1 {
            return FragmentMainTable1(type, tvTitle, selectIndexCallBack)
        }
    }
}
