/*
 * Lets the user browse a folder tree and pick a target folder, then returns that folder's id to
 * the caller. Tapping a folder item pushes it onto respDirListBean and requests a listing for the
 * adapter's current id. Back navigation pops that stack and reloads the parent's listing.
 * DirListPresenter delivers each listing through success, which refills the list that
 * DirListAdapter also holds. The new-folder button creates a folder under the adapter's id through
 * NewDirPresenter and reloads the listing when that succeeds.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.adapter.DirListAdapter
import com.galbetro.amdoxteachingassistantor.databinding.ActivityFolderSelectBinding
import com.galbetro.amdoxteachingassistantor.entity.ReqNewDirBean
import com.galbetro.amdoxteachingassistantor.entity.RespDirListBean
import com.galbetro.amdoxteachingassistantor.mvp.contract.DirListContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.NewDirContract
import com.galbetro.amdoxteachingassistantor.mvp.present.DirListPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.NewDirPresenter
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.views.dialog.EditeDialog
import com.galbetro.amdoxteachingassistantor.views.wight.WrappedLinearLayoutManager
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger
import com.kitso.kt.RxBarTool
import com.kitso.kt.view.RxToast

/**
 * @Description （选择文件夹）
 */
class SelectFolderActivity : BaseActivity(),
    DirListContract.View, View.OnClickListener {

    /**
     * Intent extra key and its values. ACTION_SELECT gives an upload title prefix; ACTION_MOVE,
     * any other value or a missing extra gives the move prefix.
     */
    companion object {
        val ACTION_KEY = "action"
        val ACTION_SELECT = "SELECT"
        val ACTION_MOVE = "MOVE"
    }

    var binding: ActivityFolderSelectBinding? = null

    var presenter: DirListPresenter? = null
    var adapter: DirListAdapter?=null
    /**
     * Backing list passed to DirListAdapter. success mutates it in place, so the adapter shows new
     * items once notifyDataSetChanged runs.
     */
    var list: MutableList<RespDirListBean> = mutableListOf()
    var addDirPresenter: NewDirContract.getInitinfoPresenter? = null


    var editeDialog: EditeDialog? = null

    /**
     * Stack of entered folders. The last element is the folder being shown, and an empty stack
     * means the root listing is shown.
     */
    var respDirListBean: MutableList<RespDirListBean> = mutableListOf()

    var action: String? = null
    var actionTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        action = intent.getStringExtra(ACTION_KEY)

        actionTitle = when (action) {
            ACTION_SELECT -> "上传到"
            ACTION_MOVE -> "移动到"
            else -> "移动到"
        }

        binding = ActivityFolderSelectBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        ARouter.getInstance().inject(this)
    }

    override fun initData() {
        binding?.newFolderTv?.setOnClickListener {
            DialogManger.getInstance().showDialogCreateFile(this, object : DialogManger.ClickCallBack1 {
                override fun onCallBack(content: String?) {
                    adapter?.let {
                        // The folder is created under whatever id the adapter holds at that
                        // moment. If the adapter does not exist yet, nothing is sent.
                        val newDirBean = ReqNewDirBean(it.id, content)
                        addDirPresenter?.newDir("1", newDirBean)
                    }
                }

            })
        }

        presenter = DirListPresenter(this)
        getDirList()


        addDirPresenter = NewDirPresenter(object : NewDirContract.View {
            override fun success() {
                // Reloads the current folder so the new folder appears in the list.
                getDirList()
            }

            override fun onError(errorCode: Int, message: String, step: Int) {

            }

            override fun onFailure(reason: String, url: String) {

            }

        })
    }

    private fun getDirList() {
        presenter?.getDirList("1", adapter?.id.toString())
    }

    /**
     * Goes up one level. Example: with stack [A, B], it requests B.parentId, titles the screen
     * with A.resourceName, sets the adapter id to B.parentId and pops B, leaving [A]. Repeating
     * requests A.parentId, shows the root title and leaves the stack empty.
     */
    private fun getReturnDirList() {

        //如果栈为空 说明退到最前面了
        if (respDirListBean.isEmpty()) {
            adapter?.id = 0
            presenter?.getDirList("1", "0")
            binding?.title?.titleTv?.text = "$actionTitle" +"资料夹"
        } else {
            //不为空则 刷新目录
            if (!respDirListBean.isEmpty()) {
                respDirListBean.lastIndex.takeIf { it >= 0 }?.let {
                    presenter?.getDirList("1", respDirListBean[it].parentId.toString())
                    // A second-to-last entry is the folder being returned to, so its name becomes
                    // the title. With a single entry, the return goes to the root title.
                    if (respDirListBean.lastIndex > 0) {
                        binding?.title?.titleTv?.text = respDirListBean[respDirListBean.lastIndex - 1].resourceName
                    } else {
                        binding?.title?.titleTv?.text = "$actionTitle"+"资料夹"
                    }
                    adapter?.id = respDirListBean[it].parentId
                }
            }

            //用来刷新的 刷新完成后移除
            respDirListBean.removeLast()
        }

    }

    override
    fun initView() {
        binding?.okTv?.setOnClickListener(this)
        binding?.title?.rightTv?.text = "取消"

        binding?.title?.rightTv?.setOnClickListener(this)
        binding?.title?.backIv?.setOnClickListener(this)
        binding?.title?.titleTv?.text = "$actionTitle"+"资料夹"
        adapter = DirListAdapter(list, object : DirListAdapter.ItemClickLisener {
            override fun click(position: Int) {
                // The tapped folder is pushed before the request so a later back step can read its
                // parentId. The title then shows that folder's name.
                respDirListBean.add(list.get(position))
                adapter?.notifyDataSetChanged()
                getDirList()
                list.clear()
                if (respDirListBean.last() != null) {
                    binding?.title?.titleTv?.text = respDirListBean.last().resourceName
                } else {
                    binding?.title?.titleTv?.text = "$actionTitle"+"资料夹"
                }
            }

        })
        binding?.rcv?.layoutManager = WrappedLinearLayoutManager(this)
        binding?.rcv?.adapter = adapter


    }



    /**
     * Replaces the shown items with the new listing. An empty listing simply clears them.
     */
    override fun success(list: List<RespDirListBean>) {
        if (list.isEmpty()) {
            this.list.clear()
        } else {
            this.list.clear()
            this.list.addAll(list)
        }
        adapter?.notifyDataSetChanged()
    }



    override fun onError(errorCode: Int, message: String?, step: Int) {

    }

    override
    fun onFailure(reason: String?, url: String?) {
        RxToast.error(reason!!)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.right_tv -> {
                finish()
            }
            R.id.ok_tv -> {
                // Returns the adapter's current folder id as "folderID" on the launching intent
                // with RESULT_OK.
                intent.putExtra("folderID", adapter?.id)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            R.id.back_iv -> {
                // The toolbar back icon behaves like onBackPressed: it climbs one folder while the
                // stack has entries and only leaves the screen from the root.
                if (!respDirListBean.isEmpty()) {
                    getReturnDirList()
                } else {
                    super.onBackPressed()
                }

            }
            else -> {
            }
        }
    }

    override fun onBackPressed() {
        // The system back key climbs the folder stack first and closes the activity only when no
        // folder is entered.
        if (!respDirListBean.isEmpty()) {
            getReturnDirList()
        } else {
            super.onBackPressed()
        }
    }





}
