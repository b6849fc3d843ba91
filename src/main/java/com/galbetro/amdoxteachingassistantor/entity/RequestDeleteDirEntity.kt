package com.galbetro.amdoxteachingassistantor.entity

class RequestDeleteDirEntity {
    var ids: List<Int>? = ArrayList()
}
