/*
 * Holds the fields for creating a folder; apart from the Int parentId, every field, including
 * isFolder and resourceType, is a string starting empty.
 */
package com.galbetro.amdoxteachingassistantor.entity

import java.io.Serializable

class RequestCreateDirEntity : Serializable {
    var parentId: Int = 0
    var resourceName: String = ""
    var isFolder: String = ""
    var uploadChannel: String = ""
    var srcId: String = ""
    var parentChapterIds: String = ""
    var chapterId: String = ""
    var chapterName: String = ""
    var resourceType: String = ""
}
