/*
 * Sends a list of integer ids to the permanent-delete call on an IO thread and reports the result
 * on the Android main thread through BaseCallback2, whose success carries no data.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.contract.PermanentDelFilesContract
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PermanentDelFilesModle : PermanentDelFilesContract.Model {
    override fun delete(baseCallback: BaseCallback2, reqArgs: List<Int>) {
        NetworkHelper.getAPIService()
            .permanentDelFiles(reqArgs)!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // An isSuccess response calls success(); any other response passes its code to
                // failure(), and an error thrown by the request goes to ExceptionManager instead.
                when {
                    it.isSuccess -> baseCallback.success()
                    else -> baseCallback.failure(it.code)
                }
            }) {
                ExceptionManager(baseCallback, it, 0).create()
            }
    }

}
