/*
 * Declares the MVP roles for a request whose result is a LoginResponesEntity. The model delivers
 * it through a nullable BaseCallback, and the view receives wechatLoginContractSuccess with a
 * nullable entity, or else onFailure or onError.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

interface WechatLoginContract {

    /**
     * The model method takes only the callback, so any login data does not pass through this
     * interface.
     */
    interface Model : BaseModel {
        /**
         * 登录
         */
        fun wechatLogin(baseCallback: BaseCallback<LoginResponesEntity>?)
    }

    interface View : BaseView {

        /**
         * 登录
         */
        fun wechatLoginContractSuccess(resultEntity: LoginResponesEntity?)

        /**
         * 网络失败,网络异常等其他
         */
        fun onFailure(reason:String?,url:String?)
        /**
         * 业务错误
         */
        fun onError(errorCode:Int, message:String?, step:Int)
    }

    /**
     * Reading the Unit property wechatLogin starts the request. Whether it repeats depends on
     * whether the override uses a getter or an initializer.
     */
    interface Presenter : BasePresenter {
        /**
         * 微信登录
         */
        val wechatLogin: Unit
    }
}
