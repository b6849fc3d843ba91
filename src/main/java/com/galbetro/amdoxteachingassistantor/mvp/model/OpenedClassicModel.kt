/*
 * Loads the opened classic resources for the given ids and passes them to a non-null BaseCallback,
 * with the request on IO and the response on the main thread. A state of 2 is shown as a toast and
 * forwarded as a failure with the code. Other states deliver the data, and transport errors go to
 * ExceptionManager.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.OpenedClassicEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.OpenedClassicContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * @Function:    获取已开课精品
 */
class OpenedClassicModel(var ids: List<Int>) : OpenedClassicContract.Model {
    /**
     * The callback parameter is non-null, so no !! is needed here, unlike the nullable callbacks
     * in the other models.
     */
    override fun getOpenedClassic(baseCallback: BaseCallback<List<OpenedClassicEntity>>) {
        val openedClassic = NetworkHelper.getAPIService()
                .getOpenedClassic("https://cloud.example/cloudClass/resource/getResourceList", ids)
        // !! throws a NullPointerException synchronously if the API service returns no observable,
        // before any scheduler is involved.
        openedClassic!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<ApiResp<List<OpenedClassicEntity>>>() {
                    override fun onNext(t: ApiResp<List<OpenedClassicEntity>>) {
                        if (t.state == 2) {
                            RxToast.error(t.code)
                            baseCallback.failure(t.code)
                        } else {
                            // When data is null under a non-failure state, neither success nor
                            // failure is called, so the caller hears nothing for that response.
                            t.data?.let {
                                baseCallback.success(it)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        ExceptionManager(baseCallback, e, 0).create()
                    }

                    // Completion needs no handling because the result has already been delivered
                    // in onNext.
                    override fun onComplete() {

                    }
                })
    }
}
