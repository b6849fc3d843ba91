// Stand-in for the RxUI library (com.kitso.rxui): fragment that inflates its view through inflateView(), sets it up in
// initView() and loads its data in initData() the first time the view exists while the fragment is visible to the user.
package com.kitso.rxui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class FragmentLazy : Fragment() {
    lateinit var mContext: FragmentActivity

    private var viewReady = false
    private var dataLoaded = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        viewReady = true
        loadDataIfVisible()
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        @Suppress("DEPRECATION")
        super.setUserVisibleHint(isVisibleToUser)
        loadDataIfVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewReady = false
        dataLoaded = false
    }

    @Suppress("DEPRECATION")
    private fun loadDataIfVisible() {
        if (viewReady && userVisibleHint && !dataLoaded) {
            dataLoaded = true
            initData()
        }
    }

    protected abstract fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    protected abstract fun initView()

    protected abstract fun initData()
}
