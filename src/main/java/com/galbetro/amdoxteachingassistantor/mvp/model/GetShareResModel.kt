/*
 * Requests a share link for one resource, identified by the id, srcId and resType held by the
 * constructor, and reports the ShareEntity to a BaseCallback. The request runs on the IO
 * scheduler, and its response is handled on the main thread. There the response state picks the
 * path: 106 closes all activities and opens LoginActivity, 2 shows the code and forwards it as a
 * failure, and any other state delivers non-null data as success. Transport errors go to
 * ExceptionManager.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.activitys.LoginActivity
import com.galbetro.amdoxteachingassistantor.entity.ShareEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetShareLinkContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.RxActivityTool
import com.kitso.kt.view.RxToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * @Function: 获取分享资源链接
 */
class GetShareResModel(var id: String, var srcId: String, var resType: String) : GetShareLinkContract.Model {
    /**
     * baseCallback is nullable, but it is dereferenced with !! once a response arrives, so a null
     * callback throws on the main thread inside onNext.
     */
    override fun getShareLink(baseCallback: BaseCallback<ShareEntity>?) {
        var observable = NetworkHelper.getAPIService().getShareLink("https://cloud.example/cloudClass/resource/shareResource", id, srcId, resType)

        observable?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : DisposableObserver<ApiResp<ShareEntity>>() {
                    override fun onNext(t: ApiResp<ShareEntity>) {
                        // 106: 登录已过期，回到登录页
                        if (t.state == 106) {
                            RxToast.info("登录已过期！")
                            // Every tracked activity is closed before the current one is looked
                            // up, so the login screen starts from whatever activity the tool still
                            // reports; if it reports none, the redirect is skipped.
                            RxActivityTool.finishAllActivity()
                            val currentActivity = RxActivityTool.currentActivity()
                            if (currentActivity != null) {
                                RxActivityTool.skipActivity(currentActivity, LoginActivity::class.java)
                            }
                        }
                        // Since 106 is not 2, a response that triggered the expired-login redirect
                        // still falls into the else branch and reports success if it carries data.
                        if (t.state == 2) {
                            RxToast.error(t.code)
                            baseCallback!!.failure(t.code)
                        } else {
                            if (t.data != null) {
                                baseCallback!!.success(t.data!!)
                            }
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
