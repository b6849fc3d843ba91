/*
 * Groups the MVP roles for a request with no inputs. The model answers through a nullable
 * BaseCallback<UserDetailEntity>, and the view receives getUserInfoSuccess or one of the error
 * methods.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.UserDetailEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

interface UserInfoContract {

    interface Model : BaseModel {

        fun getUserInfo(baseCallback: BaseCallback<UserDetailEntity>?)
    }

    interface View : BaseView {

        fun getUserInfoSuccess(responesEntity: UserDetailEntity?)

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
     * Unlike the Unit properties in the sibling contracts, this is an ordinary function, so every
     * call runs the implementation again.
     */
    interface Presenter : BasePresenter {
        /**
         * 获取用户信息
         */
        fun getGetUserInfo()
    }
}
