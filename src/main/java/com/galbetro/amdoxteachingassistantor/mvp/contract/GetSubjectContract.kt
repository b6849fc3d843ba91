/*
 * Describes fetching the list of subjects. The model reports a list of DictPhaseListEntity, and
 * the view receives it or an error or failure.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.DictPhaseListEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 获取学科
 */
interface GetSubjectContract {
    interface Presenter : BasePresenter {
        /**
         * 获取学科
         */
        fun getGetSubject()

    }

    interface Model : BaseModel {
        /**
         * 获取学科
         * baseCallback
         */
        fun getSubject(baseCallback: BaseCallback<List<DictPhaseListEntity>>?)

    }

    interface View : BaseView {
        /**
         * 返回获取学科 结果
         * responesEntites 返回数据
         */
        fun getSubjectSuccess(responesEntites: MutableList<DictPhaseListEntity>?)

        /**
         * 错误返回
         */
        fun onError(errorCode: Int, message: String?, step: Int)

        fun onFailure(reason: String?, url: String?)
    }
}
