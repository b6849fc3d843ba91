package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 用户登录
 */
interface DoLoginContract {
    interface Model : BaseModel {
        fun Login(baseCallback: BaseCallback<LoginResponesEntity>?)
    }

    interface View : BaseView {
        fun LoginSuccess(responesEntity: LoginResponesEntity?)

        /**
         * 网络失败,网络异常等其他
         */
        fun onFailure(reason: String?, url: String?)

        /**
         * 业务错误
         */
        fun onError(errorCode: Int, message: String?, step: Int)
    }

    interface Presenter : BasePresenter {
        val login: Unit
    }
}
