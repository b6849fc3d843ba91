/*
 * Loads a list of WebSocketEntity for a phone number through WebSocketModel and passes it to the
 * view. On failure the view gets the reason with a fixed endpoint string, and on error the code,
 * reason and step. Each read of getWebSocketList sends the request.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.WebSocketEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.WebSocketContract
import com.galbetro.amdoxteachingassistantor.mvp.model.WebSocketModel

class WebSocketPresenter(private val view: WebSocketContract.View, phone: String) : WebSocketContract.Presenter {

    private val model: WebSocketContract.Model = WebSocketModel(phone)

    override val getWebSocketList: Unit
        get() {
            model.getWebSocketList(object : BaseCallback<List<WebSocketEntity>> {
                override fun success(data: List<WebSocketEntity>?) {
                    // The list is copied into a MutableList for the view. A null list stays null
                    // rather than becoming empty.
                    view.getWebSocketSuccess(data?.toMutableList())
                }

                override fun failure(reason: String?) {
                    view.onFailure(
                        reason,
                        "https://platform-api.example/base/socket/getBatchWebsocketByUserId"
                    )
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode, reason, step)
                }
            })
        }
}
