/*
 * Implements GetMqtInfoContract.Model as a stub: getMqtInfo returns at once and never calls the
 * callback, so a caller gets neither success nor failure. userId is stored but never read.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.entity.MqInfoEntity
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetMqtInfoContract

class GetMqtInfoModel(var userId:String) : GetMqtInfoContract.Model{
    override fun getMqtInfo(baseCallback: BaseCallback<MqInfoEntity>?) {
        // No request is made here.
    }


}
