/*
 * Describes refusing a class. ResultEntity passes from the model's nullable callback to the view's
 * nullable success argument, and errors go to onError or onFailure.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 拒绝上课
 */
interface RefuseClassicContract {

    interface Presenter : BasePresenter {
        /**
         * 拒绝上课
         */
        val refuseClassic: Unit

    }

    interface Model : BaseModel {
        /**
         * 拒绝上课
         * baseCallback
         */
        fun refuseClassic(baseCallback: BaseCallback<ResultEntity>?)

    }

    interface View : BaseView {
        /**
         * 返回拒绝上课 结果
         * resultEntity 返回数据
         */
        fun refuseClassicSuccess(resultEntity: ResultEntity?)

        /**
         * 错误返回
         */
        fun onError(errorCode: Int, message: String?, step: Int)

        fun onFailure(reason: String?, url: String?)
    }
}
