/*
 * Registers an account by phone. The init block keeps the RegisterPhoneEntity in phoneEntity and
 * gives it to a PhoneRegisterModel. getPhoneRegister runs that model's request and reports a
 * LoginResponesEntity or a failure back to the view.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity
import com.galbetro.amdoxteachingassistantor.entity.RegisterPhoneEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.PhoneRegisterContract
import com.galbetro.amdoxteachingassistantor.mvp.model.PhoneRegisterModel

class PhoneRegisterPresenter(private val view: PhoneRegisterContract.View, phoneEntity: RegisterPhoneEntity) : PhoneRegisterContract.Presenter {

    /**
     * This property has no initializer, so the init block below must assign it. Kotlin runs that
     * block at construction, before getPhoneRegister can be called.
     */
    private val model: PhoneRegisterContract.Model

    /**
     * This property is public and mutable, but the model keeps the reference it got in init.
     * Reassigning phoneEntity later does not change what the model holds.
     */
    var phoneEntity: RegisterPhoneEntity

    override fun getPhoneRegister() {

        model.phoneRegister(object : BaseCallback<LoginResponesEntity> {

            override fun success(data: LoginResponesEntity?) {
                // data may be null and reaches the view unchecked.
                view.phoneRegisterSuccess(data)
            }

            override fun failure(reason: String) {
                view.onFailure(reason, "https://api.example/cloudClass/resource/login/register")
            }

            override fun error(errorCode: Int, reason: String, step: Int) {
                view.onError(errorCode, reason, step)
            }
        })
    }

    init {
        this.phoneEntity = phoneEntity
        model = PhoneRegisterModel(phoneEntity)
    }
}
