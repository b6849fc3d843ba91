/*
 * Loads a ClassicReadyEntity from a fixed address, using the id and userid held by the model, and
 * reports it on the main thread. Unlike the other models here, it decides by isSuccess rather than
 * by state. It also reports failures with the response message instead of its code.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.ClassicReadyEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.ReadyToClassicContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class ReadyToClassicModel(var id: String, var userid: String) : ReadyToClassicContract.Model {
    override fun getReadClassic(baseCallback: BaseCallback<ClassicReadyEntity>) {
        NetworkHelper.getAPIService().getClassicReady("https://classroom.example/cloudClass/resource/shareResourceInfo", id, userid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ApiResp<ClassicReadyEntity>>() {
                override fun onNext(versionInfoOldApiResp: ApiResp<ClassicReadyEntity>) {
                    if (versionInfoOldApiResp.isSuccess) {
                        // A successful response with null data calls neither success nor failure.
                        versionInfoOldApiResp.data?.let { baseCallback.success(it) }
                    } else {
                        // failure receives message here, where the state-based models pass code.
                        baseCallback.failure(versionInfoOldApiResp.message)
                    }
                }

                override fun onError(e: Throwable) {
                    // Errors thrown by the request are passed to ExceptionManager along with the
                    // callback, so they do not reach onNext.
                    ExceptionManager(baseCallback, e, 0).create()
                }

                override fun onComplete() {

                }
            })
    }
}
