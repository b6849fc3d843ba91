package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.RespDirListBean
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 获取单个目录层级
 */
interface DirListContract {
    interface Model : BaseModel {
        fun getDirList(baseCallback: BaseCallback<List<RespDirListBean>>, type: String, parentId: String)
    }

    interface View : BaseView {
        fun success(list: List<RespDirListBean>)

        /**
         * 网络失败,网络异常等其他
         */
        fun onFailure(reason: String?, url: String?)

        /**
         * 业务错误
         */
        fun onError(errorCode: Int, message: String?, step: Int)
    }

    interface Presenter : BasePresenter {
        fun getDirList(type: String, parentId: String)
    }
}
