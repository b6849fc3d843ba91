/*
 * Models getting a share link. The presenter's no-argument method starts the request, the model
 * hands a ShareEntity to its callback, and the view receives it.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.ShareEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 获取分享链接
 */
interface GetShareLinkContract {

    interface Presenter : BasePresenter {
        /**
         * 获取分享链接
         */
        fun getGetShareLink()

    }

    interface Model : BaseModel {
        /**
         * 获取分享链接
         * baseCallback
         */
        fun getShareLink(baseCallback: BaseCallback<ShareEntity>?)

    }

    interface View : BaseView {
        /**
         * 返回获取分享链接 结果
         * resultEntity 返回数据
         */
        fun getShareLinkSuccess(resultEntity: ShareEntity?)

        /**
         * 错误返回
         */
        fun onError(errorCode: Int, message: String?, step: Int)

        /**
         * reason and url may both be null, so a view has to handle missing values when showing the
         * failure.
         */
        fun onFailure(reason: String?, url: String?)
    }
}
