package com.galbetro.amdoxteachingassistantor.activitys

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.galbetro.amdoxteachingassistantor.Aliyun.AliyunUploadClient
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.adapter.FileListAdapter
import com.galbetro.amdoxteachingassistantor.databinding.ActivityFolderBinding
import com.galbetro.amdoxteachingassistantor.entity.FilesEntity
import com.galbetro.amdoxteachingassistantor.entity.GetFileListBean
import com.galbetro.amdoxteachingassistantor.entity.ReqNewDirBean
import com.galbetro.amdoxteachingassistantor.interfaces.CloudClassicDeleteDirCallBack
import com.galbetro.amdoxteachingassistantor.interfaces.CloudClassicReNameCallBack
import com.galbetro.amdoxteachingassistantor.mvp.contract.BatchDelContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetFileListContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetFilesInFileContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.MoveDirContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.NewDirContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.RenameContract
import com.galbetro.amdoxteachingassistantor.mvp.present.BatchDelPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.GetFileListPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.GetFilesInFilePresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.MoveDirPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.NewDirPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.RenamePresenter
import com.galbetro.amdoxteachingassistantor.utils.GetFilePathFromUri
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.views.pop.UploadPop
import com.galbetro.amdoxteachingassistantor.views.wight.WrappedLinearLayoutManager
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.view.RxToast
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.galbetro.player.player.galbetro_player_core.EventBusMessage
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 资料夹：列出云空间中一个文件夹里的文件，点击文件夹进入下一级，返回回到上一级
 */
class FolderActivity : BaseActivity(), GetFileListContract.View, GetFilesInFileContract.View,
    OnRefreshListener, OnLoadmoreListener {

    lateinit var binding: ActivityFolderBinding
    private var presenter: GetFileListPresenter? = null
    private var mAdapter: FileListAdapter? = null
    private val list: MutableList<GetFileListBean.Bean> = ArrayList()

    // 已打开的文件夹，最后一个为当前文件夹
    private val folders: MutableList<GetFileListBean.Bean> = ArrayList()
    private var pageIndex = 1

    // 要移动的文件 id
    private var moveIds: List<Int> = ArrayList()

    // 在根目录选好的待上传文件，等选择上传到的文件夹
    private var pendingPaths: List<String> = ArrayList()
    private var uploadPop: UploadPop? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        binding = ActivityFolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initView() {
        binding.titleLayout.tvTitle.text = ROOT_TITLE
        binding.titleLayout.ivBack.setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.transmission_list_iv).setOnClickListener {
            RxActivityTool.skipActivity(this, TransmissionActivity::class.java)
        }
        uploadPop = UploadPop(this, uploadClickLisener)
        findViewById<View>(R.id.add_iv).setOnClickListener { uploadPop!!.showPop(uploadPop!!, it) }
        binding.smartRefreshLayout.setOnRefreshListener(this)
        binding.smartRefreshLayout.setOnLoadmoreListener(this)
        binding.recyclerView.layoutManager = WrappedLinearLayoutManager(this)
        mAdapter = FileListAdapter(this, list, object : FileListAdapter.ItemClickLisener {
            override fun click(position: Int, iv: View) {
                val item = list[position]
                if (item.isFolder == 1) {
                    openFolder(item)
                } else {
                    openFile(item)
                }
            }

            override fun menuClick(position: Int) {
                DialogManger.getInstance().showBottomDialog(
                    this@FolderActivity, list[position], reNameCallBack, deleteCallBack, folderMoreCallBack, position
                )
            }
        })
        mAdapter!!.bindToRecyclerView(binding.recyclerView)
    }

    override fun initData() {
        presenter = GetFileListPresenter(this)
        reload()
    }

    private fun parentId(): String = if (folders.isEmpty()) "0" else folders.last().id.toString()

    private fun reload() {
        pageIndex = 1
        list.clear()
        mAdapter?.notifyDataSetChanged()
        presenter?.getList(parentId(), FILE_TYPE, PAGE_SIZE, pageIndex.toString())
        // 文件夹中的数量显示在标题
        if (folders.isNotEmpty()) GetFilesInFilePresenter(this, parentId()).getFiles
    }

    /**
     * 进入下一级文件夹
     */
    private fun openFolder(folder: GetFileListBean.Bean) {
        folders.add(folder)
        binding.titleLayout.tvTitle.text = folder.resourceName
        reload()
    }

    /**
     * 下载并查看文件
     */
    private fun openFile(item: GetFileListBean.Bean) {
        val bundle = Bundle()
        bundle.putString("fileName", item.resourceName + item.fileSuffix)
        bundle.putString("path", item.path)
        bundle.putString("taskId", item.id.toString())
        RxActivityTool.skipActivity(this, SuperFileViewActivity::class.java, bundle, false)
    }

    override fun onBackPressed() {
        if (folders.isEmpty()) {
            super.onBackPressed()
            return
        }
        // 回到上一级
        folders.removeAt(folders.size - 1)
        binding.titleLayout.tvTitle.text = if (folders.isEmpty()) ROOT_TITLE else folders.last().resourceName
        reload()
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        reload()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        presenter?.getList(parentId(), FILE_TYPE, PAGE_SIZE, (pageIndex + 1).toString())
    }

    override fun success(getetFileListBean: GetFileListBean) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
        if (getetFileListBean.pageNum <= 1) list.clear() // 连续刷新时只留最后一次第一页的结果
        pageIndex = getetFileListBean.pageNum
        getetFileListBean.list?.let { list.addAll(it) }
        mAdapter?.notifyDataSetChanged()
        binding.llEmptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 当前文件夹中的文件夹与文件数量
     */
    override fun getFilesSuccess(resultEntity: FilesEntity?) {
        if (resultEntity == null || folders.isEmpty()) {
            return
        }
        binding.titleLayout.tvTitle.text =
            folders.last().resourceName + "(" + resultEntity.dirCount + "个文件夹，" + resultEntity.coursewareCount + "个文件)"
    }

    override fun onError(errorCode: Int, message: String?, step: Int) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
        message?.let { RxToast.error(it) }
    }

    override fun onFailure(reason: String?, url: String?) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
        reason?.let { RxToast.error(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_MOVE && resultCode == RESULT_OK && data != null) {
            val folderId = data.getIntExtra("folderID", 0)
            MoveDirPresenter(reloadView).moveDir(ArrayList(moveIds), folderId.toString())
        }
        if (resultCode != RESULT_OK || data == null) return
        val paths: List<String> = when (requestCode) {
            REQUEST_CODE_CHOOSE -> Matisse.obtainPathResult(data)
            REQUEST_CODE_DOC -> {
                val uris = if (data.clipData != null) (0 until data.clipData!!.itemCount).map { data.clipData!!.getItemAt(it).uri } else listOf(data.data)
                uris.mapNotNull { GetFilePathFromUri.getFileAbsolutePath(this, it) }
            }
            REQUEST_CODE_CAPTURE -> listOfNotNull(data.getStringExtra(PhotoPreviewUploadActivity.KEY_IMAGE_PATH))
            REQUEST_CODE_SELECT -> {
                upload(pendingPaths, data.getIntExtra("folderID", 0))
                return
            }
            else -> return
        }
        if (paths.isEmpty()) return
        if (folders.isEmpty()) {
            // 在根目录时先选择上传到哪个文件夹
            pendingPaths = paths
            val intent = Intent(this, SelectFolderActivity::class.java)
            intent.putExtra(SelectFolderActivity.ACTION_KEY, SelectFolderActivity.ACTION_SELECT)
            startActivityForResult(intent, REQUEST_CODE_SELECT)
        } else {
            upload(paths, folders.last().id)
        }
    }

    /**
     * 上传到资料夹的文件夹中，并记入传输列表
     */
    private fun upload(paths: List<String>, folderId: Int) {
        val request = AliyunUploadClient.Builder().setUploadFilePath(ArrayList(paths)).setResourceType(1)
            .setAppFolderId(folderId).setNeedCallService(true).setNeedSaveTransmission(true).create()
        AliyunUploadClient.getClientInstant { runOnUiThread { RxToast.error("校验凭证出错！") } }.startUpload(request)
        RxToast.info(paths.size.toString() + " 个文件正在上传")
    }

    /**
     * 上传完成（后台已保存）后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(message: EventBusMessage<Int>) {
        if (message.id == 3) {
            reload()
        }
    }

    private val uploadClickLisener = object : UploadPop.UploadClickLisener {
        override fun uploadType(type: Int) {
            uploadPop?.dismiss()
        }

        override fun uploadPhoto() {
            Matisse.from(this@FolderActivity).choose(MimeType.ofImage(), false).maxSelectable(9)
                .imageEngine(GlideEngine()).forResult(REQUEST_CODE_CHOOSE)
        }

        override fun uploadMedia() {
            Matisse.from(this@FolderActivity).choose(MimeType.ofVideo(), false).maxSelectable(9)
                .imageEngine(GlideEngine()).forResult(REQUEST_CODE_CHOOSE)
        }

        override fun uploadDoc() {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            startActivityForResult(intent, REQUEST_CODE_DOC)
        }

        override fun cature() {
            uploadPop?.dismiss()
            PhotoPreviewUploadActivity.startMe(this@FolderActivity, REQUEST_CODE_CAPTURE, PhotoPreviewUploadActivity.MongolianLayerType.NOMAL)
        }

        override fun addDir() {
            uploadPop?.dismiss()
            DialogManger.getInstance().showDialogCreateFile(this@FolderActivity, object : DialogManger.ClickCallBack1 {
                override fun onCallBack(content: String?) {
                    NewDirPresenter(reloadView).newDir(FILE_TYPE, ReqNewDirBean(parentId().toInt(), content))
                }
            })
        }
    }

    private val reNameCallBack = object : CloudClassicReNameCallBack {
        override fun onCloudClassicReNameCallBack(content: String, id: Int, index: Int) {
            RenamePresenter(object : RenameContract.View {
                override fun success() {
                    reload()
                }

                override fun onFailure(reason: String?, url: String?) {
                    reason?.let { RxToast.error(it) }
                }

                override fun onError(errorCode: Int, message: String?, step: Int) {
                    message?.let { RxToast.error(it) }
                }
            }).rename(id.toString(), content)
        }
    }

    private val deleteCallBack = object : CloudClassicDeleteDirCallBack {
        override fun onCloudClassicDeleteDirCallBack(id: Int, index: Int) {
            // 移到回收站
            BatchDelPresenter(object : BatchDelContract.View {
                override fun success() {
                    RxToast.info(getString(R.string.delOk))
                    reload()
                }

                override fun onFailure(reason: String?, url: String?) {
                    reason?.let { RxToast.error(it) }
                }

                override fun onError(errorCode: Int, message: String?, step: Int) {
                    message?.let { RxToast.error(it) }
                }
            }).batchDel(listOf(id))
        }
    }

    // 移动或新建文件夹后刷新列表
    private val reloadView = object : MoveDirContract.View, NewDirContract.View {
        override fun success() {
            reload()
        }

        override fun onError(errorCode: Int, message: String, step: Int) {
            RxToast.error(message)
        }

        override fun onFailure(reason: String, url: String) {
            RxToast.error(reason)
        }
    }

    private val folderMoreCallBack = object : FolderMoreCallBack {
        // 重命名与删除由上面的回调在确认后完成
        override fun reName(id: Int) {}

        override fun delect(id: Int) {}

        override fun move(ids: List<Int?>) {
            moveIds = ids.filterNotNull()
            val intent = Intent(this@FolderActivity, SelectFolderActivity::class.java)
            intent.putExtra(SelectFolderActivity.ACTION_KEY, SelectFolderActivity.ACTION_MOVE)
            startActivityForResult(intent, REQUEST_CODE_MOVE)
        }

        override fun download(index: Int) {
            openFile(list[index])
        }
    }

    /**
     * 文件夹中更多操作（底部对话框）的回调
     */
    interface FolderMoreCallBack {
        fun reName(id: Int)
        fun move(ids: List<Int?>)
        fun delect(id: Int)
        fun download(index: Int)
    }

    companion object {
        const val REQUEST_CODE_CHOOSE = 23
        const val REQUEST_CODE_DOC = 24
        private const val REQUEST_CODE_MOVE = 25
        private const val REQUEST_CODE_CAPTURE = 26
        private const val REQUEST_CODE_SELECT = 27
        private const val FILE_TYPE = "1"
        private const val PAGE_SIZE = "20"
        private const val ROOT_TITLE = "资料夹"
    }
}
