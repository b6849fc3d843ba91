/*
 * Fetches the detail record for the phone number given at construction and hands it to a
 * BaseCallback on the Android main thread. The request itself runs on the io scheduler.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.UserDetailEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.UserInfoContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class UserInfoModel(var phone: String) : UserInfoContract.Model {
    override fun getUserInfo(baseCallback: BaseCallback<UserDetailEntity>?) {
        // The endpoint is passed as a full address argument. Because every later operator uses ?.,
        // a null observable from getUserInfo makes the whole call do nothing and notify no one.
        NetworkHelper.getAPIService()
            .getUserInfo("https://cloudclass.example/cloudClass/resource/login/getUserInfo", phone)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : DisposableObserver<ApiResp<UserDetailEntity>>() {
                override fun onNext(apiResp: ApiResp<UserDetailEntity>) {
                    // State 2 only raises an error toast with the response code, and the callback
                    // hears nothing. Every other state passes data to success.
                    if (apiResp.state == 2) {
                        RxToast.error(apiResp.code)
                    } else {
                        baseCallback!!.success(apiResp.data)
                    }
                }

                override fun onError(e: Throwable) {
                    ExceptionManager(baseCallback, e, 0).create()
                }

                override fun onComplete() {
                }

            })
    }
}
