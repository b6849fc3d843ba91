/*
 * Submits the held DateServerEntity to the server and reports the outcome to a BaseCallback. The
 * request runs on the io scheduler and the response is delivered on the Android main thread. A
 * response with state 2 becomes an error toast plus a failure. Any other state becomes a success
 * carrying only the isSuccess flag. Stream errors go to ExceptionManager.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.DateServerEntity
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.DateServerContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class DateServerModel:DateServerContract.Model{
    /**
     * This is the request body, read when dateServer runs, so reassigning it changes what the next
     * call submits.
     */
    var dateServerEntity:DateServerEntity
    constructor(dateServerEntity: DateServerEntity){
        this.dateServerEntity=dateServerEntity
    }

    override fun dateServer(baseCallback: BaseCallback<ResultEntity>?) {
        // The !! throws a NullPointerException at once if the API service returns no Observable,
        // before anything is subscribed.
        val observable:Observable<ApiResp<ResultEntity>> =NetworkHelper.getAPIService().dateServer("https://api.example/cloudClass/common/saveOrUpdateServer",dateServerEntity)!!
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :DisposableObserver<ApiResp<ResultEntity>>(){
                    override fun onNext(t: ApiResp<ResultEntity>) {
                        if(t.state == 2){
                            RxToast.error(t.code)
                            baseCallback!!.failure(t.code)
                        }else{
                            // Only isSuccess is copied into a fresh ResultEntity, so success is
                            // called even when isSuccess is false.
                            val resultEntity=ResultEntity()
                            resultEntity.success = t.isSuccess
                            baseCallback!!.success(resultEntity)
                        }

                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        ExceptionManager(baseCallback,e,0).create()
                    }

                })
    }

}
