/*
 * Defines the roles for a request keyed by an id and a new name. The presenter's rename(id,
 * newName) is forwarded to the model with a BaseCallback2 placed first, and the view learns the
 * outcome through success, onFailure or onError.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

interface RenameContract {
   interface Model:BaseModel{
       /**
        * 重命名
        */
       fun rename(baseCallback: BaseCallback2,id: String,newName:String)
   }

    /**
     * success carries no payload, so any id or name the view shows afterwards has to be kept by
     * the view itself.
     */
    interface View:BaseView{
        /**
         * 重命名成功
         */
        fun success()

        /**
         * 网络失败,网络异常等其他
         */
        fun onFailure(reason:String?,url:String?)
        /**
         * 业务错误
         */
        fun onError(errorCode:Int, message:String?, step:Int)
    }

    interface RenamePresenter :BasePresenter{
        /**
         * 重命名
         */
        fun rename(id: String, newName:String)
    }
}
