/*
 * Cancels a scan-code login for the scanned content and sends the result to the view. The content
 * goes to the model once in init. Each read of scanCancelLogin runs the call, and a callback maps
 * success, failure and error to view methods.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.ScanConfirmContentEntity
import com.galbetro.amdoxteachingassistantor.entity.ScanLoginEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.ScanCancelLoginContract
import com.galbetro.amdoxteachingassistantor.mvp.model.ScanCancelLoginModel

class ScanCancelLoginPresenter(
    private val view: ScanCancelLoginContract.View,
    content: ScanConfirmContentEntity?
) : ScanCancelLoginContract.Presenter {
    private val model: ScanCancelLoginContract.Model

    /**
     * This getter sends a new cancel request on every read.
     */
    override val scanCancelLogin: Unit
        get() {
            model.scanCancelLogin(object : BaseCallback<ScanLoginEntity> {

                // A null result entity is passed straight to the view.
                override fun success(data: ScanLoginEntity?) {
                    view.scanCancelLoginSuccess(data)
                }

                override fun failure(reason: String?) {
                    view.onFailure(reason, "https://classroom.example/cloudClass/scancodes/login/updateWhiteboardScannedCodeSuccessfully")
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode,reason, step)
                }
            })
        }

    init {
        // content may be null by type, but `!!` means a null value throws NullPointerException
        // during construction. Callers must pass real scanned content.
        model = ScanCancelLoginModel(content!!)
    }
}
