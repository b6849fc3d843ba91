package com.galbetro.amdoxteachingassistantor.entity

//上传云课堂资源的返回
class PostViewResResultEntity {
    var id: Int = 0
}
