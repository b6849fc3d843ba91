/*
 * Creates a new directory. The init block stores the view and builds a NewDirModle. newDir then
 * passes that model a callback plus the type string and the ReqNewDirBean.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.ReqNewDirBean
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.contract.NewDirContract
import com.galbetro.amdoxteachingassistantor.mvp.model.NewDirModle

class NewDirPresenter(view:NewDirContract.View) : NewDirContract.getInitinfoPresenter{

    var view:NewDirContract.View?=null
    var modle:NewDirContract.Model?=null

    init {
        this.view=view
        modle=NewDirModle()
    }


    /**
     * If modle is null the call does nothing, and if view is null the outcome is dropped, because
     * both are reached only through safe calls.
     */
    override fun newDir(type: String, reqNewDirBean: ReqNewDirBean){
        modle?.newDir(object : BaseCallback2{
            override fun success() {
                // Success has no payload; the view only learns that the call finished without
                // failure.
                view?.success()
            }

            override fun failure(reason: String) {
                view?.onFailure(reason, "https://api.example/cloudClass/teachingTool/workbench/fileUploadCheck")
            }

            override fun error(errorCode: Int, reason: String, step: Int) {
                view?.onError(errorCode, reason, step)
            }
        },type,reqNewDirBean)
    }
}
