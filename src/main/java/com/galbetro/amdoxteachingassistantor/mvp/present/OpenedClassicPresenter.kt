/*
 * Fetches a list of OpenedClassicEntity for a list of ids. The ids go to an OpenedClassicModel
 * built in init, and getGetOpenedClassic starts the request. Failure and error go to the view's
 * common handlers, and the list goes to getOpenedClassicSuccess.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.OpenedClassicEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.OpenedClassicContract
import com.galbetro.amdoxteachingassistantor.mvp.model.OpenedClassicModel

class OpenedClassicPresenter(private val view: OpenedClassicContract.View, ids: List<Int>): OpenedClassicContract.Presenter {

    /**
     * This val has no initializer, so the init block must assign it before any method can use it.
     */
    private val model: OpenedClassicContract.Model

    init {
        model = OpenedClassicModel(ids)
    }

    override fun getGetOpenedClassic() {

        model.getOpenedClassic(object : BaseCallback<List<OpenedClassicEntity>> {

            override fun failure(reason: String) {
                view.onFailure(reason, "https://api.example/cloudClass/resource/login/verificationTelephone")
            }

            override fun error(errorCode: Int, reason: String, step: Int) {
                view.onError(errorCode, reason, step)
            }

            override fun success(data: List<OpenedClassicEntity>) {
                // data is non-null here. toMutableList makes a new copy, so the view can edit it
                // without touching the model's list, and an empty result gives an empty list.
                view.getOpenedClassicSuccess(data.toMutableList())
            }
        })
    }
}
