/*
 * Sends a telephone number and password through a DoLoginModel and passes the outcome to the view.
 * A success hands over the response entity. A failure adds a fixed endpoint address to the reason.
 * An error passes its code, reason and step on unchanged.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.DoLoginContract
import com.galbetro.amdoxteachingassistantor.mvp.model.DoLoginModel

class DoLoginPresenter(private val view: DoLoginContract.View, telephone: String?, password: String?) : DoLoginContract.Presenter {
    private val model: DoLoginContract.Model

    init {
        // Both credentials must be non-null. A null throws NullPointerException while the
        // presenter is being built, before any request exists.
        model = DoLoginModel(telephone!!,password!!)
    }

    // Reading this property starts the login request
    override val login: Unit
        get() {
            model.Login(object : BaseCallback<LoginResponesEntity> {
                override fun success(data: LoginResponesEntity?) {
                    view.LoginSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(reason, "https://api.example/cloudClass/resource/login/verificationTelephone")
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode, reason, step)
                }

            })
        }}
