/*
 * Sends the phone entity given at construction to the getPhone endpoint, together with the
 * constant 1 and the app's version name. The result is a login response, observed on the main
 * thread. A response whose state equals 2 shows an error toast with its code and is reported
 * through failure. Any other state passes the response data to success without a null check.
 * Thrown errors go to ExceptionManager. The callback must be non-null despite its nullable type,
 * because both branches use !!.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.entity.GetPhoneEntity
import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetPhoneContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.galbetro.amdoxteachingassistantor.utils.DeviceHelper
import com.kitso.kt.view.RxToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * phoneEntity is sent unchanged as the request payload on every call to getPhone.
 */
class GetPhoneModel(var phoneEntity: GetPhoneEntity) : GetPhoneContract.Model{

    override fun getPhone(baseCallback: BaseCallback<LoginResponesEntity>?) {


        // The version name is read from App.instance on each call, so the application object must
        // already be created.
        NetworkHelper.getAPIService().getPhone(phoneEntity,1,
            DeviceHelper.getVersionName(App.instance))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ApiResp<LoginResponesEntity>>(){

                override fun onNext(result: ApiResp<LoginResponesEntity>) {
                    // Only state 2 is a failure. The toast and the failure callback both receive
                    // the same code.
                    if (result.state == 2) {
                        RxToast.error(result.code)
                        baseCallback!!.failure(result.code)
                    } else {
                        baseCallback!!.success(result.data)
                    }
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    // Errors raised before any response arrives, such as transport failures, reach
                    // the callback only through ExceptionManager.
                    ExceptionManager(baseCallback, e, 0).create()
                }

            })
    }


}
