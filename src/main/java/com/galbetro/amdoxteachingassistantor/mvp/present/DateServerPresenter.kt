/*
 * Sends a DateServerEntity through DateServerModel and reports the outcome to a DateServerContract
 * view. The model is built once at construction, and every read of dateServer starts a new request
 * with it. Success forwards the possibly null ResultEntity, failure forwards the reason with the
 * endpoint URL, and error forwards code, reason and step unchanged.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.DateServerEntity
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.DateServerContract
import com.galbetro.amdoxteachingassistantor.mvp.model.DateServerModel

// 设置服务器地址
class DateServerPresenter(
    private val view: DateServerContract.View,
    dateServerEntity: DateServerEntity
) : DateServerContract.Presenter {
    private val model: DateServerContract.Model

    init {
        model = DateServerModel(dateServerEntity)
    }

    /**
     * A property read stands in for a method call here; the getter returns Unit, and its only
     * effect is the request.
     */
    override val dateServer: Unit
        get() {
            model.dateServer(object : BaseCallback<ResultEntity> {
                override fun success(data: ResultEntity?) {
                    view.dateServerSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(reason, "https://class-cloud.example/cloudClass/common/saveOrUpdateServer")
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode, reason, step)
                }
            })
        }
}
