/*
 * Submits a registration request and delivers the returned login data to the caller. The request
 * entity comes from the constructor. The call adds a fixed 1 and the app version name read through
 * DeviceHelper, runs on io, and is observed on the main thread. Stream errors are handed to
 * ExceptionManager.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity
import com.galbetro.amdoxteachingassistantor.entity.RegisterRequestEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.RegisterContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.galbetro.amdoxteachingassistantor.utils.DeviceHelper
import com.kitso.kt.view.RxToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class RegisterModel(var registerRequestEntity: RegisterRequestEntity) : RegisterContract.Model {
    override fun register(baseCallback: BaseCallback<LoginResponesEntity>?) {
        // Because of the safe calls, a null Observable from the service skips the request, and the
        // callback is never invoked.
        NetworkHelper.getAPIService().regiter(registerRequestEntity, 1,
                DeviceHelper.getVersionName(App.instance))
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : DisposableObserver<ApiResp<LoginResponesEntity>>() {
                    override fun onComplete() {
                    }

                    override fun onNext(loginResponesEntityApiResp: ApiResp<LoginResponesEntity>) {
                        // A state of 2 is shown only as an error toast with the response code, and
                        // the callback is not invoked in that case.
                        if (loginResponesEntityApiResp.state == 2) {
                            RxToast.error(loginResponesEntityApiResp.code)
                        } else {
                            // Any other state passes the response data straight to success without
                            // checking isSuccess.
                            baseCallback!!.success(loginResponesEntityApiResp.data)
                        }
                    }

                    override fun onError(e: Throwable) {
                        ExceptionManager(baseCallback, e, 0).create()
                    }
                })
    }

}
