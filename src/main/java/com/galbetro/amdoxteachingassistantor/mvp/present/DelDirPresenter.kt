/*
 * Requests deletion of a directory through DelDirModel, which is built once from a
 * RequestDeleteDirEntity, and relays the outcome to a DelDirContract view. Each read of deleteDir
 * sends the request again. Success forwards a possibly null ResultEntity, failure pairs the reason
 * with the endpoint URL, and error passes code, reason and step unchanged.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.RequestDeleteDirEntity
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.DelDirContract
import com.galbetro.amdoxteachingassistantor.mvp.model.DelDirModel

class DelDirPresenter(
    private val view: DelDirContract.View,
    requestEntity: RequestDeleteDirEntity
) :
    DelDirContract.Presenter {
    private val model: DelDirContract.Model

    init {
        model = DelDirModel(requestEntity)
    }

    /**
     * Reading this property twice sends two deletion requests with the same entity.
     */
    override val deleteDir: Unit
        get() {
            model.deleteDir(object : BaseCallback<ResultEntity> {
                override fun success(data: ResultEntity?) {
                    view.deleteDirSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(reason, "https://class-cloud.example/cloudClass/resource/delPlatformResources")
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode, reason, step)
                }
            })
        }
}
