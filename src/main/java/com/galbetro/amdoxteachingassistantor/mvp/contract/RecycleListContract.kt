/*
 * Models paging through the recycle bin. The presenter and the model both take Int page size and
 * page number, and the model reports a RespRecycleListBean that the view's success receives.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.RespRecycleListBean
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 回收站列表
 */
interface RecycleListContract {
    interface Presenter : BasePresenter {
        /**
         * The model takes these same two values after its callback, so the presenter can pass them
         * on unchanged.
         */
        fun getList(pageSize: Int, pageNum: Int)
    }

    interface View : BaseView {
        /**
         * Non-null, so the view always receives a result object on success.
         */
        fun success(respRecycleListBean: RespRecycleListBean)

        fun onFailure(reason: String?, url: String?)

        fun onError(errorCode: Int, message: String?, step: Int)

    }

    interface Model : BaseModel {
        /**
         * The callback is non-null here.
         */
        fun getList(baseCallback: BaseCallback<RespRecycleListBean>, pageSize: Int, pageNum: Int)
    }
}
