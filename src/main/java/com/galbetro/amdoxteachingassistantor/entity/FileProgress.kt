package com.galbetro.amdoxteachingassistantor.entity

//进度监听
data class FileProgress(
    var progress: Int
)
