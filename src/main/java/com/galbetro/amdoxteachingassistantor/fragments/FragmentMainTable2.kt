/*
 * Shows a paged list of entries loaded through GetCloudClassicListPresenter, with pull-to-refresh
 * and load-more, and lets the user open, rename, delete, move, accept or refuse entries. Each
 * action builds a fresh presenter that reports back to this fragment through one of its
 * View-contract methods, which then edit mList and refresh the adapter. The list, the page
 * counter, and the row indexes of pending rename, delete, accept or refuse requests are shared
 * fields that the request starters write and the result callbacks read. A selection mode flag
 * switches row taps between opening an entry and toggling multi-selection for the bottom move and
 * delete bar. Everything that touches views goes through the binding set in inflateView.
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

/**
 * Implements several presenter View contracts so that every presenter created here can report to
 * this same instance, and also acts as the refresh and load-more listener of the
 * SmartRefreshLayout.
 */
class FragmentMainTable2 : FragmentLazy, GetCloudClassicListContract.View,
    ReNameByCloudClassicContract.View,
    AllowClassicContract.View, RefuseClassicContract.View, GetFilesInFileContract.View,
    DelDirContract.View,
    OnRefreshListener, OnLoadmoreListener {
      /**
       * Row views captured by allowCallBack when an accept or refuse starts, and updated later by
       * the matching success callback; a second request started before the first returns moves
       * these updates to the newer row.
       */
      var lottieAnimationView:LottieAnimationView ?=null
    private var binding: FragmentMainClassicBinding? = null
    var mAdapter: MainClassic01Adapter? = null
    /**
     * Holds the loading overlay of the row whose accept or refuse request is pending; shown in
     * allowCallBack and hidden by the success callbacks, onFailure and onError.
     */
    var mRefreshLayout: LinearLayout? = null
    var getCloudClassicListPresenter: GetCloudClassicListPresenter? = null
    var requestEntity: RenameCloudClassicRequestEntity? = null
    /**
     * This same list instance is handed to MainClassic01Adapter in initRecyclerView, so each
     * change here followed by a notify or replaceData shows in the list; it starts non-null and is
     * never reassigned in this class.
     */
    var mList: MutableList<QueryClassicEntity.ListItme>? = ArrayList()
    /**
     * With the value 1, initRecyclerView always takes the linear layout branch.
     */
    private val mColumnCount = 1
    var pageSize = "20"
    /**
     * Last page number reported by the server; refresh and retry reset it to 1, and load-more asks
     * for the page after it.
     */
    var pageIndex = 1
    var searchContent = ""
    /**
     * Sent unchanged, together with searchContent and auditStatus, in every list request made
     * here.
     */
    var parentId = "0"
    var auditStatus = ""
    /**
     * When true a row tap toggles its selection; when false it opens the entry. Set through
     * setSelecedMode.
     */
    var isSeletedMode = false
    /**
     * Row of the last rename or single-row delete; ReNameByCloudClassicSuccess and the
     * non-selection branch of deleteDirSuccess act on this row.
     */
    var operationIndex:Int ?= -1
    /**
     * Row of the last accept or refuse request; read by allowClassicSuccess and
     * refuseClassicSuccess after their delay.
     */
    var checkedIndex = -1
    var ivStatu: ImageView? = null
    var tvStatu: TextView? = null
    /**
     * Null until the first tap in selection mode or a call to setSelectAll, each of which builds a
     * new list; the move button sends it as the ids to move.
     */
    var selectedIds: MutableList<Int>? = null
    var selectIndexCallBack: SelectIndexCallBack? = null
    /**
     * Called by the adapter for a row's accept or refuse action: stores the row index and its
     * status views, shows the row's overlay, and after 2000 ms starts the matching presenter with
     * the entry id, whose result arrives in allowClassicSuccess or refuseClassicSuccess.
     */
    private val allowCallBack: MainClassic01Adapter.onAllowCallBack =
        object : MainClassic01Adapter.onAllowCallBack {
            override fun onAllowCallBack(
                index: Int, id: String, isAllow: Boolean, ll_loading: LinearLayout,
                tv_statu: TextView, iv_state: ImageView, loState: LottieAnimationView
            ) {
                checkedIndex = index
                mRefreshLayout = ll_loading
                lottieAnimationView = loState
                tvStatu = tv_statu
                ivStatu = iv_state
                mRefreshLayout!!.visibility = View.VISIBLE
                //延时操作
                val handler = Handler()
                handler.postDelayed({
                    if (isAllow) {
                        //接收许可
                        val allowClassicPresenter = AllowClassicPresenter(this@FragmentMainTable2,id)
                        // The value read is discarded; the request goes through the presenter's
                        // getter.
                        allowClassicPresenter.allowClassic
                    } else {
                        //忽略许可
                        val refuseClassicPresenter:RefuseClassicPresenter = RefuseClassicPresenter(this@FragmentMainTable2,id);
                        refuseClassicPresenter.refuseClassic
                    }
                }, 2000)
            }
        }

    /**
     * Adapter reports a rename with the new name, entry id and row. The request entity is kept in
     * requestEntity so ReNameByCloudClassicSuccess can copy its resourceName into mList at
     * operationIndex once the server confirms.
     */
    private val callback: CloudClassicReNameCallBack = object : CloudClassicReNameCallBack {
        override fun onCloudClassicReNameCallBack(content: String, id: Int, index: Int) {
            operationIndex = index;
            requestEntity = RenameCloudClassicRequestEntity();
            if (requestEntity != null) {
                requestEntity!!.id = id.toString()
            }
            if (requestEntity != null) {
                requestEntity!!.resourceName = content
            }
            val reNameCloudClaissicPresenter = ReNameCloudClaissicPresenter(this@FragmentMainTable2, requestEntity!!)
           reNameCloudClaissicPresenter.reNameByCloudClassic
        }
    }
    /**
     * Single-row delete from the adapter: sends the id in the ids list and records the row, which
     * deleteDirSuccess removes when selection mode is off.
     */
    private val deleteCallback: CloudClassicDeleteDirCallBack = object : CloudClassicDeleteDirCallBack {
        override fun onCloudClassicDeleteDirCallBack(id: Int, index: Int) {
            operationIndex = index;
            val requestDeleteDirEntity = RequestDeleteDirEntity()
            // The !! means this depends on RequestDeleteDirEntity creating its ids list itself.
            requestDeleteDirEntity.ids!!.add(id)
            val delDirPresenter = DelDirPresenter(this@FragmentMainTable2, requestDeleteDirEntity)
           delDirPresenter.deleteDir
            if (mList != null) {
                mList?.size
            }
        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; an
     * instance built this way has type 0, no title view and no selection callback.
     */
    constructor() : super()
    private  var type  = 0;
    var mtvTitle:TextView ?= null;
    /**
     * Used only by newInstance; the title view and callback are kept in fields, not in the
     * fragment arguments, so a framework-recreated instance has neither.
     */
    private constructor(type:Int, mtvTitle:TextView,selectIndexCallBack:SelectIndexCallBack) : super()
    {
        this.type = type
        this.mtvTitle = mtvTitle;
        this.selectIndexCallBack = selectIndexCallBack;
    }

    /**
     * The binding is inflated without a parent, and every later view access in this class goes
     * through it.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        //绑定布局
        binding = FragmentMainClassicBinding.inflate(inflater)
        return binding!!.root
    }

    /**
     * Clears the list and builds the adapter first, then wires the refresh listeners. With network
     * it shows the loading animation and requests page pageIndex after 1000 ms; without network it
     * hides the list and shows the error layout, whose click retries from page 1.
     */
    override fun initView() {
       mList?.clear()
       //初始化列表
       initRecyclerView();
        binding!!.mainRefresh.setOnRefreshListener(this)
        binding!!.mainRefresh.setOnLoadmoreListener(this)
        //设置下啦刷新和加载更多样式
        setHeaderAndFoot(RefreshLottieHeader(requireActivity()), RefreshLottieFoot(requireActivity()))
        if (RxNetTool.isNetworkAvailable(requireActivity())) {
            binding?.llEmptyView?.visibility = View.GONE
            binding?.lottieLayer?.visibility = View.VISIBLE
            Handler().postDelayed({
                getCloudClassicListPresenter = GetCloudClassicListPresenter(
                    this@FragmentMainTable2, pageSize,
                    pageIndex.toString(), searchContent, parentId, auditStatus, "", "8"
                )
                getCloudClassicListPresenter!!.getCloudClassicList
            }, 1000)
        } else {
            binding?.llEmptyView?.visibility = View.GONE
            binding?.lottieLayer?.visibility = View.GONE
            binding?.mainRefresh?.visibility = View.GONE
            binding?.llError?.visibility = View.VISIBLE
        }
        // Needs at least one selected row, else shows a prompt toast; then opens MoveToNewActivity
        // for result with request code 2022, the selected ids, fileId "0" and resource type "8".
        binding?.llMove?.setOnClickListener {
            var isSelect = false;
            for(i in mList!!.indices)
            {
                if(mList!![i].isSelected)
                {
                    isSelect = true;
                }
            }
            if(!isSelect)
            {
                RxToast.info("请先选择教案")
                return@setOnClickListener;
            }
            // The selected-row check above uses the isSelected flags, while the ids sent come from
            // selectedIds as last rebuilt.
            if(selectedIds!!.size >0)
            {
                val ids = Ids()
                ids.ids  = selectedIds;
                val bundle = Bundle()
                bundle.putSerializable("ids",ids)
                bundle.putString("title",mContext.getString(R.string.moveTo))
                bundle.putString("fileId","0")
                bundle.putString("resourceType","8")
                RxActivityTool.skipActivityForResult(requireActivity() as Activity?,MoveToNewActivity::class.java!!,bundle,2022)
            }
        }
        // Counts selected rows as plain items (isFolder == 0) or folders (any other value) to word
        // the confirmation title, then deletes them in one request if the user confirms.
        binding?.lldele?.setOnClickListener {
            var isSelect = false;
            for(i in mList!!.indices)
            {
                if(mList!![i].isSelected)
                {
                    isSelect = true;
                }
            }
            if(!isSelect)
            {
                RxToast.info("请先选择教案")
                return@setOnClickListener;
            }
            var strContent = ""
            var foldNum = 0
            var classicNum = 0
            for(i in mList!!.indices)
            {
                if(mList!![i].isSelected)
                {
                   if(mList!![i].isFolder == 0)
                   {
                       classicNum ++
                   }  else{
                       foldNum++
                   }
                }
            }
            // Example: 2 selected folders and 3 selected items fail the first two tests and reach
            // the third branch, whose title names both counts; with nothing counted the title
            // stays empty, but the check above prevents that.
            if(foldNum >0 && classicNum == 0)
            {
                strContent = "确定删除"+foldNum+"个组吗？"

            } else if(foldNum == 0 && classicNum >0)
            {
                strContent = "删除"+classicNum+"份教案"
            } else if(foldNum>0 && classicNum>0)
            {
                strContent = "删除"+foldNum+"个组和"+classicNum+"份教案"


            }
            DialogManger.getInstance().
            showAskDialog(requireActivity(),strContent,"请确认删除文件，删除后无法恢复","","取消",
                "删除", object : DialogManger.AskClickCallBack {
                override fun onAskCancleCallBack() {}
                override fun onAskSureCallBack() {
                //确定删除
                var dirIds = ""
                var fileIds = ""
               for(i in mList!!.indices) {
                if (mList!![i].isSelected) {
                  if(mList!![i].isFolder ==0)
                  {
                      fileIds += if (fileIds.equals("")) mList!![i].id.toString() else "," + mList!![i].id
                  } else{
                      dirIds += if (dirIds.equals("")) mList!![i].id.toString() else "," + mList!![i].id

                  }
                }

               }
                // Unlike deleteCallback this fills fileIds and dirIds rather than ids; the result
                // reaches deleteDirSuccess, which in selection mode drops every selected row.
                var requestDeleteDirEntity = RequestDeleteDirEntity()
                requestDeleteDirEntity.fileIds = fileIds
                requestDeleteDirEntity.dirIds = dirIds
                val delDirPresenter = DelDirPresenter(this@FragmentMainTable2, requestDeleteDirEntity)
                delDirPresenter.deleteDir

            } })

        }

        // Retry from the error layout: restarts at page 1 with an emptied list, or shows an error
        // toast if there is still no network.
        binding?.llError?.setOnClickListener {
            if (RxNetTool.isNetworkAvailable(requireActivity())) {

                pageIndex = 1
                mList?.clear()
                getCloudClassicListPresenter = GetCloudClassicListPresenter(
                    this@FragmentMainTable2, pageSize,
                    pageIndex.toString(), searchContent, parentId, auditStatus, "", "8"
                )
                getCloudClassicListPresenter!!.getCloudClassicList
            } else {
                RxToast.error("网络异常！请确保网络正常后再试")
            }
        }
    }

    /**
     * Reads binding with !!, so it is usable only between inflateView and the binding being
     * cleared.
     */
    val refrsh:SmartRefreshLayout
        get() = binding!!.mainRefresh

    /**
     * Finishes a refresh in progress before the header and footer are replaced.
     */
    private fun setHeaderAndFoot(header: RefreshHeader, foot: RefreshLottieFoot) {
        if (binding!!.mainRefresh.isRefreshing) binding!!.mainRefresh.finishRefresh()
        binding!!.mainRefresh.setRefreshHeader(header)
        binding!!.mainRefresh.setRefreshFooter(foot)
    }

    /**
     * Both branches keep refresh and load-more enabled; only the bottom action bar and the
     * adapter's share and select views change. The rows' show flags are not touched here;
     * getCloudClassicListSuccess sets them on the next load.
     */
    fun setSelecedMode(selectedMode: Boolean) {
        isSeletedMode =selectedMode;
        if (selectedMode) {
            binding?.mainRefresh?.setEnableRefresh(true)
            binding?.mainRefresh?.setEnableLoadmore(true)
            binding?.layoutSelectmodeBottom?.visibility = View.VISIBLE
            mAdapter?.hideShareBottom(true);
            mAdapter?.showSelectView(true);

        } else {
            binding?.mainRefresh?.setEnableRefresh(true)
            binding?.mainRefresh?.setEnableLoadmore(true)
            binding?.layoutSelectmodeBottom?.visibility = View.GONE
            mAdapter?.hideShareBottom(false);
            mAdapter?.showSelectView(false);

        }
    }

    /**
     * Builds the layout manager and the adapter over mList, passing the tap listener and the
     * rename, delete and accept/refuse callbacks, then binds the adapter to the RecyclerView.
     */
    private fun initRecyclerView() {
        if (mColumnCount <= 1) {
            binding?.recyclerView?.layoutManager =
                WrappedLinearLayoutManager(mContext)
        } else {
            binding?.recyclerView?.layoutManager = GridLayoutManager(mContext, mColumnCount)
        }


        mAdapter = MainClassic01Adapter(
            requireActivity(), mList, object : MainClassic01Adapter.ContentListener{
                // In selection mode a tap flips the row's isSelected and redraws that row;
                // otherwise it opens the entry at pos.
                override fun setListener(pos: Int) {
                    if(isSeletedMode)
                    {
                        mList!![pos].isSelected = !(mList!![pos].isSelected);
                        mAdapter?.refreshByItme(pos);
                        // selectedIds is rebuilt in list order on each tap. The callback fires
                        // once per selected row with the list so far, so three selected rows give
                        // three calls, the last with all three ids; with no rows selected it is
                        // not called.
                        selectedIds = ArrayList();
                        var isSeledct  = false;
                        for(i in mList!!.indices)
                        {
                            if(mList!![i].isSelected)
                            {
                                (selectedIds as ArrayList<Int>).add(mList!![i].id)
                                selectIndexCallBack?.onSelectIndexCallBack(selectedIds!!);
                            }
                            if(mList!![i].isSelected)
                            {
                                isSeledct = true;
                            }
                        }
                        // The bottom move and delete buttons look active when at least one row is
                        // selected, greyed otherwise.
                        if(isSeledct)
                        {
                            binding?.ivDel?.setImageResource(R.mipmap.am_icon_delete)
                            binding?.ivMove?.setImageResource(R.mipmap.am_icon_move)
                            binding?.tvMove?.setTextColor(mContext.resources.getColor(R.color.mainColor))
                            binding?.tvDel?.setTextColor(mContext.resources.getColor(R.color.mainColor));
                        } else{
                            binding?.ivDel?.setImageResource(R.mipmap.am_icon_delete2)
                            binding?.ivMove?.setImageResource(R.mipmap.am_icon_move2)
                            binding?.tvMove?.setTextColor(mContext.resources.getColor(R.color.mainCcc))
                            binding?.tvDel?.setTextColor(mContext.resources.getColor(R.color.mainCcc));
                        }

                    }else{
                        if (mList?.size!! <= 0) return
                        val entity = mList!![pos]
                        val bundle = Bundle()
                        bundle.putSerializable("doc", entity)
                        // A folder opens MoveToNextFileActivity for result with move set to false
                        // and request code 2022; any other entry opens CoursewarePlayActivity
                        // through skipActivity with the flag true. Both receive the entry as "doc"
                        // and resource type "8".
                        if (mList!![pos].isFolder == 1) {
                            //文件夹
                            //目录
                            bundle.putBoolean("move",false)
                            bundle.putString("resourceType", "8")
                            RxActivityTool.skipActivityForResult(
                                mContext as Activity?,
                                MoveToNextFileActivity::class.java!!, bundle, 2022
                            )
                        } else {
                            bundle.putString("resourceType", "8")
                            RxActivityTool.skipActivity(mContext, CoursewarePlayActivity::class.java!!, bundle, true)
                        }
                    }
                }
            }, callback, deleteCallback, allowCallBack)
        // Load animation number 2 plays only the first time each item appears.
        mAdapter!!.openLoadAnimation(2)
        mAdapter!!.isFirstOnly(true)
        mAdapter!!.bindToRecyclerView(binding?.recyclerView)
    }

    /**
     * Resets to page 1 and empties the list with a notify before requesting, so old rows disappear
     * while the new page loads; without network the error layout replaces the list.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        if (RxNetTool.isNetworkAvailable(requireActivity() )) {
            pageIndex = 1
            mList?.clear()
            mAdapter?.notifyDataSetChanged()
            getCloudClassicListPresenter = GetCloudClassicListPresenter(
                this@FragmentMainTable2, pageSize,
                pageIndex.toString(), searchContent, parentId, auditStatus, "", "8"
            )
            getCloudClassicListPresenter!!.getCloudClassicList
        } else {
            binding?.llEmptyView?.visibility = View.GONE
            binding?.lottieLayer?.visibility = View.GONE
            binding?.mainRefresh?.visibility = View.GONE
            binding?.llError?.visibility = View.VISIBLE
        }
    }

    /**
     * Requests pageIndex + 1 without changing pageIndex; the success callback then takes the page
     * number from the response. After page 1, this asks for "2" and on success pageIndex becomes
     * the returned pageNum.
     */
    override fun onLoadmore(refreshlayout: RefreshLayout) {
        if (RxNetTool.isNetworkAvailable(requireActivity())) {
            getCloudClassicListPresenter = GetCloudClassicListPresenter(
                this@FragmentMainTable2, pageSize,
                (pageIndex + 1).toString(), searchContent, parentId, auditStatus, "", "8"
            )
            getCloudClassicListPresenter!!.getCloudClassicList
        } else {
            binding?.llEmptyView?.visibility = View.GONE
            binding?.lottieLayer?.visibility = View.GONE
            binding?.mainRefresh?.visibility = View.GONE
            binding?.llError?.visibility = View.VISIBLE
        }
    }
    /**
     * Sets the move and delete buttons to their active or grey look to match a select-all or
     * clear-all, then passes the state to the adapter.
     */
    fun refreshByAll(isSelected:Boolean)
    {
        if(isSelected)
        {
            binding?.ivDel?.setImageResource(R.mipmap.am_icon_delete)
            binding?.ivMove?.setImageResource(R.mipmap.am_icon_move)
            binding?.tvMove?.setTextColor(mContext.resources.getColor(R.color.mainColor))
            binding?.tvDel?.setTextColor(mContext.resources.getColor(R.color.mainColor));
        } else{
            binding?.ivDel?.setImageResource(R.mipmap.am_icon_delete2)
            binding?.ivMove?.setImageResource(R.mipmap.am_icon_move2)
            binding?.tvMove?.setTextColor(mContext.resources.getColor(R.color.mainCcc))
            binding?.tvDel?.setTextColor(mContext.resources.getColor(R.color.mainCcc));
        }
        mAdapter?.refreshByAll(isSelected)
    }
    /**
     * Does nothing before the binding exists.
     */
    fun autoRefresh() {
        if (binding?.mainRefresh != null) binding!!.mainRefresh.autoRefresh()
    }

    fun showSelectUi(show: Boolean) {
        mAdapter?.showSelectView(show)
    }

    /**
     * Shows the success text and icon on the captured row views at once; after 2000 ms hides the
     * overlay and, if the result reports success, sets the row's auditStatus to 4 before handing
     * the whole list to the adapter.
     */
    override fun allowClassicSuccess(resultEntity: ResultEntity?) {
        lottieAnimationView?.visibility = View.GONE
        tvStatu?.setTextColor(requireActivity().resources.getColor(R.color.mainColorStyle))
        tvStatu?.text = "接收成功"
        ivStatu?.visibility = View.VISIBLE
        Handler().postDelayed(object : Runnable {
            override fun run() {
                if (mRefreshLayout != null) mRefreshLayout!!.visibility = View.GONE
                if (resultEntity!!.success) {
                    mList!![checkedIndex].auditStatus=4;
                    if (mRefreshLayout != null) mRefreshLayout!!.visibility = View.GONE
                }
                mAdapter!!.replaceData(mList!!)
            }
        }, 2000)
    }

    /**
     * Same flow as allowClassicSuccess, but a successful result removes the row at checkedIndex
     * from the list instead of changing its status.
     */
    override fun refuseClassicSuccess(resultEntity: ResultEntity?) {
        lottieAnimationView?.visibility = View.GONE
            tvStatu?.setTextColor(requireActivity().resources.getColor(R.color.mainColorStyle))
        tvStatu?.text = "忽略成功"
        ivStatu?.visibility = View.VISIBLE
        Handler().postDelayed(object : Runnable {
            override fun run() {
                if (mRefreshLayout != null) mRefreshLayout!!.visibility = View.GONE
                if (resultEntity!!.success) {
                    mList!!.removeAt(checkedIndex)
                }
                mAdapter!!.replaceData(mList!!)
            }
        }, 2000)
    }

    /**
     * In selection mode, removes every selected row, greys the bottom buttons, shows the empty
     * view when no rows remain and resets the title text to zero selected. Otherwise it removes
     * the single row recorded by deleteCallback.
     */
    override fun deleteDirSuccess(responesEntity: ResultEntity?) {
        RxToast.info(mContext.getString(R.string.delOk))
        if(isSeletedMode)
        {
            // Removing through the iterator lets rows be dropped during the scan; removeAt inside
            // an index loop would shift the rows after each removal.
            val iterator: MutableIterator<*> = mList!!.iterator()
            while (iterator.hasNext()) {
                val x = iterator.next() as QueryClassicEntity.ListItme

                if (x.isSelected) {
                    iterator.remove()
                }
            }
            mAdapter?.notifyDataSetChanged();
            binding?.ivDel?.setImageResource(R.mipmap.am_icon_delete2)
            binding?.ivMove?.setImageResource(R.mipmap.am_icon_move2)
            binding?.tvMove?.setTextColor(mContext.resources.getColor(R.color.mainCcc))
            binding?.tvDel?.setTextColor(mContext.resources.getColor(R.color.mainCcc));

            if(mList!!.size==0)
            {
                binding!!.llEmptyView.visibility = View.VISIBLE;
            }
            mtvTitle?.setText("已选0项")


        } else{
            mList!!.removeAt(operationIndex!!)
            mAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * Copies the name sent in the request into the row recorded by the rename callback, so the
     * list changes only after the server confirms.
     */
    override fun ReNameByCloudClassicSuccess(responesEntity: ResultEntity?) {
        mList!![operationIndex!!].resourceName = requestEntity?.resourceName
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Stops both refresh indicators and hides the loading animation; pageIndex is taken from the
     * response's pageNum.
     */
    override fun getCloudClassicListSuccess(resultEntity: QueryClassicEntity?) {
        binding!!.mainRefresh.finishRefresh()
        binding!!.mainRefresh.finishLoadmore()
        binding?.lottieLayer?.visibility = View.GONE
        pageIndex = resultEntity!!.pageNum
        if (resultEntity?.list!!.isNotEmpty()) {
            binding?.llEmptyView?.visibility = View.GONE
            binding?.llError?.visibility = View.GONE
            binding?.mainRefresh?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.VISIBLE
            // Appends rather than replaces; the refresh and retry paths empty the list before
            // requesting page 1.
            mList!!.addAll(resultEntity!!.list!!)
            // The show flag on every row, including rows from earlier pages, is set to the current
            // selection mode.
            for(i in mList!!.indices){
                mList!![i].show = isSeletedMode;
            }
            mAdapter?.notifyDataSetChanged()
        } else {
            // An empty first page shows the empty view; an empty later page leaves the loaded rows
            // as they are.
            if (pageIndex == 1) {

                binding?.llEmptyView?.visibility = View.VISIBLE
                binding?.recyclerView?.visibility = View.GONE
            }
        }
    }

    /**
     * 文件数量
     * @param resultEntity
     */
    override fun getFilesSuccess(resultEntity: FilesEntity?) {
        mAdapter!!.setCoursewareCount(resultEntity?.coursewareCount)
    }

    /**
     * Stops both refresh indicators and shows the empty view even when rows are already loaded;
     * also hides a pending accept or refuse overlay.
     */
    override fun onFailure(reason: String?, url: String?) {
        binding!!.mainRefresh.finishRefresh()
        binding!!.mainRefresh.finishLoadmore()
        binding?.llEmptyView?.visibility = View.VISIBLE
        binding?.lottieLayer?.visibility = View.GONE
        if (reason != null) RxToast.error(reason)
        if (mRefreshLayout != null) mRefreshLayout!!.visibility = View.GONE
    }

    /**
     * Same handling as onFailure, showing the message text in the toast when one is given.
     */
    override fun onError(errorCode: Int, message: String?, step: Int) {
        binding!!.mainRefresh.finishRefresh()
        binding!!.mainRefresh.finishLoadmore()
        binding?.llEmptyView?.visibility = View.VISIBLE
        binding?.lottieLayer?.visibility = View.GONE
        if (message != null) RxToast.error(message)
        if (mRefreshLayout != null) mRefreshLayout!!.visibility = View.GONE
    }

    /**
     * Builds selectedIds from the adapter's data for select-all, or leaves it empty for clear-all.
     * It does not change row isSelected flags or button looks; refreshByAll does that.
     */
    fun setSelectAll(isSelectedAll:Boolean)
    {
        selectedIds = ArrayList();
        if(isSelectedAll)
        {
            val datas: MutableList<QueryClassicEntity.ListItme>? = mAdapter?.data;
            if(datas!= null && datas!!.size>0) {
                for(i in datas!!.indices)
                {
                    selectedIds!!.add(datas!![i].id);
                }
            }
        }
    }

    /**
     * Hides the bottom selection bar.
     */
    fun hideView() {
        binding!!.layoutSelectmodeBottom.visibility = View.GONE
        binding!!.layoutSelectmodeBottom.visibility = View.GONE
    }

    /**
     * Left empty; the first load starts in initView.
     */
    override fun initData() {}

    companion object {
        /**
         * Builds the fragment through the private constructor with its type, title view and
         * selection callback.
         */
        fun newInstance(type: Int,tvTitle:TextView, selectIndexCallBack: SelectIndexCallBack): FragmentMainTable2 {
            return FragmentMainTable2(type,tvTitle,selectIndexCallBack)
        }



    }
}
