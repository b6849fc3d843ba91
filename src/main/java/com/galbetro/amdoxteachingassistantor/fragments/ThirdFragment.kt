package com.galbetro.amdoxteachingassistantor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.CaptureUploadImageActivity
import com.galbetro.amdoxteachingassistantor.activitys.FolderActivity
import com.galbetro.amdoxteachingassistantor.activitys.GalbetroToolsActivity
import com.galbetro.amdoxteachingassistantor.activitys.MainActivity
import com.galbetro.amdoxteachingassistantor.activitys.PhotoPreviewUploadActivity
import com.galbetro.amdoxteachingassistantor.activitys.RecycleActivity
import com.galbetro.amdoxteachingassistantor.activitys.ScreenSharingMethodActivity
import com.galbetro.amdoxteachingassistantor.databinding.FragmentThirdBinding
import com.galbetro.amdoxteachingassistantor.entity.OpenedClassicEntity
import com.galbetro.amdoxteachingassistantor.views.dialog.FindDialog
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.kitso.kt.RxActivityTool
import com.kitso.rxui.fragment.FragmentLazy
import io.livekit.android.sample.ConnectConfig

/**
 * 工具：拍照上传、扫码传图、投屏、资源、回收站、文件传输、实验室
 */
class ThirdFragment : FragmentLazy(), View.OnClickListener {
    var binding: FragmentThirdBinding? = null

    companion object {
        fun newInstance() = ThirdFragment()
    }

    override fun inflateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentThirdBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_third,
                viewGroup,
                false
            )
        )
        return binding!!.root
    }

    override fun initView() {
        binding!!.rlPhotoLayout.setOnClickListener(this)
        binding!!.pushPhotoLayout.setOnClickListener(this)
        binding!!.rlTakePhoto.setOnClickListener(this)
        binding!!.rlScreenProjectLayout.setOnClickListener(this)
        binding!!.rlResLayout.setOnClickListener(this)
        binding!!.rlRecoveryLayout.setOnClickListener(this)
        binding!!.rlFileTransferLayout.setOnClickListener(this)
        binding!!.rlLabLayout.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            //拍照上传到电脑端
            R.id.rl_photo_layout, R.id.push_photo_layout -> {
                if (!checkOnline()) return
                PhotoPreviewUploadActivity.startMe(
                    requireActivity(), 2005,
                    PhotoPreviewUploadActivity.MongolianLayerType.NOMAL
                )
            }

            //扫码传图，扫码结果交给首页处理
            R.id.rl_take_photo -> {
                CaptureUploadImageActivity.actionStart(requireActivity(), 160)
            }

            R.id.rl_screen_project_layout -> {
                if (!checkOnline()) return
                RxActivityTool.skipActivity(requireActivity(), ScreenSharingMethodActivity::class.java)
            }

            //资源：资料夹
            R.id.rl_res_layout -> {
                RxActivityTool.skipActivity(requireActivity(), FolderActivity::class.java)
            }

            //实验室在授课工具页
            R.id.rl_lab_layout -> {
                if (!checkOnline()) return
                val mainFragment = (requireActivity() as MainActivity).mainPageLifeCycle!!.mainFragment1
                val openedClassics = mainFragment.openedClassicEntities
                val bundle = Bundle()
                bundle.putString("deviceName", mainFragment.deviceName)
                if (openedClassics != null && openedClassics.size > 0) {
                    bundle.putSerializable("data", openedClassics[openedClassics.size - 1])
                } else {
                    bundle.putSerializable("data", OpenedClassicEntity())
                }
                RxActivityTool.skipActivity(requireActivity(), GalbetroToolsActivity::class.java, bundle, false)
            }

            R.id.rl_recovery_layout -> {
                RxActivityTool.skipActivity(requireActivity(), RecycleActivity::class.java)
            }

            //文件传输：听取大屏播放的房间号，加入该房间
            R.id.rl_file_transfer_layout -> {
                val findDialog = FindDialog()
                findDialog.setFindDialogLister(object : FindDialog.FindDialogLister {
                    override fun findResultData(result: String) {
                        requireActivity().runOnUiThread { (requireActivity() as MainActivity).joinRoom(result) }
                    }
                })
                findDialog.show(requireActivity().supportFragmentManager, "")
            }
        }
    }

    private fun checkOnline(): Boolean {
        if (!ConnectConfig.isOnline) {
            DialogManger2.getInstance().showNoticeDialog(
                requireActivity(), "连接异常", "请在电脑端登录同一账号", false,
                object : DialogManger2.onDissMissCallBack {
                    override fun onDissMissCallBack(tvContent: TextView) {
                    }
                })
            return false
        }
        return true
    }
}
