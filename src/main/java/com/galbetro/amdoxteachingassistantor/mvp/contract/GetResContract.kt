/*
 * Splits checking whether a resource exists and computing its file hash into presenter, model and
 * view roles. All three roles share ResEntity as the result type.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.ResEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 检测资源是否存在,求文件HASH接口
 */
interface GetResContract {

    interface Presenter : BasePresenter {
        /**
         * 检测资源是否存在,求文件HASH接口
         */
        fun getGetRes()

    }

    interface Model : BaseModel {
        /**
         * 检测资源是否存在,求文件HASH接口
         * baseCallback
         */
        fun getRes(baseCallback: BaseCallback<ResEntity>?)

    }

    interface View : BaseView {
        /**
         * 返回检测资源是否存在,求文件HASH接口 结果
         * responesEntites 返回数据
         */
        fun getResSuccess(responesEntites: ResEntity)

        /**
         * 错误返回
         */
        fun onError(errorCode: Int, message: String, step: Int)

        fun onFailure(reason: String, url: String)
    }
}
