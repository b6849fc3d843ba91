/*
 * Requests the chapter list for one id from a fixed endpoint and hands it to a BaseCallback. The
 * call runs on the io scheduler and reports on the Android main thread. isSuccess chooses between
 * success with the response data and failure with the response message, while stream errors go to
 * ExceptionManager. If getChapter returns null, the safe-call chain skips the subscription, so the
 * callback never fires.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.ChapterEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetChaptersContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * id is passed as the second argument of getChapter on every call.
 */
class GetCaptersModel(var id: String) : GetChaptersContract.Model {
    override fun getChapters(baseCallback: BaseCallback<List<ChapterEntity>>?) {
        NetworkHelper.getAPIService().getChapter("https://classroom.example/cloudClass/class/resource/getChapters", id)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : DisposableObserver<ApiResp<List<ChapterEntity>>>() {
                override fun onNext(apiResp: ApiResp<List<ChapterEntity>>){
                    if (apiResp.isSuccess) {
                        // The cast target is nullable, so a null data field reaches success as
                        // null instead of throwing.
                        baseCallback!!.success(apiResp.data as MutableList<ChapterEntity>?)
                    } else {
                        baseCallback!!.failure(apiResp.message)
                    }
                }

                override fun onError(e: Throwable) {
                    ExceptionManager(baseCallback, e, 0).create()
                }

                override fun onComplete() {
                }
            })
    }

}
