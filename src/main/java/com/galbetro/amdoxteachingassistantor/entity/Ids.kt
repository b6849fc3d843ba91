/*
 * Serializable pair of a parent id and a list of integer ids.
 */
package com.galbetro.amdoxteachingassistantor.entity

import java.io.Serializable

class Ids :Serializable{
    var parentId: String? = ""
    var ids: List<Int>? = null
}
