/*
 * Loads the websocket entries for the user id given at construction and returns them as a list
 * through a BaseCallback. The request runs on the io scheduler and the result arrives on the main
 * thread.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.WebSocketEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.WebSocketContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class WebSocketModel(var userId: String) : WebSocketContract.Model {
    override fun getWebSocketList(baseCallback: BaseCallback<List<WebSocketEntity>>?) {
        NetworkHelper.getAPIService()
            .getWebSocketList("https://base.example/base/socket/getBatchWebsocketByUserId", userId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : DisposableObserver<ApiResp<List<WebSocketEntity>>>() {
                override fun onNext(apiResp: ApiResp<List<WebSocketEntity>>) {
                    // Success here means a response code equal to "0", not the state field used by
                    // the other models. Any other code is only shown in a toast, and the callback
                    // is not called.
                    if (apiResp.code == "0") {
                        // A null data field is replaced by an empty list, so on success the caller
                        // receives an empty list rather than null when there are no entries.
                        baseCallback!!.success((apiResp.data ?: mutableListOf<WebSocketEntity>()) as MutableList<WebSocketEntity>)
                    }else{
                        RxToast.error(apiResp.code)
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
