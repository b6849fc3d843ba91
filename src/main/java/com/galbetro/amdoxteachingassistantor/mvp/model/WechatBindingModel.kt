/*
 * Sends an openId together with a telephone number and a user id to the bindingWechat endpoint and
 * reports the outcome through a BaseCallback. The request runs on the io scheduler and the
 * callback runs on the main thread.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.WechatBindingContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class WechatBindingModel(
    var openId: String,
    var telephone: String,
    var userId: String
) : WechatBindingContract.Model {
    override fun wechatBinding(baseCallback: BaseCallback<ResultEntity>?) {
        // The !! makes a null observable from bindingWechat throw at once instead of quietly
        // skipping the request.
        NetworkHelper.getAPIService()
            .bindingWechat("https://cloudclass.example/cloudClass/resource/login/loginWayUser", openId, telephone, userId)!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ApiResp<ResultEntity>>() {
                override fun onNext(apiResp: ApiResp<ResultEntity>) {
                    // State 2 is shown in a toast and sent to failure with the response code.
                    if (apiResp.state == 2) {
                        RxToast.error(apiResp.code)
                        baseCallback!!.failure(apiResp.code)
                    } else {
                        // The response data is ignored. The callback gets a fresh ResultEntity
                        // whose success flag copies apiResp.isSuccess, so a state other than 2
                        // still reaches success, where success may be false.
                        var resultEntity: ResultEntity = ResultEntity()
                        resultEntity.success = apiResp.isSuccess
                        baseCallback!!.success(resultEntity)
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
