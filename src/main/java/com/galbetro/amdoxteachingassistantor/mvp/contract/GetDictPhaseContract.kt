package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.DictPhaseListEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 获取教材学段
 */
interface GetDictPhaseContract {
    interface Model : BaseModel {
        fun getDictPhase(baseCallback: BaseCallback<List<DictPhaseListEntity>>?)
    }

    interface View : BaseView {
        fun getDictPhaseSuccess(responesEntites: MutableList<DictPhaseListEntity>?)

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
        val getDictPhase: Unit
    }
}
