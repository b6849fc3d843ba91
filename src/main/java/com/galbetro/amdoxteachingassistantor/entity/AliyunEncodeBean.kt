/*
 * Plain holder of two nullable strings that stay null until assigned.
 */
package com.galbetro.amdoxteachingassistantor.entity

class AliyunEncodeBean {
    var ossOptions: String? = null
    var secretIv: String? = null
}
