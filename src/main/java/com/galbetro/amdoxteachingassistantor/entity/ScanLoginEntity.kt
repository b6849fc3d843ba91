package com.galbetro.amdoxteachingassistantor.entity

//扫码登录的状态
class ScanLoginEntity {
    var codeStateEnum: String? = null
}
