/*
 * Requests a code for a phone number and code type through SendCodeModel. It passes the outcome to
 * the view: the ResultEntity, a failure reason with a fixed endpoint string, or an error code,
 * reason and step. Each read of the result property sends a new request.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.SendCodeContract
import com.galbetro.amdoxteachingassistantor.mvp.model.SendCodeModel

class SendCodePresenter(private val view: SendCodeContract.View, phoneNumber: String?, codeType: String?) : SendCodeContract.Presenter {

    /**
     * Both arguments must be non-null. If either is null, a NullPointerException is thrown while
     * the presenter is being built.
     */
    private val model: SendCodeContract.Model = SendCodeModel(phoneNumber!!, codeType!!)

    override val result: Unit
        get() {
            model.getResult(object : BaseCallback<ResultEntity> {
                override fun success(data: ResultEntity?) {
                    view.getResultSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(
                        reason,
                        "https://classroom-api.example/cloudClass/resource/login/sendSms"
                    )
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode, reason, step)
                }

            })
        }
}
