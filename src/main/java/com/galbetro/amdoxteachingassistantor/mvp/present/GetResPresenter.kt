/*
 * Runs a paged resource query for a screen. The constructor passes the six query strings straight
 * to a GetResModel, and getGetRes starts that model's request. Each of the three callback outcomes
 * goes to its matching view method, and failures carry a fixed endpoint string.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.ResEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetResContract
import com.galbetro.amdoxteachingassistantor.mvp.model.GetResModel

class GetResPresenter (private val view: GetResContract.View, pageNo: String, pageCounts: String, keyWord: String, stage: String, subjectId: String, chapterId: String) : GetResContract.Presenter {

    /**
     * The presenter does not keep the query strings; only this model receives them, so other query
     * values need a new presenter.
     */
    private val model: GetResContract.Model = GetResModel(pageNo, pageCounts, keyWord, stage, subjectId,chapterId)

    override fun getGetRes() {

        model.getRes(object : BaseCallback<ResEntity> {

            override fun success(data: ResEntity) {
                view.getResSuccess(data)
            }

            override fun failure(reason: String) {
                // The endpoint string sent with the reason lets the view's shared failure handler
                // tell which request failed.
                view.onFailure(reason, "https://api.example/cloudClass/class/resource/page")
            }

            override fun error(errorCode: Int, reason: String, step: Int) {
                view.onError(errorCode, reason, step)
            }
        })
    }
}
