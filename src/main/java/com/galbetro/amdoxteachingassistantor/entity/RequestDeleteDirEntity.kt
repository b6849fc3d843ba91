/*
 * Deletion request holding an id list that starts empty, plus two nullable id strings.
 */
package com.galbetro.amdoxteachingassistantor.entity

class RequestDeleteDirEntity {
    var ids: MutableList<Int>? = ArrayList()
    var fileIds: String? = null
    var dirIds: String? = null
}
