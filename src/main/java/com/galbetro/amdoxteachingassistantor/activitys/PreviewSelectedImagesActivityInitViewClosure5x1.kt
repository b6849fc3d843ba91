/*
 * Comparator that orders ImageInfo items by ascending sort value and returns 0 only when the two
 * items are equal; a null item throws.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import com.galbetro.amdoxteachingassistantor.entity.ImageInfo

class PreviewSelectedImagesActivityInitViewClosure5x1 : Comparator<ImageInfo?> {
    override fun compare(o1: ImageInfo?, o2: ImageInfo?): Int {
        return if (o1!!.sort > o2!!.sort) {
            1
        } else if (o1 == o2) {
            0
        } else {
            -1
        }
    }
}
