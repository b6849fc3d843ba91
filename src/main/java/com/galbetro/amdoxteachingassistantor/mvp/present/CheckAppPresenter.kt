/*
 * Fetches version info through CheckedAppVersionModel each time version is read and passes it to a
 * CheckAppContract view. Success forwards the VersionInfoEntity, and failure forwards the reason
 * with the endpoint URL. The error callback has an empty body, so on that path the view receives
 * nothing.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.VersionInfoEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.CheckAppContract
import com.galbetro.amdoxteachingassistantor.mvp.model.CheckedAppVersionModel

class CheckAppPresenter(private val view: CheckAppContract.View) : CheckAppContract.Presenter {
    private val model: CheckAppContract.Model
    override val version: Unit
        get() {
            model.getVersion(object : BaseCallback<VersionInfoEntity> {
                // data is typed non-null here, unlike the nullable ResultEntity used by the other
                // presenters' success callbacks.
                override fun success(data: VersionInfoEntity) {
                    view.getVersionSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(reason, "https://app-update.example/cloudApi/apiPropagate/web/version/management/getLastInstallPackage")
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {

                }
            })
        }

    init {
        model = CheckedAppVersionModel()
    }
}
