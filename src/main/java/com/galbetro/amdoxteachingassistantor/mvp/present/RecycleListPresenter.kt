/*
 * Pages through a list from the model and passes each outcome to the view. getList forwards the
 * page size and number to the model with a callback. All calls go through nullable references.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.RespRecycleListBean
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.RecycleListContract
import com.galbetro.amdoxteachingassistantor.mvp.model.RecycleListModle

class RecycleListPresenter(view: RecycleListContract.View) : RecycleListContract.Presenter {
    /**
     * Both references are public nullable vars. If either is set to null, getList does nothing and
     * the callback never reaches the view.
     */
    var view: RecycleListContract.View? = view
    var model: RecycleListContract.Model? = RecycleListModle()
    override fun getList(pageSize: Int, pageNum: Int) {
        // The callback comes first and pageSize then pageNum follow it, in the order the model
        // expects.
        model?.getList(object : BaseCallback<RespRecycleListBean> {
            override fun success(data: RespRecycleListBean) {
                view?.success(data)
            }

            override fun failure(reason: String?) {
                view?.onFailure(reason, "https://classroom.example/cloudClass/teachingTool/workbench/dirList")
            }

            override fun error(errorCode: Int, reason: String?, step: Int) {
                view?.onError(errorCode,reason, step)
            }

        }, pageSize, pageNum)
    }
}
