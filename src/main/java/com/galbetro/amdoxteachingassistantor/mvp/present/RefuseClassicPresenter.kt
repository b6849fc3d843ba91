/*
 * Sends a request tied to one id and passes the result to the view. The id reaches the model once
 * in init. Each read of refuseClassic then calls the model with a callback that forwards success,
 * failure and error.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.RefuseClassicContract
import com.galbetro.amdoxteachingassistantor.mvp.model.RefuseClassicModel

class RefuseClassicPresenter(
    private val view: RefuseClassicContract.View,
    id: String?
) :
    RefuseClassicContract.Presenter {
    private val model: RefuseClassicContract.Model
    /**
     * Reading the property sends the request. Repeated reads send it again.
     */
    override val refuseClassic: Unit
        get() {
            model.refuseClassic(object : BaseCallback<ResultEntity> {

                override fun success(data: ResultEntity?) {
                    view.refuseClassicSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(reason, "https://classroom.example/cloudClass/class/resource/getResourceBySrcId")
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode,reason, step)
                }
            })
        }

    init {
        // The id parameter is nullable, but the `!!` makes non-null a precondition. A null id
        // throws NullPointerException while the presenter is being built, before any request.
        model = RefuseClassicModel(id!!)
    }
}
