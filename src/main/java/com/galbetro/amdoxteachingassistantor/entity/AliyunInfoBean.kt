package com.galbetro.amdoxteachingassistantor.entity

/**
 * 阿里云OSS上传凭证信息
 **/
class AliyunInfoBean {
    /**
     * All eleven fields default to empty strings instead of null, so reads need no null check even
     * before anything is assigned.
     */
    var securityToken: String = ""
    var accessKeyId: String = ""
    var bucket: String = ""
    var accessKeySecret: String = ""
    var signature: String = ""
    var prefix: String = ""
    var expire: String = ""
    var host: String = ""
    var dir: String = ""
    var region: String = ""
    var policy: String = ""
}
