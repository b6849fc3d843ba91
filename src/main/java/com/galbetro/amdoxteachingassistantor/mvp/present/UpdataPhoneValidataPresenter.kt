/*
 * Checks a telephone, code and code type through UpdataPhoneValidataModel and forwards the outcome
 * to the view. Success gets the ResultEntity, failure gets the reason with a fixed endpoint
 * string, and error gets code, reason and step as received. The check runs whenever
 * updataPhoneValidata is read.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.UpdataPhoneValidataContract
import com.galbetro.amdoxteachingassistantor.mvp.model.UpdataPhoneValidataModel

class UpdataPhoneValidataPresenter(
    private val view: UpdataPhoneValidataContract.View,
    telephone: String?,
    code: String?,
    codeType: String?
) : UpdataPhoneValidataContract.Presenter {

    /**
     * All three strings must be non-null when the presenter is built, or a NullPointerException is
     * thrown here.
     */
    private val model: UpdataPhoneValidataContract.Model = UpdataPhoneValidataModel(telephone!!, code!!, codeType!!)

    override val updataPhoneValidata: Unit
        get() {
            model.UpdataPhoneValidata(object : BaseCallback<ResultEntity> {
                override fun success(data: ResultEntity?) {
                    view.UpdataPhoneValidataSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(
                        reason,
                        "https://classroom-api.example/cloudClass/resource/login/checkCodeValid"
                    )
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode, reason, step)
                }
            })
        }
}
