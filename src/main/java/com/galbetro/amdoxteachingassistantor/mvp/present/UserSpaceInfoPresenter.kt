/*
 * Fetches a UserSpaceInfoEntity through UserSpaceInfoModel, which takes no arguments. The view
 * gets the entity on success, the reason and a fixed endpoint string on failure, and code, reason
 * and step on error.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.UserSpaceInfoEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.UserSpaceInfoContract
import com.galbetro.amdoxteachingassistantor.mvp.model.UserSpaceInfoModel

class UserSpaceInfoPresenter(private val view: UserSpaceInfoContract.View) : UserSpaceInfoContract.Presenter {

    private val model: UserSpaceInfoContract.Model = UserSpaceInfoModel()

    /**
     * This getter has a side effect. Each read of getUserSpaceInfo starts a new request, so
     * reading it only for its Unit value still triggers the call.
     */
    override val getUserSpaceInfo: Unit
        get() {
            model.getUserSpaceInfo(object : BaseCallback<UserSpaceInfoEntity> {
                override fun success(data: UserSpaceInfoEntity?) {
                    view.getUserSpaceInfoSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(
                        reason,
                        "https://classroom-api.example/cloudClass/teachingTool/workbench/getSpaceSize"
                    )
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode, reason, step)
                }
            })
        }
}
