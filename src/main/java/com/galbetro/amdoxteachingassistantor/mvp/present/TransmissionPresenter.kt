/*
 * Forwards transfer-record queries and updates to TransmissionModle, which works with
 * TransmissionEntity rows. Only getAll and getItemForId report back, through the view's success
 * and getItemForIdsuccess. The two update methods pass an id and a value down and ignore every
 * callback outcome. Every failure and error branch is also ignored.
 */
package com.galbetro.amdoxteachingassistantor.mvp.present

import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.contract.TransmissionContract
import com.galbetro.amdoxteachingassistantor.mvp.model.TransmissionModle
import com.galbetro.amdoxteachingassistantor.room.TransmissionEntity

class TransmissionPresenter : TransmissionContract.Presenter {

    constructor(view: TransmissionContract.View) {
        this.view = view
        this.modle = TransmissionModle()
    }

    /**
     * This constructor leaves the lateinit view unset. Any success callback from getAll or
     * getItemForId would then throw UninitializedPropertyAccessException when it reaches the view,
     * so only the update methods can be used here.
     */
    constructor() {
        this.modle = TransmissionModle()
    }

    lateinit var view: TransmissionContract.View
    lateinit var modle: TransmissionContract.Model

    override fun getAll() {
        // The loaded list goes to the view unchanged. A failure or error gives the view no signal
        // at all.
        modle.getAll(object : BaseCallback<List<TransmissionEntity>> {
            override fun failure(reason: String?) {

            }

            override fun error(errorCode: Int, reason: String?, step: Int) {

            }

            override fun success(data: List<TransmissionEntity>) {
                view.success(data)
            }
        })
    }


    /**
     * Passes the callback first, then id and currentSize, in that order. The stored size is
     * written without any result reaching the view.
     */
    override fun updateCurrentSizrById(id: Int, currentSize: Long) {
        modle.updateCurrentSizeById(object : BaseCallback2 {
            override fun success() {

            }

            override fun failure(reason: String?) {

            }

            override fun error(errorCode: Int, reason: String?, step: Int) {

            }
        }, id, currentSize)
    }

    /**
     * Same pattern as the size update: the processing flag for the row with this id is passed
     * down, and the outcome is discarded.
     */
    override fun updateisProcesSingByid(id: Int, isProcesSing: Int) {
        modle.updateisProcesSingByid(object : BaseCallback2 {
            override fun success() {

            }

            override fun failure(reason: String?) {

            }

            override fun error(errorCode: Int, reason: String?, step: Int) {

            }
        }, id, isProcesSing)
    }

    override fun getItemForId(id: Int) {
        // Here the id comes before the callback, unlike the two update calls. Only success reaches
        // the view.
        modle.getItemForId(id, object : BaseCallback<TransmissionEntity> {
            override fun success(data: TransmissionEntity) {
                view.getItemForIdsuccess(data)
            }

            override fun failure(reason: String?) {

            }

            override fun error(errorCode: Int, reason: String?, step: Int) {

            }

        })
    }
}
