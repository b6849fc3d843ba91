/*
 * Splits loading every file of a project into three roles. The presenter exposes the request, and
 * the model performs it and reports through a callback typed to FilesEntity. The view receives
 * that entity, or an error or failure.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.FilesEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

interface GetFilesInFileContract {

    interface Presenter : BasePresenter {
        /**
         * 获取项目中所有文件
         */
        val getFiles: Unit

    }

    interface Model : BaseModel {
        /**
         * 获取项目中所有文件
         * baseCallback
         */
        fun getFiles(baseCallback: BaseCallback<FilesEntity>?)

    }

    interface View : BaseView {
        /**
         * 返回获取项目中所有文件 结果
         * resultEntity 返回数据
         */
        fun getFilesSuccess(resultEntity: FilesEntity?)

        /**
         * 错误返回
         */
        fun onError(errorCode: Int, message: String?, step: Int)

        fun onFailure(reason: String?, url: String?)
    }
}
