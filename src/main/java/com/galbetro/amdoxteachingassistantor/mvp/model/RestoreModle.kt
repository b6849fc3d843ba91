/*
 * Restores the items whose integer ids are given and reports the outcome on a BaseCallback2. The
 * request runs on io and results arrive on the main thread. isSuccess picks between success and
 * failure with the code, and errors go to ExceptionManager.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.contract.RestoreContract
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RestoreModle : RestoreContract.Model {
    override fun restore(baseCallback: BaseCallback2, reqArgs: List<Int>) {
        // reqArgs is sent as given, so even an empty list is posted, and the server's answer
        // decides the branch.
        NetworkHelper.getAPIService().restore(reqArgs)!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ apiResp ->
                    if (apiResp.isSuccess) {
                        baseCallback.success()
                    } else {
                        baseCallback.failure(apiResp.code)
                    }
                }, {
                    ExceptionManager(baseCallback, it, 0).create()
                })
    }
}
