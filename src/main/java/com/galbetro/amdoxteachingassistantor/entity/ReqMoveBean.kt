/*
 * The constructor stores ids in a nullable var, while parentId is a non-null constructor property.
 */
package com.galbetro.amdoxteachingassistantor.entity

class ReqMoveBean (ids: List<Int>,var parentId: Int) {
    var ids: List<Int>? = ids
}
