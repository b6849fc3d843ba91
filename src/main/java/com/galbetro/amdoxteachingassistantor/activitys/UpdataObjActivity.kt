/*
 * Lets the user choose one item from each of two four-column grids and saves the pair as the
 * user's profile relations. initView requests the first list, and getDictPhaseSuccess preselects
 * its first entry and requests the second list using that entry's ext2. getSubjectSuccess fills
 * the second grid and preselects its first entry. Taps in either grid move the selection and
 * update the stored ids and names, and a tap in the first grid also reloads the second list. The
 * confirm button sends both ids, and UpdataUserInfoSuccess writes the chosen names into the
 * locally stored user and closes the screen.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.app.Activity
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.adapter.ClassificationAdapter
import com.galbetro.amdoxteachingassistantor.databinding.ActivityUpdataObjectBinding
import com.galbetro.amdoxteachingassistantor.entity.DictPhaseListEntity
import com.galbetro.amdoxteachingassistantor.entity.UpdataUserInfoRequestEntity
import com.galbetro.amdoxteachingassistantor.entity.UpdataUserInfoResponesEntity
import com.galbetro.amdoxteachingassistantor.entity.UserInfo
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetDictPhaseContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetSubjectContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.UpdataUserInfoContract
import com.galbetro.amdoxteachingassistantor.mvp.present.GetDictParePresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.GetSubjectPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.UpdataUserInfoPresenter
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxImageTool
import com.kitso.kt.RxRecyclerViewDividerTool
import com.kitso.kt.TLog
import com.kitso.kt.view.RxToast

class UpdataObjActivity : BaseActivity(), GetDictPhaseContract.View,GetSubjectContract.View,UpdataUserInfoContract.View {
    lateinit var binding: ActivityUpdataObjectBinding
    /**
     * Sets a white status bar with dark icons, then inflates the binding and installs its root as
     * the content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        binding = ActivityUpdataObjectBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        binding.titleLayout.tvTitle.text = getString(R.string.mine_obj2)
    }

    override fun initView() {
        // Starts loading the first-level list, whose result arrives in getDictPhaseSuccess or one
        // of the error callbacks.
        GetDictParePresenter(this).getDictPhase
        binding.titleLayout.ivBack.run {
            setImageResource(R.mipmap.am_icon_close2)
            setOnClickListener { this@UpdataObjActivity.finish() }
        }

        // Sends exactly two relation entries, the first-grid id followed by the second-grid id. If
        // nothing has loaded yet, both ids are still -1 and are sent as "-1".
        binding.tvSure.setOnClickListener {
            var mData= UpdataUserInfoRequestEntity()
            // Requires a stored user, because either !! throws if the preferences instance or its
            // userInfo is null.
            var userInfo=SharedPreferencesUtils.get()!!.userInfo!!
            mData.userId = userInfo.userId;
            mData.userName = userInfo.userName
            mData.userIconPath = userInfo.userHeadUrl
            var list: MutableList<UpdataUserInfoRequestEntity.DtoList> = ArrayList()
            var dto=UpdataUserInfoRequestEntity.DtoList()
            dto.userId = userInfo.userId
            dto.dictDataConfigId = firistId.toString()
            list.add(dto)

            var dto2=UpdataUserInfoRequestEntity.DtoList()
            dto2.userId = userInfo.userId
            dto2.dictDataConfigId = sencondId.toString()
            list.add(dto2)

            mData.relateDtoList = list
            // Only logs the ids of the first-level items and does not change the request.
            for (i in  mClassices!!.indices){
                TLog.e("学段IDS == "+mClassices!![i].id)
            }
            UpdataUserInfoPresenter(this,mData).updataUserInfo
        }
        initRecyclerView()
    }

    var mAdapter: ClassificationAdapter? = null
    var mAdapter2: ClassificationAdapter? = null
    var mClassices: MutableList<DictPhaseListEntity>? = mutableListOf()
    var mClassices2: MutableList<DictPhaseListEntity>? = mutableListOf()
    /**
     * Each of these starts at -1 and holds the ext2 or id of the currently selected item once a
     * list has loaded or a tap has happened.
     */
    var parentId = -1
    var firistId=-1
    var sencondId=-1
    /**
     * These names are not sent with the request; UpdataUserInfoSuccess copies them into the
     * locally saved user.
     */
    var parentName = ""
    var itmeName = ""
    private fun initRecyclerView() {

        binding.apply {
            recyclerView.layoutManager = GridLayoutManager(mContext, 4)
            recyclerView.addItemDecoration(RxRecyclerViewDividerTool(RxImageTool.dp2px(4f)))
            mAdapter = ClassificationAdapter(mContext as Activity, mClassices ,object : ClassificationAdapter.ContentListener {
                // Records the tapped item's name, id and ext2, and clears the second list before
                // requesting its replacement. ext2 must parse as an Int, otherwise toInt throws.
                // sencondId keeps its previous value until getSubjectSuccess replaces it, and it
                // stays unchanged if the new list is empty.
                override fun setListener(position: Int) {
                    if (mClassices != null&&mClassices!!.size>0) {
                        parentName = mClassices?.get(position)?.cnCodeName!!
                        firistId=mClassices?.get(position)?.id!!
                        parentId = mClassices?.get(position)?.ext2!!.toInt()
                        mClassices2?.clear()
                        mAdapter!!.notifyDataSetChanged()
                        // Clears every flag first so that only one item in the grid shows as
                        // selected.
                        for (i in mClassices!!.indices) {
                            mClassices!![i].isSelected=false
                        }
                        mClassices!![position].isSelected = true
                        mAdapter!!.notifyDataSetChanged()
                        GetSubjectPresenter(this@UpdataObjActivity,mClassices!![position].ext2.toString()).getGetSubject()
                    }
                }
            })
            mAdapter?.bindToRecyclerView(binding.recyclerView)

            recyclerViewItme.layoutManager = GridLayoutManager(mContext, 4)
            recyclerViewItme.addItemDecoration(RxRecyclerViewDividerTool(RxImageTool.dp2px(4f)))
            mAdapter2 = ClassificationAdapter(mContext as Activity, mClassices2, object : ClassificationAdapter.ContentListener {
                // A second-grid tap only updates the item name, sencondId and the single selected
                // flag, and it sends no request.
                override fun setListener(position: Int) {
                    if (mClassices2 != null&&mClassices2!!.size>0) {
                        itmeName = mClassices2!![position].cnCodeName!!
                        sencondId=mClassices2!![position].id
                        for (i in   mClassices2!!.indices) {
                            mClassices2!![i].isSelected=false
                        }
                        mClassices2!![position].isSelected = true
                        mAdapter2!!.notifyDataSetChanged()

                    }
                }
            })
            mAdapter2?.bindToRecyclerView(recyclerViewItme)
        }
    }
    /**
     * A null response becomes an empty list, so the adapter is still refreshed. With an empty list
     * the method returns before touching the ids. For example, with three entries, entry 0 is
     * marked selected, firistId takes its id, and the second list is requested with its ext2.
     */
    override fun getDictPhaseSuccess(responesEntites: MutableList<DictPhaseListEntity>?) {
        mClassices=responesEntites ?: mutableListOf()
        if(responesEntites!=null&&responesEntites.size>0){
            mClassices!![0].isSelected = true
        }
        mAdapter?.replaceData(mClassices!!)
        if (mClassices!!.isEmpty()) return
        parentId = mClassices!![0].ext2!!.toInt()
        firistId = mClassices!![0].id
        parentName = mClassices?.get(0)?.cnCodeName!!
        GetSubjectPresenter(this,mClassices!![0].ext2.toString()).getGetSubject()
    }
 /**
  * This mirrors the first list. A null response is replaced by an empty list, entry 0 becomes the
  * default selection, and sencondId only changes when at least one entry exists.
  */
 override fun getSubjectSuccess(responesEntites: MutableList<DictPhaseListEntity>?) {
     mClassices2=responesEntites ?: mutableListOf()
     if(mClassices2!=null&&mClassices2!!.size>0){
        itmeName = mClassices2!![0].cnCodeName!!
        mClassices2!![0].isSelected=true
     }
     mAdapter2?.replaceData(mClassices2!!)
     if (mClassices2!!.isEmpty()) return
        sencondId=mClassices2!![0].id
    }

    /**
     * Builds two relation entries that carry only names, in the same order as the request, and
     * replaces the stored user's relation list with them. The updated user is saved before the
     * toast is shown and the screen finishes.
     */
    override fun UpdataUserInfoSuccess(resultEntity: UpdataUserInfoResponesEntity?) {
        var userInfo=SharedPreferencesUtils.get()!!.userInfo
        var dto=UserInfo.DtoList()
        dto.dictDataConfigName = parentName
        var dto2=UserInfo.DtoList()
        dto2.dictDataConfigName = itmeName
        val RelateDtoList: MutableList<UserInfo.DtoList> = ArrayList()
        RelateDtoList.add(dto)
        RelateDtoList.add(dto2)
        userInfo?.relateDtoList = RelateDtoList
        SharedPreferencesUtils.get()!!.updataUser(userInfo!!)
        Toast.makeText(this,"修改成功",Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Shows the reason only when it is non-null, and the screen stays open either way.
     */
    override fun onFailure(reason: String?, url: String?) {
        if (reason != null) {
            RxToast.error(reason)
        }
    }

    /**
     * Shows the message only when it is non-null; errorCode and step are ignored here.
     */
    override fun onError(errorCode: Int, message: String?, step: Int) {
        if (message != null) {
            RxToast.error(message)
        }
    }
}
