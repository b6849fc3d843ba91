/*
 * Describes fetching a resource's status. ResultEntity is carried from the model's callback to the
 * view's success method.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 获取资源状态
 */
interface GetResStatuContract {

    interface Presenter : BasePresenter {
        /**
         * 获取资源状态
         */
        fun getGetResStatu()

    }

    interface Model : BaseModel {
        /**
         * 获取资源状态
         * baseCallback
         */
        fun getResStatu(baseCallback: BaseCallback<ResultEntity>)

    }

    interface View : BaseView {
        /**
         * 返回获取资源状态 结果
         * resultEntity 返回数据
         */
        fun getResSuccess(resultEntity: ResultEntity)

        /**
         * 错误返回
         */
        fun onError(errorCode: Int, message: String, step: Int)

        fun onFailure(reason: String, url: String)
    }
}
