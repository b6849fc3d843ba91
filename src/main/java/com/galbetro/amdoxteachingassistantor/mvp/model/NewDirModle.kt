/*
 * Creates a directory of the given type from a ReqNewDirBean and reports the outcome through
 * BaseCallback2: success with no value when the response's isSuccess is true, otherwise failure
 * with its code.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.ReqNewDirBean
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.contract.NewDirContract
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NewDirModle : NewDirContract.Model {

    override fun newDir(baseCallback: BaseCallback2, type: String, reqNewDirBean: ReqNewDirBean) {
        val single = NetworkHelper.getAPIService().newDir(type, reqNewDirBean)
        // !! throws if the API service returns no Single, and subscribeOn still moves the request
        // to IO even though it follows observeOn.
        single!!.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ aliyunInfoBeanApiResp ->
                    if (aliyunInfoBeanApiResp.isSuccess) baseCallback.success() else baseCallback.failure(aliyunInfoBeanApiResp.code)
                }, {
                    // Network or parsing errors from the Single are handed to ExceptionManager
                    // together with the same callback.
                    ExceptionManager(baseCallback, it, 0).create()
                })
    }
}
