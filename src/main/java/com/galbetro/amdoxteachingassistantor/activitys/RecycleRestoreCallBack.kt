/*
 * After restoring is confirmed, wraps the single id in a one-element list and hands it to the
 * activity's restorePresenter; index is unused.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import com.galbetro.amdoxteachingassistantor.interfaces.CloudClassicDeleteDirCallBack

class RecycleRestoreCallBack(private val activity: RecycleActivity) : CloudClassicDeleteDirCallBack {
    override fun onCloudClassicDeleteDirCallBack(id: Int, index: Int) {
        val timeArrayList: ArrayList<Int> = ArrayList<Int>()
        timeArrayList.add(id)
        activity.restorePresenter.restore(timeArrayList)

    }
}
