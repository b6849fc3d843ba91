package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.ChapterEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 获取章节
 */
interface GetChaptersContract {
    interface Model : BaseModel {
        fun getChapters(baseCallback: BaseCallback<List<ChapterEntity>>?)
    }

    interface View : BaseView {
        fun getChaptersSuccess(responesEntites: List<ChapterEntity>?)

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
        val getChapters: Unit
    }
}
