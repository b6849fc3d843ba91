/*
 * Serializable socket message for file transfer. It carries the target id list, a type string and
 * a `DataBean` payload; `toString` prints all three.
 */
package com.galbetro.amdoxteachingassistantor.entity

import java.io.Serializable

class FileTransferSocketBean : Serializable {
    var targetIdList: List<String>? = null
    var type: String = ""
    var data: DataBean? = null


    override fun toString(): String {
        return "FileTransferSocketBean(targetIdList=$targetIdList, type='$type', data=$data)"
    }
}
