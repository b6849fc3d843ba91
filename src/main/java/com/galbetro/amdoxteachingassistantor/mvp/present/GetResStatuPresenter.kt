/*
 * Looks up a resource by its source id. The id is bound into a GetResStatuModel at construction,
 * and getGetResStatu runs that model's request. A success goes to view.getResSuccess, and failures
 * or errors go to the view's shared handlers.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetResStatuContract
import com.galbetro.amdoxteachingassistantor.mvp.model.GetResStatuModel

class GetResStatuPresenter (private val view: GetResStatuContract.View, srcId: String) : GetResStatuContract.Presenter {

    private val model: GetResStatuContract.Model = GetResStatuModel(srcId)

    override fun getGetResStatu() {

        model.getResStatu(object : BaseCallback<ResultEntity> {

            override fun success(data: ResultEntity) {
                view.getResSuccess(data)
            }

            override fun failure(reason: String) {
                // The reason is tagged with this request's own endpoint string.
                view.onFailure(reason, "https://api.example/cloudClass/class/resource/getResourceBySrcId")
            }

            override fun error(errorCode: Int, reason: String, step: Int) {
                // The code, reason and step are forwarded unchanged, so the view decides what step
                // means.
                view.onError(errorCode, reason, step)
            }
        })
    }
}
