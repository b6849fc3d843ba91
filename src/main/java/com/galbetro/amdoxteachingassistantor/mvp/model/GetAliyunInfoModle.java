/*
 * Requests AliyunEncodeBean data from the API service for a given ReqFileUploadCheckBean and hands
 * the outcome to a callback. A successful response delivers its data, an unsuccessful one its
 * message, and any thrown error is passed to ExceptionManager for mapping.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model;

import com.galbetro.amdoxteachingassistantor.entity.AliyunEncodeBean;
import com.galbetro.amdoxteachingassistantor.entity.ReqFileUploadCheckBean;
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback;
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetaliyunInitInfoContract;
import com.galbetro.amdoxteachingassistantor.net.ApiResp;
import com.galbetro.amdoxteachingassistantor.net.ExceptionManager;
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GetAliyunInfoModle implements GetaliyunInitInfoContract.Model{

    @Override
    public void getInfo(final BaseCallback<AliyunEncodeBean> baseCallback, ReqFileUploadCheckBean dependent) {
        // The request runs on an IO scheduler thread and both consumers run on a freshly created
        // thread, never the Android main thread, so callers must switch threads before touching
        // views.
        NetworkHelper.INSTANCE.getAPIService().getAliyunInfo(dependent)
                .observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ApiResp<AliyunEncodeBean>>() {
                    @Override
                    public void accept(ApiResp<AliyunEncodeBean> aliyunInfoBeanApiResp) throws Exception {

                        if (aliyunInfoBeanApiResp.isSuccess()) {
                            baseCallback.success(aliyunInfoBeanApiResp.getData());
                        } else {
                            baseCallback.failure(aliyunInfoBeanApiResp.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Step 0 is handed back unchanged in the callback's error call.
                        new ExceptionManager(baseCallback, throwable, 0).create();

                    }
                });
    }


}
