/*
 * Sends a batch move described by a RequestMoveDirEntity. The entity is given to a MoveDirsModel
 * when the presenter is built. getMoveDirs starts that model's request and relays its result,
 * failure or error to the view.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.RequestMoveDirEntity
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.MoveDirsContract
import com.galbetro.amdoxteachingassistantor.mvp.model.MoveDirsModel

class MoveDirsPresenter (private val view: MoveDirsContract.View, requestEntity: RequestMoveDirEntity) : MoveDirsContract.Presenter {

    private val model: MoveDirsContract.Model = MoveDirsModel(requestEntity)

    override fun getMoveDirs() {

        model.moveDirs(object : BaseCallback<ResultEntity> {

            override fun success(data: ResultEntity?) {
                // The ResultEntity may be null and is passed through without checks.
                view.moveDirsSuccess(data)
            }

            override fun failure(reason: String) {
                view.onFailure(reason, "https://api.example/cloudClass/teachingTool/workbench/moveDir")
            }

            override fun error(errorCode: Int, reason: String, step: Int) {
                // Error details are forwarded unchanged to the view's shared error handler.
                view.onError(errorCode, reason, step)
            }
        })
    }
}
