/*
 * Loads a list of DictPhaseListEntity items through a GetDictPhaseModel each time getDictPhase is
 * read. The outcome goes to the view's success, failure or error method.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.DictPhaseListEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetDictPhaseContract
import com.galbetro.amdoxteachingassistantor.mvp.model.GetDictPhaseModel

class GetDictParePresenter(private val view: GetDictPhaseContract.View) : GetDictPhaseContract.Presenter {
    private val model: GetDictPhaseContract.Model

    init {
        model = GetDictPhaseModel()
    }
    // Reading this property starts the phase list request
    override val getDictPhase: Unit
        get() {
            model.getDictPhase(
                object : BaseCallback<List<DictPhaseListEntity>> {
                    override fun success(data: List<DictPhaseListEntity>?) {
                        // toMutableList copies the result into a new list, so the view can add or
                        // remove items without changing the list the model delivered. A null
                        // result stays null through the safe call.
                        view.getDictPhaseSuccess(data?.toMutableList())
                    }

                    override fun failure(reason: String?) {
                        view.onFailure(reason, "https://api.example/cloudClass/resource/login/verificationTelephone")
                    }

                    override fun error(errorCode: Int, reason: String?, step: Int) {
                        view.onError(errorCode, reason, step)
                    }
                }
            )
        }
}
