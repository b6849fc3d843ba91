/*
 * Models deleting files permanently by id. The presenter and the model both take a list of Int
 * ids, with the model adding a BaseCallback2. The view's success carries no data.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

interface PermanentDelFilesContract {

    interface Presenter : BasePresenter {
        /**
         * 永久删除文件
         */
        fun delete(list: List<Int>)

    }

    interface Model : BaseModel {
        /**
         * list 文件id列表
         * baseCallback
         */
        fun delete(baseCallback: BaseCallback2, list: List<Int>)

    }

    interface View : BaseView {
        /**
         * 返回永久删除文件 结果
         */
        fun success()

        /**
         * 错误返回
         */
        fun onError(errorCode: Int, message: String, step: Int)

        fun onFailure(reason: String, url: String)
    }
}
