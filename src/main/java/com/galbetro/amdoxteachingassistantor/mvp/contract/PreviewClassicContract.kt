/*
 * Describes a preview of a lesson before class. The model reports a list of PreviewClassicEntity
 * through a non-null callback, and the view receives the same list type.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.PreviewClassicEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 课前预览
 */
interface PreviewClassicContract {

    interface Presenter : BasePresenter {
        /**
         * 课前预览
         */
        val getPreviewClassic: Unit

    }

    interface Model : BaseModel {
        /**
         * 课前预览
         * baseCallback
         */
        fun getPreviewClassic(baseCallback: BaseCallback<List<PreviewClassicEntity>>)

    }

    interface View : BaseView {
        /**
         * 返回课前预览 结果
         * responesEntity 返回数据
         */
        fun getPreviewClassicSuccess(responesEntity: List<PreviewClassicEntity>)

        /**
         * 错误返回
         */
        fun onError(errorCode: Int, message: String?, step: Int)

        fun onFailure(reason: String?, url: String?)
    }
}
