/*
 * Declares the MVP roles for a request sending a ReqUploadCallBackBean with an Int type. The model
 * reports through BaseCallback2, and the view is told success(id), onFailure or onError.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.ReqUploadCallBackBean
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

interface UploadCallBackContract {
    /**
     * The model callBack takes no id. The presenter must keep the id it received, for example by
     * capturing it in the callback, so that it can pass that id to View.success.
     */
    interface Model:BaseModel{
        /**
         * 回调
         */
        fun callBack(baseCallback: BaseCallback2, type:Int, reqBean: ReqUploadCallBackBean)

    }

    /**
     * success(id) echoes the id handed to Presenter.callBack, which lets one view tell several
     * concurrent requests apart.
     */
    interface View:BaseView{
        /**
         * 回调成功
         * id回调是哪个文件
         */
        fun success(id:Int)

        /**
         * 网络失败,网络异常等其他
         */
        fun onFailure(reason:String?,url:String?)
        /**
         * 业务错误
         */
        fun onError(errorCode:Int, message:String?, step:Int)
    }

    interface Presenter:BasePresenter{
        /**
         * 回调
         * id回调是哪个文件
         */
        fun callBack(type:Int, reqBean: ReqUploadCallBackBean,id:Int)

    }
}
