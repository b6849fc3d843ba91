/*
 * Collects the MVP roles for one request. The presenter starts it, the model answers through a
 * nullable BaseCallback<ResultEntity>, and the view gets wechatBindingSuccess or one of onFailure
 * and onError.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

interface WechatBindingContract {

    /**
     * Apart from the callback, the model method takes no parameters, so any binding data reaches
     * the implementation outside this interface.
     */
    interface Model : BaseModel {


        /**
         * 绑定微信
         */

        fun wechatBinding(baseCallback: BaseCallback<ResultEntity>?)
    }

    interface View : BaseView {
        /**
         * 绑定成功
         */
        fun wechatBindingSuccess(resultEntity: ResultEntity?)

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
     * Reading the Unit property wechatBinding is the trigger. A getter override runs it on each
     * read, while an initializer runs it once.
     */
    interface Presenter : BasePresenter {
        /**
         * 绑定微信
         */
        val wechatBinding: Unit
    }
}
