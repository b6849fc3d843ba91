package com.galbetro.amdoxteachingassistantor.utils

import java.util.Locale

/**
 * 按文件后缀判断媒体类型
 */
object MediaFile {
    private val IMAGE_TYPES = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif", "wbmp")
    private val VIDEO_TYPES = setOf("mp4", "m4v", "3gp", "3gpp", "3g2", "mkv", "webm", "ts", "avi", "mov", "flv", "wmv", "mpg", "mpeg")
    private val AUDIO_TYPES = setOf("mp3", "m4a", "wav", "amr", "awb", "aac", "ogg", "oga", "flac", "wma", "mid", "midi")

    @JvmStatic
    fun isImageFileType(path: String?): Boolean = getSuffix(path) in IMAGE_TYPES

    @JvmStatic
    fun isVideoFileType(path: String?): Boolean = getSuffix(path) in VIDEO_TYPES

    @JvmStatic
    fun isAudioFileType(path: String?): Boolean = getSuffix(path) in AUDIO_TYPES

    private fun getSuffix(path: String?): String? {
        if (path == null) return null
        val name = path.substringBefore('?').substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        return if (dot < 0) null else name.substring(dot + 1).lowercase(Locale.ROOT)
    }
}
