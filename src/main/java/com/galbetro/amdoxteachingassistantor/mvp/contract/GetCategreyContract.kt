package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.CategryClassicEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 获取课件分类
 */
interface GetCategreyContract {
    interface Model : BaseModel {
        fun getCategrey(baseCallback: BaseCallback<List<CategryClassicEntity>>?)
    }

    interface View : BaseView {
        fun getCategreySuccess(responesEntites: List<CategryClassicEntity>?)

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
        val getCategrey: Unit
    }
}
