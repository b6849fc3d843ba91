/*
 * Has the same shape as ScanLoginContract: model scanLogin with a nullable
 * BaseCallback<ScanLoginEntity>, and view scanLoginSuccess plus onFailure and onError. Its types
 * are separate, though, so an implementation of one cannot stand in for the other.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.ScanLoginEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

interface ScanConfirmLoginContract{

    interface Model : BaseModel {

        fun scanLogin(baseCallback: BaseCallback<ScanLoginEntity>?)
    }

    interface View : BaseView {

        /**
         * 登录
         */
        fun scanLoginSuccess(resultEntity: ScanLoginEntity?)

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
     * Reading the Unit property scanLogin is the trigger, and the result arrives only through the
     * View methods.
     */
    interface Presenter : BasePresenter {
        /**
         * 扫码登陆确认
         */
        val scanLogin: Unit
    }
}
