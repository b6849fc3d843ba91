/*
 * Sends the RenameCloudClassicRequestEntity held by the model to the service's
 * reNameByCloudClassic call. The request runs on an IO thread, and the ResultEntity is handled on
 * the main thread. Safe calls on the chain mean a null observable from the service skips the
 * request and never reaches the callback.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.RenameCloudClassicRequestEntity
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.ReNameByCloudClassicContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class ReNameByCloudClassicModel(var renameCloudClassicRequestEntity: RenameCloudClassicRequestEntity): ReNameByCloudClassicContract.Model {
    override fun reNameByCloudClassic(baseCallback: BaseCallback<ResultEntity>?) {
        NetworkHelper.getAPIService().reNameByCloudClassic(renameCloudClassicRequestEntity)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : DisposableObserver<ApiResp<ResultEntity>>() {
                override fun onNext(apiResp: ApiResp<ResultEntity>) {
                    //处理是否为假的数据---返回的数据是否正确
                    if (apiResp.state == 2) {
                        // As in PreviewClassicModel, state 2 only toasts the code and does not
                        // call failure.
                        RxToast.error(apiResp.code)
                    } else {
                        // Every state other than 2 reaches success, with data passed even when it
                        // is null. The !! on the nullable callback throws if null was passed in.
                        baseCallback!!.success(apiResp.data)
                    }
                }

                // Errors thrown by the request, such as network failures, go to ExceptionManager
                // together with the callback.
                override fun onError(e: Throwable) {
                    ExceptionManager(baseCallback, e, 0).create()
                }

                override fun onComplete() {
                }

            })

    }
}
