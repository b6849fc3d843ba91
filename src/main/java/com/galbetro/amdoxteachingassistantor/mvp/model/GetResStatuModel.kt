/*
 * Looks up a resource by the srcId given at construction and reduces the response to a
 * ResultEntity that carries only the success flag. onNext always calls success, even when the
 * server reports failure. Callers must therefore read the entity's success field rather than rely
 * on which callback fired. Thrown errors go to ExceptionManager. The safe-call chain means nothing
 * is sent if getResStatu returns null.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetResStatuContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * srcId is sent as the lookup argument with the fixed getResourceBySrcId URL.
 */
class GetResStatuModel(var srcId: String) : GetResStatuContract.Model{

    override fun getResStatu(baseCallback: BaseCallback<ResultEntity>) {

        // The URL is fixed, so only srcId varies between calls.
        NetworkHelper.getAPIService().getResStatu("https://api.example/cloudClass/class/resource/getResourceBySrcId", srcId)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object :DisposableObserver<ApiResp<ResultEntity>?>(){
                    override fun onNext(resStatuResponseResult: ApiResp<ResultEntity>) {
                        // A new entity is built for each response, and any response data is
                        // discarded. Only isSuccess is copied, for example false becomes success =
                        // false.
                        val resultEntity = ResultEntity()
                        resultEntity.success = resStatuResponseResult.isSuccess
                        baseCallback.success(resultEntity)

                    }

                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {
                        // Only thrown errors reach the callback's failure path, and they do so
                        // through ExceptionManager.
                        ExceptionManager(baseCallback, e, 0).create()
                    }

                })
    }


}
