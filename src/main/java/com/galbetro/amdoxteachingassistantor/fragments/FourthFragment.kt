package com.galbetro.amdoxteachingassistantor.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.FeedBackActivity
import com.galbetro.amdoxteachingassistantor.activitys.MainActivity
import com.galbetro.amdoxteachingassistantor.activitys.SettingActivity
import com.galbetro.amdoxteachingassistantor.databinding.FragmentFourthBinding
import com.galbetro.amdoxteachingassistantor.entity.UserSpaceInfoEntity
import com.galbetro.amdoxteachingassistantor.mvp.contract.UserSpaceInfoContract
import com.galbetro.amdoxteachingassistantor.mvp.present.UserSpaceInfoPresenter
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.kitso.kt.RxActivityTool
import com.kitso.kt.view.RxToast
import com.kitso.rxui.fragment.FragmentLazy

/**
 * 我的：头像、昵称、任教学科、云空间用量、帮助与反馈、设置
 */
class FourthFragment : FragmentLazy(), View.OnClickListener, UserSpaceInfoContract.View {
    var binding: FragmentFourthBinding? = null

    companion object {
        fun newInstance() = FourthFragment()
    }

    //头像，裁剪后的图片由首页直接显示在这里
    val imageView: ImageView
        get() = binding!!.avatar

    override fun inflateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFourthBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_fourth,
                viewGroup,
                false
            )
        )
        return binding!!.root
    }

    override fun initView() {
        binding!!.avatar.setOnClickListener(this)
        binding!!.tvNikeName.setOnClickListener(this)
        binding!!.tvObj.setOnClickListener(this)
        binding!!.rlSet.setOnClickListener(this)
        binding!!.rlHelp.setOnClickListener(this)
        binding!!.rlCloud.setOnClickListener(this)
    }

    override fun initData() {
        setUserName()
        UserSpaceInfoPresenter(this).getUserSpaceInfo
    }

    /**
     * 从保存的用户信息刷新头像、昵称和任教学科
     */
    fun setUserName() {
        if (binding == null) return
        val userInfo = SharedPreferencesUtils.get().userInfo ?: return
        binding!!.tvNikeName.text = userInfo.userName
        val dtoList = userInfo.relateDtoList
        if (dtoList != null && dtoList.size == 2) {
            binding!!.tvObj.text = "${dtoList[0].dictDataConfigName} / ${dtoList[1].dictDataConfigName}"
        } else if ("" != userInfo.obj) {
            binding!!.tvObj.text = if ("" != userInfo.subObj) "${userInfo.obj} / ${userInfo.subObj}" else userInfo.obj
        }
        val options = RequestOptions().placeholder(R.mipmap.am_icon_my_headportrait)
            .error(R.mipmap.am_icon_my_headportrait).diskCacheStrategy(DiskCacheStrategy.RESOURCE).circleCrop()
        Glide.with(this).load(userInfo.userHeadUrl).apply(options).thumbnail(0.5f).into(binding!!.avatar)
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            //头像、昵称、学科都在设置里修改，返回首页时刷新
            R.id.avatar, R.id.tv_NikeName, R.id.tv_Obj, R.id.rl_set -> {
                RxActivityTool.skipActivityForResult(requireActivity(), SettingActivity::class.java, null, 9394)
            }

            R.id.rl_help -> {
                RxActivityTool.skipActivity(requireActivity(), FeedBackActivity::class.java)
            }

            //云空间在首页
            R.id.rl_cloud -> {
                (requireActivity() as MainActivity).mainPageLifeCycle?.setCurrentTab(0)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun getUserSpaceInfoSuccess(resultEntity: UserSpaceInfoEntity?) {
        if (resultEntity != null) {
            binding?.tvSpace?.text = "${resultEntity.beUsedSpaceSizeDisplay}/${resultEntity.userMaxSpaceSizeDisplay}"
        }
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
}
