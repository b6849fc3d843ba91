/*
 * Loads one page of resources, filtered by search text, parent, audit status, folder flag and
 * resource type, and hands the resulting QueryClassicEntity to a BaseCallback. The constructor
 * fields are joined into a query string on each call. The request runs on the io scheduler, and
 * results arrive on the Android main thread. A state of 2 shows the code in an error toast and
 * fails. Otherwise, non-null data succeeds and null data fails with the code.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.QueryClassicEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetCloudClassicListContract
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.kitso.kt.view.RxToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder

/**
 * Every filter is a String appended as is, so numeric values such as pageSize must already be in
 * text form.
 */
class GetCloudClassicListModel(var pageSize:String,var pageIndex:String,var searchContent:String,var parentId:String,var auditStatus:String,var isFolder:String,var resourceType:String) : GetCloudClassicListContract.Model{
    override fun getCloudClassicList(baseCallback: BaseCallback<QueryClassicEntity>?)
    {

        // Only searchContent is URL-encoded. For example, pageSize "10", pageIndex "1" and
        // searchContent "a b" give pageSize=10&pageIndex=1&search=a+b&parentId=..., with the
        // remaining values inserted unchanged.
        NetworkHelper.getAPIService().getCloudClassicList("https://classroom.example/cloudClass/resource/page?" + "pageSize" + "=" + pageSize + "&" + "pageIndex" + "=" + pageIndex + "&" + "search" + "=" + URLEncoder.encode(searchContent, "UTF-8") + "&"+ "parentId" + "=" + parentId  + "&"+ "auditStatus" + "=" + auditStatus+ "&"+ "isFolder" + "=" + isFolder+ "&"+ "resourceType" + "=" + resourceType)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : DisposableObserver<ApiResp<QueryClassicEntity>>() {
                override fun onNext(apiResp: ApiResp<QueryClassicEntity>) {
                    // State 2 is checked first, so a failure state wins even when data is present.
                    if(apiResp.state==2){
                        RxToast.error(apiResp.code)
                        baseCallback!!.failure(apiResp.code)
                    }else if(apiResp.data != null){
                        baseCallback!!.success(apiResp.data as QueryClassicEntity)
                    }else{
                        // Null data with any other state reaches failure with the code, without
                        // the toast.
                        baseCallback!!.failure(apiResp.code)
                    }

                }
                override fun onError(e: Throwable) {
                    ExceptionManager(baseCallback,e,0).create()
                }

                override fun onComplete() {
                }

            })
    }
}
