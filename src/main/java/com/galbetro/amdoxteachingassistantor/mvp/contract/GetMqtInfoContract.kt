/*
 * Describes fetching connection parameters as presenter, model and view roles. The presenter
 * starts the request, and the model reports through a callback typed to MqInfoEntity. The view
 * receives the nullable result, an error with a step, or a failure.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.MqInfoEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 获取MQT连接参数
 */
interface GetMqtInfoContract {


    interface Presenter : BasePresenter {
        /**
         * 获取MQT连接参数
         */
        val getMqtInfo: Unit

    }

    interface Model : BaseModel {
        /**
         * 获取MQT连接参数
         * baseCallback
         */
        fun getMqtInfo(baseCallback: BaseCallback<MqInfoEntity>?)

    }

    interface View : BaseView {
        /**
         * 返回获取MQT连接参数 结果
         * responesEntity 返回数据
         */
        fun getMqtInfoSuccess(responesEntity: MqInfoEntity?)

        /**
         * 错误返回
         */
        fun onError(errorCode: Int, message: String?, step: Int)

        /**
         * Unlike onError, whose message may be null, both reason and url here are non-null, so
         * callers must supply strings.
         */
        fun onFailure(reason: String, url: String)
    }
}
