/*
 * Permanently deletes files by id. The init block stores the view and creates a
 * PermanentDelFilesModle. delete passes that model a callback with the id list, then reports
 * success, failure or error back to the view.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.contract.PermanentDelFilesContract
import com.galbetro.amdoxteachingassistantor.mvp.model.PermanentDelFilesModle

class PermanentDelFilesPresenter (view: PermanentDelFilesContract.View): PermanentDelFilesContract.Presenter {


    /**
     * Both fields are public and nullable. Clearing either one silences the presenter, because
     * every use goes through a safe call.
     */
    var view: PermanentDelFilesContract.View?=null
    var modle:PermanentDelFilesContract.Model? =null

    init {
        this.view = view
        modle= PermanentDelFilesModle()
    }

    /**
     * The list is handed over as given; an empty list is not filtered out here.
     */
    override fun delete(str: List<Int>){
        modle?.delete(object : BaseCallback2{
            override fun success() {
                view?.success()
            }

            override fun failure(reason: String) {
                view?.onFailure(reason, "https://api.example/cloudClass/teachingTool/workbench/permanentDelFiles")
            }

            override fun error(errorCode: Int, reason: String, step: Int) {
                view?.onError(errorCode, reason, step)
            }
        },str)
    }
}
