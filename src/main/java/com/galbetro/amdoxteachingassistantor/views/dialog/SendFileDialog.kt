package com.galbetro.amdoxteachingassistantor.views.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.databinding.DialogSendFileBinding
import com.galbetro.amdoxteachingassistantor.extension.click

//选择发送文件类型的底部对话框
class SendFileDialog : DialogFragment() {

    private lateinit var mBinding: DialogSendFileBinding

    var sendFileLister: SendFileLister? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_send_file, container, false)
        return mBinding.root
    }

    override fun onStart() {
        dialog!!.window!!.apply {
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomAnimStyle)
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.photoLlt.click {
            sendFileLister?.sendImage()
            dismiss()
        }
        mBinding.mediaLlt.click {
            sendFileLister?.sendVideo()
            dismiss()
        }
        mBinding.docLlt.click {
            sendFileLister?.sendFile()
            dismiss()
        }
    }

    interface SendFileLister {
        fun sendImage()//发送图片
        fun sendVideo()//发送视频
        fun sendFile()//发送文档
    }
}
