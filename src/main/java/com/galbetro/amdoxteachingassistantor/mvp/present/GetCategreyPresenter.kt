/*
 * Fetches a list of CategryClassicEntity items through a GetCategreyModel that takes no arguments,
 * and passes the result to the view. Each read of getCategrey sends a new request.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.CategryClassicEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetCategreyContract
import com.galbetro.amdoxteachingassistantor.mvp.model.GetCategreyModel

class GetCategreyPresenter(private val view: GetCategreyContract.View) : GetCategreyContract.Presenter {
    private val model: GetCategreyContract.Model

    init {
        model = GetCategreyModel()
    }

    // Reading this property starts the category request
    override val getCategrey: Unit
        get() {
            model.getCategrey(object : BaseCallback<List<CategryClassicEntity>> {
                override fun success(data: List<CategryClassicEntity>?) {
                    // The list goes to the view as it is, null included. An empty list and a null
                    // list therefore both reach getCategreySuccess.
                    view.getCategreySuccess(data)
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
