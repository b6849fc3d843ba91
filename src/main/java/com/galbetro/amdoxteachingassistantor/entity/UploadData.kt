/*
 * Serializable holder for a token, a code and a nullable FileBean list, with a readable toString.
 */
package com.galbetro.amdoxteachingassistantor.entity

import java.io.Serializable

class UploadData : Serializable {

    var filelist: List<FileBean>?=null
    var token: String=""
    var code: String=""

    override fun toString(): String {
        return "UploadData(token='$token', code='$code', filelist=$filelist)"
    }


}
