/*
 * Sets up the MVP roles for a request built from a list of integers. The presenter's restore list
 * goes to the model's restore together with a BaseCallback2, and the view hears back through
 * success, onFailure or onError.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

interface RestoreContract {

    /**
     * reqArgs is a read-only List. The presenter's MutableList<Int> can be passed straight in,
     * since every MutableList is a List.
     */
    interface Model : BaseModel {
        fun restore(baseCallback: BaseCallback2, reqArgs: List<Int>)
    }

    /**
     * success takes no arguments, so the view cannot tell from it which ids were handled.
     */
    interface View : BaseView{
        /**
         * 网络失败,网络异常等其他
         */
        fun onFailure(reason:String?,url:String?)

        /**
         * 业务错误
         */
        fun onError(errorCode:Int, message:String?, step:Int)

        /**
         * 成功
         */
        fun success()
    }

    /**
     *@describe :数据处理
     *
     */
    interface Presenter : BasePresenter {
        /**
         * 还原
         */
        fun restore(list: MutableList<Int>)
    }

}
