/*
 * Connects an AllowClassicContract view to an AllowClassicModel built once from the given id.
 * Reading allowClassic starts the model request and forwards each of its three outcomes to the
 * view. Success passes the ResultEntity on, failure adds the endpoint URL as a second argument,
 * and error passes code, reason and step unchanged.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.AllowClassicContract
import com.galbetro.amdoxteachingassistantor.mvp.model.AllowClassicModel

class AllowClassicPresenter(private val view: AllowClassicContract.View, id: String?) :
    AllowClassicContract.Presenter {
    private val model: AllowClassicContract.Model

    init {
        // id is nullable in the constructor but asserted here, so a null id throws
        // NullPointerException before any request can start.
        model = AllowClassicModel(id!!)
    }

    /**
     * The getter has a side effect: each read sends a new request, so reading it twice sends two.
     */
    override val allowClassic: Unit
        get() {
            model.allowClassic(object : BaseCallback<ResultEntity> {
                override fun success(data: ResultEntity?) {
                    view.allowClassicSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(reason, "https://class-cloud.example/cloudClass/resource/updateResourceType")
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode, reason, step)
                }
            })
        }

}
