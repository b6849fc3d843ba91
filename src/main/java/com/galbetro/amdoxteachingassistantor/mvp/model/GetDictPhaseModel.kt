/*
 * Fetches the phase list from a fixed endpoint and delivers it to a BaseCallback. The request is
 * subscribed on the io scheduler and observed on the Android main thread. isSuccess sends the data
 * to success and otherwise sends the message to failure, while stream errors go to
 * ExceptionManager. When getDictPhaseList returns null, no subscription happens and the callback
 * is not called.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.DictPhaseListEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetDictPhaseContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * Has no fields, so each call builds its request independently.
 */
class GetDictPhaseModel : GetDictPhaseContract.Model {
    override fun getDictPhase(baseCallback: BaseCallback<List<DictPhaseListEntity>>?) {
        NetworkHelper.getAPIService().getDictPhaseList("https://classroom.example/cloudClass/class/resource/getDictPhaseList")?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : DisposableObserver<ApiResp<List<DictPhaseListEntity>>>() {
                override fun onNext(apiResp: ApiResp<List<DictPhaseListEntity>>) {
                   if(apiResp.isSuccess){
                       // A missing data field reaches success as null, since the cast target is
                       // nullable.
                       baseCallback!!.success(apiResp.data as MutableList<DictPhaseListEntity>?)
                   }else{
                      baseCallback!!.failure(apiResp.message)
                   }

                }
                override fun onError(e: Throwable) {
                    // The same callback receives these errors, with 0 as the third argument, as in
                    // the other models here.
                    ExceptionManager(baseCallback,e,0).create()

                }

                override fun onComplete() {
                }

            })
    }

}
