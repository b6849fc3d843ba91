/*
 * Passes a list of ids to BatchDelModle for deletion and relays the outcome to a BatchDelContract
 * view; success carries no data. view and modle are public mutable fields. If modle is null,
 * batchDel does nothing.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.contract.BatchDelContract
import com.galbetro.amdoxteachingassistantor.mvp.model.BatchDelModle

class BatchDelPresenter(view: BatchDelContract.View) : BatchDelContract.Presenter {
    var view: BatchDelContract.View? = null
    var modle : BatchDelContract.Model? = null
    override fun batchDel(str:List<Int>) {
        if (modle != null) {
            // Each callback checks view at the moment the reply arrives, so setting view to null
            // after a request drops the outcome without a crash.
            modle!!.batchDel(object : BaseCallback2 {
                override fun success() {
                    if (view!=null) {
                        view!!.success()
                    }
                }

                override fun failure(reason: String?) {
                    if (view!=null) {
                        view!!.onFailure(reason, "https://class-cloud.example/cloudClass/teachingTool/workbench/rename")
                    }
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    if (view!=null) {

                        view!!.onError(errorCode, reason, step)
                    }
                }

            },str )
        }
    }
    /**
     * This block runs after the field initializers above it, so it overwrites their null values.
     * If it were moved above those declarations, the `= null` initializers would run last and
     * leave both fields empty.
     */
    init {
        this.view = view
        modle = BatchDelModle()
    }
}
