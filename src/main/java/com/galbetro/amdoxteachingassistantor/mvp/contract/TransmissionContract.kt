/*
 * Describes the MVP roles for TransmissionEntity records. Reads (getAll, getItemForId) answer
 * through a typed BaseCallback, while updates to one record's isProcesSing or currentSize go
 * through BaseCallback2. Results are split across two view interfaces. Unlike the other contracts
 * alongside it, both view interfaces here take non-null strings in their error methods.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView
import com.galbetro.amdoxteachingassistantor.room.TransmissionEntity

interface TransmissionContract {

    interface Model:BaseModel{

        fun getAll(baseCallback: BaseCallback<List<TransmissionEntity>>)

        fun getItemForId(id:Int,baseCallback: BaseCallback<TransmissionEntity>)

        fun updateisProcesSingByid(baseCallback: BaseCallback2,id:Int,isProcesSing:Int)

        fun updateCurrentSizeById(baseCallback: BaseCallback2,id:Int,currentSize:Long)
    }

    /**
     * One View receives both the full list through success and a single record through
     * getItemForIdsuccess, so an implementer must handle both.
     */
    interface View : BaseView {
        fun success(list:List<TransmissionEntity>)

        /**
         * 获取对应Id的任务
         */
        fun getItemForIdsuccess(transmissionEntity: TransmissionEntity)

        /**
         * 网络失败,网络异常等其他
         */
        fun onFailure(reason:String,url:String)
        /**
         * 业务错误
         */
        fun onError(errorCode:Int, message:String, step:Int)
    }


    /**
     * UpdateView is separate from View, so a screen can take single-entity results without the
     * list methods. The model's update callbacks are BaseCallback2, which has no type argument, so
     * the entity handed to success has to come from elsewhere in the presenter.
     */
    interface UpdateView:BaseView{

        fun success(transmissionEntity: TransmissionEntity)

        /**
         * 网络失败,网络异常等其他
         */
        fun onFailure(reason:String,url:String)
        /**
         * 业务错误
         */
        fun onError(errorCode:Int, message:String, step:Int)
    }

    /**
     * Each presenter method mirrors a model method without the callback. The id selects the record
     * for getItemForId and for both updates.
     */
    interface Presenter :BasePresenter{
        /**
         * 获取所有需要上传的列表
         */
        fun getAll()

        /**
         * 根据Id获取
         */
        fun getItemForId(id:Int)

        fun updateisProcesSingByid(id:Int,isProcesSing:Int)

        /**
         * Takes the same id and Long currentSize as the model's updateCurrentSizeById.
         */
        fun updateCurrentSizrById(id:Int,currentSize:Long)

    }
}
