/*
 * Plain holder with three nullable fields: the suffix list starts empty, the size starts at 0, and
 * resourceType starts null.
 */
package com.galbetro.amdoxteachingassistantor.entity

class ReqFileUploadCheckBean{
    //--------------------------文件上传前校验（文件类型和总空间大小）请求参数-----------------------------
    var fileSuffixArry: List<String>? = ArrayList()//文件后缀数组  非必须
    /**
     * Starts null even though marked as required, so the caller must set it before sending.
     */
    var resourceType : Int? = null//资源类型 不能为空
    /**
     * A Long, so byte totals above the Int range still fit.
     */
    var totalFileSize: Long? = 0//文件总大小，单位B
    //--------------------------文件上传前校验（文件类型和总空间大小）请求参数-----------------------------
}
