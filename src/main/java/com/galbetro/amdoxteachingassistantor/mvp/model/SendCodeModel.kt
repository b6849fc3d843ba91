/*
 * Requests an SMS verification code for a phone number and passes the server result to a
 * BaseCallback. Both stored fields go out as separate arguments on each getResult call. The
 * request runs on the io scheduler and results arrive on the main thread.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.SendCodeContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 *登录发送验证码
 */
class SendCodeModel(var phoneNumber:String, var codeType: String):SendCodeContract.Model {

    /**
     * Each call starts a new request, so calling getResult twice sends two SMS requests with the
     * current phoneNumber and codeType.
     */
    override fun getResult(baseCallback: BaseCallback<ResultEntity>?) {
        NetworkHelper.getAPIService()
                .sendCode("https://api.example/cloudClass/resource/login/sendSms",
                        phoneNumber,
                        codeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<ApiResp<ResultEntity>>() {
                    override fun onNext(apiResp: ApiResp<ResultEntity>) {
                        // A state of 2 shows the code as an error toast before calling failure;
                        // any other state hands the ResultEntity to success.
                        if (apiResp.state == 2) {
                            RxToast.error(apiResp.code)
                            // The !! means onNext needs a non-null callback.
                            baseCallback!!.failure(apiResp.code)
                        } else {
                            baseCallback!!.success(apiResp.data)
                        }
                    }
                    override fun onError(e: Throwable) {
                        // Errors raised by the stream go to ExceptionManager instead of the state
                        // check.
                        ExceptionManager(baseCallback,e,0).create()
                    }
                    override fun onComplete() {}
                })
    }

}
