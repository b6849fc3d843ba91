/*
 * Logs the user out through DoLoginOutModel and reports the outcome to a DoLoginOutContract view.
 * Each read of loginOut sends a new request. Success forwards a possibly null ResultEntity,
 * failure forwards the reason with the endpoint URL, and error forwards code, reason and step
 * unchanged.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.DoLoginOutContract
import com.galbetro.amdoxteachingassistantor.mvp.model.DoLoginOutModel

class DoLoginOutPresenter(private val view: DoLoginOutContract.View) : DoLoginOutContract.Presenter {
    private val model: DoLoginOutContract.Model
    override val loginOut: Unit
        get() {
            model.loginOut(object : BaseCallback<ResultEntity> {
                override fun success(data: ResultEntity?) {
                    view.loginOutSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(reason, "https://class-cloud.example/cloudClass/resource/login/exitLogin")
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode, reason, step)
                }

            })
        }

    /**
     * model is a val with no initializer, so this block is its only assignment, and it runs before
     * any getter can be called.
     */
    init {
        model = DoLoginOutModel()
    }
}
