/*
 * Models registering a user. LoginResponesEntity passes from the model's nullable callback to the
 * view's nullable success argument, and errors go to onError or onFailure.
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
interface RegisterContract {

    interface Presenter : BasePresenter {
        /**
         * 用户注册
         */
        val register: Unit

    }

    interface Model : BaseModel {
        /**
         * 用户注册
         * baseCallback
         */
        fun register(baseCallback: BaseCallback<LoginResponesEntity>?)

    }

    interface View : BaseView {
        /**
         * 返回用户注册 结果
         * responesEntity 返回数据
         */
        fun RegisterSuccess(responesEntity: LoginResponesEntity?)

        /**
         * 错误返回
         */
        fun onError(errorCode: Int, message: String?, step: Int)

        fun onFailure(reason: String?, url: String?)
    }
}
