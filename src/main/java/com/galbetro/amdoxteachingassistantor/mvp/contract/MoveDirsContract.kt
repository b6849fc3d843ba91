/*
 * Describes moving folders with ResultEntity as the result. The result passes from the model's
 * nullable callback to the view's nullable success argument. Unlike MoveDirContract, its methods
 * take no ids.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 移动文件夹
 */
interface MoveDirsContract {
    interface Presenter : BasePresenter {
        /**
         * 移动文件夹
         */
        fun getMoveDirs()

    }

    interface Model : BaseModel {
        /**
         * 移动文件夹
         * baseCallback
         */
        fun moveDirs(baseCallback: BaseCallback<ResultEntity>?)

    }

    interface View : BaseView {
        /**
         * 返回移动文件夹 结果
         */
        fun moveDirsSuccess(responesEntity: ResultEntity?)

        /**
         * 错误返回
         */
        fun onError(errorCode: Int, message: String?, step: Int)

        fun onFailure(reason: String?, url: String?)
    }
}
