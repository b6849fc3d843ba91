/*
 * Sends a list of Int ids to the batch-delete call and reports plain success or failure, with no
 * payload, through a BaseCallback2.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.contract.BatchDelContract
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BatchDelModle : BatchDelContract.Model {

    override fun batchDel(baseCallback: BaseCallback2, reqArgs: List<Int>) {
        // subscribeOn still moves the request onto an io thread even though it comes after
        // observeOn, and both lambdas run on the main thread. A false isSuccess reports the
        // response code, and thrown errors go to ExceptionManager.
        NetworkHelper.aPIService.delBatch(reqArgs)!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ vida ->
                if (vida.isSuccess) {
                    baseCallback.success()
                } else {
                    baseCallback.failure(vida.code)
                }
            }, { throwable ->
                ExceptionManager(baseCallback, throwable, 0).create()
            })
    }
}
