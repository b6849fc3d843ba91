/*
 * Shows the signed-in user's upload and download transfers in two RecyclerViews, with one visible
 * at a time and the upload and download tabs switching between them. Upload rows come from the
 * presenter, whose success callback rebuilds a flat list: a marker row, the unfinished entries, a
 * second marker row, then the finished entries. Download rows are rebuilt the same way from the
 * download manager's tasks in initDownLoadList. Row buttons pause, resume, cancel or delete
 * transfers through the Aliyun upload client, the download manager and the Room and DataKeeper
 * stores, then refresh the lists. EventBus messages from the transfer code drive full reloads (id
 * 3) or single-row progress updates (id 2) on the main thread.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.galbetro.amdoxteachingassistantor.Aliyun.AliyunUploadClient
import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.adapter.DownloadListAdapter
import com.galbetro.amdoxteachingassistantor.adapter.TransmissionAdapter
import com.galbetro.amdoxteachingassistantor.databinding.ActivityTransmissionBinding
import com.galbetro.amdoxteachingassistantor.download.DownLoadService
import com.galbetro.amdoxteachingassistantor.download.database.DataKeeper
import com.galbetro.amdoxteachingassistantor.download.database.SQLDownLoadInfo
import com.galbetro.amdoxteachingassistantor.entity.DownloadEventBusMassge
import com.galbetro.amdoxteachingassistantor.entity.DownloadTranmissionEntity
import com.galbetro.amdoxteachingassistantor.entity.UploadTranmissionEntity
import com.galbetro.amdoxteachingassistantor.mvp.contract.TransmissionContract
import com.galbetro.amdoxteachingassistantor.mvp.present.TransmissionPresenter
import com.galbetro.amdoxteachingassistantor.room.SearchRecordDataBase
import com.galbetro.amdoxteachingassistantor.room.TransmissionEntity
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.views.SwipeLayout
import com.galbetro.player.player.galbetro_player_core.EventBusMessage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxDeviceTool
import com.kitso.kt.TLog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own click listener for the back button and the two tab labels; see onClick.
 */
class TransmissionActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityTransmissionBinding
    lateinit var presenter: TransmissionContract.Presenter
    var pressingList: MutableList<UploadTranmissionEntity> = mutableListOf()//未完成列表
    var finishList: MutableList<UploadTranmissionEntity> = mutableListOf()//已完成列表
    var downlodPressingList: MutableList<DownloadTranmissionEntity> = mutableListOf()//未完成列表
    var downlodFinishList: MutableList<DownloadTranmissionEntity> = mutableListOf()//已完成列表
    /**
     * Rows backing transmissionAdapter, rebuilt in success: a titleType 3 marker, then
     * pressingList, then a titleType 4 marker, then finishList.
     */
    var list: MutableList<UploadTranmissionEntity> = mutableListOf()
    var downLoadList: MutableList<DownloadTranmissionEntity> = mutableListOf()//下载列表
    /**
     * Built in initData with list as its data, so changes to list appear after a notify call.
     */
    lateinit var transmissionAdapter: TransmissionAdapter
    /**
     * Built in initData with downLoadList as its data; initDownLoadList notifies it, so it must be
     * assigned before that method first runs.
     */
    lateinit var downloadAdapter: DownloadListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers before the lists load so that upload and download events posted while the
        // screen is open reach update and updateDownLoad; onDestroy unregisters to stop delivery
        // to a destroyed activity.
        EventBus.getDefault().register(this)
        RxDeviceTool.setPortrait(this)
        StatusBarUtils.setTextDark(this, true)
        RxBarTool.setStatusBarColor(this, R.color.white)
        RxActivityTool.addActivity(this)
        binding = ActivityTransmissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initDownLoadList ends by notifying downloadAdapter, which is lateinit, so
        // downloadAdapter must already be assigned when this runs or the call throws.
        initDownLoadList()
        // Starts on the upload tab, with rvShow visible and rvDownload gone.
        setUploadModle()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Rebuilds downLoadList from every task the download manager holds for the current user. A
     * task goes to the unfinished group when downFileSize is below fileSize and to the finished
     * group when they are equal. For example, 500 of 1000 bytes is unfinished and 1000 of 1000 is
     * finished, while a task whose downFileSize exceeds fileSize lands in neither group and is not
     * shown.
     */
    fun initDownLoadList(){
        if (DownLoadService.getDownLoadManager()!=null) {
            // Switches the manager to the stored user's id so that allTask below returns that
            // user's tasks.
            DownLoadService.getDownLoadManager().changeUser(SharedPreferencesUtils.get()?.userInfo?.userId)
        }
        val allTask = DownLoadService.getDownLoadManager().allTask
        // All three lists are cleared first, so repeated calls replace the rows instead of
        // appending duplicates.
        downlodPressingList.clear()
        downlodFinishList.clear()
        downLoadList.clear()
        for (taskid in allTask){
            val downloadTranmissionEntity = DownloadTranmissionEntity()
            downloadTranmissionEntity.tranmissionEntity = taskid
            if (taskid.downFileSize<taskid.fileSize){
                downlodPressingList.add(downloadTranmissionEntity)
            }else if (taskid.downFileSize==taskid.fileSize){
                downlodFinishList.add(downloadTranmissionEntity)
            }
        }

        // The marker row with titleType 3 stays at position 0, which updateDownloadNumber
        // refreshes to show the unfinished count.
        val RVDownload= DownloadTranmissionEntity()
        RVDownload.titleType=3
        downLoadList.add(RVDownload)
        downLoadList.addAll(downlodPressingList)

        // The marker row with titleType 4 separates unfinished tasks from finished ones.
        val finshRVDownload= DownloadTranmissionEntity()
        finshRVDownload.titleType=4
        downLoadList.add(finshRVDownload)
        downLoadList.addAll(downlodFinishList)
        downloadAdapter.notifyDataSetChanged()
        // Counts are pushed after the full refresh so the marker rows show the sizes of the lists
        // just built.
        updateDownloadNumber()
    }

    /**
     * Creates the presenter and both adapters with their click handlers, attaches them to rvShow
     * and rvDownload, then asks the presenter for all upload records.
     */
    override fun initData() {
        presenter = TransmissionPresenter(
            object : TransmissionContract.View {
                // Receives every upload record and rebuilds the flat list. Records with
                // haveCallBack 0 become unfinished rows (titleType 1), and any other value becomes
                // a finished row (titleType 2). For example, records with haveCallBack 0, 1, 0
                // give list = [marker 3, first, third, marker 4, second].
                override fun success(tranmission: List<TransmissionEntity>) {
                    list.clear()//清空列表
                    pressingList.clear()
                    finishList.clear()
                    val RV= UploadTranmissionEntity()
                    RV.titleType=3
                    list.add(RV)
                    for (transmission in tranmission){
                        val uploadTranmissionEntity=UploadTranmissionEntity()
                        uploadTranmissionEntity.tranmissionEntity=transmission
                        if (transmission.haveCallBack==0){
                            pressingList.add(uploadTranmissionEntity)
                            uploadTranmissionEntity.titleType=1
                        }else{
                            finishList.add(uploadTranmissionEntity)
                            uploadTranmissionEntity.titleType=2
                        }
                    }
                    list.addAll(pressingList)
                    val finshRV= UploadTranmissionEntity()
                    finshRV.titleType=4
                    list.add(finshRV)
                    list.addAll(finishList)
                    transmissionAdapter.notifyDataSetChanged()
                    updateNumber()
                    TLog.w("aliyunUpload-notifyDataSetChanged-size-"+list.size)
                }

                override fun onError(errorCode: Int, message: String, step: Int) {

                }

                // Handles progress for one record, requested by update after an id 2 event. The
                // first row whose record id matches receives the new currentSize and totalSize,
                // and only that row is redrawn through updateProgrees; no match leaves the list
                // unchanged.
                override fun getItemForIdsuccess(transmissionEntity: TransmissionEntity) {//根据id获取到资源更新进度
                    for (position in 0 until list.size){
                        if (list[position].tranmissionEntity?.id==transmissionEntity.id){
                            val item = list[position]
                            item.tranmissionEntity?.currentSize=transmissionEntity.currentSize
                            item.tranmissionEntity?.totalSize=transmissionEntity.totalSize
                            transmissionAdapter.updateProgrees(item,position)
                            return
                        }
                    }
                }

                override fun onFailure(reason: String, url: String) {

                }
            }
        )
        // The adapter holds list itself, so every later change to list shows after a notify call.
        transmissionAdapter = TransmissionAdapter(list)
        // Time of the last accepted pause press, captured by the listener below and shared by all
        // upload rows.
        var preTime2 =0L
        transmissionAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            var item = list[position]
            if (view.id==R.id.play_iv){//暂停 开始
                // Running upload tasks are keyed by the record id as a string; null means no task
                // is running for this row.
                val task = AliyunUploadClient.getClientInstant().getoSSAsyncTaskMap()[item.tranmissionEntity?.id.toString()]
                // The pause path has a two-second guard. The button is made unclickable and
                // re-enabled only if more than 2000 ms have passed since the last accepted press;
                // the task is cancelled only when the button ends up clickable. For example, with
                // preTime2 at 10000, a press at 11500 is ignored, while a press at 12100 cancels
                // the task and moves preTime2 to 12100.
                if (item.tranmissionEntity?.IsProcesSing==1){
                    val currentTime = System.currentTimeMillis()
                    view.findViewById<ImageView>(R.id.play_iv).isClickable = false
                    if ((currentTime - preTime2) > 2000){
                        view.findViewById<ImageView>(R.id.play_iv).isClickable = true
                        preTime2 = currentTime
                    }
                    if (view.findViewById<ImageView>(R.id.play_iv).isClickable && task != null){
                        task.cancel()//取消上传
                        item.tranmissionEntity?.IsProcesSing=0
                        adapter.notifyItemChanged(position)
                        // The paused state is also written to the database, so a reload through
                        // getAll keeps showing this row as paused.
                        SearchRecordDataBase.getInstance(App.getInstance())!!.transmissionDao.updateIsPressing(item.tranmissionEntity!!.id,0)
                    }

                }else{
                    // The resume path marks the row as processing in memory and in the database,
                    // then starts a one-file upload request for this record's id, path and app
                    // folder id.
                    item.tranmissionEntity?.IsProcesSing=1
                    val uploadFileList: MutableList<String> = mutableListOf()
                    val areaList: MutableList<Int> = mutableListOf()
                    SearchRecordDataBase.getInstance(App.getInstance())!!.transmissionDao.updateIsPressing(item.tranmissionEntity!!.id,1)
                    areaList.add(item.tranmissionEntity!!.id)
                    uploadFileList.add(item.tranmissionEntity?.path!!)
                    val request: AliyunUploadClient.UploadRequest = AliyunUploadClient.Builder()
                        .setIds(
                            areaList)
                        .setUploadFilePath(
                            uploadFileList)
                        .setAppFolderId(
                            item.tranmissionEntity?.appFloderId?.toInt()!!)
                        .setResourceType(1)
                        .setNeedCallService(true)
                        .setNeedSaveTransmission(true)
                        .create()
                    AliyunUploadClient.getClientInstant().startUpload(request)

                }
            }else if (view.id==R.id.continu_all_tv){
                // uploadContinueOrTimeout acts as a toggle. At 0 it starts every unfinished row
                // not already processing and is set to 1; otherwise every running unfinished
                // upload is cancelled and it returns to 0. Either way, getAll reloads the list
                // afterwards.
                if (transmissionAdapter.uploadContinueOrTimeout==0){
                    // This local list shadows the field list, so the adapter's rows are not
                    // touched here.
                    val list: MutableList<UploadTranmissionEntity> = mutableListOf()
                    for (item in pressingList){
                        if (item.tranmissionEntity?.IsProcesSing==0){
                            list.add(item)
                        }
                    }
                    startAllUploadTask(list)
                    transmissionAdapter.uploadContinueOrTimeout=1
                }else{
                    canscelAllUploadTask(pressingList)
                    transmissionAdapter.uploadContinueOrTimeout=0
                }
                presenter.getAll()
            }else if (view.id==R.id.cancel_all_tv){
                // Cancels running unfinished uploads before deleting the current user's unfinished
                // records, then reloads so those rows disappear.
                canscelAllUploadTask(pressingList)
                for (item in pressingList){
                    SearchRecordDataBase.getInstance(App.getInstance())!!.transmissionDao.deleteNofinish(0,SharedPreferencesUtils.get()?.userInfo?.userId!!)
                }
                presenter.getAll()
            }
            else if (view.id==R.id.clear_all_tv){
                clearUploadFinish()
            }
            else if (view.id==R.id.delete_tv){//清除当前条目数据
                try {
                    // The delete button's parent is expected to be the row's SwipeLayout; a failed
                    // cast or a null value is caught below and the press is ignored.
                    val swipeLayout = view.parent as SwipeLayout // the row swiped open in this (upload) list
                    // Deletes only while the row is swiped open, removing the record from the
                    // database and the row from list before a full redraw.
                    if (swipeLayout!!.isOpen){
                        deleteUploadFinish(item.tranmissionEntity!!.id)
                        list.remove(item)
                        transmissionAdapter.notifyDataSetChanged()
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })

        binding.rvShow.layoutManager = LinearLayoutManager(this)
        binding.rvShow.adapter=transmissionAdapter
        transmissionAdapter.bindToRecyclerView(binding.rvShow)
        presenter.getAll()

        //下载
        downloadAdapter = DownloadListAdapter(downLoadList)
        // Time of the last accepted stop press, shared by all download rows as preTime2 is for
        // uploads.
        var presstime =0L
        downloadAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val item = downLoadList[position]
            if (view.id==R.id.play_iv){//暂停 开始
                // The stop path uses the same 2000 ms guard as the upload pause: a second press
                // within two seconds of the last accepted one leaves the task running.
                if (item!!.tranmissionEntity?.isOnDownloading == true){//停止
                    val currentTime = System.currentTimeMillis()
                    view.findViewById<ImageView>(R.id.play_iv).isClickable = false
                    if ((currentTime - presstime) > 2000){
                        view.findViewById<ImageView>(R.id.play_iv).isClickable = true
                        presstime = currentTime
                    }
                    if (view.findViewById<ImageView>(R.id.play_iv).isClickable){
                        item.tranmissionEntity?.isOnDownloading=false
                        DownLoadService.getDownLoadManager().stopTask(item.tranmissionEntity?.taskID)
                        adapter.notifyItemChanged(position)
                    }

                }else{//开始
                    // The start path flips the flag and starts the task by its taskID; later
                    // progress arrives through updateDownLoad.
                    item.tranmissionEntity?.isOnDownloading=true
                    DownLoadService.getDownLoadManager().startTask(item.tranmissionEntity?.taskID)

                }
            } else if (view.id==R.id.continu_all_tv){//全部 开始
                // downloadContinueOrTimeout toggles between starting and stopping all tasks. The
                // list is rebuilt after each so the rows reflect the manager's new state.
                if (downloadAdapter.downloadContinueOrTimeout==0){
                    DownLoadService.getDownLoadManager().startAllTask()
                    initDownLoadList()
                    downloadAdapter.downloadContinueOrTimeout=1
                }else{
                    DownLoadService.getDownLoadManager().stopAllTask()
                    initDownLoadList()
                    downloadAdapter.downloadContinueOrTimeout=0
                }
            }else if (view.id==R.id.cancel_all_tv){//取消未完成
                // Stops all tasks and rebuilds first so that downlodPressingList holds the current
                // unfinished tasks, which clearDownNoFinish then deletes.
                DownLoadService.getDownLoadManager().stopAllTask()
                initDownLoadList()
                clearDownNoFinish()
            }
            else if (view.id==R.id.clear_all_tv){//清除已完成
                clearFinish()
            }
            else if (view.id==R.id.delete_tv){//清除当前条目数据
                try {
                    // Unlike the upload list, the row's SwipeLayout is read from the entity; a
                    // null value throws on the next line and is caught below.
                    val swipeLayout = downLoadList[position].swipeLayout
                    if (swipeLayout!!.isOpen){
                        // Removes the task from the store and the manager, then drops the row
                        // locally without rebuilding the whole list.
                        clearDownFinish(item!!)
                        downLoadList.remove(item)
                        downloadAdapter.notifyDataSetChanged()
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
        binding.rvDownload.layoutManager=LinearLayoutManager(this)
        binding.rvDownload.adapter=downloadAdapter

        downloadAdapter.notifyDataSetChanged()

    }

    /**
     * Deletes the current user's finished upload records (flag 1) and reloads; a missing userInfo
     * throws here.
     */
    private fun clearUploadFinish() {
        SearchRecordDataBase.getInstance(App.getInstance())!!.transmissionDao.deleteFinish(1,SharedPreferencesUtils.get()?.userInfo!!.userId)
        presenter.getAll()
    }

    /**
     * Deletes one upload record by id; the caller removes the row from list itself.
     */
    private fun deleteUploadFinish(id :Int) {
        SearchRecordDataBase.getInstance(App.getInstance())!!.transmissionDao.deleteFinishFormId(id)
    }

    override fun initView() {

    }

    //取消所有上传任务
    fun canscelAllUploadTask(list: MutableList<UploadTranmissionEntity>){
        // Only rows with a running task are touched: each is cancelled and marked as not
        // processing in memory and in the database. Rows without a task keep their current flag.
        for (item in list){
            val task = AliyunUploadClient.getClientInstant().getoSSAsyncTaskMap()[item.tranmissionEntity?.id.toString()]
            if (task !=null){
                task!!.cancel()
                item.tranmissionEntity?.IsProcesSing=0
                SearchRecordDataBase.getInstance(App.getInstance())!!.transmissionDao.updateIsPressing(item.tranmissionEntity!!.id,0)
            }
        }
        // One full redraw runs after the loop instead of one per row.
        transmissionAdapter.notifyDataSetChanged()
    }
    //添加所有上传任务
    fun startAllUploadTask(list: MutableList<UploadTranmissionEntity>){
        // Each row gets its own single-file request, so n rows start n separate uploads. The
        // database flag is set to 1 before each upload starts.
        for (item in list){
            item.tranmissionEntity?.IsProcesSing=1
            val uploadFileList: MutableList<String> = mutableListOf()
            val areaList: MutableList<Int> = mutableListOf()
            SearchRecordDataBase.getInstance(App.getInstance())!!.transmissionDao.updateIsPressing(item.tranmissionEntity!!.id,1)
            areaList.add(item.tranmissionEntity!!.id)
            uploadFileList.add(item.tranmissionEntity?.path!!)
            val request: AliyunUploadClient.UploadRequest = AliyunUploadClient.Builder()
                .setIds(
                    areaList)
                .setUploadFilePath(
                    uploadFileList)
                .setAppFolderId(
                    item.tranmissionEntity?.appFloderId?.toInt()!!)
                .setResourceType(1)
                .setNeedCallService(true)
                .setNeedSaveTransmission(true)
                .create()
            AliyunUploadClient.getClientInstant().startUpload(request)
        }
        transmissionAdapter.notifyDataSetChanged()
    }
    /**
     * Deletes every finished download from DataKeeper and the manager, then rebuilds downLoadList,
     * which leaves only the marker rows and the unfinished tasks.
     */
    private fun clearFinish() {
        for (downloadTranmissionEntity in downlodFinishList){
            DataKeeper.getInstnce().deleteDownLoadInfo(SharedPreferencesUtils.get()?.userInfo?.userId,downloadTranmissionEntity.tranmissionEntity?.taskID)
            DownLoadService.getDownLoadManager().deleteTask(downloadTranmissionEntity.tranmissionEntity?.taskID)
        }
        initDownLoadList()
    }
    /**
     * Works like clearFinish but for unfinished tasks, using downlodPressingList as last built by
     * initDownLoadList.
     */
    private fun clearDownNoFinish() {
        for (downloadTranmissionEntity in downlodPressingList){
            DataKeeper.getInstnce().deleteDownLoadInfo(SharedPreferencesUtils.get()?.userInfo?.userId,downloadTranmissionEntity.tranmissionEntity?.taskID)
            DownLoadService.getDownLoadManager().deleteTask(downloadTranmissionEntity.tranmissionEntity?.taskID)
        }
        initDownLoadList()
    }
    /**
     * Deletes one task from DataKeeper and the manager without touching downLoadList; the delete
     * handler removes the row.
     */
    private fun clearDownFinish(downloadTranmissionEntity: DownloadTranmissionEntity) {
        DataKeeper.getInstnce().deleteDownLoadInfo(SharedPreferencesUtils.get()?.userInfo?.userId,downloadTranmissionEntity.tranmissionEntity?.taskID)
        DownLoadService.getDownLoadManager().deleteTask(downloadTranmissionEntity.tranmissionEntity?.taskID)
    }

    /**
     * id 3 reloads every upload record. id 2 carries a record id in t and fetches only that
     * record, which then reaches getItemForIdsuccess. Other ids are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(message: EventBusMessage<Int>) {
        TLog.w("aliyunUpload-接收到通知")
        if (message.id==3){
            TLog.w("aliyunUpload-接收到CALL_TRANSMISSION_UPLOAD_SUCCESS")
            presenter.getAll()
        }else if (message.id==2){
            TLog.w("aliyunUpload-接收到CALL_TRANSMISSION_PROGRESS-id:"+message.t.toString())
            presenter.getItemForId(message.t)
        }
    }

    /**
     * id 3 rebuilds the download list. For id 2, every row whose taskID matches gets the new
     * downloaded and total sizes. Redraw is skipped while the row's swipeLayout reports isAction,
     * which also ends the handler before later rows, and happens only when isOpen is false. A null
     * swipeLayout gets the new sizes but no redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDownLoad(message: DownloadEventBusMassge<SQLDownLoadInfo>) {
        if (message.id.toInt()==3){
            initDownLoadList()
        }else if (message.id.toInt()==2){
            val messageMap = message.t
            for (position in 0 until downLoadList.size){
                val downOldInfo = downLoadList[position]
                if (downOldInfo.tranmissionEntity?.taskID==messageMap.taskID){
                    downOldInfo.tranmissionEntity?.downFileSize=messageMap.downloadSize
                    downOldInfo.tranmissionEntity?.fileSize=messageMap.fileSize
                    if (downLoadList[position].swipeLayout?.isAction == true) {
                        return
                    }
                    if (downLoadList[position].swipeLayout?.isOpen == false) {
                        downloadAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    /**
     * Back closes the screen; the tab labels switch which list is visible without reloading data.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.back_iv->{
                onBackPressed()
            }
            R.id.upload_tv->{
                setUploadModle()
            }
            R.id.download_tv->{
                setDownloadModle()
            }
        }
    }
    /**
     * Position 0 is the titleType 3 marker. The last position is refreshed too, but only when list
     * holds more than the single marker row.
     */
    fun updateNumber(){//更新上传 未完成 已完成 个数
        transmissionAdapter.nofinishNumber = pressingList.size
        transmissionAdapter.notifyItemChanged(0)
        transmissionAdapter.finishNumber = finishList.size
        if (list.size>1){
            transmissionAdapter.notifyItemChanged(list.size-1)
        }
    }
    /**
     * Does the same as updateNumber for the download rows and counts.
     */
    fun updateDownloadNumber(){//更新下载 未完成 已完成 个数
        downloadAdapter.nofinishNumber = downlodPressingList.size
        downloadAdapter.notifyItemChanged(0)
        downloadAdapter.finishNumber = downlodFinishList.size
        if (downLoadList.size>1){
            downloadAdapter.notifyItemChanged(downLoadList.size-1)
        }
    }

    /**
     * Highlights the upload tab and shows rvShow; setDownloadModle does the reverse, so exactly
     * one list is visible.
     */
    fun setUploadModle(){//上传
        binding.uploadTv.setTextColor(resources.getColor(R.color.mainColor))
        binding.downloadTv.setTextColor(resources.getColor(R.color.subColor))
        binding.uploadTv.setBackgroundResource(R.drawable.bg_white_r5)
        binding.downloadTv.setBackgroundResource(R.color.transparent)
        binding.rvShow.visibility=View.VISIBLE
        binding.rvDownload.visibility=View.GONE
    }
    fun setDownloadModle(){//下载
        binding.downloadTv.setTextColor(resources.getColor(R.color.mainColor))
        binding.uploadTv.setTextColor(resources.getColor(R.color.subColor))
        binding.downloadTv.setBackgroundResource(R.drawable.bg_white_r5)
        binding.uploadTv.setBackgroundResource(R.color.transparent)
        binding.rvShow.visibility=View.GONE
        binding.rvDownload.visibility=View.VISIBLE
    }

}
