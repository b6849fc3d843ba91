/*
 * Sends the request entity given at construction to the user-info update endpoint and reports the
 * result through a BaseCallback. The request runs on the RxJava io scheduler and the result
 * arrives on the Android main thread, so callback code may touch views.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.UpdataUserInfoRequestEntity
import com.galbetro.amdoxteachingassistantor.entity.UpdataUserInfoResponesEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.UpdataUserInfoContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * The entity is read only when UpdataUserInfo runs, so changing or reassigning it before that
 * changes what is sent.
 */
class UpdataUserInfoModel(var userInfoRequestEntity: UpdataUserInfoRequestEntity) :
    UpdataUserInfoContract.Model {
    override fun UpdataUserInfo(baseCallback: BaseCallback<UpdataUserInfoResponesEntity>?) {
        NetworkHelper.getAPIService().updataUserInfo(userInfoRequestEntity)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : DisposableObserver<ApiResp<UpdataUserInfoResponesEntity>>() {
                override fun onNext(apiResp: ApiResp<UpdataUserInfoResponesEntity>) {
                    // State 2 is treated as a rejection: the response code is shown in an error
                    // toast and the callback is not called. Any other state passes the data to
                    // success.
                    if (apiResp.state == 2) {
                        RxToast.error(apiResp.code)
                    } else {
                        baseCallback!!.success(apiResp.data)
                    }
                }

                override fun onError(e: Throwable) {
                    // Any error raised by the request stream is handed to ExceptionManager along
                    // with the callback.
                    ExceptionManager(baseCallback, e, 0).create()
                }

                override fun onComplete() {
                }

            })
    }
}
