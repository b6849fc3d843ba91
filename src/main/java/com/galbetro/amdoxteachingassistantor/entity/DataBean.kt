/*
 * Serializable record of a code, device type, device name, token and a nullable file list. Its
 * toString spells out all five fields, the token included.
 */
package com.galbetro.amdoxteachingassistantor.entity

import java.io.Serializable

class DataBean() : Serializable {
    var code = ""
    var deviceType = ""
    var deviceName = ""
    var filelist: List<FileBean>? = null
    var token = ""

    override fun toString(): String {
        return "DataBean(code='$code', deviceType='$deviceType', deviceName='$deviceName', filelist=$filelist, token='$token')"
    }

}
