/*
 * Runs a paged resource search. The page number and page size are placed in the URL path, and the
 * keyword, stage, subject and chapter are passed as separate arguments. The chain uses safe calls,
 * so if getRes returns null nothing is subscribed and the callback is never called. A response
 * counts as a success only when isSuccess is true and data is non-null. Anything else is reported
 * through failure with the response message rather than a code. Thrown errors go to
 * ExceptionManager.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.ResEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetResContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * All six constructor values are fixed for this instance, so fetching another page means building
 * a new model.
 */
class GetResModel(var pageNo:String,
                  var pageCounts:String,
                  var keyWord:String,
                  var stage:String,
                  var subjectId:String,
                  var chapterId:String) : GetResContract.Model{
    override fun getRes(baseCallback: BaseCallback<ResEntity>?) {
        // With pageNo "2" and pageCounts "20", the request path ends in /resource/page/2/20.
        NetworkHelper.getAPIService()
                .getRes(
                        "https://api.example/cloudClass/class/resource/page/$pageNo/$pageCounts",keyWord,stage,subjectId,chapterId

                )?.subscribeOn(Schedulers.io())
                      ?.observeOn(AndroidSchedulers.mainThread())
                      ?.subscribe(object :DisposableObserver<ApiResp<ResEntity>?>(){
                          override fun onNext(responseResult: ApiResp<ResEntity>) {
                              // The explicit null check on data lets the !! on the next line hold.
                              if (responseResult.isSuccess && responseResult.data != null) {
                                  baseCallback!!.success(responseResult.data!!)
                              } else{
                                  // This also covers a successful response with null data, which
                                  // is reported as a failure carrying its message.
                                  baseCallback!!.failure(responseResult.message)
                              }
                          }

                          override fun onComplete() {

                          }

                          override fun onError(e: Throwable) {
                              ExceptionManager(baseCallback, e, 0).create()
                          }

                      })

    }


}
