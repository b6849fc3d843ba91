/*
 * Asks CodeGraphModel, built from a phone number and a code type, for a ResultEntity and hands the
 * outcome to a CodeGraphContract view. Reading result triggers the request. Success passes the
 * possibly null entity on, failure pairs the reason with the endpoint URL, and error forwards
 * code, reason and step unchanged.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.CodeGraphContract
import com.galbetro.amdoxteachingassistantor.mvp.model.CodeGraphModel

class CodeGraphPresenter(
    private val view: CodeGraphContract.View,
    phoneNumber: String?,
    codeType: String?
) : CodeGraphContract.Presenter {
    private val model: CodeGraphContract.Model

    init {
        // Both arguments are asserted non-null, so a null in either one throws
        // NullPointerException when the presenter is constructed.
        model = CodeGraphModel(phoneNumber!!, codeType!!)
    }

    override val result: Unit
        get() {
            model.getCodeGraph(object : BaseCallback<ResultEntity> {
                override fun success(data: ResultEntity?) {
                    view.getCodeGraphSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(reason, "https://class-cloud.example/cloudClass/resource/login/sendSms")
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode, reason, step)
                }
            })
        }
}
