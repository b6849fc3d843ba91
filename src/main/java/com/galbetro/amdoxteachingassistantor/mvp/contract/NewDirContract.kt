/*
 * Models creating a folder, directory or sub-project. The presenter takes a request type and a
 * ReqNewDirBean, and the model forwards both with a BaseCallback2. The view learns only of success
 * without data, or of an error or failure.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.ReqNewDirBean
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 新建文件夹（目录，子项目）
 */
interface NewDirContract {

    interface getInitinfoPresenter : BasePresenter {
        /**
         * 新建项目（目录子项目）
         * type 请求类型
         * reqNewDirBean 请求新建文件夹参数
         */
        fun newDir(type: String, reqNewDirBean: ReqNewDirBean)
    }

    interface Model : BaseModel {
        /**
         * 新建项目（目录子项目）
         * baseCallback 接口返回信息
         * type 请求类型
         * reqNewDirBean 请求新建文件夹参数
         */
        fun newDir(baseCallback: BaseCallback2
                   , type: String
                   , reqNewDirBean: ReqNewDirBean)

    }

    interface View : BaseView {
        /**
         *新建文件夹返回结果
         */
        fun success()

        /**
         * 接口错误返回
         */
        fun onError(errorCode: Int, message: String, step: Int)

        /**
         * 接口失败
         */
        fun onFailure(reason: String, url: String)
    }

}
