/*
 * Fetches the file count for the folder whose id was given at construction, by appending that id
 * to a fixed URL. The result is observed on the main thread. A response whose state equals 2 is
 * shown as an error toast and reported through failure with its code. Any other state goes to
 * success with the response data as it is, which may be null. The callback is declared nullable
 * but is dereferenced with !!, so callers must pass a non-null one.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.FilesEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetFilesInFileContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * id becomes the last path segment of the request URL.
 */
class GetFilesInFileModel(var id:String) : GetFilesInFileContract.Model{

    override fun getFiles(baseCallback: BaseCallback<FilesEntity>?) {
        // With id "42", the request goes to .../workbench/getFileCount/42.
        NetworkHelper.getAPIService().getFileInFile("https://api.example/cloudClass/teachingTool/workbench/getFileCount/$id")!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ApiResp<FilesEntity>>(){

                override fun onNext(apiResp: ApiResp<FilesEntity>) {
                    // State 2 is the only value treated as failure; every other state counts as
                    // success.
                    if (apiResp.state == 2) {
                        RxToast.error(apiResp.code)
                        baseCallback!!.failure(apiResp.code)
                    } else {
                        baseCallback!!.success(apiResp.data)
                    }
                }

                override fun onError(e: Throwable) {
                    // Network and parsing errors are routed to the callback through
                    // ExceptionManager.
                    ExceptionManager(baseCallback, e, 0).create()
                }

                override fun onComplete() {

                }

            })
    }


}
