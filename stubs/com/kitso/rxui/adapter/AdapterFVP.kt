// Stand-in for the RxUI library (com.kitso.rxui): ViewPager adapter over a list of titled fragments; the fragments get
// setUserVisibleHint calls so that FragmentLazy pages load their data when shown.
package com.kitso.rxui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.kitso.rxui.model.ModelFVP

@Suppress("DEPRECATION")
class AdapterFVP(fm: FragmentManager, private val modelFVPList: List<ModelFVP>) :
    FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    override fun getItem(position: Int): Fragment = modelFVPList[position].fragment

    override fun getCount(): Int = modelFVPList.size

    override fun getPageTitle(position: Int): CharSequence = modelFVPList[position].name
}
