/*
 * Models renaming an item. ResultEntity passes from the model's nullable callback to the view's
 * nullable success argument.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 重命名
 */
interface ReNameByCloudClassicContract {

    interface Presenter : BasePresenter {
        /**
         * 重命名
         */
        val reNameByCloudClassic: Unit

    }

    interface Model : BaseModel {
        /**
         * 重命名
         * baseCallback
         */
        fun reNameByCloudClassic(baseCallback: BaseCallback<ResultEntity>?)

    }

    interface View : BaseView {
        /**
         * 返回重命名 结果
         * responesEntity 返回数据
         */
        fun ReNameByCloudClassicSuccess(responesEntity: ResultEntity?)

        /**
         * 错误返回
         */
        fun onError(errorCode: Int, message: String?, step: Int)

        fun onFailure(reason: String?, url: String?)
    }
}
