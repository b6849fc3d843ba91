/*
 * Shows a static information screen whose title comes from the nocode0 string resource. A back
 * arrow in the included title bar closes the screen.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.os.Bundle
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityNoCodeBinding
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.kitso.kt.RxBarTool

class NoCodeInfoActivity : BaseActivity() {
    lateinit var binding: ActivityNoCodeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        binding = ActivityNoCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        // The title is set in code rather than in the layout, so the shared title bar layout can
        // be reused by other screens.
        binding.titleLayout.tvTitle.text=getString(R.string.nocode0)
        binding.titleLayout.ivBack.setOnClickListener { finish() }
    }

    override fun initData() {

    }

}
