/*
 * Sends a GetPhoneEntity through a GetPhoneModel and gets back the same LoginResponesEntity type
 * the login request returns. Success, failure with an endpoint address, and error details are each
 * passed to the matching view method.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.GetPhoneEntity
import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetPhoneContract
import com.galbetro.amdoxteachingassistantor.mvp.model.GetPhoneModel

class GetPhonePresenter(private val view: GetPhoneContract.View, getPhoneEntity: GetPhoneEntity) : GetPhoneContract.Presenter {
    private val model: GetPhoneContract.Model

    init {
        // The request entity is fixed when the presenter is built. Each read of getPhone resends
        // it, so a different entity needs a new presenter.
        model = GetPhoneModel(getPhoneEntity)
    }

    // Reading this property starts the phone number request
    override val getPhone: Unit
        get() {
            model.getPhone(
                object : BaseCallback<LoginResponesEntity> {
                    override fun success(data: LoginResponesEntity?) {
                        view.getPhoneSuccess(data)
                    }

                    override fun failure(reason: String?) {
                        view.onFailure(reason, "https://api.example/cloudClass/resource/login/gainTelephone")
                    }

                    override fun error(errorCode: Int, reason: String?, step: Int) {
                        view.onError(errorCode, reason, step)
                    }
                }
            )
        }

}
