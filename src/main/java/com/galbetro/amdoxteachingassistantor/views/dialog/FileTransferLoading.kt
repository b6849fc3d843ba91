/*
 * Shows a non-cancelable, fixed-size progress dialog that follows file transfer events. The caller
 * sets the texts through setLoading before showing it and can attach a LoadingLister.
 * onViewCreated writes those texts into the binding and subscribes the fragment to the default
 * EventBus, and onDestroyView unsubscribes it. Each FileProgress event either moves the circular
 * progress bar or closes the dialog.
 */
package com.galbetro.amdoxteachingassistantor.views.dialog

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.databinding.DialogLoadingFiletransferBinding
import com.galbetro.amdoxteachingassistantor.entity.FileProgress
import com.galbetro.amdoxteachingassistantor.extension.click
import com.galbetro.amdoxteachingassistantor.utils.DensityUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//文件传输等待对话框
class FileTransferLoading: DialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var mBinding:DialogLoadingFiletransferBinding

    private var mLoadingLister:LoadingLister ?= null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_loading_filetransfer, container, false)
        return mBinding.root.rootView
    }

    override fun onStart() {
        // Sizes the window to 320 by 200 dp before super.onStart; the !! calls need the dialog and
        // its window to exist at this point.
        dialog!!.window!!.apply {
            val layoutParams = attributes
            layoutParams.width = DensityUtils.dp2px(App.instance.applicationContext, 320f)
            layoutParams.height = DensityUtils.dp2px(App.instance.applicationContext, 200f)
            attributes = layoutParams
            setGravity(Gravity.CENTER)
        }
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle must come before super.onCreate for DialogTheme to apply; setCancelable(false)
        // stops back presses and outside touches from closing the dialog.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
        super.onCreate(savedInstanceState)
        setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pairs with the unregister in onDestroyView, so events arrive only while the binding's
        // views are live.
        EventBus.getDefault().register(this)
        arguments?.apply {
            val string = getString("content")
            val bottomText = getString("bottomText")
            // A null or empty bottomText keeps the button label from the layout.
            if (!TextUtils.isEmpty(bottomText)){
                mBinding.tvSure.text = bottomText
            }
            mBinding.tvContent.text = string
        }

        mBinding.tvSure.click {
            //取消
            mLoadingLister?.apply {
                cancelLoading()
                dismiss()
            }
        }


    }

    /**
     * Must run before the dialog is shown, because onViewCreated reads these arguments; bottomText
     * may be null.
     */
    fun setLoading(content:String,bottomText:String ?=null){
        val bundle = Bundle()
        bundle.putString("content",content)
        bundle.putString("bottomText",bottomText)
        arguments = bundle
    }

    fun setLoadingLister(lister:LoadingLister){
        mLoadingLister = lister
    }

    /**
     * MAIN_ORDERED delivers each event on the main thread in posting order, whichever thread
     * posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun progress(progress: FileProgress){
        Log.i("progress","progress:$progress")
        // Values of -1 or 100 and above close the dialog: 100 dismisses, while 42 sets the bar to
        // 42.
        if (progress.progress==-1){
            dismiss()
            return
        }
        if (progress.progress>=100){
            dismiss()
            return
        }
        // The handler already runs on the main thread here, so runOnUiThread runs the block at
        // once.
        requireActivity()?.runOnUiThread {
            mBinding.circleProgress.setProgress(progress.progress)

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    interface LoadingLister{
        fun cancelLoading()//取消加载
    }

}
