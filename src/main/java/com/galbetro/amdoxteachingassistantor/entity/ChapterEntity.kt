package com.galbetro.amdoxteachingassistantor.entity

import java.io.Serializable

//章节
class ChapterEntity : Serializable {
    var id: Int = 0
    var chapterName: String? = null
    var parentChapterIds: String? = null
    var isSelected: Boolean = false
    var children: MutableList<ChapterEntity>? = null
}
