// Stand-in for the RxUI library (com.kitso.rxui): base activity that registers itself with RxActivityTool and runs the
// initView()/initData() hooks once the subclass has set its content view (screens such as TransmissionActivity use in
// onCreate, right after setContentView, what initData sets up), or after onCreate for one that sets none.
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

    private var hooksRun = false

    // the window calls this from each form of setContentView
    override fun onContentChanged() {
        super.onContentChanged()
        runHooks()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        runHooks()
    }

    private fun runHooks() {
        if (!hooksRun && !isFinishing) {
            hooksRun = true
            initView()
            initData()
        }
    }

    protected abstract fun initView()

    protected abstract fun initData()
}
