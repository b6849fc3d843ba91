/*
 * Declares the model, view and presenter roles for fetching a page of file entries under a parent
 * folder. The presenter method takes the filter and paging arguments. The model method takes the
 * same four plus a callback typed to GetFileListBean, which is the type the view's success method
 * receives.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.entity.GetFileListBean
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

interface GetFileListContract {
    interface Model : BaseModel {
        /**
         * parentId, fileType, pageSize and pageNum are all typed as String here, unlike the Int
         * paging in RecycleListContract.
         */
        fun getList(baseCallback: BaseCallback<GetFileListBean>,
                    parentId: String,
                    fileType: String,
                    pageSize: String,
                    pageNum: String)
    }

    interface View : BaseView {

        fun success(getetFileListBean: GetFileListBean)


        fun onError(errorCode: Int, message: String?, step: Int)

        fun onFailure(reason: String?, url: String?)
    }

    interface getInitinfoPresenter : BasePresenter {
        /**
         * 获取文件列表
         */
        fun getList(parentId: String,
                    fileType: String,
                    pageSize: String,
                    pageNum: String)
    }
}
