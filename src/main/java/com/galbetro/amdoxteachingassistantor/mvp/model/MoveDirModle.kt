/*
 * Moves the directories with the given ids into a parent directory and reports plain success, or
 * failure with the response code, through BaseCallback2.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.ReqMoveBean
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.contract.MoveDirContract
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MoveDirModle : MoveDirContract.Model {
    override fun moveDir(baseCallback: BaseCallback2, ids: ArrayList<Int>, parentId: String) {
        // parseInt runs before any request is made, so a non-numeric parentId such as "abc" throws
        // NumberFormatException straight to the caller instead of reaching the error handler.
        val single = NetworkHelper.getAPIService().moveDir(ReqMoveBean(ids, Integer.parseInt(parentId)))
        // subscribeOn applies wherever it sits in the chain, so the request still runs on IO even
        // though observeOn comes first, and both handlers run on the main thread.
        single!!.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ aliyunInfoBeanApiResp -> if (aliyunInfoBeanApiResp.isSuccess) baseCallback.success() else baseCallback.failure(aliyunInfoBeanApiResp.code) }, { throwable -> ExceptionManager(baseCallback, throwable, 0).create() })

    }
}
