package com.galbetro.amdoxteachingassistantor.lifecycle

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.databinding.ActivityMainBinding
import com.galbetro.amdoxteachingassistantor.fragments.FourthFragment
import com.galbetro.amdoxteachingassistantor.fragments.MainFragment
import com.galbetro.amdoxteachingassistantor.fragments.SecendFragment
import com.galbetro.amdoxteachingassistantor.fragments.ThirdFragment
import com.kitso.rxui.adapter.AdapterFVP
import com.kitso.rxui.model.ModelFVP

/**
 * 首页的底部四个页签：首页(云空间)、资源库、工具、我的
 */
class MainPageLifeCycle(
    private val fragmentManager: FragmentManager,
    private val activity: FragmentActivity,
    private val binding: ActivityMainBinding
) : DefaultLifecycleObserver {
    val mainFragment1: MainFragment = MainFragment.newInstance()
    val secendFragment: SecendFragment = SecendFragment.newInstance()
    val thirdFragment: ThirdFragment = ThirdFragment.newInstance()
    val fragment: FourthFragment = FourthFragment.newInstance()
    private val modelFVPList = mutableListOf<ModelFVP>()

    override fun onCreate(owner: LifecycleOwner) {
        mainFragment1.setArguments(binding.tabLayout, binding.activityMain, binding.v)
        modelFVPList.add(ModelFVP(activity.getString(R.string.table01), mainFragment1))
        modelFVPList.add(ModelFVP(activity.getString(R.string.table02), secendFragment))
        modelFVPList.add(ModelFVP(activity.getString(R.string.table03), thirdFragment))
        modelFVPList.add(ModelFVP(activity.getString(R.string.table04), fragment))
        binding.viewPager.setScrollable(false)
        binding.viewPager.offscreenPageLimit = modelFVPList.size - 1
        binding.viewPager.adapter = AdapterFVP(fragmentManager, modelFVPList)
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    fun setCurrentTab(index: Int) {
        binding.tabLayout.setCurrentTab(index, false)
    }
}
