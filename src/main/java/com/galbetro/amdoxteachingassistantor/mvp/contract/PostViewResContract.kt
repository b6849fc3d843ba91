/*
 * Models fetching the hash of an online resource. PostViewResResultEntity moves from the model's
 * nullable callback to the view's nullable success argument, and errors go to onError or
 * onFailure.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.PostViewResResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 获取在线资源hash
 */
interface PostViewResContract {

    interface Presenter : BasePresenter {
        /**
         * 获取在线资源hash
         */
        fun getPostViewRes()

    }

    interface Model : BaseModel {
        /**
         * 获取在线资源hash
         * baseCallback
         */
        fun postViewRes(baseCallback: BaseCallback<PostViewResResultEntity>?)

    }

    interface View : BaseView {
        /**
         * 返回在线资源hash 结果
         * resultEntity 返回数据
         */
        fun postViewResSuccess(resultEntity: PostViewResResultEntity?)

        /**
         * 错误返回
         */
        fun onError(errorCode: Int, message: String?, step: Int)

        fun onFailure(reason: String?, url: String?)
    }
}
