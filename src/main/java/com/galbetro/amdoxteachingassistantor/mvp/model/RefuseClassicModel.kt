/*
 * Sends the model's id to a fixed endpoint and turns the reply into a ResultEntity for the caller.
 * The call runs on the io scheduler and its reply is observed on the main thread. A response whose
 * state is 2 shows its code in an error toast and goes to failure. Any other response becomes a
 * ResultEntity that carries only the isSuccess flag.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.RefuseClassicContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * id is read each time refuseClassic runs, so changing it later affects the next request.
 */
class RefuseClassicModel(var id: String) : RefuseClassicContract.Model {
    override fun refuseClassic(baseCallback: BaseCallback<ResultEntity>?) {
        val url =
                "https://api.example/cloudClass/resource/loseSightOf"

        val observable: Observable<ApiResp<ResultEntity>> =
                NetworkHelper.getAPIService().refuseClassic(url, id)!!

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<ApiResp<ResultEntity>>() {
                    override fun onComplete() {
                    }

                    override fun onNext(apiResp: ApiResp<ResultEntity>) {
                        // State 2 is the only value checked here. Every other state, including an
                        // unsuccessful one, reaches success with the success field copied from
                        // isSuccess.
                        if (apiResp.state == 2) {
                            RxToast.error(apiResp.code)
                            // baseCallback is nullable in the signature but is dereferenced with
                            // !!, so callers must pass one.
                            baseCallback!!.failure(apiResp.code)
                        } else {
                            val resultEntity = ResultEntity()
                            resultEntity.success = apiResp.isSuccess
                            baseCallback!!.success(resultEntity)
                        }
                    }

                    override fun onError(e: Throwable) {
                        ExceptionManager(baseCallback, e, 0).create()
                    }
                })
    }
}
