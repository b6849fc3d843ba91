/*
 * Logs in with the stored telephone and password and passes the login response entity to a
 * BaseCallback. The request also sends the app's version name, which DeviceHelper reads from
 * App.instance. It runs on the io scheduler, and results are observed on the main thread. A state
 * of 2 closes the wait dialog and shows the response code as a toast. Otherwise non-null data goes
 * to success, while null data and stream errors both go through ExceptionManager.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.DoLoginContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.galbetro.amdoxteachingassistantor.utils.DeviceHelper
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.kitso.kt.view.RxToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class DoLoginModel:DoLoginContract.Model{

    /**
     * Credentials are set at construction and read when Login runs, so changing them beforehand
     * changes what is sent.
     */
    var telephone:String
    var password:String
    constructor(telephone:String,password:String){
        this.telephone=telephone
        this.password=password
    }

    override fun Login(baseCallback: BaseCallback<LoginResponesEntity>?) {
        // The version name is looked up at call time. If the service returns null, the ?. chain
        // subscribes nothing and the callback is never called.
        val observable: Observable<ApiResp<LoginResponesEntity>>? = NetworkHelper.getAPIService().loginIn("https://api.example/cloudClass/resource/login/doLogin",telephone,password,1,DeviceHelper.getVersionName(App.instance))
        observable
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : DisposableObserver<ApiResp<LoginResponesEntity>>(){
                    override fun onNext(t: ApiResp<LoginResponesEntity>) {
                        if(t.state == 2){
                            // The wait dialog is dismissed only on this branch. The success and
                            // error paths in this class do not touch it.
                            DialogManger2.getInstance().dissmissWaitDalog()
                            RxToast.error(t.code)
                        }else{
                            val data = t.data
                            if (data == null) {
                                // A missing payload is wrapped in an IllegalStateException and
                                // sent down the same ExceptionManager path as network errors, so
                                // success never receives null.
                                ExceptionManager(baseCallback, IllegalStateException("login response has no data"), 0).create()
                            } else {
                                baseCallback!!.success(data)
                            }
                        }
                    }

                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {
                        ExceptionManager(baseCallback,e,0).create()
                    }
                })
    }
}
