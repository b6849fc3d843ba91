/*
 * Requests one page of a folder's file listing from the shared API service and delivers the
 * outcome to the callback on the Android main thread. On success the response data is passed on
 * with the requested fileType stored on it as an Int. An unsuccessful response reports its code
 * through failure. A thrown error is handed to ExceptionManager with the callback.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.GetFileListBean
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetFileListContract
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetFileListModle : GetFileListContract.Model {
    override fun getList(
        baseCallback: BaseCallback<GetFileListBean>,
        parentId: String,
        fileType: String,
        pageSize: String,
        pageNum: String
    ) {
        // The network work runs on the io scheduler and the callback runs on the main thread.
        NetworkHelper.getAPIService()
            .getFileList(
                parentId,
                fileType,
                pageSize,
                pageNum
            )!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ apiResp ->
                if (apiResp.isSuccess) {
                    // fileType must be a numeric string: "3" is stored as 3, so the receiver can
                    // tell which type this page lists. A successful response must also carry
                    // non-null data.
                    baseCallback.success(apiResp.data?.apply {
                        this.fileType = fileType.toInt()
                    }!!)
                } else {
                    baseCallback.failure(apiResp.code)
                }
            }, { throwable ->
                ExceptionManager(baseCallback, throwable, 0).create()
            })
    }
}
