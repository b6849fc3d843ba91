/*
 * Reports an upload outcome by passing a type and a ReqUploadCallBackBean to UploadCallBackModle,
 * then informs the view. On success it echoes the caller's id back, so the view can tell which
 * item finished. Failure and error pass their details on.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.ReqUploadCallBackBean
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.contract.UploadCallBackContract
import com.galbetro.amdoxteachingassistantor.mvp.model.UploadCallBackModle

class UploadCallBackPresenter(view: UploadCallBackContract.View) : UploadCallBackContract.Presenter {
    /**
     * Both fields are nullable and public, and the init block fills them. If either is later set
     * to null, the safe calls below silently skip the request or the view report.
     */
    var view: UploadCallBackContract.View? = null
    var modle: UploadCallBackContract.Model? = null

    init {
        this.view = view
        this.modle = UploadCallBackModle()
    }

    /**
     * The id is not sent to the model. It is only captured by the callback and handed to
     * view.success.
     */
    override fun callBack(type: Int, reqBean: ReqUploadCallBackBean, id: Int) {

        modle?.callBack(object : BaseCallback2 {
            override fun success() {
                view?.success(id)
            }

            override fun failure(reason: String?) {
                view?.onFailure(
                    reason,
                    "https://classroom-api.example/cloudClass/teachingTool/workbench/rename"
                )
            }

            override fun error(errorCode: Int, reason: String?, step: Int) {
                view?.onError(errorCode, reason, step)
            }
        }, type, reqBean)
    }
}
