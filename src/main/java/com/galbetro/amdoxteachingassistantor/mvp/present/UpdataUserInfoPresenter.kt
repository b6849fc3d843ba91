/*
 * Sends an UpdataUserInfoRequestEntity through UpdataUserInfoModel and passes the outcome to the
 * view. Success gives the UpdataUserInfoResponesEntity, failure gives the reason with a fixed
 * endpoint string, and error gives code, reason and step. Reading updataUserInfo fires the request
 * each time, without taking any new arguments.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.UpdataUserInfoRequestEntity
import com.galbetro.amdoxteachingassistantor.entity.UpdataUserInfoResponesEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.UpdataUserInfoContract
import com.galbetro.amdoxteachingassistantor.mvp.model.UpdataUserInfoModel

class UpdataUserInfoPresenter(private val view: UpdataUserInfoContract.View, updataUserInfoRequestEntity: UpdataUserInfoRequestEntity) : UpdataUserInfoContract.Presenter {

    /**
     * The request entity is non-null by type, so no !! check runs here. The model receives it
     * once, at construction.
     */
    private val model: UpdataUserInfoContract.Model = UpdataUserInfoModel(updataUserInfoRequestEntity)

    override val updataUserInfo: Unit
        get() {
            model.UpdataUserInfo(object : BaseCallback<UpdataUserInfoResponesEntity> {
                override fun success(data: UpdataUserInfoResponesEntity?) {
                    view.UpdataUserInfoSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(
                        reason,
                        "https://classroom-api.example/cloudClass/resource/login/updateUserAndDict"
                    )
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode, reason, step)
                }

            })
        }
}
