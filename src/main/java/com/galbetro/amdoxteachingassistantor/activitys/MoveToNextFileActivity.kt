/*
 * Shows the contents of one folder of cloud resources, passed in as the "doc" extra, as a paged
 * list with pull-to-refresh and load-more, and lets the user open items, rename or delete single
 * rows, or batch-move and batch-delete a selection. Requests go through presenters created on
 * demand, and their results come back through the contract View methods this activity implements.
 * Those callbacks change the shared dataList and then redraw the adapter. operationIndex records
 * which row a single-item action was started on, so its success callback can update that row.
 * isSelectedMode decides whether a tap toggles selection or navigates, and whether a delete result
 * removes every selected row or only one.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.adapter.MoveNewAdapter
import com.galbetro.amdoxteachingassistantor.config.Constants
import com.galbetro.amdoxteachingassistantor.databinding.ActivityMovetonextFileBinding
import com.galbetro.amdoxteachingassistantor.entity.FilesEntity
import com.galbetro.amdoxteachingassistantor.entity.Ids
import com.galbetro.amdoxteachingassistantor.entity.QueryClassicEntity
import com.galbetro.amdoxteachingassistantor.entity.RenameCloudClassicRequestEntity
import com.galbetro.amdoxteachingassistantor.entity.RequestDeleteDirEntity
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.interfaces.CloudClassicDeleteDirCallBack
import com.galbetro.amdoxteachingassistantor.interfaces.CloudClassicReNameCallBack
import com.galbetro.amdoxteachingassistantor.mvp.contract.DelDirContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetCloudClassicListContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetFilesInFileContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.ReNameByCloudClassicContract
import com.galbetro.amdoxteachingassistantor.mvp.present.DelDirPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.GetCloudClassicListPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.ReNameCloudClaissicPresenter
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.views.refresh.RefreshLottieFoot
import com.galbetro.amdoxteachingassistantor.views.refresh.RefreshLottieHeader
import com.galbetro.amdoxteachingassistantor.views.wight.WrappedLinearLayoutManager
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxImageTool
import com.kitso.kt.RxRecyclerViewDividerTool
import com.kitso.kt.view.RxToast
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.util.ArrayList

/**
 * Implementing the presenter View contracts lets each presenter built here call back into this
 * activity. The same instance also listens for clicks, refresh and load-more.
 */
class MoveToNextFileActivity : BaseActivity(), View.OnClickListener, GetCloudClassicListContract.View,
    ReNameByCloudClassicContract.View, DelDirContract.View, GetFilesInFileContract.View,
    OnRefreshListener, OnLoadmoreListener {
    lateinit var binding: ActivityMovetonextFileBinding
    /**
     * The folder whose children are listed. It is set only in initData from the intent extra.
     */
    var doc: QueryClassicEntity.ListItme? = null
    /**
     * The single list that is handed to the adapter and that every handler reads and mutates. Each
     * mutation is followed by replaceData or notifyDataSetChanged.
     */
    var dataList: MutableList<QueryClassicEntity.ListItme> = ArrayList()
    var pageSize: String = "20"
    /**
     * The page of the last successful response. It is overwritten from the server's pageNum, so
     * load-more always asks for the page after it.
     */
    var pageIndex: Int = 1
    var searchContent = ""
    var parentId = ""
    var auditStatus = ""
    var getCloudClassicListPresenter: GetCloudClassicListPresenter? = null
    /**
     * Position of the row targeted by the latest tap, rename or single delete. It is read later by
     * deleteDirSuccess and ReNameByCloudClassicSuccess.
     */
    var operationIndex: Int = 0
    /**
     * Tracks the select-all toggle. The cancel button resets it so the next selection session
     * starts unselected.
     */
    var isSelectedAll: Boolean = false
    var isSelectedMode = false//选择模式
    private var mAdapter: MoveNewAdapter? = null
    /**
     * Kept as a field because ReNameByCloudClassicSuccess reads the new name back from it after
     * the server answers.
     */
    var requestEntity: RenameCloudClassicRequestEntity? = null//修改课件名称

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        RxActivityTool.addActivity(this)
        // binding is lateinit, so any handler that touches it before this assignment would throw.
        binding = ActivityMovetonextFileBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        // The cast is to a non-null type, so a missing or differently typed "doc" extra throws
        // here. The folder id becomes the parent filter for every page request.
        doc = intent.getSerializableExtra("doc") as QueryClassicEntity.ListItme
        binding.tvTitle.text = doc!!.resourceName
        parentId = doc!!.id.toString()
        // First-page request. searchContent and auditStatus are never changed in this activity, so
        // every request sends the same filters.
        getCloudClassicListPresenter =
            GetCloudClassicListPresenter(
                this,
                pageSize,
                pageIndex.toString(),
                searchContent,
                parentId,
                auditStatus,
                "",
                Constants.resourceType,
            )
        // Reading this property is what issues the request. The list is filled only when
        // getCloudClassicListSuccess runs.
        getCloudClassicListPresenter!!.getCloudClassicList
    }

    override fun initView() {
        binding.ivSelect.setOnClickListener(this@MoveToNextFileActivity)
        binding.tvCancel.setOnClickListener(this@MoveToNextFileActivity)
        binding.tvSelectAll.setOnClickListener(this@MoveToNextFileActivity)
        binding.llMove.setOnClickListener(this@MoveToNextFileActivity)
        binding.lldele.setOnClickListener(this@MoveToNextFileActivity)
        binding.smartRefreshLayout.setOnRefreshListener(this@MoveToNextFileActivity)
        binding.smartRefreshLayout.setOnLoadmoreListener(this@MoveToNextFileActivity)
        val header = RefreshLottieHeader(this@MoveToNextFileActivity)
        val foot = RefreshLottieFoot(this@MoveToNextFileActivity)
        // Installs the Lottie header and footer for the refresh layout.
        setHeaderAndFoot(header, foot)
        binding.ivBack.setOnClickListener(this@MoveToNextFileActivity)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.recyclerView.run {
            layoutManager = WrappedLinearLayoutManager(mContext)
            addItemDecoration(
                RxRecyclerViewDividerTool(
                    RxImageTool.dp2px(
                        0f,
                    ),
                ),
            )
            // The adapter gets dataList, a row-click listener, the rename callback and the
            // single-delete callback. `also` stores it in mAdapter before `apply` binds it.
            MoveNewAdapter(this@MoveToNextFileActivity,
                dataList,
                false,
                object : MoveNewAdapter.ContentListener {
                    // In selection mode a tap toggles that row. Otherwise it opens the item.
                    override fun setListener(position: Int) {
                        operationIndex = position
                        val bundle = Bundle()
                        if (isSelectedMode) {
                            // Toggle, redraw, then scan for any selected row to decide whether
                            // Move and Delete look active. For example, selecting the only
                            // selected row again makes flag false, so the grey icons and mainCcc
                            // text return.
                            dataList[position].isSelected = !dataList[position].isSelected
                            mAdapter?.replaceData(dataList)
                            var flag = false
                            for (i in dataList.indices) {
                                if (dataList[i].isSelected) {
                                    flag = true
                                    break
                                }
                            }
                            //设置UI
                            if (flag) {
                                binding.ivDel.setImageResource(R.mipmap.am_icon_delete)
                                binding.ivMove.setImageResource(R.mipmap.am_icon_move)
                                binding.tvMove.setTextColor(mContext.resources.getColor(R.color.mainColor))
                                binding.tvDel.setTextColor(mContext.resources.getColor(R.color.mainColor))
                            } else {
                                binding.ivDel.setImageResource(R.mipmap.am_icon_delete2)
                                binding.ivMove.setImageResource(R.mipmap.am_icon_move2)
                                binding.tvMove.setTextColor(mContext.resources.getColor(R.color.mainCcc))
                                binding.tvDel.setTextColor(mContext.resources.getColor(R.color.mainCcc))
                            }
                        } else {
                            // The tapped item and the current resourceType are passed on. isFolder
                            // 0 opens the playback screen, and any other value opens another
                            // instance of this activity one level deeper.
                            bundle.putSerializable("doc", mAdapter?.data?.get(position))

                            bundle.putString("resourceType", Constants.resourceType)
                            if (mAdapter?.data?.get(position)?.isFolder == 0) {
                                //进入课件
                                RxActivityTool.skipActivity(mContext, CoursewarePlayActivity::class.java, bundle, true)
                            } else {
                                //进入组
                                RxActivityTool.skipActivity(mContext, MoveToNextFileActivity::class.java, bundle, true)
                            }
                        }
                    }
                }, callback, deleteCallback).also { mAdapter = it }.apply {
                isFirstOnly(true)
                bindToRecyclerView(binding.recyclerView)
                // When no rows are present yet, the empty view is shown.
                // getCloudClassicListSuccess switches back to the list once rows arrive.
                if (dataList.isEmpty()) {
                    binding.recyclerView.visibility = View.GONE
                    binding.llEmptyView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // v!! throws if the click arrives with a null view.
        when (v!!.id) {
            //返回
            R.id.iv_back -> {
                // Returns RESULT_OK with an intent aimed at MainActivity before closing.
                setResult(RESULT_OK, Intent(this@MoveToNextFileActivity, MainActivity::class.java))
                finish()
            }
            //点击编辑触发
            R.id.iv_select -> {
                // Entering selection mode swaps the top bar buttons and shows the bottom action
                // bar. It also clears all flags so no stale selection carries over.
                isSelectedMode = true
                mAdapter?.isSelectedMode = isSelectedMode
                binding.layoutSelectmodeBottom.visibility = View.VISIBLE
                binding.tvSelectAll.visibility = View.VISIBLE
                binding.ivSelect.visibility = View.GONE
                binding.ivBack.visibility = View.GONE
                binding.tvCancel.visibility = View.VISIBLE
                //遍历循环，将选中状态改为false开始
                for (i in dataList.indices) {
                    dataList[i].isSelected = false
                }
                mAdapter?.replaceData(dataList)
            }
            //移动
            R.id.llMove -> {
                // Collects the ids of selected rows. parentId and fileId are both sent as "0" to
                // the move screen.
                val ids = Ids()
                val idList = mutableListOf<Int>()
                for (i in dataList.indices) {
                    if (dataList[i].isSelected) {
                        idList.add(dataList[i].id)
                    }
                }
                ids.ids = idList
                ids.parentId = "0"
                // With nothing selected, a prompt appears only for resourceType "3" or "8", but
                // the move is abandoned for any type.
                if (ids.ids!!.size == 0) {
                    if (Constants.resourceType == "3") {
                        RxToast.info("请先选择课件！")
                    } else if (Constants.resourceType == "8") {
                        RxToast.info("请先选择教案！")
                    }
                    return
                }
                val bundle = Bundle()
                bundle.putSerializable("ids", ids)
                bundle.putString("title", mContext.getString(R.string.moveTo))
                bundle.putString("fileId", "0")
                RxActivityTool.skipActivity(this@MoveToNextFileActivity, MoveToNewActivity::class.java, bundle, true)
            }
            //删除
            R.id.lldele -> {
                // Counts selected files (isFolder 0) and folders separately to build the dialog
                // title. For example, 2 folders and 3 files with type "3" give "删除2个组和3份课件". When
                // nothing is selected, no branch assigns a title.
                var filesCount = 0// 选中的课件数量
                var folderCount = 0// 选择文件夹的数量
                var filesNum = ""
                for (i in dataList.indices) {
                    if (dataList[i].isSelected) {
                        if (dataList[i].isFolder == 0) {
                            filesCount++
                        } else {
                            folderCount++
                        }
                    }
                }
                if (folderCount > 0 && filesCount == 0) {
                    filesNum = "删除$folderCount" + "个组"
                }
                if (folderCount == 0 && filesCount > 0) {
                    if (Constants.resourceType == "3") {
                        filesNum = "删除$filesCount" + "份课件"
                    } else if (Constants.resourceType == "8") {
                        filesNum = "删除$filesCount" + "份教案"
                    }
                }
                if (folderCount > 0 && filesCount > 0) {
                    if (Constants.resourceType == "3") {
                        filesNum = "删除$folderCount" + "个组和$filesCount" + "份课件"
                    } else if (Constants.resourceType == "8") {
                        filesNum = "删除$folderCount" + "个组和$filesCount" + "份教案"
                    }
                }
                // Types "3" and "8" differ only in the body text. Any other resourceType shows no
                // dialog, so nothing is deleted. Confirming runs askCallBack.
                if (Constants.resourceType == "3") {
                    DialogManger.getInstance().showAskDialog(
                        this,
                        filesNum,
                        "请确认删除文件，删除后30天内可以在",
                        "回收站恢复",
                        "取消",
                        "删除",
                        askCallBack,
                    )
                } else if (Constants.resourceType == "8") {
                    DialogManger.getInstance().showAskDialog(
                        this,
                        filesNum,
                        "请确认删除文件，教案删除后无法恢复",
                        "",
                        "取消",
                        "删除",
                        askCallBack,
                    )
                }
            }
            //完成
            R.id.tv_cancel -> {
                // Leaving selection mode clears every flag, restores the top bar, and resets the
                // select-all state and its label.
                isSelectedMode = false
                mAdapter?.isSelectedMode = isSelectedMode
                //遍历循环，将选中状态改为false
                for (i in dataList.indices) {
                    dataList[i].isSelected = false
                }
                binding.tvSelectAll.visibility = View.GONE
                binding.ivBack.visibility = View.VISIBLE
                binding.ivSelect.visibility = View.VISIBLE
                binding.tvCancel.visibility = View.GONE
                binding.layoutSelectmodeBottom.visibility = View.GONE
                isSelectedAll = false
                binding.tvSelectAll.text = "全选"
                mAdapter?.replaceData(dataList)
            }
            R.id.tv_selectAll -> {
                // Select-all flips every row and applies the same active or grey styling that
                // setListener chooses from its scan.
                isSelectedAll = !isSelectedAll
                if (isSelectedAll) {
                    for (i in dataList.indices) {
                        dataList[i].isSelected = true
                    }
                    binding.tvSelectAll.text = "取消全选"
                    binding.ivDel.setImageResource(R.mipmap.am_icon_delete)
                    binding.ivMove.setImageResource(R.mipmap.am_icon_move)
                    binding.tvMove.setTextColor(mContext.resources.getColor(R.color.mainColor))
                    binding.tvDel.setTextColor(mContext.resources.getColor(R.color.mainColor))
                } else {
                    for (i in dataList.indices) {
                        dataList[i].isSelected = false
                    }
                    binding.tvSelectAll.text = "全选"
                    binding.ivDel.setImageResource(R.mipmap.am_icon_delete2)
                    binding.ivMove.setImageResource(R.mipmap.am_icon_move2)
                    binding.tvMove.setTextColor(mContext.resources.getColor(R.color.mainCcc))
                    binding.tvDel.setTextColor(mContext.resources.getColor(R.color.mainCcc))
                }
                mAdapter?.replaceData(dataList)
            }
        }
    }

    /**
     * 下拉刷新，从第一页重新获取数据
     */
    override fun onRefresh(refreshlayout: RefreshLayout?) {
        // The list is cleared before the request, so the success handler appends a fresh page 1
        // instead of duplicating rows.
        dataList.clear()
        pageIndex = 1
        //开始获取数据
        getCloudClassicListPresenter =
            GetCloudClassicListPresenter(
                this,
                pageSize,
                pageIndex.toString(),
                "",
                parentId,
                auditStatus,
                "",
                Constants.resourceType,
            )
        getCloudClassicListPresenter!!.getCloudClassicList
    }

    /**
     * 上拉加载下一页数据
     */
    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        //请求参数递增，根据所需修改参数
        getCloudClassicListPresenter = GetCloudClassicListPresenter(
            this,
            pageSize,
            (pageIndex + 1).toString(),
            "",
            parentId,
            auditStatus,
            "",
            Constants.resourceType,
        )
        getCloudClassicListPresenter!!.getCloudClassicList
    }

    /**
     * 设置顶部布局与底部布局
     */
    private fun setHeaderAndFoot(header: RefreshHeader?, foot: RefreshLottieFoot?) {
        // Any refresh in progress is finished before the header and footer are replaced.
        if (binding.smartRefreshLayout.isRefreshing) {
            binding.smartRefreshLayout.finishRefresh()
        }
        binding.smartRefreshLayout.setRefreshHeader(header)
        binding.smartRefreshLayout.setRefreshFooter(foot)
    }

    /**
     * 监听
     */
    private val callback: CloudClassicReNameCallBack =
    object : CloudClassicReNameCallBack {
        // Remembers the row position, then sends the new name with the id converted to a string.
        // The stored requestEntity supplies the name on success.
        override fun onCloudClassicReNameCallBack(content: String, id: Int, index: Int) {
            operationIndex = index
            // 修改课堂名
            requestEntity = RenameCloudClassicRequestEntity()
            requestEntity?.id = id.toString()
            requestEntity?.resourceName = content
            ReNameCloudClaissicPresenter(
                this@MoveToNextFileActivity,
                requestEntity!!,
            ).reNameByCloudClassic
        }
    }

    /**
     * 监听
     */
    private val deleteCallback: CloudClassicDeleteDirCallBack =
    object : CloudClassicDeleteDirCallBack {
        override fun onCloudClassicDeleteDirCallBack(id: Int, index: Int) {
            operationIndex = index
            // This local entity shadows the rename field. ids!! throws if RequestDeleteDirEntity
            // starts with a null list. Only this one id is sent.
            var requestEntity: RequestDeleteDirEntity = RequestDeleteDirEntity()
            requestEntity.ids!!.add(id)
            DelDirPresenter(this@MoveToNextFileActivity, requestEntity).deleteDir
        }
    }

    /**
     * 删除文件接口返回
     */
    override fun deleteDirSuccess(responesEntity: ResultEntity?) {
        // In selection mode every selected row is removed, matching the batch request from
        // askCallBack. Otherwise only the row at operationIndex is removed.
        if (isSelectedMode) {
            dataList.removeIf { item: QueryClassicEntity.ListItme -> item.isSelected }
        } else {
            dataList.removeAt(operationIndex)
        }
        // The empty view is made visible, but the RecyclerView is not hidden here.
        if (dataList.isEmpty()) {
            binding.llEmptyView.visibility = View.VISIBLE
        }
        mAdapter!!.replaceData(dataList)
    }

    private val askCallBack: DialogManger.AskClickCallBack =
    object : DialogManger.AskClickCallBack {
        override fun onAskSureCallBack() {
            // Confirming deletion sends the ids of all currently selected rows. Nothing is sent
            // when the list is empty.
            if (dataList.size > 0) {
                var requestEntity: RequestDeleteDirEntity = RequestDeleteDirEntity()
                for (i in dataList.indices) {
                    if (dataList[i].isSelected) {
                        requestEntity.ids!!.add(dataList[i].id)
                    }
                }
                DelDirPresenter(this@MoveToNextFileActivity, requestEntity).deleteDir
            }
        }

        override fun onAskCancleCallBack() {}
    }

    /**
     * 查询文件夹下课件数量
     */
    override fun getFilesSuccess(resultEntity: FilesEntity?) {
        // parseInt throws on a null or non-numeric coursewareCount. Both branches route
        // confirmation to askCallBack, which deletes the current selection.
        if (Integer.parseInt(resultEntity!!.coursewareCount) != 0) {
            DialogManger.getInstance().showAskDialog(
                this,
                "确定删除选中的文件夹及包含的" + resultEntity.coursewareCount + "份课件吗",
                "请确认删除文件，删除后30天内可以在",
                "回收站恢复",
                "取消",
                "删除",
                askCallBack,
            )
        } else {
            DialogManger.getInstance().showAskDialog(
                this,
                "删除文件",
                "请确认删除文件，删除后30天内可以在",
                "回收站恢复",
                "取消",
                "删除",
                askCallBack,
            )
        }
    }

    override fun getCloudClassicListSuccess(resultEntity: QueryClassicEntity?) {
        // Both indicators are stopped because this handler serves refresh and load-more alike.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
        pageIndex = resultEntity!!.pageNum
        // A non-empty page is appended. An empty page with rows already loaded leaves them
        // visible. An empty page with no rows shows the empty view.
        if (resultEntity?.list!!.isNotEmpty()) {
            binding.llEmptyView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            dataList.addAll(resultEntity!!.list!!)
        } else if (dataList.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.llEmptyView.visibility = View.VISIBLE
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * 请求失败
     */
    override fun onFailure(reason: String?, url: String?) {
        // Stops both refresh indicators and toasts the reason when one is given.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
        reason?.let { RxToast.error(it) }
    }

    /**
     * 请求失败
     */
    override fun onError(errorCode: Int, message: String?, step: Int) {
        // Same handling as onFailure, using the error message instead of the reason.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
        message?.let { RxToast.error(it) }
    }

    /**
     * 修改课件名称
     */
    override fun ReNameByCloudClassicSuccess(responesEntity: ResultEntity?) {
        // Writes the name that was sent into the row at operationIndex. The local list changes
        // only after the server accepts the rename.
        dataList[operationIndex].resourceName = requestEntity?.resourceName
        mAdapter!!.replaceData(dataList)
    }
}
