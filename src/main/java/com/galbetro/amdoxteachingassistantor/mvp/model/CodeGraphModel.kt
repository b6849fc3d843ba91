/*
 * Requests a code graph for the stored phone number and code type from a fixed endpoint, running
 * on an io thread and delivering results on the main thread. Unlike the phone-check and allow
 * models, it passes result.data itself to success instead of building a new ResultEntity. State 2
 * gives an error toast plus a failure with the code. Stream errors go to ExceptionManager.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.CodeGraphContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class CodeGraphModel(var phoneNumber: String, var codeType: String) : CodeGraphContract.Model {

    override fun getCodeGraph(baseCallback: BaseCallback<ResultEntity>?) {
        // The arguments go in the order codeType then phoneNumber, the reverse of the
        // constructor's order.
        NetworkHelper.aPIService.sendCodeGraph("https://cloud-class.example/cloudClass/common/getCodeGraph",codeType,phoneNumber)!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ApiResp<ResultEntity>>() {
                override fun onComplete() {
                }
                override fun onNext(result: ApiResp<ResultEntity>) {
                    if (result.state == 2) {
                        RxToast.error(result.code)
                        baseCallback!!.failure(result.code)
                    } else {
                        baseCallback!!.success(result.data)
                    }
                }
                override fun onError(e: Throwable) {
                    ExceptionManager(baseCallback, e, 0).create()
                }
            })
    }
}
