package com.galbetro.amdoxteachingassistantor.entity

/**
 * 视频文件的实体类
 **/
class VideoBean {
    var video_id: Int = 0
    var video_path: String? = null
    var video_displayName: String? = null
    var video_title: String? = null
    var video_duration: Int = 0
}
