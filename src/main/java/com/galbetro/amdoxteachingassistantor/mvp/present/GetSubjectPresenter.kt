/*
 * Fetches a list of DictPhaseListEntity under a parent id. The id is fixed in a GetSubjectModel at
 * construction, and getGetSubject starts the request. It then sends failure, error and success to
 * the view.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.DictPhaseListEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetSubjectContract
import com.galbetro.amdoxteachingassistantor.mvp.model.GetSubjectModel

class GetSubjectPresenter (private val view: GetSubjectContract.View, parentId: String) : GetSubjectContract.Presenter {

    private val model: GetSubjectContract.Model = GetSubjectModel(parentId)

    override fun getGetSubject() {

        model.getSubject(object : BaseCallback<List<DictPhaseListEntity>> {


            override fun failure(reason: String) {
                view.onFailure(reason, "https://api.example/cloudClass/resource/login/verificationTelephone")
            }

            override fun error(errorCode: Int, reason: String, step: Int) {
                view.onError(errorCode, reason, step)
            }

            override fun success(data: List<DictPhaseListEntity>?) {
                // The result is copied into a new mutable list for the view. A null result stays
                // null, so getSubjectSuccess receives null rather than an empty list.
                view.getSubjectSuccess(data?.toMutableList())
            }
        })
    }
}
