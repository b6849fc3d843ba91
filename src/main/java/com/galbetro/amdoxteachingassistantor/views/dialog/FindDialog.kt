/*
 * Listens through a RecvThread receiver, gathers the received bytes in one buffer and looks there
 * for runs of exactly six digits. onViewCreated starts a new receiver and installs a result
 * callback. Each chunk is appended, and the whole gathered text is decoded. Once that text
 * contains an uppercase E, each six-digit run goes to the FindDialogLister and the dialog is
 * dismissed on the UI thread. The cancel button, dismiss and onDestroyView all stop the receiver,
 * and the dialog can't be closed by back presses or outside touches.
 */
package com.galbetro.amdoxteachingassistantor.views.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.databinding.DialogFindFileBinding
import com.galbetro.amdoxteachingassistantor.extension.click
import com.galbetro.amdoxteachingassistantor.utils.DensityUtils
import com.cfwang.wavechannel.RecvThread
import com.orhanobut.logger.Logger

/**
 * Dialog that listens on the wave channel and reports six-digit results
 */
class FindDialog:DialogFragment() {
    private lateinit var mBinding:DialogFindFileBinding

    /**
     * A 1 MiB buffer; mShowTextSize counts how many of its leading bytes hold received data.
     */
    private var mShowText = ByteArray(1024*1024)

    private var mShowTextSize = 0

    /**
     * Created in onViewCreated and null before then, which is why dismiss checks it.
     */
    private var mRecvThread:RecvThread?= null

    private var mLister:FindDialogLister ?= null

    override fun onStart() {
        dialog!!.window!!.apply {
            val layoutParams = attributes
            layoutParams.width = DensityUtils.dp2px(activity, 320f)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
            setGravity(Gravity.CENTER)
        }
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
        super.onCreate(savedInstanceState)
        setCancelable(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_find_file, container, false)
        return mBinding.root.rootView
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecvThread = RecvThread()
        mRecvThread!!.stopRecv()
        mRecvThread!!.startRecv()

        // Each callback gets a byte buffer and the count of valid bytes in it; dismissal below is
        // posted to the UI thread through runOnUiThread.
        mRecvThread!!.setResultLister { buf, size ->
            try {
                //数据的长度超过总大小，清零重新拼接
                if (mShowTextSize + size > 1024 * 1024) {
                    // On overflow the earlier bytes are dropped: with 1,048,000 stored, a
                    // 1,000-byte chunk gives 1,049,000 > 1,048,576, so that chunk is written at
                    // offset 0.
                    mShowTextSize = 0
                }
                System.arraycopy(buf, 0, mShowText, mShowTextSize, size)
                mShowTextSize += size
                // Decodes the whole gathered prefix, so each callback rescans all text since the
                // last reset.
                val str = String(mShowText,0,mShowTextSize)
                Logger.i("原始数据：$str")
                if (!TextUtils.isEmpty(str)){
                    if (str.contains("E")){
                        //提取所有数字串，取长度为6的
                        val findAllNum = extractDigits(str)
                        if (findAllNum.isNotEmpty()){
                            findAllNum.forEach {
                                if (!TextUtils.isEmpty(it)&&it.length==6){
                                    Logger.i("数据：${it.toIntOrNull()}")
                                    // Resetting the count makes the next chunk start a new
                                    // gathering.
                                    mShowTextSize = 0
                                    // With no listener set, a match is only logged, and the dialog
                                    // stays open.
                                    mLister?.apply {
                                        findResultData(it)
                                        requireActivity()?.runOnUiThread {
                                            dismiss()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }catch (e:Exception){
                // Any exception while copying or parsing, such as a chunk too large for the
                // buffer, is logged and that chunk is skipped.
                Logger.i("解析异常")
            }
        }

        mBinding?.cancelTv?.click {
            mRecvThread!!.stopRecv()
            dismiss()
        }
    }


    /**
     * Stopping here means every path that calls dismiss, including a found result, ends reception
     * before the fragment closes.
     */
    override fun dismiss() {
        if (mRecvThread!=null)
        mRecvThread!!.stopRecv()
        super.dismiss()
    }

    override fun onDestroyView() {
        // Also stops the receiver when the view is torn down without dismiss being called.
        mRecvThread?.stopRecv()
        super.onDestroyView()
    }

    /**
     * 获取字符串中所有的数字
     */
    fun extractDigits(input: String): MutableList<String> {
        // Returns the digit runs in the order they appear; input with no digits gives an empty
        // list.
        val regex = Regex("\\d+")
        return regex.findAll(input).map { it.value }.toMutableList()
    }

    fun setFindDialogLister(lister:FindDialogLister){
        mLister = lister
    }
    interface FindDialogLister{
        /**
         * Called with a parsed six-digit result
         * @param result
         */
        fun findResultData(result:String)
    }

}
