/*
 * Describes fetching shared items. The model reports a list of OpenedClassicEntity, and the view
 * receives it or an error or failure.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.OpenedClassicEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 获取共享新的
 */
interface OpenedClassicContract {

    interface Presenter : BasePresenter {
        /**
         * 获取共享新的
         */
        fun getGetOpenedClassic()

    }

    interface Model : BaseModel {
        /**
         * 获取共享新的
         * baseCallback
         */
        fun getOpenedClassic(baseCallback: BaseCallback<List<OpenedClassicEntity>>)

    }

    interface View : BaseView {
        /**
         * 返回获取共享新的 结果
         * resultEntity 返回数据
         */
        fun getOpenedClassicSuccess(resultEntity: MutableList<OpenedClassicEntity>)

        /**
         * 错误返回
         */
        fun onError(errorCode: Int, message: String?, step: Int)

        fun onFailure(reason: String?, url: String?)
    }
}
