/*
 * Renames an item over the network and signals the outcome on a BaseCallback2, which carries no
 * payload. The request runs on io, results arrive on the main thread, and errors go to
 * ExceptionManager.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.ReqRenameBean
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.contract.RenameContract
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RenameModle : RenameContract.Model {
    override fun rename(baseCallback: BaseCallback2, parentId: String, newName: String) {
        NetworkHelper.getAPIService()
                .rename(ReqRenameBean(parentId.toInt(), newName))!!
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
