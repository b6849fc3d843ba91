/*
 * Shows a paged two-column grid of resources for the chapter at index Mposition, requested through
 * GetResPresenter with the stage, subject and that chapter's id. The pull-to-refresh layout drives
 * paging: refresh resets page to 1 and empties the list, load-more raises page, and getResSuccess
 * appends each response to resEntitys, the list the adapter renders. onFailure and onError step
 * page back and stop both refresh animations. Without a network connection the grid and loading
 * views are hidden and an error view is shown; tapping it requests page 1 again. Tapping an item
 * opens PreviewClassicActivity with the item, the chapter and the volume id.
 */
package com.galbetro.amdoxteachingassistantor.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.galbetro.amdoxteachingassistantor.activitys.PreviewClassicActivity
import com.galbetro.amdoxteachingassistantor.adapter.ClassicTitleContentAdapter
import com.galbetro.amdoxteachingassistantor.databinding.FragmentSecondContentBinding
import com.galbetro.amdoxteachingassistantor.entity.ChapterEntity
import com.galbetro.amdoxteachingassistantor.entity.ResEntity
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetResContract
import com.galbetro.amdoxteachingassistantor.mvp.present.GetResPresenter
import com.galbetro.amdoxteachingassistantor.views.refresh.RefreshLottieFoot
import com.galbetro.amdoxteachingassistantor.views.refresh.RefreshLottieHeader
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxImageTool
import com.kitso.kt.RxNetTool
import com.kitso.kt.RxRecyclerViewDividerTool
import com.kitso.kt.view.RxToast
import com.kitso.rxui.fragment.FragmentLazy
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 类经典目录控制器
 */
class FragmentSecondContentTable(
    var context: Activity,
    var stage : String, //传入的学段
    var subjectId : String, //传入的学科
    var Mposition: Int, //选中章节在chapterEntity中的位置
    var chapterEntity: MutableList<ChapterEntity> //章节列表
) : FragmentLazy(), GetResContract.View, OnRefreshListener, OnLoadmoreListener {

    /**
     * Set in inflateView; initRecyclerView and setHeaderAndFoot dereference it with !!, so they
     * require the view to be inflated first.
     */
    private var binding: FragmentSecondContentBinding? = null
    /**
     * The same list instance is given to the adapter in initRecyclerView, so it is changed in
     * place with addAll and clear and then followed by notifyDataSetChanged, never reassigned.
     */
    private var resEntitys: MutableList<ResEntity.List>? = null
    private var mAdapter: ClassicTitleContentAdapter? = null
    private var getResPresenter: GetResPresenter? = null
    /**
     * Starts at 1, is raised by onLoadmore, is reset to 1 by refresh and by the error-view reload,
     * and is lowered again on failure only while above 1. Example: a failed load-more at page 3
     * returns page to 2, so the next load-more asks for page 3 again.
     */
    private var page = 1//第几页
    /**
     * Kept as text because it is passed straight to the presenter next to page.toString().
     */
    private var pageSize = "20" //每页显示的条数

    override fun inflateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSecondContentBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(layoutInflater, viewGroup, savedInstanceState)
    }

    override fun initView() {
        initRecyclerView()
    }

    override fun initData() {
        if (RxNetTool.isNetworkAvailable(requireActivity())){
            // chapterEntity.get(Mposition) needs Mposition to be a valid index, otherwise it
            // throws IndexOutOfBoundsException before any request is sent.
            getResPresenter = GetResPresenter(this@FragmentSecondContentTable,page.toString(),pageSize,"",stage,subjectId,chapterEntity.get(Mposition).id.toString())
            getResPresenter!!.getGetRes()
        }else{
            // When offline, the empty view, the list and the loading animation are hidden so that
            // only the error view is left.
            binding?.llEmptyView?.visibility = View.GONE
            binding?.mainRefresh?.visibility = View.GONE
            binding?.lottieLayer?.visibility = View.GONE
            binding?.llError?.visibility = View.VISIBLE
        }
        //没网的时候点击重新加载
        binding?.llError?.setOnClickListener {
            if (RxNetTool.isNetworkAvailable(requireActivity())) {
                binding?.llEmptyView?.visibility = View.GONE
                binding?.mainRefresh?.visibility = View.VISIBLE
                binding?.llError?.visibility = View.GONE
                // Reloading from the error view always starts again at the first page.
                page = 1
                getResPresenter = GetResPresenter(this@FragmentSecondContentTable,page.toString(),pageSize,"",stage,subjectId,chapterEntity.get(Mposition).id.toString())
                getResPresenter!!.getGetRes()
            } else {
                RxToast.error("网络异常！请确保网络正常后再试")
            }
        }
    }


    private fun initRecyclerView() {
        // This fragment handles both gestures, which links the pull-down to onRefresh and the
        // pull-up to onLoadmore.
        binding?.mainRefresh!!.setOnRefreshListener(this)
        binding?.mainRefresh!!.setOnLoadmoreListener(this)
        val refreshLottieHeader = RefreshLottieHeader(requireActivity())
        val refreshLottieFoot = RefreshLottieFoot(requireActivity())
        setHeaderAndFoot(refreshLottieHeader, refreshLottieFoot)
        resEntitys = mutableListOf()
        binding?.recyclerView?.setLayoutManager(GridLayoutManager(this.context, 2))
        // Spacing of 6dp between grid cells, converted to pixels for the current screen density.
        binding?.recyclerView?.addItemDecoration(RxRecyclerViewDividerTool(RxImageTool.dp2px(6.0F)))
        mAdapter = ClassicTitleContentAdapter(requireActivity(), resEntitys!!,object : ClassicTitleContentAdapter.ContentListener{
            // The position indexes resEntitys, the same list that the adapter shows.
            override fun setListener(position: Int) {
                val bundle = Bundle()
                bundle.putSerializable("class", resEntitys!!.get(position))
                bundle.putSerializable("chapter", chapterEntity.get(Mposition))
                // The volume id is read from SecendFragment at click time, not stored in this
                // fragment.
                bundle.putSerializable("volumeId", SecendFragment.volumeId)
                RxActivityTool.skipActivity(this@FragmentSecondContentTable.context , PreviewClassicActivity::class.java, bundle, true)
            }

        })
        mAdapter!!.openLoadAnimation(2)
        mAdapter!!.isFirstOnly(true)
        mAdapter!!.bindToRecyclerView(binding?.recyclerView)
    }

    private fun setHeaderAndFoot(refreshLottieHeader: RefreshHeader, refreshLottieFoot: RefreshLottieFoot) {
        // Any refresh still running is finished before the header and footer are replaced.
        if (binding?.mainRefresh!!.isRefreshing()) {
            binding?.mainRefresh!!.finishRefresh()
        }
        binding?.mainRefresh!!.setRefreshHeader(refreshLottieHeader)
        binding?.mainRefresh!!.setRefreshFooter(refreshLottieFoot)
    }

    /**
     * One callback serves both refresh and load-more, so it ends both animations. The empty view
     * appears only when the combined list is empty after appending: a first page with 0 items
     * shows it, while a later page with 0 items leaves the grid visible.
     */
    override fun getResSuccess(responesEntites: ResEntity) {
        binding?.llEmptyView?.visibility = View.GONE
        binding?.lottieLayer?.visibility = View.GONE //隐藏正在加载
        binding?.mainRefresh?.visibility = View.VISIBLE
        binding?.mainRefresh?.finishRefresh() //刷新完成
        binding?.mainRefresh?.finishLoadmore() //加载更多完成
        // The !! throws NullPointerException if the response has no list.
        resEntitys?.addAll(responesEntites?.list!!)
        mAdapter?.notifyDataSetChanged()
        if (resEntitys!!.size == 0) {
            binding?.mainRefresh?.visibility = View.GONE
            binding?.llEmptyView?.visibility = View.VISIBLE
        }
    }

    override fun onFailure(reason: String, url: String) {
        // Stepping back keeps page pointing at the last page that loaded, so a retry requests the
        // failed page again, and page never goes below 1.
        if (page > 1) page--
        if (reason != null) {
            RxToast.info(reason)
        }
        binding?.lottieLayer?.visibility = View.GONE //隐藏正在加载
        binding?.mainRefresh?.finishRefresh() //刷新完成
        binding?.mainRefresh?.finishLoadmore() //加载更多完成
    }

    /**
     * Shows the message and stops the animations in the same way as onFailure.
     */
    override fun onError(errorCode: Int, message: String, step: Int) {
        if (page > 1) page--
        if (message != null) {
            RxToast.info(message)
        }
        binding?.lottieLayer?.visibility = View.GONE //隐藏正在加载
        binding?.mainRefresh?.finishRefresh() //刷新完成
        binding?.mainRefresh?.finishLoadmore() //加载更多完成
    }


    override fun onRefresh(refreshlayout: RefreshLayout) {
        if (RxNetTool.isNetworkAvailable(requireActivity())) {
            page = 1
            // The list is cleared before the request, so the page-1 response replaces the old
            // items instead of being appended to them.
            resEntitys?.clear()
            mAdapter?.notifyDataSetChanged()
            GetResPresenter(this@FragmentSecondContentTable,page.toString(),pageSize,"",stage,subjectId,chapterEntity.get(Mposition).id.toString()).getGetRes()
        } else {
            // When offline, the list is emptied and the screen switches to the error view, from
            // which a tap reloads page 1.
            resEntitys!!.clear()
            binding?.llEmptyView?.visibility = View.GONE
            binding?.mainRefresh?.visibility = View.GONE
            binding?.lottieLayer?.visibility = View.GONE
            binding?.llError?.visibility = View.VISIBLE
        }
    }

    override fun onLoadmore(refreshlayout: RefreshLayout) {
        if (RxNetTool.isNetworkAvailable(requireActivity())) {
            // The page is raised before the request, and onFailure or onError lowers it again if
            // the request fails.
            page++
            GetResPresenter(this@FragmentSecondContentTable,page.toString(),pageSize,"",stage,subjectId,chapterEntity.get(Mposition).id.toString()).getGetRes()
        } else {
            // When offline, load-more switches to the same error view as refresh.
            resEntitys!!.clear()
            binding?.llEmptyView?.visibility = View.GONE
            binding?.mainRefresh?.visibility = View.GONE
            binding?.lottieLayer?.visibility = View.GONE
            binding?.llError?.visibility = View.VISIBLE
        }
    }
}
