/*
 * Submits a registration request and sends the login-style response entity, a failure reason or an
 * error code to the view. The request entity goes to the model once in init. Each read of register
 * sends it through a new callback.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity
import com.galbetro.amdoxteachingassistantor.entity.RegisterRequestEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.RegisterContract
import com.galbetro.amdoxteachingassistantor.mvp.model.RegisterModel

class RegisterPresenter(
    private val view: RegisterContract.View,
    registerRequestEntity: RegisterRequestEntity
) : RegisterContract.Presenter {
    private val model: RegisterContract.Model

    /**
     * This getter-only property stands in for a method call, so every read registers again with
     * the same entity.
     */
    override val register: Unit
        get() {
            model.register(object : BaseCallback<LoginResponesEntity> {

                // The response entity may be null and is forwarded as is, so the view must handle
                // null.
                override fun success(data: LoginResponesEntity?) {
                    view.RegisterSuccess(data)
                }

                override fun failure(reason: String?) {
                    // The failure reason is passed together with a fixed endpoint string for the
                    // view to report.
                    view.onFailure(reason, "https://classroom.example/cloudClass/resource/login/verificationTelephone")
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode,reason, step)
                }
            })
        }

    init {
        model = RegisterModel(registerRequestEntity)
    }
}
