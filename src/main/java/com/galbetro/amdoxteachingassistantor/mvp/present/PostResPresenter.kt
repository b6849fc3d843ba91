/*
 * Posts a PostResEntity through a PostViewResModel that is built with the presenter.
 * getPostViewRes starts that request and relays the PostViewResResultEntity, or any failure or
 * error, to the view.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.PostResEntity
import com.galbetro.amdoxteachingassistantor.entity.PostViewResResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.PostViewResContract
import com.galbetro.amdoxteachingassistantor.mvp.model.PostViewResModel

class PostResPresenter(private val view: PostViewResContract.View, postResEntity: PostResEntity?) : PostViewResContract.Presenter {

    /**
     * The !! throws a NullPointerException during construction if postResEntity is null, so
     * callers must supply a non-null entity despite the nullable parameter type.
     */
    private val model: PostViewResContract.Model = PostViewResModel(postResEntity!!)

    override fun getPostViewRes() {

        model.postViewRes(object : BaseCallback<PostViewResResultEntity> {

            override fun success(data: PostViewResResultEntity?) {
                // The result may be null and is handed to the view unchecked.
                view.postViewResSuccess(data)
            }

            override fun failure(reason: String) {
                view.onFailure(reason, "https://api.example/cloudClass/resource/browseResource")
            }

            override fun error(errorCode: Int, reason: String, step: Int) {
                // Error code, reason and step pass through unchanged to the view's shared error
                // handler.
                view.onError(errorCode, reason, step)
            }
        })
    }
}
