/*
 * Shows a document in mSuperFileView. If DataKeeper holds a record for taskId under user galbetro
 * and its file still exists, that copy is used; otherwise the file is downloaded from the path
 * extra. After a fresh download, the single-task listener's onSuccess saves the record and shows
 * the file, so the next open is served locally. Both the back button and onDestroy stop the
 * display.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.os.Bundle
import android.view.View
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityDocBinding
import com.galbetro.amdoxteachingassistantor.download.DownLoadListener
import com.galbetro.amdoxteachingassistantor.download.DownLoadManager
import com.galbetro.amdoxteachingassistantor.download.DownLoadService
import com.galbetro.amdoxteachingassistantor.download.database.DataKeeper
import com.galbetro.amdoxteachingassistantor.download.database.SQLDownLoadInfo
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.kitso.kt.RxBarTool
import com.orhanobut.logger.Logger
import java.io.File

class SuperFileViewActivity : BaseActivity() {
    lateinit var binding:ActivityDocBinding
        var manager: DownLoadManager? = null
    private var filePath = ""

    private var title = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocBinding.inflate(layoutInflater)
        setContentView(binding.root)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        // The !! throws if fileName is missing; path and taskId below are required in the same
        // way.
        title = intent.getStringExtra("fileName")!!
        binding!!.titleLayout.tvTitle.visibility = View.VISIBLE
        binding!!.titleLayout.tvTitle.text = title
        filePath = intent.getStringExtra("path")!!
        val taskId = intent.getStringExtra("taskId")!!

        // downloadTask dereferences this manager with !!, so it must be non-null by then.
        manager = DownLoadService.getDownLoadManager()

        // 已下载且文件仍存在时直接显示，否则重新下载
        if (DataKeeper.getInstnce().getDownLoadInfo("galbetro",taskId) != null) {
            val file: File = File(DataKeeper.getInstnce().getDownLoadInfo("galbetro",taskId).filePath)
            if (file.exists()) {
                binding.mSuperFileView.displayFile(file)
                binding.mSuperFileView.show()
            } else {
                downloadTask(filePath, taskId)
            }

        } else {
            downloadTask(filePath, taskId)
        }
    }

    override fun initView() {
        binding.titleLayout.ivBack.setOnClickListener{
            if (binding.mSuperFileView != null) binding.mSuperFileView.onStopDisplay()
            Thread.sleep(200)
            finish()
        }
    }

    override fun initData() {

    }
    private fun downloadTask(
        filePath: String,
        taskId: String
    ) {
        // This is the same user string that onCreate passes to DataKeeper.
        manager!!.changeUser("galbetro") //切换下载用户
        //开启断点下载
        manager!!.setSupportBreakpoint(true)
        // The extension comes from the text after the last dot: taskId 42 with filePath a/b.pdf
        // gives 42.pdf. With no dot, the whole filePath follows the dot.
        val split = filePath.split(".")
        val saveFileName: String = taskId + "."+ split[split.size - 1];
        manager!!.addTask(taskId, filePath, saveFileName)
        //只监听当前任务的下载信息
        manager!!.setSingleTaskListener(taskId, object : DownLoadListener {
            // Start, stop, error and progress are ignored, so nothing is shown or reported until
            // success.
            override fun onStart(sqlDownLoadInfo: SQLDownLoadInfo?) {}
            override fun onStop(sqlDownLoadInfo: SQLDownLoadInfo?, isSupportBreakpoint: Boolean) {}
            // Saving the record here lets a later onCreate with the same taskId display the local
            // file instead of downloading it again.
            override fun onSuccess(sqlDownLoadInfo: SQLDownLoadInfo) {
               DataKeeper.getInstnce().saveDownLoadInfo(sqlDownLoadInfo)
                Logger.e(sqlDownLoadInfo.filePath)
                val file: File = File(sqlDownLoadInfo.filePath)
                binding.mSuperFileView.displayFile(file)
                binding.mSuperFileView.show()
            }

            override fun onError(stateInfo: SQLDownLoadInfo?) {}
            override fun onProgress(progress: SQLDownLoadInfo, isSupportBreakpoint: Boolean) {}
        })
    }

    /**
     * The display is stopped here too, because the activity can be destroyed without going through
     * the back button.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mSuperFileView.onStopDisplay()
    }
}
