/*
 * Describes logging in with WeChat. The presenter's property triggers the request, and the model
 * reports a LoginEntity through a non-null callback. The view receives that entity or an error.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.LoginEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 微信登陆
 */
interface LoginByWechatContract {

    interface Presenter : BasePresenter {
        /**
         * 微信登陆
         */
        val getLogin: Unit

    }

    interface Model : BaseModel {
        /**
         * 微信登陆
         * baseCallback
         */
        fun getLogin(baseCallback: BaseCallback<LoginEntity>)

    }

    interface View : BaseView {
        /**
         * 返回微信登陆 结果
         * resultEntity 返回数据
         */
        fun getLoginSuccess(resultEntity: LoginEntity)

        /**
         * 错误返回
         */
        fun onError(errorCode: Int, message: String, step: Int)

        fun onFailure(reason: String, url: String)
    }
}
