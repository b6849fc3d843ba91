/*
 * Fetches the directory list for a type and parent id and hands it to a BaseCallback as a List of
 * RespDirListBean. The request runs on the io scheduler and results arrive on the main thread. The
 * callback gets success only when isSuccess is true and data is non-null. Both other cases report
 * the response code as a failure, and stream errors go to ExceptionManager.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.RespDirListBean
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.DirListContract
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class DirListContractModle:DirListContract.Model{
    override fun getDirList(baseCallback: BaseCallback<List<RespDirListBean>>, type: String, parentId: String) {
        var dirLlist = NetworkHelper.getAPIService().getDirList(type,parentId)
        dirLlist!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if(it.isSuccess){
                        if(it.data!=null){
                            // The cast is unchecked because generic element types are erased, so
                            // elements of another type would fail only when they are read.
                            baseCallback.success(it.data as List<RespDirListBean>)
                        }else{
                            // A response with isSuccess true but null data is treated the same as
                            // a server-reported failure.
                            baseCallback.failure(it.code)
                        }
                    }else{
                        baseCallback.failure(it.code)
                    }
                },object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        ExceptionManager(baseCallback,t,0).create()
                    }
                })
    }
}
