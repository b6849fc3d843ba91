/*
 * Models obtaining upload credentials. The presenter takes the upload-check arguments and an
 * upload request, but the model sends only the arguments and reports an AliyunEncodeBean through
 * its callback. The view's success receives that bean together with an upload request, which the
 * model never sees.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract

import com.galbetro.amdoxteachingassistantor.Aliyun.AliyunUploadClient
import com.galbetro.amdoxteachingassistantor.entity.AliyunEncodeBean
import com.galbetro.amdoxteachingassistantor.entity.ReqFileUploadCheckBean
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseModel
import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseView

/**
 * 获取阿里云上传信息
 */
interface GetaliyunInitInfoContract {
    /**
     * Receives the encoded upload info alongside an upload request, or an error with its step, or
     * a failure with its url.
     */
    interface getInitinfoView : BaseView {

        /**
         * 初始化StsToken
         */
        fun success(aliyunInfoBean: AliyunEncodeBean, uploadRequest: AliyunUploadClient.UploadRequest)

        /**
         * 接口错误返回
         */
        fun onError(errorCode: Int, message: String?, step: Int)

        /**
         * 接口失败
         */
        fun onFailure(reason: String?, url: String?)
    }

    interface getInitinfoPresenter : BasePresenter {
        /**
         * 发起请求
         */
        fun getInfo(reqArgs: ReqFileUploadCheckBean, uploadRequest: AliyunUploadClient.UploadRequest)
    }

    interface Model : BaseModel {
        /**
         * 获取Token
         * baseCallback 接口返回信息
         */
        fun getInfo(baseCallback: BaseCallback<AliyunEncodeBean>,
                    reqArgs: ReqFileUploadCheckBean)

    }
}
