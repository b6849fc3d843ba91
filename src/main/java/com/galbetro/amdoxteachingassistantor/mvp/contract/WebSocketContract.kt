/*
 * Sets up the MVP roles for a request returning a list of WebSocketEntity. The model delivers it
 * through a nullable BaseCallback<List<WebSocketEntity>>, and the view gets getWebSocketSuccess,
 * onFailure or onError.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.WebSocketEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

interface WebSocketContract {

    interface Model : BaseModel {

        fun getWebSocketList(baseCallback: BaseCallback<List<WebSocketEntity>>?)

    }

    /**
     * getWebSocketSuccess takes a MutableList, but the model supplies a List. A List is not a
     * MutableList, so the presenter has to convert it, for example with toMutableList(), before
     * passing it on.
     */
    interface View : BaseView {

        fun getWebSocketSuccess(responesEntity: MutableList<WebSocketEntity>?)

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
     * Reading the Unit property getWebSocketList starts the request.
     */
    interface Presenter : BasePresenter {
        /**
         * WebSocketIP获取
         */
        val getWebSocketList: Unit
    }
}
