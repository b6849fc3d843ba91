/*
 * Requests space-size information from a workbench endpoint and returns it through a BaseCallback.
 * No user identifier is sent, only the endpoint address. The request runs on the io scheduler and
 * the result arrives on the main thread.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.UserSpaceInfoEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.UserSpaceInfoContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class UserSpaceInfoModel : UserSpaceInfoContract.Model {
    override fun getUserSpaceInfo(baseCallback: BaseCallback<UserSpaceInfoEntity>?) {
        // The !! makes a null observable from getUserSpace throw a NullPointerException at call
        // time, where the ?. chains in the other models would skip the request.
        NetworkHelper.getAPIService()
            .getUserSpace("https://cloudclass.example/cloudClass/teachingTool/workbench/getSpaceSize")!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ApiResp<UserSpaceInfoEntity>>() {
                override fun onNext(apiResp: ApiResp<UserSpaceInfoEntity>) {
                    // On state 2 the code is both shown in a toast and passed to failure. This
                    // lets the caller react to the rejection as well as the user seeing it.
                    if (apiResp.state == 2) {
                        RxToast.error(apiResp.code)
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
