package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 小白板资源移到回收站
 */
interface BatchDelContract {
    interface Model : BaseModel {
        fun batchDel(baseCallback: BaseCallback2, reqArgs: List<Int>)
    }

    interface View : BaseView {
        fun success()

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
        fun batchDel(str: List<Int>)
    }
}
