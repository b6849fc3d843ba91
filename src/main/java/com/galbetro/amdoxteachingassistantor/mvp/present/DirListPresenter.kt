/*
 * Loads a directory listing for a type and parentId through DirListContractModle and passes the
 * list to a DirListContract view. view and model are public mutable fields assigned in init. A
 * null model makes getDirList a no-op, and a null view at reply time makes the callbacks drop the
 * result.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.RespDirListBean
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.DirListContract
import com.galbetro.amdoxteachingassistantor.mvp.model.DirListContractModle

class DirListPresenter(view: DirListContract.View) : DirListContract.Presenter {
    var view: DirListContract.View? = null
    var model: DirListContract.Model? = null
    override fun getDirList(type: String, parentId: String) {
        if (model != null) {
            // The callback is declared with a non-null List, so success hands the list to
            // view.success without a null check on the data.
            model!!.getDirList(object : BaseCallback<List<RespDirListBean>> {
                override fun success(data: List<RespDirListBean>) {
                    if (view != null) {
                        view!!.success(data)
                    }
                }

                override fun failure(reason: String?) {
                    if (view != null) {
                        view!!.onFailure(reason, "https://class-cloud.example/cloudClass/teachingTool/workbench/dirList")
                    }
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    if (view != null) {
                        view!!.onError(errorCode, reason, step)
                    }
                }
            }, type, parentId)
        }
    }

    /**
     * This block must stay below the field declarations; otherwise their `= null` initializers
     * would run after it and erase these values.
     */
    init {
        this.view = view
        model = DirListContractModle()
    }
}
