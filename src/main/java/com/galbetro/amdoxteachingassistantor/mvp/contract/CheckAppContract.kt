package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.VersionInfoEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 获取app最新版本
 */
interface CheckAppContract {
    interface Model : BaseModel {
        fun getVersion(baseCallback: BaseCallback<VersionInfoEntity>)
    }

    interface View : BaseView {
        fun getVersionSuccess(versionInfo: VersionInfoEntity?)

        /**
         * 网络失败,网络异常等其他
         */
        fun onFailure(reason: String?, url: String?)
    }

    interface Presenter : BasePresenter {
        val version: Unit
    }
}
