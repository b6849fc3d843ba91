/*
 * Checks the state of a phone number: the number is fixed into CheckPhoneModel at construction,
 * and each read of phoneState starts a new request. The outcome reaches the CheckPhoneContract
 * view through getPhoneStateSuccess with a possibly null ResultEntity, through onFailure with the
 * reason and endpoint URL, or through onError with code, reason and step unchanged.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.CheckPhoneContract
import com.galbetro.amdoxteachingassistantor.mvp.model.CheckPhoneModel

class CheckPhonePresenter(private val view: CheckPhoneContract.View, phoneNumber: String?) :
    CheckPhoneContract.Presenter {
    private val model: CheckPhoneContract.Model

    init {
        // phoneNumber must not be null; a null value throws NullPointerException during
        // construction.
        model = CheckPhoneModel(phoneNumber!!)
    }

    override val phoneState: Unit
        get() {
            model.getPhoneState(object : BaseCallback<ResultEntity> {
                override fun success(data: ResultEntity?) {
                    view.getPhoneStateSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(reason, "https://class-cloud.example/cloudClass/resource/login/verificationTelephone")
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode, reason, step)
                }
            })
        }
}
