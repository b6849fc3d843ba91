/*
 * Mutable holder for one image's id, path, name, size and date, plus a selection flag that starts
 * false.
 */
package com.galbetro.amdoxteachingassistantor.entity

class PhotoBean {
    var isSelected: Boolean = false
    var image_id: Int = 0
    var image_path: String? = null
    var image_name: String? = null
    var image_size: Int = 0
    var image_date: Long = 0
}
