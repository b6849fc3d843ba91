/*
 * Asks the server to release a login binding for the given user by posting the user id to a fixed
 * endpoint. The reply is observed on the main thread. It is reduced to a ResultEntity holding only
 * the isSuccess flag, which is always delivered through success, so callers learn the outcome from
 * that flag. Stream errors go to ExceptionManager.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.RelaseWechatEntity
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.RelaseWechatContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class RelaseWeChatModel(var userId: String) : RelaseWechatContract.Model {
    override fun relaseWechat(baseCallback: BaseCallback<ResultEntity>?) {

        val url = "https://api.example/cloudClass/resource/login/loginWayRelieveUser"
        val relaseWechatEntity = RelaseWechatEntity()
        relaseWechatEntity.userId = userId

        // The service must return an Observable here, since !! throws on null before any
        // subscription.
        val relaseWechat: Observable<ApiResp<ResultEntity>> =
                NetworkHelper.getAPIService().getRelaseWechat(url, userId)!!

        relaseWechat.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<ApiResp<ResultEntity>>() {

                    override fun onNext(apiResp: ApiResp<ResultEntity>) {
                        val resultEntity = ResultEntity()
                        resultEntity.success = apiResp.isSuccess
                        // baseCallback must be non-null, because !! throws otherwise.
                        baseCallback!!.success(resultEntity)
                    }

                    override fun onError(e: Throwable) {
                        ExceptionManager(baseCallback, e, 0).create()
                    }

                    override fun onComplete() {
                    }
                })
    }
}
