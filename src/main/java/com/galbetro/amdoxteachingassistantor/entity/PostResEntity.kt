/*
 * Plain mutable holder whose numeric fields default to 0 and string fields to empty strings; the
 * strings are nullable, so an explicit null is stored as null rather than falling back to the
 * default.
 */
package com.galbetro.amdoxteachingassistantor.entity

//备课导出资料,上传共享资料
class PostResEntity {

    var srcId //备课Id或者课堂Id
            : Int = 0
    var chapterId = 0
    var parentChapterIds: String? = ""
    var uploadChannel = 0
    var resourceName: String? = ""
    var fileSize = 0
    var fileSuffix: String? = ""
    var districtId = 0
    var provinceName: String? = ""
    var sourceTime: String? = ""
    var year: String? = ""
    var formatSize: String? = ""
    var cityId = 0
    var citynName: String? = ""
    var intro: String? = ""
    var version = 0
    var viewCount = 0
    var downCount = 0
    var dateLine: String? = ""
    var flagName: String? = ""
    var volumeId: String? = ""
    var previewSize: String? = ""

}
