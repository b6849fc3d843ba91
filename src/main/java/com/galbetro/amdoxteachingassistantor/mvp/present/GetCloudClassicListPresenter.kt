/*
 * Requests one page of a resource listing. The constructor fixes page size, page index, search
 * text, parent id, audit status, folder flag and resource type in a GetCloudClassicListModel. Each
 * read of getCloudClassicList sends that request and passes the QueryClassicEntity, a failure
 * reason with an endpoint address, or error details to the view.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.QueryClassicEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetCloudClassicListContract
import com.galbetro.amdoxteachingassistantor.mvp.model.GetCloudClassicListModel

class GetCloudClassicListPresenter(private val view: GetCloudClassicListContract.View, pageSize: String, pageIndex: String, searchContent: String, parentId: String, auditStatus: String, isFolder: String, resourceType: String) : GetCloudClassicListContract.Presenter {
    private val model: GetCloudClassicListContract.Model
    /**
     * Changing parentId later does not redirect requests, because the model keeps the value passed
     * at construction. Another parent or another page needs a new presenter.
     */
    var parentId: String

    init {
        this.parentId = parentId
        model = GetCloudClassicListModel(pageSize, pageIndex, searchContent, this.parentId, auditStatus, isFolder, resourceType)
    }

    // Reading this property starts the resource list request
    override val getCloudClassicList: Unit
        get() {
            model.getCloudClassicList(object : BaseCallback<QueryClassicEntity> {
                override fun success(data: QueryClassicEntity?) {
                    view.getCloudClassicListSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(reason, "https://api.example/cloudClass/resource/page")
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode, reason, step)
                }

            })
        }
}
