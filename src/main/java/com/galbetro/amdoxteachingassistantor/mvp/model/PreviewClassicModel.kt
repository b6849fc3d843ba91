/*
 * Fetches the PreviewClassicEntity list for the itemId given at construction from a fixed address.
 * The call runs on an IO thread, and the result is delivered on the main thread. The whole chain
 * uses safe calls, so if the service returns null, no request is made and the callback is never
 * called.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.PreviewClassicEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.PreviewClassicContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class PreviewClassicModel (var itemId:String) :PreviewClassicContract.Model{
    override fun getPreviewClassic(baseCallback: BaseCallback<List<PreviewClassicEntity>>) {
        NetworkHelper.getAPIService().getPreviewClassicList("https://classroom.example/cloudClass/class/resource/getPreview",itemId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : DisposableObserver<ApiResp<List<PreviewClassicEntity>>>(){
                override fun onNext(apiResp: ApiResp<List<PreviewClassicEntity>>) {
                    //处理是否为假的数据---返回的数据是否正确
                    if (apiResp.state == 2){
                        // For state 2 only a toast with the code is shown; failure is not called
                        // on the callback here.
                        RxToast.error(apiResp.code)
                    }else{
                     // A successful response with null data calls nothing on the callback, so the
                     // caller gets neither success nor failure.
                     apiResp.data?.let { baseCallback.success(it) }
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
