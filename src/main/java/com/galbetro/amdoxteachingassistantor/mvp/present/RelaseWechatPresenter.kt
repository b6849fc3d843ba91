/*
 * Sends a request for one user id and reports the outcome to the view. The model is built from the
 * id in init. Each read of relaseWechat calls it with a callback that maps success, failure and
 * error to view methods.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.RelaseWechatContract
import com.galbetro.amdoxteachingassistantor.mvp.model.RelaseWeChatModel

class RelaseWechatPresenter(private val view: RelaseWechatContract.View, userId: String?) :
    RelaseWechatContract.Presenter {
    private val model: RelaseWechatContract.Model
    /**
     * Each read sends one request, because the getter keeps no result.
     */
    override val relaseWechat: Unit
        get() {
            model.relaseWechat(object : BaseCallback<ResultEntity> {

                override fun success(data: ResultEntity?) {
                    view.relaseWechatSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(reason, "https://classroom.example/cloudClass/resource/login/loginWayRelieveUser")
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode,reason, step)
                }
            })
        }

    init {
        // userId is declared nullable, but `!!` requires it to be non-null. Passing null throws
        // NullPointerException in the constructor.
        model = RelaseWeChatModel(userId!!)
    }
}
