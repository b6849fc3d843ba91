/*
 * Requests MqInfoEntity data for one user id through a GetMqtInfoModel each time getMqtInfo is
 * read. Successes go to getMqtInfoSuccess and errors go to onError.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.MqInfoEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetMqtInfoContract
import com.galbetro.amdoxteachingassistantor.mvp.model.GetMqtInfoModel

class GetMqtInfoPresenter(private val view: GetMqtInfoContract.View, userId: String) : GetMqtInfoContract.Presenter {
    private val model: GetMqtInfoContract.Model

    init {
        // The user id is bound into the model once, so every read of getMqtInfo asks about the
        // same user.
        model = GetMqtInfoModel(userId)
    }

    // Reading this property starts the MQ info request
    override val getMqtInfo: Unit
        get() {
            model.getMqtInfo(object : BaseCallback<MqInfoEntity> {
                override fun success(data: MqInfoEntity?) {
                    view.getMqtInfoSuccess(data)
                }

                override fun failure(reason: String?) {

                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode, reason, step)
                }

            }
            )
        }
}
