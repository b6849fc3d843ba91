/*
 * Requests a share link for a resource. The id, srcId and resType are fixed in a GetShareResModel
 * when the presenter is built. Each getGetShareLink call starts the request and relays its outcome
 * to the view.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.ShareEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetShareLinkContract
import com.galbetro.amdoxteachingassistantor.mvp.model.GetShareResModel

class GetShareLinkPresenter(private val view: GetShareLinkContract.View, id: String, srcId: String, resType: String) : GetShareLinkContract.Presenter {

    private val model: GetShareLinkContract.Model = GetShareResModel(id, srcId, resType)

    override fun getGetShareLink() {

        model.getShareLink(object : BaseCallback<ShareEntity> {

            // data is nullable here and reaches the view unchecked, so getShareLinkSuccess must
            // handle a null ShareEntity.
            override fun success(data: ShareEntity?) {
                view.getShareLinkSuccess(data)
            }

            override fun failure(reason: String) {
                view.onFailure(reason, "https://api.example/cloudClass/resource/shareResource")
            }

            override fun error(errorCode: Int, reason: String, step: Int) {
                view.onError(errorCode, reason, step)
            }
        })
    }
}
