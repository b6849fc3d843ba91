/*
 * Requests upload setup data for a file through GetAliyunInfoModle, using the given check
 * arguments. The resulting AliyunEncodeBean goes back to the view together with the UploadRequest
 * that started the call. Failures carry a fixed endpoint address, and errors pass on unchanged.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.Aliyun.AliyunUploadClient
import com.galbetro.amdoxteachingassistantor.entity.AliyunEncodeBean
import com.galbetro.amdoxteachingassistantor.entity.ReqFileUploadCheckBean
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetaliyunInitInfoContract
import com.galbetro.amdoxteachingassistantor.mvp.model.GetAliyunInfoModle

class GetAliyunInitInfoPresenter(v: GetaliyunInitInfoContract.getInitinfoView) : GetaliyunInitInfoContract.getInitinfoPresenter {

    var v: GetaliyunInitInfoContract.getInitinfoView? = v
    /**
     * Both fields are nullable and mutable. If either is null, the safe calls make getInfo or the
     * callbacks do nothing instead of throwing.
     */
    var modle: GetaliyunInitInfoContract.Model? = GetAliyunInfoModle()

    /**
     * Each callback object captures its own uploadRequest. Overlapping calls therefore get back
     * the request they were made with, even if replies arrive in a different order.
     */
    override fun getInfo(reqArgs: ReqFileUploadCheckBean, uploadRequest: AliyunUploadClient.UploadRequest) {
        modle?.getInfo(object : BaseCallback<AliyunEncodeBean> {

            override fun success(data: AliyunEncodeBean) {
                v?.success(data, uploadRequest)
            }

            override fun error(errorCode: Int, reason: String?, step: Int) {
                v?.onError(errorCode, reason, step)
            }

            override fun failure(reason: String?) {
                v?.onFailure(reason, "https://api.example/cloudClass/teachingTool/workbench/fileUploadCheck")
            }

        }, reqArgs)
    }
}
