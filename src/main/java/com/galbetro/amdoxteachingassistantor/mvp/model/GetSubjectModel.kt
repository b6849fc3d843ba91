/*
 * Fetches the subject list under a parent id and passes it to a BaseCallback, with the request on
 * the IO scheduler and the result on the main thread. Unlike the state-based models, it decides by
 * the response's isSuccess flag and reports message rather than code on failure. Transport errors
 * go to ExceptionManager.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.DictPhaseListEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetSubjectContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * @Function: 获取学科目录
 */
class GetSubjectModel(var parentId: String) : GetSubjectContract.Model {
    override fun getSubject(baseCallback: BaseCallback<List<DictPhaseListEntity>>?) {
        var subjectsList = NetworkHelper.getAPIService().getSubjectsList("https://cloud.example/cloudClass/class/resource/getSubjects", parentId)
        subjectsList?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : DisposableObserver<ApiResp<List<DictPhaseListEntity>>>() {
                    override fun onNext(t: ApiResp<List<DictPhaseListEntity>>) {
                        if (t.isSuccess) {
                            // The cast targets a nullable type, so null data reaches success as
                            // null, and on the JVM any List instance passes a cast to MutableList.
                            baseCallback!!.success(t.data as MutableList<DictPhaseListEntity>?)
                        } else {
                            baseCallback!!.failure(t.message)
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
