/*
 * Shows a paged recycle-bin list and lets the user restore or permanently delete entries, one at a
 * time from an item menu or in bulk from a selection mode. Two adapters, one for browsing and one
 * for selecting, are built over the same list object. The presenters' callbacks fill that list: a
 * first page replaces its contents and later pages are appended. After any successful restore or
 * delete, selection mode is closed and the list is reloaded from page 1, 30 items per page.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.adapter.FileListAdapter
import com.galbetro.amdoxteachingassistantor.adapter.FileListSelectAdapter
import com.galbetro.amdoxteachingassistantor.adapter.RecycleListAdapter
import com.galbetro.amdoxteachingassistantor.adapter.RecycleSelectAdapter
import com.galbetro.amdoxteachingassistantor.databinding.ActivityRecycleListBinding
import com.galbetro.amdoxteachingassistantor.entity.RespRecycleListBean
import com.galbetro.amdoxteachingassistantor.mvp.contract.PermanentDelFilesContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.RecycleListContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.RestoreContract
import com.galbetro.amdoxteachingassistantor.mvp.present.PermanentDelFilesPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.RecycleListPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.RestorePresenter
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.views.wight.CustomLoadMoreView
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kitso.kt.RxBarTool
import com.kitso.kt.view.RxToast
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Also acts as the pull-to-refresh listener, so a pull on the refresh layout reloads from the
 * first page.
 */
class RecycleActivity : BaseActivity(),OnRefreshListener {
    lateinit var binding: ActivityRecycleListBinding
    /**
     * Shared by both adapters, so clearing or appending here changes what both views display.
     */
    var list: MutableList<RespRecycleListBean.Bean> = ArrayList()
    lateinit var recycleListPresenter: RecycleListContract.Presenter
    lateinit var recycleListAdapter: RecycleListAdapter
    lateinit var recycleSelectAdapter: RecycleSelectAdapter
    lateinit var restorePresenter: RestoreContract.Presenter
    lateinit var permanentDelFilesPresenter: PermanentDelFilesContract.Presenter
    /**
     * Set from the server's pageNum in each success callback and incremented before each load-more
     * request, so it tracks the last page fetched.
     */
    var pageNumber=1

    /**
     * The status bar colour and dark text are applied before super.onCreate, and the view binding
     * is inflated after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this,true)
        super.onCreate(savedInstanceState)
        binding = ActivityRecycleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
    }

    /**
     * Both bulk action buttons are enabled only while at least one entry is selected, and disabled
     * together otherwise.
     */
    private fun setMoveDelecteEnabled() {
        if (recycleSelectAdapter.selectList?.size!! >0){
            binding.delecteTv.isEnabled=true
            binding.recoveryTv.isEnabled=true
        }else{
            binding.delecteTv.isEnabled=false
            binding.recoveryTv.isEnabled=false
        }
    }

    override fun initData() {
        // Each checkbox change updates the button states, the select-all label and the count text;
        // for example, checking the last of 3 loaded items makes the sizes equal, so the label
        // switches to the cancel form and the count reads 3.
        recycleSelectAdapter= RecycleSelectAdapter(this,list,object :FileListSelectAdapter.CheckListenner{
                override fun check(isChecked: Boolean) {
                    setMoveDelecteEnabled()
                    if (recycleSelectAdapter.selectList?.size==list.size){
                        binding.selectAllTv.text="取消全选"
                    }else{
                        binding.selectAllTv.text="全选"
                    }
                    binding.selectNumTv.text="已选择"+ recycleSelectAdapter.selectList?.size+"项"
                }
            })
        binding.rvSelect.layoutManager=LinearLayoutManager(this)
        binding.rvSelect.adapter=recycleSelectAdapter

        recycleListAdapter=RecycleListAdapter(this,list,object :FileListAdapter.ItemClickLisener {
            override fun click(position: Int, iv: View) {

            }

            // The bean is read once when the menu opens, and the confirm callbacks use that same
            // captured bean.
            override fun menuClick(position: Int) {
                val bean = list[position]
                val itemList = ArrayList<DialogManger.ItemBean>()
                itemList.add( DialogManger.ItemBean("恢复课件", R.mipmap.am_icon_recovery))
                itemList.add( DialogManger.ItemBean("永久删除", R.mipmap.am_icon_delete))
                DialogManger.getInstance().comonShowMoreDialog(this@RecycleActivity,
                    bean.resourceName,bean.isFolder,bean.fileSizeDisplay,bean.remainingDays,itemList,object :DialogManger.CommonMoreDialogClickCallBack{
                        override fun onCallBack(positionMenu: Int) {
                            // The menu choice is matched by its label text, so these strings must
                            // stay identical to the ones added to itemList above.
                            if ("恢复课件".equals(itemList[positionMenu].itemName)){
                                DialogManger.getInstance().showDialogForTitleContent(this@RecycleActivity,"提示","是否恢复该课件",object :DialogManger.onClickCallBack{
                                    override fun ClickSure(content: String?) {
                                        // A single restore still goes through the list-based
                                        // restore call, as a one-element id list.
                                        restorePresenter.restore(ArrayList<Int>().apply {
                                            add(bean.id)
                                        })
                                    }
                                    override fun ClickCancle() {

                                    }
                                })

                            }else if ("永久删除".equals(itemList[positionMenu].itemName)){
                                DialogManger.getInstance().showDialogForTitleContent(this@RecycleActivity,"提示","是否永久删除该课件",object :DialogManger.onClickCallBack{
                                    override fun ClickSure(content: String?) {
                                        permanentDelFilesPresenter.delete(ArrayList<Int>().apply {
                                            add(bean.id)
                                        })
                                    }
                                    override fun ClickCancle() {

                                    }
                                })


                            }

                        }

                    })
            }
        })
        binding.rvShow.layoutManager=LinearLayoutManager(this)
        binding.rvShow.adapter=recycleListAdapter

        recycleListPresenter=RecycleListPresenter(object :RecycleListContract.View{
            override fun success(respRecycleListBean: RespRecycleListBean) {

                // pageNumber is overwritten with the page the server reports, which keeps
                // load-more in step with the data actually received.
                pageNumber = respRecycleListBean.pageNum
                // Only a first page decides the empty view and clears the old entries; later pages
                // are appended below the existing ones.
                if (respRecycleListBean.isFirstPage){
                    if (respRecycleListBean.list.isEmpty()){
                        binding.llEmptyView.visibility=View.VISIBLE
                    }else{
                        binding.llEmptyView.visibility=View.GONE
                    }
                    list.clear()
                }
                binding.searchRefresh.finishRefresh()
                list.addAll(respRecycleListBean.list)
                recycleListAdapter.notifyDataSetChanged()
                // Without a next page, loadMoreEnd stops further load-more requests; otherwise
                // loadMoreComplete lets the adapter ask for the next page.
                if (!respRecycleListBean.isHasNextPage){
                    recycleListAdapter.loadMoreEnd()
                }else{
                    recycleListAdapter.loadMoreComplete()
                }

            }

            // The refresh animation is finished on failure too, so the spinner does not stay
            // visible after a failed load.
            override fun onFailure(reason: String?, url: String?) {
                binding.searchRefresh.finishRefresh()
                RxToast.error(reason!!)
            }

            override fun onError(errorCode: Int, message: String?, step: Int) {
                binding.searchRefresh.finishRefresh()
                RxToast.error(message!!)
            }

        })

        restorePresenter= RestorePresenter(object :RestoreContract.View{
            // After a successful restore, selection mode is closed and page 1 is requested, so the
            // restored entries disappear from the reloaded list.
            override fun success() {
                RxToast.info("恢复成功")
                showModle()
                resetData()
            }

            override fun onFailure(reason: String?, url: String?) {
                RxToast.error("恢复失败："+reason)
            }

            override fun onError(errorCode: Int, message: String?, step: Int) {
                RxToast.error("恢复失败："+message)
            }

        })

        permanentDelFilesPresenter=PermanentDelFilesPresenter(object :PermanentDelFilesContract.View{
            // The delete flow ends the same way as restore: selection mode is closed and the list
            // is reloaded from page 1.
            override fun success() {
                RxToast.info("删除成功")
                showModle()
                resetData()
            }

            override fun onFailure(reason: String, url: String) {
                RxToast.error("删除失败："+reason)
            }

            override fun onError(errorCode: Int, message: String, step: Int) {
                RxToast.error("删除失败："+message)
            }

        })


        binding.searchRefresh.setOnRefreshListener(this)
        recycleListAdapter.setLoadMoreView(CustomLoadMoreView())
        recycleListAdapter.setOnLoadMoreListener(object :BaseQuickAdapter.RequestLoadMoreListener{
            override fun onLoadMoreRequested() {
                // The counter is incremented before the request; after page 2 has loaded,
                // pageNumber is 2, so this call asks for page 3.
                pageNumber++
                getData()
            }

        }, binding.rvShow)
        // Triggers the initial load once the adapters and presenters all exist, since the success
        // callback depends on them.
        resetData()
    }

    /**
     * Leaves selection mode exactly as the cancel button does: it hides the bar, empties the
     * selection and resets the select-all label.
     */
    private fun showModle(){
        binding.selectView.visibility=View.GONE
        recycleSelectAdapter.selectList?.clear()
        binding.selectAllTv.text="全选"

    }

    private fun resetData(){
        // Always asks for page 1, with 30 items per page; the first-page flag in the reply makes
        // success replace the list instead of appending to it.
        recycleListPresenter.getList(30,1)
    }

    private fun getData(){
        recycleListPresenter.getList(30,pageNumber)
    }



    /**
     * Dispatches on the clicked view's id; ids not listed here are ignored.
     */
    fun onClick(v: View?) {
        when(v?.id){
            R.id.back_iv->{
                onBackPressed()
            }
            R.id.select_iv->{
                binding.selectView.visibility=View.VISIBLE
                recycleSelectAdapter.notifyDataSetChanged()
            }
            R.id.cancel_tv->{
                binding.selectView.visibility=View.GONE
                recycleSelectAdapter.selectList?.clear()
                binding.selectAllTv.text="全选"
            }
            R.id.select_all_tv->{
                // The select-all label doubles as the toggle state, so the branch taken depends on
                // the text currently shown.
                if (binding.selectAllTv.text == "取消全选") {
                    recycleSelectAdapter.selectList?.clear()
                    binding.selectAllTv.text = "全选"
                } else if (binding.selectAllTv.text == "全选") {
                    binding.selectAllTv.text = "取消全选"
                    recycleSelectAdapter.selectList?.clear()
                    // Selects only the entries loaded so far, not pages that have not yet been
                    // fetched.
                    recycleSelectAdapter.selectList?.addAll(list)
                }
                recycleSelectAdapter.notifyDataSetChanged()
                setMoveDelecteEnabled()
                binding.selectNumTv.text = "已选择" + recycleSelectAdapter.selectList?.size+"项"
            }
            R.id.delecte_tv ->{
                // The count in the prompt is read when the dialog opens, but the ids are collected
                // only when the user confirms.
                DialogManger.getInstance().showDialogForTitleContent(this@RecycleActivity,"提示","是否删除选中的${recycleSelectAdapter.selectList?.size}项",object :DialogManger.onClickCallBack{
                    override fun ClickSure(content: String?) {
                      permanentDelFilesPresenter.delete(ArrayList<Int>().apply {
                          recycleSelectAdapter.selectList!!.forEach {
                              this.add(it.id)
                          }
                      })
                    }

                    override fun ClickCancle() {
                    }

                })

            }
            R.id.recovery_tv ->{
                DialogManger.getInstance().showDialogForTitleContent(this@RecycleActivity,"提示","是否恢复选中的${recycleSelectAdapter.selectList?.size}项",object :DialogManger.onClickCallBack{
                    override fun ClickSure(content: String?) {
                        // Every selected entry's id is sent in one restore request.
                        restorePresenter.restore(ArrayList<Int>().apply {
                            recycleSelectAdapter.selectList!!.forEach {
                                this.add(it.id)
                            }
                        })
                    }

                    override fun ClickCancle() {
                    }

                })
            }
        }
    }

    /**
     * Pull-to-refresh discards the loaded pages and starts again from page 1.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        resetData()
    }

}
