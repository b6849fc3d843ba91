/*
 * Renames an item by id and tells the view whether the call succeeded, failed or hit an error. The
 * model is created with the presenter and reached through a nullable reference.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.contract.RenameContract
import com.galbetro.amdoxteachingassistantor.mvp.model.RenameModle

class RenamePresenter(view: RenameContract.View) : RenameContract.RenamePresenter {

    var view: RenameContract.View? = view

    /**
     * Setting modle to null makes rename do nothing, and no callback ever reaches the view.
     */
    var modle: RenameContract.Model?=RenameModle()

    override fun rename(id: String, newName: String) {
        // Success carries no data, so the view only learns that the rename finished.
        modle?.rename(object : BaseCallback2 {
            override fun success(){
                view?.success()
            }

            override fun failure(reason: String?) {
                view?.onFailure(reason, "https://classroom.example/cloudClass/teachingTool/workbench/rename")
            }

            override fun error(errorCode: Int, reason: String?, step: Int) {
                view?.onError(errorCode, reason, step)
            }
        },id,newName)
    }
}
