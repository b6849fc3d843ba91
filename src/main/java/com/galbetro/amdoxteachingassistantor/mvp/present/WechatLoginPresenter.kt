/*
 * Logs in with an openId through WechatLoginModel and passes the outcome to the view. The
 * LoginResponesEntity goes to wechatLoginContractSuccess, a failure reason with a fixed endpoint
 * string goes to onFailure, and an error's code, reason and step go to onError. The login runs
 * whenever wechatLogin is read.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.WechatLoginContract
import com.galbetro.amdoxteachingassistantor.mvp.model.WechatLoginModel

class WechatLoginPresenter(private val view: WechatLoginContract.View, openId: String?) : WechatLoginContract.Presenter {

    /**
     * A null openId throws NullPointerException at construction, so callers must check it before
     * creating the presenter.
     */
    private val model: WechatLoginContract.Model = WechatLoginModel(openId!!)

    override val wechatLogin: Unit
        get() {
            model.wechatLogin(object : BaseCallback<LoginResponesEntity> {
                override fun success(data: LoginResponesEntity?) {
                    view.wechatLoginContractSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(
                        reason,
                        "https://classroom-api.example/cloudClass/resource/login/authorizationDoLogin"
                    )
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode, reason, step)
                }
            })
        }
}
