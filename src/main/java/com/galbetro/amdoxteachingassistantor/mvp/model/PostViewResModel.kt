/*
 * Posts the PostResEntity held by the model to a fixed full address and returns a
 * PostViewResResultEntity on the main thread. The request runs on Schedulers.io. State 2 toasts
 * the code and reports failure, other states report success with the data, and request errors go
 * to ExceptionManager.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.PostResEntity
import com.galbetro.amdoxteachingassistantor.entity.PostViewResResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.PostViewResContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class PostViewResModel(var resEntity: PostResEntity) : PostViewResContract.Model {
    override fun postViewRes(baseCallback: BaseCallback<PostViewResResultEntity>?) {
        // A complete address is passed in place of a relative path, and !! throws if the service
        // method returns null.
        val observable = NetworkHelper.getAPIService().postViewRes("https://classroom.example/cloudClass/resource/browseResource",resEntity)!!
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ApiResp<PostViewResResultEntity>>(){
                override fun onNext(apiResp: ApiResp<PostViewResResultEntity>) {
                    //处理是否为假的数据---返回的数据是否正确
                    if (apiResp.state == 2){
                        RxToast.error(apiResp.code)
                        baseCallback!!.failure(apiResp.code)
                    }else{
                        // data is passed unchecked, so a response without data reaches success as
                        // null. PreviewClassicModel instead skips success when data is null.
                        baseCallback!!.success(apiResp.data)
                    }
                }

                override fun onError(e: Throwable) {
                    ExceptionManager(baseCallback,e,0).create()
                }

                override fun onComplete() {

                }
            })
    }
}
