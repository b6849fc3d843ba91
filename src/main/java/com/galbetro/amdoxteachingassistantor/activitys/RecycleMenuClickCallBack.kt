/*
 * Turns a choice from a recycle-bin item's more menu into a confirmation dialog: index 0 asks to
 * restore the item, and index 1 asks to delete it permanently. The item arrives wrapped in a
 * Ref.ObjectRef and is read through element only when a choice is made. The item's id goes to a
 * confirm callback, which calls one of the activity's presenters.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.app.Activity
import com.galbetro.amdoxteachingassistantor.entity.RespRecycleListBean
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger
import kotlin.jvm.internal.Ref

class RecycleMenuClickCallBack(
    private val activity: RecycleActivity,
    private val bean: Ref.ObjectRef<RespRecycleListBean.Bean>
) : DialogManger.CommonMoreDialogClickCallBack {
    /**
     * Any index other than 0 or 1 does nothing.
     */
    override fun onCallBack(index: Int) {
        when (index) {
            0 -> {
                DialogManger.getInstance().showCommonDialogAs(
                    "确定",
                    "取消",
                    activity.mContext as Activity,
                    "恢复文件",
                    "是否恢复:" + bean.element.resourceName,
                    bean.element.id,
                    index,
                    RecycleRestoreCallBack(activity)
                )
            }

            1 -> {
                DialogManger.getInstance().showDialogAskDel(
                    activity.mContext as Activity,
                    "永久删除文件",
                    "是否永久删除:" + bean.element.resourceName,
                    bean.element.id,
                    index,
                    RecyclePermanentDelCallBack(activity)
                )
            }
        }
    }
}
