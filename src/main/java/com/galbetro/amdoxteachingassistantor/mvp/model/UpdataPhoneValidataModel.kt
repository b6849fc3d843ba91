/*
 * Asks the server whether a verification code is valid for a telephone number and code type, and
 * reports the result to a callback. The call is made on the io thread and observed on the main
 * thread, so the callback and the toast both run on the UI thread.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.UpdataPhoneValidataContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class UpdataPhoneValidataModel(
    var telephone: String,
    var code: String,
    var codeType: String
) :
    UpdataPhoneValidataContract.Model {
    override fun UpdataPhoneValidata(baseCallback: BaseCallback<ResultEntity>?) {
        val apiService = NetworkHelper.getAPIService()
        val observable = apiService.validataCode(
            "https://classroom-api.example/cloudClass/resource/login/checkCodeValid", telephone, code, codeType
        )
        observable!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ApiResp<ResultEntity>>() {
                override fun onNext(apiResp: ApiResp<ResultEntity>) {
                    // When state equals 2, the response's code is both shown in a toast and handed
                    // to failure, and success is not called.
                    if (apiResp.state==2) {
                        RxToast.error(apiResp.code)
                        baseCallback!!.failure(apiResp.code)
                    }else{
                    // For any other state the callback gets success carrying only isSuccess, so
                    // the caller must check that flag to know whether the code was accepted.
                    val resultEntity = ResultEntity()
                    resultEntity.success = apiResp.isSuccess
                    baseCallback!!.success(resultEntity)
                }
                }
                override fun onError(e: Throwable) {
                    // Errors raised by the request bypass both branches above and are handled by
                    // ExceptionManager instead.
                    ExceptionManager(baseCallback, e, 0).create()
                }
                override fun onComplete() {}
            })
    }

}
