/*
 * Binds an openId, telephone and userId through WechatBindingModel and passes the outcome to the
 * view: the ResultEntity, a failure reason with a fixed endpoint string, or an error code, reason
 * and step. Reading wechatBinding performs the request.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.WechatBindingContract
import com.galbetro.amdoxteachingassistantor.mvp.model.WechatBindingModel

class WechatBindingPresenter(private val view: WechatBindingContract.View, openId: String?, telephone: String?, userId: String?) : WechatBindingContract.Presenter {

    /**
     * All three values are required. If any is null, NullPointerException is thrown as the
     * presenter is built, before any request is made.
     */
    private val model: WechatBindingContract.Model = WechatBindingModel(openId!!, telephone!!, userId!!)

    override val wechatBinding: Unit
        get() {
            model.wechatBinding(object : BaseCallback<ResultEntity> {
                override fun success(data: ResultEntity?) {
                    view.wechatBindingSuccess(data)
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
