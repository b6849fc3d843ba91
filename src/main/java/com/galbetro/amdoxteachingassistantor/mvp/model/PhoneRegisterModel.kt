/*
 * Registers by phone: the RegisterPhoneEntity given at construction is sent with the fixed
 * argument 1 and the app's version name. The request runs on an IO thread, and its response is
 * handled on the main thread. A response with state 2 shows an error toast with its code and calls
 * failure; every other state hands its data to success.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity
import com.galbetro.amdoxteachingassistantor.entity.RegisterPhoneEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.PhoneRegisterContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.galbetro.amdoxteachingassistantor.utils.DeviceHelper
import com.kitso.kt.view.RxToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class PhoneRegisterModel(var phoneEntity: RegisterPhoneEntity) : PhoneRegisterContract.Model {
    override fun phoneRegister(baseCallback: BaseCallback<LoginResponesEntity>?) {
        // The !! makes a null return from the service throw NullPointerException here, before
        // anything is subscribed.
        val observable = NetworkHelper.getAPIService()
            .regiterByPhone(phoneEntity, 1, DeviceHelper.getVersionName(App.getInstance()))!!
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ApiResp<LoginResponesEntity>>() {
                override fun onNext(apiResp: ApiResp<LoginResponesEntity>) {
                    //处理是否为假的数据---返回的数据是否正确
                    if (apiResp.state == 2) {
                        RxToast.error(apiResp.code)
                        // baseCallback is nullable in the signature but is dereferenced with !!,
                        // so a caller that passes null makes onNext throw.
                        baseCallback!!.failure(apiResp.code)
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
