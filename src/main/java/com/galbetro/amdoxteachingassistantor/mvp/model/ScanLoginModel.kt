/*
 * Notifies the server that a code has been scanned, which is the first step of the scan login. It
 * posts the stored ScanContentEntity and delivers the parsed ApiResp to a BaseCallback. Network
 * work runs on the io scheduler and delivery happens on the main thread.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.ScanContentEntity
import com.galbetro.amdoxteachingassistantor.entity.ScanLoginEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.ScanLoginContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * Unlike the confirm and cancel models, this one sends a ScanContentEntity rather than a
 * ScanConfirmContentEntity.
 */
class ScanLoginModel(var content:ScanContentEntity):ScanLoginContract.Model{
    /**
     * 扫描登录
     */
    override fun scanLogin(baseCallback: BaseCallback<ScanLoginEntity>?) {
        // The returned Disposable is not kept, so the request runs until the stream ends on its
        // own.
        NetworkHelper.getAPIService()
                .scanLogin("https://api.example/cloudClass/scancodes/login/updateWhiteboardScannedCode",
                        content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<ApiResp<ScanLoginEntity>>() {
                    override fun onNext(apiResp: ApiResp<ScanLoginEntity>) {
                        // For example, a response with state 2 toasts its code and calls failure
                        // with it, while state 0 or 1 calls success with data, which may be null.
                        if (apiResp.state == 2) {
                            RxToast.error(apiResp.code)
                            baseCallback!!.failure(apiResp.code)
                        } else {
                            baseCallback!!.success(apiResp.data)
                        }
                    }
                    override fun onError(e: Throwable) {
                        // Any Throwable from the stream is handed to ExceptionManager, bypassing
                        // the toast shown for state 2.
                        ExceptionManager(baseCallback,e,0).create()
                    }
                    override fun onComplete() {}
                })
    }
}
