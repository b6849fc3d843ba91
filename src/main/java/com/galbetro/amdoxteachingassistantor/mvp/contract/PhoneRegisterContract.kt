/*
 * Describes registering a user by phone, with LoginResponesEntity passed from the model's nullable
 * callback to the view. It matches RegisterContract except that its presenter exposes a function
 * rather than a Unit property.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 用户注册
 */
interface PhoneRegisterContract {

    interface Presenter : BasePresenter {
        /**
         * 注册
         */
        fun getPhoneRegister()

    }

    interface Model : BaseModel {
        /**
         * 注册
         * baseCallback
         */
        fun phoneRegister(baseCallback: BaseCallback<LoginResponesEntity>?)

    }

    interface View : BaseView {
        /**
         * 返回用户注册 结果
         * resultEntity 返回数据
         */
        fun phoneRegisterSuccess(resultEntity: LoginResponesEntity?)

        /**
         * 错误返回
         */
        fun onError(errorCode: Int, message: String?, step: Int)

        fun onFailure(reason: String?, url: String?)
    }
}
