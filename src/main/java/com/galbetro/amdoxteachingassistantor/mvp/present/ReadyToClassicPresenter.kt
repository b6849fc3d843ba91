/*
 * Loads class-readiness data for an id and user and passes successful results and failures to the
 * view. Reading getReadClassic calls the model that init built from both values.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.ClassicReadyEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.ReadyToClassicContract
import com.galbetro.amdoxteachingassistantor.mvp.model.ReadyToClassicModel

/**
 * id and userId are public vars, but the model copies their values in init. Reassigning them later
 * does not change what getReadClassic requests.
 */
class ReadyToClassicPresenter(
    private val view: ReadyToClassicContract.View,
    var id: String,
    var userId: String,
) : ReadyToClassicContract.Presenter {
    private val model: ReadyToClassicContract.Model
    override val getReadClassic: Unit
        get() {
            // A new callback object is created on every read, so each request reports back on its
            // own.
            model.getReadClassic(object : BaseCallback<ClassicReadyEntity> {

                override fun success(data: ClassicReadyEntity) {
                    view.getReadClassicSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(reason, "https://classroom.example/cloudClass/resource/getResourceList")
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                }

            })
        }

    init {
        model = ReadyToClassicModel(id, userId)
    }
}
