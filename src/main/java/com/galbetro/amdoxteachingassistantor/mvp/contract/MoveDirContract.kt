/*
 * Models moving items into a target folder. Its model uses BaseCallback2, which has no type
 * parameter, so the view's success method takes no arguments.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

interface MoveDirContract {

    interface MoveDirPresenter : BasePresenter {
        /**
         * 移动文件夹
         * list 要移动的id
         * targetId 目标文件夹id
         */
        fun moveDir(list: ArrayList<Int>, targetId: String)
    }

    interface Model : BaseModel {
        /**
         * 移动文件夹
         * baseCallback 接口返回信息
         */
        fun moveDir(baseCallback: BaseCallback2
                    , list: ArrayList<Int>
                    , targetId: String)

    }

    interface View : BaseView {
        /**
         *移动文件夹返回结果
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
