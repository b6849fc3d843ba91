/*
 * Models requesting a verification code. The presenter triggers it, and the model delivers a
 * LoginResponesEntity through its nullable callback. The view gets the nullable result, an error
 * code with a step, or a failure reason with the url.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

interface GetPhoneContract {

    /**
     * 获取验证码
     */
    interface Presenter : BasePresenter {
        /**
         * 发起获取验证码
         */
        val getPhone: Unit

    }

    interface Model : BaseModel {
        /**
         * 发起获取验证码
         * baseCallback
         */
        fun getPhone(baseCallback: BaseCallback<LoginResponesEntity>?)

    }

    interface View : BaseView {
        /**
         * 返回获取验证码 结果
         * resultEntity 返回数据
         */
        fun getPhoneSuccess(resultEntity: LoginResponesEntity?)

        /**
         * 错误返回
         */
        fun onError(errorCode: Int, message: String?, step: Int)

        fun onFailure(reason: String?, url: String?)
    }
}
