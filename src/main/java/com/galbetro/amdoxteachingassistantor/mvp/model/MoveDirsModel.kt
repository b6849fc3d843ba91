/*
 * Sends a move request for material-library entries, built from the RequestMoveDirEntity held by
 * the constructor, and delivers the ResultEntity to a BaseCallback. The request runs on IO and the
 * response is handled on the main thread. Transport errors go to ExceptionManager.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.RequestMoveDirEntity
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.MoveDirsContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * @Function:    素材库移动的时候
 */
class MoveDirsModel(var requestEntity: RequestMoveDirEntity) : MoveDirsContract.Model {

    override fun moveDirs(baseCallback: BaseCallback<ResultEntity>?) {
        var observable = NetworkHelper.getAPIService()
                .moveDir(requestEntity)
        observable?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : DisposableObserver<ApiResp<ResultEntity>>() {
                    override fun onNext(t: ApiResp<ResultEntity>) {
                        // A state of 2 only shows the code as an error toast, and the callback
                        // receives neither success nor failure, so a caller waiting on it gets no
                        // reply in that case.
                        if (t.state == 2) {
                            RxToast.error(t.code)
                        } else {
                            // Any other state reaches success even when data is null, and a null
                            // baseCallback throws here through !!.
                            baseCallback!!.success(t.data)
                        }
                    }

                    override fun onError(e: Throwable) {
                        ExceptionManager(baseCallback, e, 0).create()
                    }

                    override fun onComplete() {

                    }
                })
    }
}
