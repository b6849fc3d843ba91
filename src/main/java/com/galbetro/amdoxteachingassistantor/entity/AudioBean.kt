package com.galbetro.amdoxteachingassistantor.entity

/**
 * 音频文件的实体类
 **/
class AudioBean {
    ////音频文件id
    var audio_id: Int = 0

    ////音频文件路径
    var audio_path: String? = null

    ////音频文件名,有后缀结尾
    var audio_display_name: String? = null

    ////音频文件标题
    var audio_title: String? = null

    ////音频文件的歌手名
    var audio_artist: String? = null

    ////音频文件的专辑名
    var audio_album: String? = null

    ////音频文件的持续时间
    var audio_duration: Int = 0

    ////是否已被选中
    var isSelected = false
}
