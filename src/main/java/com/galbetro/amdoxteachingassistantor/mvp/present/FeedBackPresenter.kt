/*
 * Wraps a FeedBackEntity in a FeedBackModel at construction. Each read of feedBack asks the model
 * to submit it, then sends the ResultEntity to feedBackSuccess, a failure reason plus a fixed
 * endpoint address to onFailure, and error details to onError.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.FeedBackEntity
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.FeedBackContract
import com.galbetro.amdoxteachingassistantor.mvp.model.FeedBackModel

class FeedBackPresenter(private val view: FeedBackContract.View, feedBackEntity: FeedBackEntity)  : FeedBackContract.Presenter {
    private val model: FeedBackContract.Model

    init {
        // The model is built once from this entity and nothing replaces it later, so different
        // feedback needs a new presenter.
        model = FeedBackModel(feedBackEntity)
    }

    // Reading this property sends the feedback
    override val feedBack: Unit
        get() {
            model.feedBack(object : BaseCallback<ResultEntity> {
                override fun success(data: ResultEntity?) {
                    view.feedBackSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(reason, "https://api.example/cloudClass/resource/login/addOpinion")
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode, reason, step)
                }

            })
        }
}
