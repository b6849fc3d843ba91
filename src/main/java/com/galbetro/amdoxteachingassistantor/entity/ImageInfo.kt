package com.galbetro.amdoxteachingassistantor.entity

//选中、拍摄或上传的图片
class ImageInfo {
    var name: String? = null
    var uri: String? = null
    var url: String? = null
    var mimeType: String? = null
    var number: Int = 0
    var sort: Int = 0
    var isSelected: Boolean = false
    var isInQuery: Boolean? = null
}
