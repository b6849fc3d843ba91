package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 验证手机号
 */
interface CheckPhoneContract {
    interface Model : BaseModel {
        fun getPhoneState(baseCallback: BaseCallback<ResultEntity>?)
    }

    interface View : BaseView {
        fun getPhoneStateSuccess(resultEntity: ResultEntity?)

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
        val phoneState: Unit
    }
}
