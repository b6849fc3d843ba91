/*
 * Deletes an item identified by parentId and fileType through DelectFilesAndFolderModle and relays
 * the data-free result to a DelectFileAndFolderContract view. view and modle are public mutable
 * fields. If modle is null, delect does nothing, and each callback skips the view when it has been
 * set to null.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.contract.DelectFileAndFolderContract
import com.galbetro.amdoxteachingassistantor.mvp.model.DelectFilesAndFolderModle

class DelectFileAndFolderPresenter(view: DelectFileAndFolderContract.View) :
    DelectFileAndFolderContract.DelectPresenter {
    var view: DelectFileAndFolderContract.View? = null
    var modle: DelectFileAndFolderContract.Model? = null
    override fun delect(parentId: String, fileType: String) {
        if (modle != null) {
            // The callback comes first; parentId and fileType follow it, in that order, as the
            // model's remaining arguments.
            modle!!.delect(object : BaseCallback2 {
                override fun success() {
                    if (view!=null) {
                        view!!.success()
                    }
                }

                override fun failure(reason: String?) {
                    if (view!=null) {
                        view!!.onFailure(reason, "https://class-cloud.example/cloudClass/teachingTool/workbench/del")
                    }
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    if (view!=null) {
                        view!!.onError(errorCode, reason, step)
                    }
                }

            }, parentId, fileType)
        }
    }

    /**
     * This block runs after the null field initializers above, so the assignments stick. Moving it
     * above those declarations would let the initializers reset both fields to null.
     */
    init {
        this.view = view
        modle = DelectFilesAndFolderModle()
    }
}
