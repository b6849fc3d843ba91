/*
 * Submits a telephone number and code through UpdataPhoneModel and passes the result to the view.
 * Success gives a ResultEntity, failure gives the reason with a fixed endpoint string, and error
 * gives code, reason and step. Reading updataPhone starts a new request each time.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.UpdataPhoneContract
import com.galbetro.amdoxteachingassistantor.mvp.model.UpdataPhoneModel

class UpdataPhonePresenter(private val view: UpdataPhoneContract.View, telephone: String?, code: String?) : UpdataPhoneContract.Presenter {

    /**
     * Telephone and code must both be non-null. A null one throws NullPointerException during
     * construction.
     */
    private val model: UpdataPhoneContract.Model = UpdataPhoneModel(telephone!!, code!!)
    override val updataPhone: Unit
        get() {
            model.updataPhone(object : BaseCallback<ResultEntity> {
                override fun success(data: ResultEntity?) {
                    view.updataPhoneSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(
                        reason,
                        "https://classroom-api.example/cloudClass/resource/login/updateTelephoneByUserId"
                    )
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode, reason, step)
                }
            })
        }
}
