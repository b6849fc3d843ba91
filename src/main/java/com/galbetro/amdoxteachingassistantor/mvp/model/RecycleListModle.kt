/*
 * Fetches one page of the recycle list and reports it to a BaseCallback on the main thread. The
 * request runs on the io scheduler. A successful response with a body goes to success, any other
 * response goes to failure with its code, and a stream error goes to ExceptionManager.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.RespRecycleListBean
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.RecycleListContract
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RecycleListModle : RecycleListContract.Model {
    override fun getList(baseCallback: BaseCallback<RespRecycleListBean>, pageSize: Int, pageNum: Int) {
        // The service must return a non-null Observable, or the !! throws before anything is
        // subscribed. subscribeOn takes effect wherever it sits in the chain, so the call still
        // runs on io after observeOn.
        NetworkHelper.getAPIService()
                .recycleList(pageSize, pageNum)!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ apiResp ->
                    if (apiResp.isSuccess) {
                        // A success flag with a null body is still reported as a failure, using
                        // the response code.
                        if (apiResp.data != null) {
                            baseCallback.success(apiResp.data as RespRecycleListBean)
                        } else {
                            baseCallback.failure(apiResp.code)
                        }
                    } else {
                        baseCallback.failure(apiResp.code)
                    }
                }, {
                    ExceptionManager(baseCallback, it, 0).create()
                })
    }
}
