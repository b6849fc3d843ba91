/*
 * Confirms a scan-code login for the scanned content and reports the result to the view. The
 * content reaches the model once in init. Reading scanLogin then sends the confirmation through a
 * callback that forwards each outcome.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.ScanConfirmContentEntity
import com.galbetro.amdoxteachingassistantor.entity.ScanLoginEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.ScanConfirmLoginContract
import com.galbetro.amdoxteachingassistantor.mvp.model.ScanConfirmLoginModel

class ScanConfirmLoginPresenter(
    private val view: ScanConfirmLoginContract.View,
    content: ScanConfirmContentEntity?
) :
    ScanConfirmLoginContract.Presenter {
    private val model: ScanConfirmLoginContract.Model

    /**
     * Each read of this property sends the confirmation again, because it has a custom getter and
     * no stored value.
     */
    override val scanLogin: Unit
        get() {
            model.scanLogin(object : BaseCallback<ScanLoginEntity> {

                override fun success(data: ScanLoginEntity?) {
                    view.scanLoginSuccess(data)
                }

                override fun failure(reason: String?) {
                    // The failure path passes a fixed endpoint string as the second argument.
                    view.onFailure(reason, "https://classroom.example/cloudClass/scancodes/login/updateWhiteboardScannedCodeSuccessfully")
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode,reason, step)
                }
            })
        }

    init {
        // The `!!` turns a null content into a NullPointerException at construction, so a
        // presenter always holds a model with content.
        model = ScanConfirmLoginModel(content!!)
    }
}
