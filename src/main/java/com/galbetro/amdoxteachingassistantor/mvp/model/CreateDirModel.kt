/*
 * Posts the current requestEntity to the create-directory call and delivers the resulting
 * GetResEntity to a BaseCallback on the main thread. Because requestEntity is a var, the value
 * held at call time is the one sent.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.GetResEntity
import com.galbetro.amdoxteachingassistantor.entity.RequestCreateDirEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.CreateDirContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class CreateDirModel(var requestEntity: RequestCreateDirEntity) : CreateDirContract.Model {

    override fun createDir(baseCallback: BaseCallback<GetResEntity>?) {
        // Because of the safe-call chain, if createDir returns null no request is made and no
        // callback ever runs.
        NetworkHelper.aPIService.createDir(requestEntity)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : DisposableObserver<ApiResp<GetResEntity>>() {
                override fun onComplete() {
                }
                override fun onNext(result: ApiResp<GetResEntity>) {
                    // State 2 shows the response code as an error toast and nothing more. Any
                    // other state passes result.data to success, and stream errors go to
                    // ExceptionManager.
                    if (result.state == 2) {
                        RxToast.error(result.code)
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
