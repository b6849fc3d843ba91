/*
 * Sends a rename request for a cloud resource and reports the result to the view. The request
 * entity is given to the model once in init. After that, each read of reNameByCloudClassic calls
 * the model with a callback. The callback forwards success data, failure reasons and error codes
 * to the matching view methods.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.RenameCloudClassicRequestEntity
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.ReNameByCloudClassicContract
import com.galbetro.amdoxteachingassistantor.mvp.model.ReNameByCloudClassicModel

class ReNameCloudClaissicPresenter(
    private val view: ReNameByCloudClassicContract.View,
    renameCloudClassicRequestEntity: RenameCloudClassicRequestEntity
) : ReNameByCloudClassicContract.Presenter {
    private val model: ReNameByCloudClassicContract.Model

    /**
     * Reading this Unit property runs the request. Reading it twice sends two renames with the
     * same request entity, because nothing is cached.
     */
    override val reNameByCloudClassic: Unit
        get() {
            model.reNameByCloudClassic(object : BaseCallback<ResultEntity> {

                // Data is nullable here, and null is passed to the view unchanged.
                override fun success(data: ResultEntity?) {
                    view.ReNameByCloudClassicSuccess(data)
                }

                override fun failure(reason: String?) {
                    // The second argument is a fixed endpoint string that identifies this call in
                    // the view's failure handling.
                    view.onFailure(reason, "https://classroom.example/cloudClass/resource/updateResourceName")
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode,reason, step)
                }
            })
        }

    init {
        model = ReNameByCloudClassicModel(renameCloudClassicRequestEntity)
    }
}
