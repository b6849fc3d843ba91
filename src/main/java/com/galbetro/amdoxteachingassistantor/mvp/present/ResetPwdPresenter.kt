/*
 * Sends a password reset built from a phone number, a new password, a code and a code type, and
 * reports the result to the view. The model stores these values in init. Each read of phoneState
 * triggers the reset call.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.ResetPwdContract
import com.galbetro.amdoxteachingassistantor.mvp.model.ResetPwdModel

class ResetPwdPresenter(
    private val view: ResetPwdContract.View,
    telephone: String,
    password: String,
    code: String,
    codeType: String
) : ResetPwdContract.Presenter {
    private val model : ResetPwdContract.Model
    /**
     * Whatever its name suggests, reading this property calls ResetPwd on the model, and each read
     * sends the reset again.
     */
    override val phoneState: Unit
        get() {
            model.ResetPwd(object : BaseCallback<ResultEntity> {

                override fun success(data: ResultEntity?) {
                    view.ResetPwdSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(reason, "https://classroom.example/cloudClass/resource/login/verificationTelephone")
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode,reason, step)
                }
            })
        }

    init {
        // The four strings are passed on in constructor order, so swapping arguments at the call
        // site changes what is sent.
        model = ResetPwdModel(telephone, password, code, codeType)
    }
}
