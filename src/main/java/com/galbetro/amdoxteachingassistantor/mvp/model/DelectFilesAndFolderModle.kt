/*
 * Issues a delete request through the API service and reports the result to a BaseCallback2, which
 * receives no payload. The Single is subscribed on the io scheduler and its result is observed on
 * the main thread. The position of subscribeOn in the chain does not change where the subscription
 * runs. The outcome follows the response's isSuccess flag, and thrown errors go to
 * ExceptionManager.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.contract.DelectFileAndFolderContract
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class DelectFilesAndFolderModle:DelectFileAndFolderContract.Model{
    override fun delect(baseCallback: BaseCallback2, parentId: String, fileType: String) {
        val single = NetworkHelper.getAPIService().del("token","1")
        // The !! throws if the API service returns null, so nothing is subscribed in that case.
        single!!.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (it.isSuccess){
                        baseCallback.success()
                    }else{
                        baseCallback.failure(it.code)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        ExceptionManager(baseCallback,t,0).create()
                    }
                })
    }

}
