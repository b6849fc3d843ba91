/*
 * Describes fetching the lessons that are ready to start. The model reports a ClassicReadyEntity
 * through a non-null callback, and the view receives it or an error or failure.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.ClassicReadyEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 获取准备上课的课程
 */
interface ReadyToClassicContract {

    interface Presenter : BasePresenter {
        /**
         * 获取准备上课的课程
         */
        val getReadClassic: Unit

    }

    interface Model : BaseModel {
        /**
         * 获取准备上课的课程
         * baseCallback
         */
        fun getReadClassic(baseCallback: BaseCallback<ClassicReadyEntity>)

    }

    interface View : BaseView {
        /**
         * 返回获取准备上课的课程 结果
         * versionInfo 返回数据
         */
        fun getReadClassicSuccess(versionInfo: ClassicReadyEntity)

        /**
         * 错误返回
         */
        fun onError(errorCode: Int, message: String?, step: Int)

        fun onFailure(reason: String?, url: String?)
    }
}
