/*
 * Sends the stored openId to the login endpoint along with the constant 1 and the app's version
 * name, and reports the reply to a BaseCallback. The request runs on an IO thread, and the result
 * is delivered on the Android main thread, so callback code may update views. Transport errors go
 * to ExceptionManager with step 0.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.WechatLoginContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.galbetro.amdoxteachingassistantor.utils.DeviceHelper
import com.kitso.kt.view.RxToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class WechatLoginModel(var openId: String) : WechatLoginContract.Model {
    override fun wechatLogin(baseCallback: BaseCallback<LoginResponesEntity>?) {
        val observable: Observable<ApiResp<LoginResponesEntity>>? = NetworkHelper.getAPIService().wechatLogin("https://class-cloud.example/cloudClass/resource/login/authorizationDoLogin",openId,1,DeviceHelper.getVersionName(App.getInstance()))
        observable!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ApiResp<LoginResponesEntity>>() {
                override fun onComplete() {
                }

                override fun onNext(apiResp: ApiResp<LoginResponesEntity>) {
                    // Only state 2 counts as a rejection: its code is shown in an error toast and
                    // also used as the failure reason text. Every other state, including unknown
                    // ones, hands data to success.
                    if (apiResp.state == 2) {
                        RxToast.error(apiResp.code)
                        baseCallback!!.failure(apiResp.code)
                    } else {
                        baseCallback!!.success(apiResp.data)
                    }
                }

                override fun onError(e: Throwable) {
                    ExceptionManager(baseCallback,e,0).create()
                }
            })
    }
}
