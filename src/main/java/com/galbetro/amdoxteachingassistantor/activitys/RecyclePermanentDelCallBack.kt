/*
 * After permanent deletion is confirmed, wraps the single id in a one-element list and passes it
 * to the activity's permanentDelFilesPresenter; index is ignored.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import com.galbetro.amdoxteachingassistantor.interfaces.CloudClassicDeleteDirCallBack

/**
 * 永久删除确认回调
 */
class RecyclePermanentDelCallBack(private val activity: RecycleActivity) :
    CloudClassicDeleteDirCallBack {
    override fun onCloudClassicDeleteDirCallBack(id: Int, index: Int) {
        val timeArrayList: ArrayList<Int> = ArrayList<Int>()
        timeArrayList.add(id)
        activity.permanentDelFilesPresenter.delete(timeArrayList)
    }
}
