/*
 * Loads a user's details by phone number. The phone goes into a UserInfoModel, and getGetUserInfo
 * runs its request and answers through the view with one view call per callback outcome.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.UserDetailEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.UserInfoContract
import com.galbetro.amdoxteachingassistantor.mvp.model.UserInfoModel

/**
 * 获取用户详情
 */
class GetUserInfoPresenter(private val view: UserInfoContract.View, phone: String) : UserInfoContract.Presenter {

    private val model: UserInfoContract.Model = UserInfoModel(phone)


    override fun getGetUserInfo() {
        model.getUserInfo(object : BaseCallback<UserDetailEntity> {

            override fun success(data: UserDetailEntity?) {
                // Nullable data is passed on as it is, so the view must cope with a null
                // UserDetailEntity.
                view.getUserInfoSuccess(data)
            }

            override fun failure(reason: String) {
                // The failure report carries the user-info endpoint string beside the reason.
                view.onFailure(reason, "https://api.example/cloudClass/resource/login/getUserInfo")
            }


            override fun error(errorCode: Int, reason: String, step: Int) {
                view.onError(errorCode, reason, step)
            }

        })
    }
}
