package com.galbetro.amdoxteachingassistantor.entity

class ResultEntity {
    var success: Boolean = false
    var state: String? = null
}
