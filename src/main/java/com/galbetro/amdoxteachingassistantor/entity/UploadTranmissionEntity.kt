/*
 * Gives each list row its view type for a multi-item adapter. Rows carrying a TransmissionEntity
 * become pressing or finish items according to haveCallBack. Rows without one act as section
 * titles, chosen through titleType.
 */
package com.galbetro.amdoxteachingassistantor.entity

import com.galbetro.amdoxteachingassistantor.room.TransmissionEntity
import com.chad.library.adapter.base.entity.MultiItemEntity

class UploadTranmissionEntity : MultiItemEntity {
    var tranmissionEntity: TransmissionEntity? = null
    var titleType: Int? = Upload_Pressing_Title

    /**
     * An attached entity takes precedence over titleType. For example, haveCallBack 0 yields 1,
     * and any other value yields 2.
     */
    override fun getItemType(): Int {
        if (tranmissionEntity != null) {
            if (tranmissionEntity!!.haveCallBack == 0) {
                return Upload_Pressing
            } else {
                return Upload_Finish
            }
        }
        // Any titleType other than 3, including null, falls through to the finish title type 4.
        if (titleType != null) {
            if (titleType == Upload_Pressing_Title) {
                return Upload_Pressing_Title
            } else {
                return Upload_Finish_Title
            }
        }
        return Upload_Finish_Title
    }

    companion object {
        const val Upload_Finish = 2
        const val Upload_Pressing = 1
        const val Upload_Pressing_Title = 3
        const val Upload_Finish_Title = 4
    }
}
