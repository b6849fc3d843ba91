/*
 * Fetches a category tree from a fixed endpoint with no parameters and passes it to a
 * BaseCallback. Work is subscribed on the io scheduler and observed on the Android main thread.
 * isSuccess routes the data to success or the message to failure, and stream errors go to
 * ExceptionManager. A null Observable from getCategtys leaves the chain unsubscribed, so the
 * callback is never called.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.CategryClassicEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetCategreyContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * Holds no fields, so each getCategrey call is independent of earlier ones.
 */
class GetCategreyModel : GetCategreyContract.Model {
    override fun getCategrey(baseCallback: BaseCallback<List<CategryClassicEntity>>?) {
        NetworkHelper.getAPIService().getCategtys("https://classroom.example/cloudClass/class/resource/getDictDataConfigTree")?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : DisposableObserver<ApiResp<List<CategryClassicEntity>>>() {
                override fun onNext(apiResp: ApiResp<List<CategryClassicEntity>>) {
                   if(apiResp.isSuccess){
                       // A null data field is passed through to success as null, because the cast
                       // is to a nullable list.
                       baseCallback!!.success(apiResp.data as MutableList<CategryClassicEntity>?)
                   }else{
                      baseCallback!!.failure(apiResp.message)
                   }

                }
                // Errors signalled by the Observable arrive here rather than in onNext, and both
                // routes report to the same callback.
                override fun onError(e: Throwable) {
                    ExceptionManager(baseCallback,e,0).create()

                }

                override fun onComplete() {
                }

            })

    }
}
