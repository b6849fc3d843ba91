package com.galbetro.amdoxteachingassistantor.activitys

import android.os.Bundle
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityHowToConnectBinding
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.kitso.kt.RxBarTool

/**
 * 如何连接（帮助）
 */
class HowToConnectActivity : BaseActivity() {
    lateinit var binding: ActivityHowToConnectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        binding = ActivityHowToConnectBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        binding.titleLayout.tvTitle.text = "如何连接"
        binding.titleLayout.ivBack.setOnClickListener { finish() }
    }

    override fun initData() {
    }
}
