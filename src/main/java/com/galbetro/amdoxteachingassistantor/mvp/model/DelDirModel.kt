/*
 * Sends the held RequestDeleteDirEntity to the delete-directory call and forwards the response
 * data to a BaseCallback. Work is subscribed on the io scheduler and observed on the main thread.
 * Because the chain uses ?., nothing is subscribed if the API service returns null. Stream errors
 * are handed to ExceptionManager together with the callback.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.RequestDeleteDirEntity
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.DelDirContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class DelDirModel:DelDirContract.Model{
    /**
     * The request is read when deleteDir runs, so the body sent reflects its value at that moment.
     */
    var requestEntity:RequestDeleteDirEntity

    constructor(requestEntity: RequestDeleteDirEntity){
        this.requestEntity=requestEntity
    }

    override fun deleteDir(baseCallback: BaseCallback<ResultEntity>?) {
        NetworkHelper.getAPIService().deleteDir(requestEntity)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object :DisposableObserver<ApiResp<ResultEntity>>(){
                    override fun onNext(t: ApiResp<ResultEntity>) {
                        if(t.state == 2){
                            RxToast.error(t.code)
                        }else{
                            // Any state other than 2 passes the response data straight to success
                            // without checking isSuccess.
                            baseCallback!!.success(t.data)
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
