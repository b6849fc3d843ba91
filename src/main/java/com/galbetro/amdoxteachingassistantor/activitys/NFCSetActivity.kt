/*
 * Shows an NFC setup screen with a back button and a button that leads to the connection help
 * screen. onCreate calls setWrite with a constant true, colours the status bar white with dark
 * text, and inflates the view binding. initView sends both buttons' clicks to this activity's
 * onClick.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.os.Bundle
import android.view.View
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityNfcSetBinding
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool

class NFCSetActivity : BaseActivity(),View.OnClickListener {
    /**
     * Assigned in onCreate before setContentView; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityNfcSetBinding
    var inputType = 0
    var isShowDialog=false
    private val isWrite=true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWrite(isWrite)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        binding = ActivityNfcSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {

    }

    override fun initView() {
        binding.run {
            ivBack.setOnClickListener(this@NFCSetActivity)
            tvUseNfc.setOnClickListener(this@NFCSetActivity)
        }
    }

    override fun onClick(v: View?) {
        // A null view throws here instead of being ignored.
        when(v!!.id){
            R.id.iv_back->{
                finish()
            }
            R.id.tv_use_nfc->{
                RxActivityTool.skipActivity(this,HowToConnectActivity::class.java,null,true)
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

}
