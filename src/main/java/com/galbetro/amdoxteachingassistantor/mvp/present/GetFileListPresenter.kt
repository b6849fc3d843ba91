/*
 * Fetches one page of files under a parent id through GetFileListModle, filtered by file type. The
 * GetFileListBean, a failure or an error is passed to the view.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.GetFileListBean
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetFileListContract
import com.galbetro.amdoxteachingassistantor.mvp.model.GetFileListModle

class GetFileListPresenter(view: GetFileListContract.View) : GetFileListContract.getInitinfoPresenter {

    var view: GetFileListContract.View? = view
    var getfileList: GetFileListContract.Model? = GetFileListModle()

    /**
     * The callback goes to the model first, followed by the four paging values in the order they
     * arrive. If the view or model field is null, the safe calls turn this into a no-op.
     */
    override fun getList(parentId: String, fileType: String, pageSize: String, pageNum: String) {
        getfileList?.getList(object : BaseCallback<GetFileListBean> {

            override fun success(data: GetFileListBean) {
                view?.success(data)
            }

            override fun error(errorCode: Int, reason: String?, step: Int) {
                view?.onError(errorCode, reason, step)
            }

            override fun failure(reason: String?) {
                view?.onFailure(reason, "https://api.example/cloudClass/teachingTool/workbench/fileUploadCheck")
            }

        }, parentId, fileType, pageSize, pageNum)

    }
}
