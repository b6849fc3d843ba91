/*
 * Restores the items listed by id and tells the view when the call succeeds, fails or errors. Both
 * the view and model references are nullable, and calls made through them are skipped when they
 * are null.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.contract.RestoreContract
import com.galbetro.amdoxteachingassistantor.mvp.model.RestoreModle

class RestorePresenter(view: RestoreContract.View) : RestoreContract.Presenter {

    var view: RestoreContract.View? = view

    var modle: RestoreContract.Model? = RestoreModle()

    /**
     * The list is handed to the model unchanged, so an empty list still produces a call.
     */
    override fun restore(list: MutableList<Int>) {
        modle?.restore(object : BaseCallback2 {
            override fun success() {
                view?.success()
            }

            override fun failure(reason: String?) {
                view?.onFailure(reason, "https://classroom.example/cloudClass/teachingTool/workbench/rename")
            }

            override fun error(errorCode: Int, reason: String?, step: Int) {
                view?.onError(errorCode, reason, step)
            }
        }, list)
    }
}
