/*
 * Requests creation of a directory through CreateDirModel and reports the outcome to a
 * CreateDirContract view. The model is built once from requestEntity, and that same model serves
 * every read of createDir. Success forwards a possibly null GetResEntity, failure forwards the
 * reason with the endpoint URL, and error forwards code, reason and step unchanged.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.GetResEntity
import com.galbetro.amdoxteachingassistantor.entity.RequestCreateDirEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.CreateDirContract
import com.galbetro.amdoxteachingassistantor.mvp.model.CreateDirModel

class CreateDirPresenter(
    private val view: CreateDirContract.View,
    requestEntity: RequestCreateDirEntity
) : CreateDirContract.Presenter {
    private val model: CreateDirContract.Model

    init {
        model = CreateDirModel(requestEntity)
    }

    /**
     * Typed Unit and read only for its side effect: each access sends the request again with the
     * same model.
     */
    override val createDir: Unit
        get() {
            model.createDir(object : BaseCallback<GetResEntity> {
                override fun success(data: GetResEntity?) {
                    view.createDirSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(reason, "https://class-cloud.example/cloudClass/resource/addPlatformResources")
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode, reason, step)
                }
            })
        }
}
