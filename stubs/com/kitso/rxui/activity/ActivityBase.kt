// Stand-in for the RxUI library (com.kitso.rxui): base activity that registers itself with RxActivityTool and runs the
// initView()/initData() hooks once onCreate (including the subclass's setContentView) has finished.
package com.kitso.rxui.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.kitso.kt.RxActivityTool

abstract class ActivityBase : FragmentActivity() {
    val mContext: ActivityBase get() = this

    @Suppress("PropertyName")
    val TAG: String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxActivityTool.addActivity(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (!isFinishing) {
            initView()
            initData()
        }
    }

    protected abstract fun initView()

    protected abstract fun initData()
}
