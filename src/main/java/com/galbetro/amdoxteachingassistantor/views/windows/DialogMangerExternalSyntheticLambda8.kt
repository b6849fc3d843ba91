package com.galbetro.amdoxteachingassistantor.views.windows

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.galbetro.amdoxteachingassistantor.activitys.FolderActivity
import com.galbetro.amdoxteachingassistantor.entity.GetFileListBean
import com.galbetro.amdoxteachingassistantor.interfaces.CloudClassicReNameCallBack

class DialogMangerExternalSyntheticLambda8(
    @JvmField val dialog: Dialog,
    @JvmField val manger: DialogManger,
    @JvmField val activity: Activity,
    @JvmField val bean: GetFileListBean.Bean,
    @JvmField val reNameCallBack: CloudClassicReNameCallBack,
    @JvmField val position: Int,
    @JvmField val folderMoreCallBack: FolderActivity.FolderMoreCallBack
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        manger.showDialogReName3(activity, "重命名", "取消", "确定", bean.getResourceName(), reNameCallBack, bean.getId(), position)
        folderMoreCallBack.reName(bean.getId())
    }
}
