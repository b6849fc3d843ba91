package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.QueryClassicEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 查询我的云教案
 */
interface GetCloudClassicListContract {
    interface Model : BaseModel {
        fun getCloudClassicList(baseCallback: BaseCallback<QueryClassicEntity>?)
    }

    interface View : BaseView {
        fun getCloudClassicListSuccess(resultEntity: QueryClassicEntity?)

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
        val getCloudClassicList: Unit
    }
}
