/*
 * Content listener for TakePhotoImageAdapter whose setListener ignores the position it is given.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import com.galbetro.amdoxteachingassistantor.adapter.TakePhotoImageAdapter

class PhotoPreviewUploadActivityInitRecyclervicewClosure : TakePhotoImageAdapter.ContentListener {
    override fun setListener(position: Int) {

    }
}
