/*
 * Lets the user browse a cloud resource folder tree to pick a destination, then moves the item ids
 * carried in the "ids" extra into the folder on screen. Each screen pages through one folder's
 * contents with GetCloudClassicListPresenter and appends each page to dataList, which
 * MoveNewAdapter shows. Tapping a row opens a fresh MoveToNewActivity for that row and finishes
 * the current one, handing on the same Ids object with its parentId changed to the row's id. The
 * move button, the new-folder dialog and the adapter's rename and delete callbacks each build a
 * request entity for their own presenter, which then reports back through the matching success
 * method here.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.adapter.MoveNewAdapter
import com.galbetro.amdoxteachingassistantor.config.Constants
import com.galbetro.amdoxteachingassistantor.databinding.ActivityMovetonewBinding
import com.galbetro.amdoxteachingassistantor.entity.ChapterEntity
import com.galbetro.amdoxteachingassistantor.entity.GetResEntity
import com.galbetro.amdoxteachingassistantor.entity.Ids
import com.galbetro.amdoxteachingassistantor.entity.QueryClassicEntity
import com.galbetro.amdoxteachingassistantor.entity.RenameCloudClassicRequestEntity
import com.galbetro.amdoxteachingassistantor.entity.RequestCreateDirEntity
import com.galbetro.amdoxteachingassistantor.entity.RequestDeleteDirEntity
import com.galbetro.amdoxteachingassistantor.entity.RequestMoveDirEntity
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.interfaces.CloudClassicDeleteDirCallBack
import com.galbetro.amdoxteachingassistantor.interfaces.CloudClassicReNameCallBack
import com.galbetro.amdoxteachingassistantor.mvp.contract.CreateDirContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.DelDirContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetCloudClassicListContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.MoveDirsContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.ReNameByCloudClassicContract
import com.galbetro.amdoxteachingassistantor.mvp.present.CreateDirPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.DelDirPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.GetCloudClassicListPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.MoveDirsPresenter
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

/**
 * Acts as the view for five presenter contracts and as the click, refresh and load-more listener.
 * onFailure and onError only show a non-null message as an error toast.
 */
class MoveToNewActivity : BaseActivity(), View.OnClickListener,
    GetCloudClassicListContract.View, CreateDirContract.View, MoveDirsContract.View,
    ReNameByCloudClassicContract.View, DelDirContract.View, OnRefreshListener, OnLoadmoreListener {
    private var mAdapter: MoveNewAdapter? = null
    var getCloudClassicListPresenter: GetCloudClassicListPresenter? = null
    /**
     * Adapter position of the row most recently opened, renamed or deleted.
     */
    var operationIndex: Int = 0
    /**
     * Read from the "ids" extra. Its parentId is the destination the move request sends, and it is
     * overwritten whenever a row is opened.
     */
    var ids: Ids? = null
    lateinit var binding: ActivityMovetonewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        RxActivityTool.addActivity(this);
        binding = ActivityMovetonewBinding.inflate(layoutInflater)
        setContentView(binding.root);
    }

    override fun initView() {
        binding.ivBack.setOnClickListener(this)
        binding.rlNewFile.setOnClickListener(this)
        binding.rlMove.setOnClickListener(this)
        initRecyclerView()
    }

    override fun initData() {
    }

    private fun setHeaderAndFoot(header: RefreshHeader?, foot: RefreshLottieFoot?) {
        // An in-progress refresh is finished before the header and footer are replaced.
        if (binding.smartRefreshLayout.isRefreshing) binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.setRefreshHeader(header)
        binding.smartRefreshLayout.setRefreshFooter(foot)
    }

    /**
     * Holds every page loaded so far. onRefresh empties it, and onLoadmore appends to it.
     */
    var dataList: MutableList<QueryClassicEntity.ListItme> = ArrayList()
    var pageSize: String = "20"
    /**
     * Page numbers start at 1 and are sent to the presenter as text.
     */
    var pageIndex: Int = 1
    var searchContent: String = ""
    var parentId: String = ""
    private var auditStatus: String = ""
    /**
     * Id of the folder this screen lists, used as the parent for new folders, so it must parse as
     * an Int (see onClick).
     */
    var fileId: String = "0"

    var requestEntity: RenameCloudClassicRequestEntity? = null
    private fun initRecyclerView() {
        binding.smartRefreshLayout.setOnRefreshListener(this as OnRefreshListener)
        binding.smartRefreshLayout.setOnLoadmoreListener(this as OnLoadmoreListener)

        val header = RefreshLottieHeader(this)
        val foot = RefreshLottieFoot(this)
        setHeaderAndFoot(header, foot)

        val title = intent.getStringExtra("title")
        // The "fileId" and "ids" extras are required: a missing fileId fails the !! check, and a
        // missing ids fails the non-null cast.
        fileId = intent.getStringExtra("fileId")!!
        ids = intent.getSerializableExtra("ids") as Ids
        parentId = ids?.parentId.toString()
        // an empty parent id falls back to "0"
        if (parentId.equals("")){
            parentId="0"
        }
        binding.tvTitle.text = title
        // The paging values go into the constructor, so each request needs a new presenter. The
        // first load and onRefresh pass "1" in this slot, while onLoadmore passes "".
        getCloudClassicListPresenter = GetCloudClassicListPresenter(
            this,
            pageSize, pageIndex.toString(), searchContent, parentId, auditStatus,
            "1", Constants.resourceType
        )
        // Reading this property is what starts the list request.
        getCloudClassicListPresenter!!.getCloudClassicList

        binding.recyclerView.layoutManager = WrappedLinearLayoutManager(mContext)
        binding.recyclerView.addItemDecoration(
            RxRecyclerViewDividerTool(
                RxImageTool.dp2px(
                    8f
                )
            )
        )
        mAdapter = MoveNewAdapter(
            this@MoveToNewActivity,
            dataList,
            true,
            object : MoveNewAdapter.ContentListener {
                override fun setListener(position: Int) {
                    // Opening a row: with ids.parentId at "12", tapping a row whose id is 57 sets
                    // it to "57". The next screen then lists folder 57 and, if moved there, sends
                    // parentId "57".
                    operationIndex = position
                    val bundle = Bundle()
                    bundle.putString("fileId", dataList[position].id.toString())
                    ids?.let {
                        it.parentId = dataList[position].id.toString()
                    }
                    bundle.putSerializable("ids", ids)
                    bundle.putString("title", dataList[position].resourceName)
                    bundle.putString("resourceType", Constants.resourceType)
                    RxActivityTool.skipActivityForResult(
                        mContext,
                        MoveToNewActivity::class.java,
                        bundle,
                        2022
                    )
                    // Finishing here means only the most recently opened folder screen stays open.
                    finish()
                }
            },
            callback, deleteCallback
        )

        mAdapter?.isFirstOnly(true)
        mAdapter!!.bindToRecyclerView(binding.recyclerView)

        // While no rows are held, the empty view is shown. getCloudClassicListSuccess hides it
        // once a non-empty page arrives.
        if (dataList.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE)
            binding.llEmptyView.setVisibility(View.VISIBLE)
        }
    }

    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.iv_back -> {
                // Going back returns RESULT_OK, with an Intent aimed at MainActivity as the result
                // data.
                setResult(
                    Activity.RESULT_OK,
                    Intent(this, MainActivity::class.java)
                )
                finish()
            }

            R.id.rl_move -> {
                val requestEntity = RequestMoveDirEntity()
                // Copies every id to be moved. With no ids the range 0..-1 is empty, and if the
                // entity's own list is null the safe call adds nothing.
                for (i in 0..ids?.ids!!.size - 1) {
                    requestEntity.ids?.add(ids?.ids!![i])
                }
                // The destination is the folder this screen shows, as set by the row tap that
                // opened it.
                requestEntity.parentId = ids?.parentId.toString()
                MoveDirsPresenter(this, requestEntity).getMoveDirs()
            }

            R.id.rl_newFile -> {
                DialogManger.getInstance().showDialogCreateFile2(
                    this, "新建文件夹", "取消", "确定",
                    object : DialogManger.ClickCallBack {
                        override fun onCallBack(
                            id: String,
                            content: String,
                            chapterEntity: List<ChapterEntity>,
                            type: Int, parentIds: String
                        ) {
                            val createDirEntity = RequestCreateDirEntity()
                            // toInt throws NumberFormatException if fileId is not numeric.
                            createDirEntity.parentId = fileId.toInt()
                            createDirEntity.resourceName = content
                            createDirEntity.isFolder = "1"
                            createDirEntity.uploadChannel = "0"
                            createDirEntity.resourceType = Constants.resourceType
                            CreateDirPresenter(
                                this@MoveToNewActivity,
                                createDirEntity
                            ).createDir
                        }
                    }
                )
            }
        }
    }

    /**
     * Passed to MoveNewAdapter. It records the row index and sends a rename request with the row's
     * id and the new name.
     */
    private val callback: CloudClassicReNameCallBack =
        object : CloudClassicReNameCallBack {
            override fun onCloudClassicReNameCallBack(content: String, id: Int, index: Int) {
                operationIndex = index
                requestEntity = RenameCloudClassicRequestEntity()
                requestEntity?.id = id.toString()
                requestEntity?.resourceName = content
                ReNameCloudClaissicPresenter(this@MoveToNewActivity, requestEntity!!).reNameByCloudClassic
            }
        }

    /**
     * Passed to MoveNewAdapter. It records the row index and sends a delete request holding just
     * that one id.
     */
    private val deleteCallback: CloudClassicDeleteDirCallBack =
        object : CloudClassicDeleteDirCallBack {
            override fun onCloudClassicDeleteDirCallBack(id: Int, index: Int) {
                operationIndex = index
                val requestEntity = RequestDeleteDirEntity()
                requestEntity.ids!!.add(id)
                DelDirPresenter(this@MoveToNewActivity, requestEntity).deleteDir
            }
        }

    override fun getCloudClassicListSuccess(resultEntity: QueryClassicEntity?) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
        // A null list fails the !! check. An empty page leaves rows already shown in place and
        // only switches to the empty view when nothing has been loaded.
        if (resultEntity?.list!!.size > 0) {
            binding.llEmptyView?.visibility = View.GONE
            binding.recyclerView?.visibility = View.VISIBLE
            dataList.addAll(resultEntity!!.list!!)
        } else if (dataList.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.llEmptyView.visibility = View.VISIBLE
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun onFailure(reason: String?, url: String?) {
        if (reason != null) {
            RxToast.error(reason)
        }
    }

    override fun onError(errorCode: Int, message: String?, step: Int) {
        if (message != null) {
            RxToast.error(message)
        }
    }

    /**
     * Restarts paging: pageIndex goes back to 1 and dataList is cleared before the reload, so the
     * rows seen afterwards are only the new first page.
     */
    override fun onRefresh(ref: RefreshLayout?) {
        pageIndex = 1
        dataList.clear()
        getCloudClassicListPresenter = GetCloudClassicListPresenter(
            this,
            pageSize, pageIndex.toString(), searchContent, parentId, auditStatus,
            "1", Constants.resourceType
        )
        getCloudClassicListPresenter!!.getCloudClassicList
    }

    override fun onLoadmore(ref: RefreshLayout?) {
        // Each load-more asks for the next page. After the first load plus two pulls, the request
        // carries "3".
        pageIndex += 1
        getCloudClassicListPresenter = GetCloudClassicListPresenter(
            this,
            pageSize, pageIndex.toString(), searchContent, parentId, auditStatus,
            "", Constants.resourceType
        )
        getCloudClassicListPresenter!!.getCloudClassicList
    }

    override fun createDirSuccess(responesEntity: GetResEntity?) {
        // Reloading from page 1 brings the newly created folder into the list.
        onRefresh(null)
        RxToast.info("创建成功!")
    }

    override fun moveDirsSuccess(responesEntity: ResultEntity?) {
        val size = RxActivityTool.getActivityStack()!!.size
        println(size)
        // After a successful move, MainActivity is started with request code 9966 and this folder
        // screen closes.
        RxActivityTool.skipActivityForResult(
            this, MainActivity::class.java, null,
            9966
        )
        finish()
    }

    override fun deleteDirSuccess(responesEntity: ResultEntity?) {

    }

    override fun ReNameByCloudClassicSuccess(responesEntity: ResultEntity?) {
    }
}
