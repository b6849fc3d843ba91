/*
 * Runs a scan-code login through ScanLoginModel and passes the outcome to the view. Success hands
 * over the ScanLoginEntity. Failure hands over the reason with a fixed endpoint string, and error
 * passes code, reason and step unchanged. The request runs each time the scanLogin property is
 * read, not when the presenter is built.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.entity.ScanContentEntity
import com.galbetro.amdoxteachingassistantor.entity.ScanLoginEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.ScanLoginContract
import com.galbetro.amdoxteachingassistantor.mvp.model.ScanLoginModel

class ScanLoginPresenter(private val view: ScanLoginContract.View, content: ScanContentEntity?) : ScanLoginContract.Presenter {

    /**
     * The model is built once from content. If content is null, the let returns null and the !!
     * throws NullPointerException, so the presenter cannot be created without it.
     */
    private val model: ScanLoginContract.Model = content?.let { ScanLoginModel(it) }!!

    override val scanLogin: Unit
        get() {
            // Only one of the three callback methods is expected per request, and each maps
            // straight onto a view method.
            model.scanLogin(object : BaseCallback<ScanLoginEntity> {
                override fun failure(reason: String?) {
                    view.onFailure(
                        reason,
                        "https://classroom-api.example/cloudClass/scancodes/login/updateWhiteboardScannedCode"
                    )
                }

                override fun error(errorCode: Int, reason: String?, step: Int) {
                    view.onError(errorCode, reason, step)
                }

                override fun success(data: ScanLoginEntity?) {
                    view.scanLoginSuccess(data)
                }

            })
        }
}
