/*
 * Serializable model of one document file and its list state. The constructor takes `doc_type` and
 * `path` as plain parameters and copies them into nullable properties, so later code can clear
 * them to null. `mimeType` is meant to hold one of the companion FILE_TYPE codes, from 0 for
 * unknown to 5 for TXT. `isSelected`, `show` and `hideShareBottom` are UI flags kept beside the
 * file data.
 */
package com.galbetro.amdoxteachingassistantor.entity

import java.io.Serializable

class DocumentFileEntity(
    var id: Int,
    var displayName: String,
    doc_type: String,
    var size: Long,
    var modified_date: Long,
    path: String,
    var mimeType: Int?,
    var isSelected: Boolean
) : Serializable {
    var doc_type: String? = doc_type
    var path: String? = path
    var hideShareBottom: Boolean = false
    var createTime: String? = "";
    var type: Int? = 0;
    var keyWord = "";

    var show: Boolean = false

    /**
     * Category codes compared against `mimeType`: 0 stands for any unknown format.
     */
    companion object {
        /**
         * 未知格式文件
         */
        val FILE_TYPE_NONE = 0

        /**
         * doc文件
         */
        val FILE_TYPE_DOC = 1

        /**
         * xls文件
         */
        val FILE_TYPE_XLS = 2

        /**
         * ppt文件
         */
        val FILE_TYPE_PPT = 3

        /**
         * pdf类型
         */
        val FILE_TYPE_PDF = 4

        /**
         * TXT类型
         */
        val FILE_TYPE_TXT = 5

    }
}
