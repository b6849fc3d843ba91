/*
 * Changes a password using a phone number, a new password, a verification code and its type, all
 * fixed when the model is built. The call goes to a fixed endpoint on io and is observed on the
 * main thread. State 2 shows the code in an error toast, any other state delivers a ResultEntity
 * with state "1", and stream errors go to ExceptionManager.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.ResetPwdContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class ResetPwdModel(var telephone: String, var password: String,
                    var code: String, var codeType: String) : ResetPwdContract.Model {
    override fun ResetPwd(baseCallback: BaseCallback<ResultEntity>?) {
        val url = "https://api.example/cloudClass/resource/login/changePassword"
        // The Observable is nullable. If it is null, the safe calls below skip the request and the
        // callback is never notified.
        val observable: Observable<ApiResp<ResultEntity>>? =
                NetworkHelper.getAPIService().resetPwd(url, telephone, password, code, codeType)

        observable
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : DisposableObserver<ApiResp<ResultEntity>>() {
                    override fun onComplete() {
                    }

                    override fun onNext(apiResp: ApiResp<ResultEntity>) {
                        // On state 2 the toast is the only feedback, and the callback receives
                        // nothing.
                        if (apiResp.state == 2) {

                            RxToast.error(apiResp.code)
                        } else {
                            val resultEntity = ResultEntity()
                            // The server's result is not copied. Every reply whose state is not 2
                            // becomes state "1", whatever isSuccess says.
                            resultEntity.state = "1"
                            baseCallback!!.success(resultEntity)
                        }
                    }

                    override fun onError(e: Throwable) {
                        ExceptionManager(baseCallback, e, 0).create()
                    }
                })

    }

}
