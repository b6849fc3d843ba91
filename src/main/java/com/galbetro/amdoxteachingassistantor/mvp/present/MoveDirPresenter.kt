/*
 * Moves items into a target directory. The constructor stores the view and creates a MoveDirModle.
 * moveDir then hands that model a callback together with the id list and the target id.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.contract.MoveDirContract
import com.galbetro.amdoxteachingassistantor.mvp.model.MoveDirModle

class MoveDirPresenter (  view: MoveDirContract.View):MoveDirContract.MoveDirPresenter{

    /**
     * Both fields are public and nullable. Setting view to null makes every later callback a no-op
     * through the safe calls below.
     */
    var view:MoveDirContract.View?=null
    var modle:MoveDirContract.Model?=null

    init {
        this.view=view
        modle=MoveDirModle()
    }


    /**
     * If modle has been set to null, nothing is sent and no callback fires.
     */
    override fun moveDir(list: ArrayList<Int>,targetId:String) {
        modle?.moveDir(object : BaseCallback2{
            override fun success() {
                // Success carries no data; it only signals completion.
                view?.success()
            }

            override fun failure(reason: String) {
                view?.onFailure(reason, "https://api.example/cloudClass/teachingTool/workbench/fileUploadCheck")
            }

            override fun error(errorCode: Int, reason: String, step: Int) {
                view?.onError(errorCode, reason, step)
            }
        },list,targetId)
    }
}
