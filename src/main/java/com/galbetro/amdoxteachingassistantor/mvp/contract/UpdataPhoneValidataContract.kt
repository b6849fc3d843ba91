/*
 * Declares Model, View and Presenter for one request. Its model reports through a nullable
 * BaseCallback<ResultEntity>, and its view receives UpdataPhoneValidataSuccess or an error method.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

interface UpdataPhoneValidataContract {


    interface Model : BaseModel {
        fun UpdataPhoneValidata(baseCallback: BaseCallback<ResultEntity>?)
    }

    interface View : BaseView {

        fun UpdataPhoneValidataSuccess(resultEntity: ResultEntity?)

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
     * The presenter exposes a lowercase Unit property, updataPhoneValidata, while the model and
     * view members start with an uppercase letter. Reading the property starts the request.
     */
    interface Presenter : BasePresenter {
        /**
         * 修改绑定手机号之验证
         */
        val updataPhoneValidata: Unit
    }
}
