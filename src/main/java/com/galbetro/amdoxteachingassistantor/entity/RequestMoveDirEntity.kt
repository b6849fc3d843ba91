/*
 * Move request holding parentId as a string and an id list that starts empty.
 */
package com.galbetro.amdoxteachingassistantor.entity

class RequestMoveDirEntity {
    var parentId: String? = ""
    var ids: MutableList<Int>? = ArrayList()
}
