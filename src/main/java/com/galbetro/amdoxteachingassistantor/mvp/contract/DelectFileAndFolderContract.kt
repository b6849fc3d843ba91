package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 删除文件
 */
interface DelectFileAndFolderContract {
    interface Model : BaseModel {
        fun delect(baseCallback: BaseCallback2, parentId: String, fileType: String)
    }

    interface View : BaseView {
        fun success()

        /**
         * 网络失败,网络异常等其他
         */
        fun onFailure(reason: String?, url: String?)

        /**
         * 业务错误
         */
        fun onError(errorCode: Int, message: String?, step: Int)
    }

    interface DelectPresenter : BasePresenter {
        fun delect(parentId: String, fileType: String)
    }
}
