/*
 * Reports an upload to the server through uploadCallBack with a numeric type and a request bean,
 * then tells a BaseCallback2 whether it worked. The request runs on the io scheduler and the
 * callback runs on the main thread.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.ReqUploadCallBackBean
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.contract.UploadCallBackContract
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UploadCallBackModle : UploadCallBackContract.Model {

    override fun callBack(baseCallback: BaseCallback2, type: Int, reqBean: ReqUploadCallBackBean) {
        val single = NetworkHelper.getAPIService().uploadCallBack(type, reqBean)
        // Success is judged by isSuccess, not by the state field the other models check, and a
        // failure passes the response code to failure.
        single!!.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ aliyunInfoBeanApiResp ->
                if (aliyunInfoBeanApiResp.isSuccess) {
                    baseCallback.success()
                } else {
                    baseCallback.failure(aliyunInfoBeanApiResp.code)
                }
            }, { throwable ->
                ExceptionManager(baseCallback, throwable, 0).create()
            })
    }
}
