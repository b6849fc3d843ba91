/*
 * Serializable pairing of a nullable target id list with a nullable UploadData payload, both shown
 * by toString.
 */
package com.galbetro.amdoxteachingassistantor.entity

import java.io.Serializable

class UploadFileTransferSocketBean : Serializable {
    var targetIdList: List<String>? = null
    var data: UploadData ?= null

    override fun toString(): String {
        return "UploadFileTransferSocketBean(targetIdList=$targetIdList, data=$data)"
    }


}
