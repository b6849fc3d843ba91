/*
 * Requests preview data for one item and passes the outcome to the view. Reading getPreviewClassic
 * calls the model with an anonymous callback, which routes success, failure and error to the
 * matching view methods. The model is built once in init from the item id, and every later read
 * reuses it.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.PreviewClassicEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.PreviewClassicContract
import com.galbetro.amdoxteachingassistantor.mvp.model.PreviewClassicModel

class PreviewClassicPresenter(
    private val view: PreviewClassicContract.View,
    itmeId: String
) :
    PreviewClassicContract.Presenter {
    private val model: PreviewClassicContract.Model

    /**
     * This getter has no backing field, so each read of the property sends a new request.
     */
    override val getPreviewClassic: Unit
        get() {
            model.getPreviewClassic(object : BaseCallback<List<PreviewClassicEntity>> {

                override fun success(data: List<PreviewClassicEntity>) {
                    view.getPreviewClassicSuccess(data)
                }

                override fun failure(reason: String?) {
                    // Failure passes the reason along with a fixed endpoint string, so the view
                    // can report which call failed.
                    view.onFailure(reason, "https://classroom.example/cloudClass/class/resource/getPreview")
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode,reason, step)
                }
            })
        }

    init {
        model = PreviewClassicModel(itmeId)
    }
}
