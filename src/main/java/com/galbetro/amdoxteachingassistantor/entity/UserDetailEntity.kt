package com.galbetro.amdoxteachingassistantor.entity

//用户详细信息
class UserDetailEntity {
    var userRelateList: List<UserRelate>? = null
    var sessionUser: SessionUser? = null

    class UserRelate {
        var dictDataConfigName: String? = null
    }

    class SessionUser {
        var openid: String? = null
        var petName: String? = null
    }
}
