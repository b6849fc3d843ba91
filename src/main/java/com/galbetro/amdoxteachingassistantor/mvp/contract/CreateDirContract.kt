package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.GetResEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 创建文件夹
 */
interface CreateDirContract {
    interface Model : BaseModel {
        fun createDir(baseCallback: BaseCallback<GetResEntity>?)
    }

    interface View : BaseView {
        fun createDirSuccess(responesEntity: GetResEntity?)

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
        val createDir: Unit
    }
}
