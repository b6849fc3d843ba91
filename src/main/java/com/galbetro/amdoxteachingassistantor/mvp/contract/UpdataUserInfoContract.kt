/*
 * Connects the MVP roles for one request whose result type is UpdataUserInfoResponesEntity. The
 * model delivers it through a nullable BaseCallback, and the view gets UpdataUserInfoSuccess with
 * a nullable entity, or onFailure or onError.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.UpdataUserInfoResponesEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

interface UpdataUserInfoContract {

    /**
     * The model call accepts nothing but the callback, so any user data to send does not pass
     * through this interface.
     */
    interface Model : BaseModel {
        /**
         * 修改用户信息
         */
        fun UpdataUserInfo(baseCallback: BaseCallback<UpdataUserInfoResponesEntity>?)
    }

    interface View : BaseView {
        fun UpdataUserInfoSuccess(resultEntity: UpdataUserInfoResponesEntity?)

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
     * Reading the Unit property updataUserInfo starts the request. Whether it repeats on later
     * reads depends on the override using a getter or an initializer.
     */
    interface Presenter : BasePresenter {
        /**
         * 修改用户信息
         */
        val updataUserInfo: Unit
    }
}
