/*
 * Builds a GetCaptersModel for one id. Each read of getChapters fetches that id's chapter list and
 * sends the list, a failure reason with a fixed endpoint address, or error details to the matching
 * view method.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.ChapterEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetChaptersContract
import com.galbetro.amdoxteachingassistantor.mvp.model.GetCaptersModel

class GetCaptersPresenter(private val view: GetChaptersContract.View, id: String) : GetChaptersContract.Presenter {
    /**
     * Reassigning id after construction does not affect requests. The model was already created
     * with the constructor's value, and it holds no reference back to this presenter.
     */
    var id: String
    private val model: GetChaptersContract.Model

    init {
        this.id = id
        model = GetCaptersModel(this.id)
    }

    // Reading this property starts the chapter request
    override val getChapters: Unit
        get() {
            model.getChapters(object : BaseCallback<List<ChapterEntity>> {
                override fun success(data: List<ChapterEntity>?) {
                    view.getChaptersSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(reason, "https://api.example/cloudClass/class/resource/getDictDataConfigTree")
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode, reason, step)
                }

            })
        }
}
