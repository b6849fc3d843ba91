package com.galbetro.amdoxteachingassistantor.entity

//目录
class RespDirListBean {
    var id: Int = 0
    var parentId: Int = 0
    var resourceName: String? = null
}
