/*
 * Data class for one preview image record; equals, hashCode and copy use all nine constructor
 * properties.
 */
package com.galbetro.amdoxteachingassistantor.entity

import java.io.Serializable

/**
 * isReplace and remark are typed Any, so serializing this object fails at runtime if either holds
 * a value that is not Serializable.
 */
data class PreviewDto(
        var createBy: Int,
        var filePath: String,
        var id: Int,
        var isReplace: Any,
        var remark: Any,
        var resourceId: Int,
        var sortNum: Int,
        var srcId: Int,
        var title: String
):Serializable
