package com.galbetro.amdoxteachingassistantor.entity

import java.io.Serializable

//云课堂资源（分页）
class ResEntity {
    var list: MutableList<List>? = null

    class List : Serializable {
        var itemId: Int = 0
        var title: String? = null
        var subjectName: String? = null
        var keyWord: String = ""
        var coverPath: String? = null
        var size: Int = 0
        var suffix: String? = null
        var formatSize: String? = null
        var previewSize: String? = null
        var provinceId: Int = 0
        var provinceName: String? = null
        var cityId: Int = 0
        var cityName: String? = null
        var year: String? = null
        var intro: String? = null
        var version: Int = 0
        var viewCount: Int = 0
        var downCount: Int = 0
        var updatedAt: Long? = null
        var dateline: Long? = null
        var chapterPath: kotlin.collections.List<ChapterPath>? = null
    }

    class ChapterPath : Serializable {
        var name: String? = null
    }
}
