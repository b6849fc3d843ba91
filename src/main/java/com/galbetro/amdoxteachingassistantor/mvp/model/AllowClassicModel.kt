/*
 * Sends the stored id to a fixed endpoint on an io thread and reports back on the main thread. The
 * id var is read when allowClassic runs, so changing it between calls changes what is sent. A
 * response with state 2 gives an error toast and a failure carrying the response code. Any other
 * state gives a new ResultEntity that holds only the success flag. Stream errors go to
 * ExceptionManager.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.AllowClassicContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class AllowClassicModel(var id: String) :  AllowClassicContract.Model {

    /**
     * The callback is declared nullable, but onNext dereferences it with !!, so callers must pass
     * one or the arrival of a response will throw.
     */
    override fun allowClassic(baseCallback: BaseCallback<ResultEntity>?) {
        NetworkHelper.aPIService.allowClassic("https://cloud-class.example/cloudClass/resource/updateResourceType",id)!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ApiResp<ResultEntity>>() {
                override fun onComplete() {
                }
                override fun onNext(result: ApiResp<ResultEntity>) {
                    if (result.state == 2) {
                        RxToast.error(result.code)
                        baseCallback!!.failure(result.code)
                    } else {
                        val res = ResultEntity()
                        res.success = result.isSuccess
                        baseCallback!!.success(res)
                    }
                }
                override fun onError(e: Throwable) {
                    ExceptionManager(baseCallback, e, 0).create()
                }
            })
    }
}
