/*
 * Queries an update service for the latest install package and hands the returned
 * VersionInfoEntity to a BaseCallback on the main thread. The request carries a platform string,
 * an app name and the running app's version code. checkAppVersion is called while the request
 * arguments are built, so the PackageManager lookup runs on the calling thread before the
 * Observable moves to io.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.entity.VersionInfoEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.CheckAppContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class CheckedAppVersionModel : CheckAppContract.Model {

    override fun getVersion(baseCallback: BaseCallback<VersionInfoEntity>) {
        NetworkHelper.aPIService.getAppVersion("https://app-updates.example/cloudApi/apiPropagate/web/version/management/getLastInstallPackage",
            "Android","授课助手",checkAppVersion().toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ApiResp<VersionInfoEntity>>() {
                override fun onComplete() {
                }

                override fun onNext(versionInfoOldApiResp: ApiResp<VersionInfoEntity>) {
                    // Success with data passes that data on. Success with a null data payload
                    // calls neither success nor failure. A non-success response reports its
                    // message rather than its code.
                    if (versionInfoOldApiResp.isSuccess) {
                        val data = versionInfoOldApiResp.data
                        if (data != null) {
                            baseCallback.success(data)
                        }
                    } else {
                        baseCallback.failure(versionInfoOldApiResp.message)
                    }
                }

                override fun onError(e: Throwable) {
                    ExceptionManager(baseCallback, e, 0).create()
                }
            })
    }

    /**
     * Reads the versionCode of this app's own package. If the lookup throws NameNotFoundException,
     * the stack trace is printed and 0 is returned, so the request then sends "0".
     */
    fun checkAppVersion(): Int {
        val manager: PackageManager = App.instance.packageManager
        var code = 0
        try {
            val info: PackageInfo = manager.getPackageInfo(App.instance.packageName, 0)
            code = info.versionCode
        } catch (ex: PackageManager.NameNotFoundException) {
            ex.printStackTrace()
        }
        return code
    }
}
