/*
 * Turns a folder dialog's confirm click into a View.OnClickListener. It holds every value the
 * handler needs and, on click, passes them with the clicked view to DialogManger.onSureClick,
 * which does all the work.
 */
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
        DialogManger.onSureClick(this.dialog, this.manger, this.activity, this.bean, this.reNameCallBack, this.position, this.folderMoreCallBack, view)
    }
}
