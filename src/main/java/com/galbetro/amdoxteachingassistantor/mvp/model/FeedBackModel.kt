/*
 * Sends the feedback entity held by this model to a fixed endpoint and reports the outcome through
 * the supplied BaseCallback. The request is subscribed on the RxJava io scheduler and observed on
 * the Android main thread, so the callback runs on the UI thread. A response with state 2 goes to
 * failure with its code. Any other response becomes a fresh ResultEntity passed to success. Errors
 * raised by the stream itself go to ExceptionManager instead.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.FeedBackEntity
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.FeedBackContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * feedBackEntity is read on each feedBack call, so assigning a new entity beforehand changes what
 * the next request sends.
 */
class FeedBackModel(var feedBackEntity: FeedBackEntity): FeedBackContract.Model {

    override fun feedBack(baseCallback: BaseCallback<ResultEntity>?) {
        val observable: Observable<ApiResp<ResultEntity>> = NetworkHelper.getAPIService().feedback("https://classroom.example/cloudClass/resource/login/addOpinion",feedBackEntity)!!
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ApiResp<ResultEntity>>() {
                override fun onNext(apiResp: ApiResp<ResultEntity>) {
                   // Only state 2 counts as failure on this path; isSuccess is not consulted
                   // before this branch.
                   if(apiResp.state==2){
                        RxToast.error(apiResp.code)
                       baseCallback!!.failure(apiResp.code)
                    }else{
                       // success is called even when isSuccess is false, because only the flag is
                       // copied into entity.success. For example, state 1 with isSuccess false
                       // yields success(entity) with success = false, so the caller must check the
                       // flag.
                       val entity = ResultEntity()
                       entity.success = apiResp.isSuccess
                       baseCallback!!.success(entity)
                   }

                }
                override fun onError(e: Throwable) {
                    // Errors signalled by the Observable arrive here rather than in onNext, and go
                    // to the same callback with 0 as the third argument.
                    ExceptionManager(baseCallback,e,0).create()
                }

                override fun onComplete() {
                }
            })
    }
}
