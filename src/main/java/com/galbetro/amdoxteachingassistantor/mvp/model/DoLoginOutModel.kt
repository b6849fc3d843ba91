/*
 * Requests logout from the server and reports the result to a BaseCallback as a ResultEntity. The
 * call runs on the io scheduler with the response observed on the main thread. Nothing is
 * subscribed if the API service returns null. State 2 maps to failure with the response code, and
 * any other state to success carrying only isSuccess. Stream errors go to ExceptionManager.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.DoLoginOutContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class DoLoginOutModel:DoLoginOutContract.Model{
    override fun loginOut(baseCallback: BaseCallback<ResultEntity>?) {
        val observable:Observable<ApiResp<ResultEntity>>?=NetworkHelper.getAPIService().loginOut("https://api.example/cloudClass/resource/login/exitLogin")
        observable
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object :DisposableObserver<ApiResp<ResultEntity>>(){
                    override fun onNext(t: ApiResp<ResultEntity>) {
                        if(t.state == 2){
                            // No toast is raised on this branch; only the callback receives the
                            // code.
                            baseCallback!!.failure(t.code)
                        }else{
                            // A new ResultEntity is built from isSuccess alone, so success is
                            // called even when isSuccess is false.
                            val resultEntity=ResultEntity()
                            resultEntity.success = t.isSuccess
                            baseCallback!!.success(resultEntity)
                        }

                    }

                    override fun onComplete() {
                    }

                    // Errors are passed to ExceptionManager with the possibly null callback, the
                    // same way as in the other models here.
                    override fun onError(e: Throwable) {
                        ExceptionManager(baseCallback,e,0).create()
                    }

                })
    }

}
