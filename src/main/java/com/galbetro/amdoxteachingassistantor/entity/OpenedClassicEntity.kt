/*
 * Holds a serializable lesson-preparation record and its preview pages; every string field starts
 * as an empty string, while previewList stays null until it is set.
 */
package com.galbetro.amdoxteachingassistantor.entity

import java.io.Serializable

class OpenedClassicEntity:Serializable {
    //备课id
    var id=""
    //课堂名称
    var resourceName = ""
    //文件大小
    var fileSize = ""
    //文件中页数
    var previewSize=""
    //封面图片
    var coverPath=""
    //图片列表
    var previewList: List<PreviewList>?=null

    /**
     * Must also implement Serializable, because serializing the outer object also serializes each
     * element of a non-null previewList.
     */
    class PreviewList :Serializable{
        //预览图id
        var id = ""
        //备课id(如果是课堂ID，值为0)
        var resourceId = ""
        //缩略图地址
        var filePath = ""
        var createBy = ""
        //排列值
        var sortNum = ""
        var srcId = ""
        //预览图名
        var title = ""
    }
}
