/*
 * Lists what is inside one item, given by id at construction, through a GetFilesInFileModel. Each
 * read of getFiles sends the request and passes the FilesEntity, a failure reason with an endpoint
 * address, or error details to the view.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.FilesEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetFilesInFileContract
import com.galbetro.amdoxteachingassistantor.mvp.model.GetFilesInFileModel

class GetFilesInFilePresenter(private val view: GetFilesInFileContract.View, id: String) : GetFilesInFileContract.Presenter {
    private val model: GetFilesInFileContract.Model

    init {
        // The id goes straight into the model and is not stored on the presenter. Looking at a
        // different id needs a new presenter instance.
        model = GetFilesInFileModel(id)
    }

    // Reading this property starts the folder content request
    override val getFiles: Unit
        get() {
            model.getFiles(
                object : BaseCallback<FilesEntity> {
                    override fun success(data: FilesEntity?) {
                        view.getFilesSuccess(data)
                    }

                    override fun failure(reason: String?) {
                        view.onFailure(reason, "https://api.example/cloudClass/teachingTool/workbench/getFileCount")
                    }

                    override fun error(errorCode: Int, reason: String?, step: Int) {
                        view.onError(errorCode, reason, step)
                    }

                }
            )
        }

}
