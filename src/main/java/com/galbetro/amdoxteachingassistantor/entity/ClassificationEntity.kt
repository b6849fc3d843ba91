/*
 * Two-level selectable node. The parent holds a name, id, selection flag, adapter reference and a
 * nullable list of nested items, and each item carries its own parentId. Every id defaults to -1.
 */
package com.galbetro.amdoxteachingassistantor.entity

import com.galbetro.amdoxteachingassistantor.adapter.ClassificationItmeAdapter

class ClassificationEntity {
    var isSelected: Boolean = false
    var classicItmeEntity: MutableList<ClassificationItmeEntity>? = null
    var tag: ClassificationItmeAdapter? = null
    var classObjectName = ""
    var id = -1
    class ClassificationItmeEntity {
        var isSelected: Boolean = false
        var classObjectName = ""
        var parentId = -1
        var id = -1
    }
}
