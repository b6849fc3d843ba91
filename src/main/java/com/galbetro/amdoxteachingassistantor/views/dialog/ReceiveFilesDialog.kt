/*
 * Shows a bottom-anchored, non-cancelable dialog asking whether to accept incoming files from a
 * named device. The constructor puts its values into the arguments bundle, and onViewCreated reads
 * them back to fill the texts and wire the buttons. The listener is either set explicitly or taken
 * from the host activity. EventBus registration spans from onViewCreated to onDestroyView, and a
 * posted bean with code "cancel" closes the dialog in that time.
 */
package com.galbetro.amdoxteachingassistantor.views.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.databinding.DialogReceiveFilesBinding
import com.galbetro.amdoxteachingassistantor.entity.FileTransferSocketBean
import com.galbetro.amdoxteachingassistantor.extension.click
import com.galbetro.amdoxteachingassistantor.utils.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description: 接受文件对话框
 */
class ReceiveFilesDialog(deviceName: String? = null, fileNumber: Int = 0,bean: FileTransferSocketBean? = null) : DialogFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    private lateinit var mBinding: DialogReceiveFilesBinding

    /**
     * Stays null when neither setReceiveFilesLister nor the host activity supplies one, in which
     * case button taps only dismiss.
     */
    private var mReceiveFilesLister: ReceiveFilesLister?=null

    /**
     * The keys used here must match the ones read back in onViewCreated.
     */
    init {
        val bundle=Bundle()
        bundle.putString("deviceName",deviceName)
        bundle.putInt("fileNumber",fileNumber)
        bundle.putSerializable("shareBean",bean)
        arguments=bundle
    }


    override fun onStart() {
        // Full width and half the screen height, so a 1920-pixel-high screen gives a 960-pixel
        // dialog.
        val dialogWindow = dialog!!.window
        val params = dialogWindow!!.attributes
        params.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = ScreenUtils.getScreenHeight(requireContext())/2
        }
        dialogWindow.attributes = params
        dialogWindow.setGravity(Gravity.BOTTOM)
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before the dialog is created to take effect.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
        super.onCreate(savedInstanceState)
        // Back presses and outside touches are ignored, so only the buttons or a cancel event
        // close it.
        isCancelable = false
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_receive_files, container, false)
        return mBinding.root.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // as? yields null instead of throwing when the activity does not implement the interface.
        if (mReceiveFilesLister == null) mReceiveFilesLister = activity as? ReceiveFilesLister
        if (arguments != null) {
            val deviceName=arguments!!.getString("deviceName","")
            val fileTotal=arguments!!.getInt("fileNumber",0)
            val bean=arguments!!.getSerializable("shareBean") as FileTransferSocketBean?
            mBinding.apply {
                deviceTv.text=requireContext().getString(R.string.find_device_file,deviceName)
                fileTotalTv.text=requireContext().getString(R.string.file_total,fileTotal)
                // With no bean, the three buttons get no handlers here.
                bean?.let { shareBean ->
                    cancelTv.click {
                        mReceiveFilesLister?.cancelReceiveFile(shareBean)
                        dismiss()
                    }
                    abandonReceivingTv.click {
                        mReceiveFilesLister?.cancelReceiveFile(shareBean)
                        dismiss()
                    }
                    receiveTv.click {
                        mReceiveFilesLister?.receiveFile(shareBean)
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Every posted FileTransferSocketBean arrives here on the main thread, queued behind the
     * poster.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun receiveFileBus(bean: FileTransferSocketBean) {
        if(bean.data?.code=="cancel")dismiss()
    }


    fun setReceiveFilesLister(lister: ReceiveFilesLister){
        mReceiveFilesLister=lister
    }


    interface ReceiveFilesLister{
        fun receiveFile(bean: FileTransferSocketBean)
        fun cancelReceiveFile(bean: FileTransferSocketBean)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register in onViewCreated, so no events reach the dialog after its view
        // is gone.
        EventBus.getDefault().unregister(this)
    }

}
