/*
 * Holds one page of a paged resource query: the counters on the outer class place the page among
 * all pages, and list carries the rows of that page. Neither class has behaviour of its own, so
 * every field keeps its default (0, false, null or an empty string) until something assigns it.
 * Both classes implement Serializable, so a whole page can pass through Java serialization.
 */
package com.galbetro.amdoxteachingassistantor.entity

import java.io.Serializable

class QueryClassicEntity : Serializable {

    var total: Int = 0
    /**
     * Null until assigned rather than an empty list, so readers must check for null before
     * iterating.
     */
    var list: ArrayList<ListItme>? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
    var size: Int = 0
    var startRow: Int = 0
    var endRow: Int = 0
    var pages: Int = 0
    var prePage: Int = 0
    var nextPage: Int = 0
    var isFirstPage: Boolean = false
    var isLastPage: Boolean = false
    var hasPreviousPage: Boolean = false
    var hasNextPage: Boolean = false
    var navigatePages: Int = 0
    /**
     * Also null by default, so it needs the same null check as list.
     */
    var navigatepageNums: ArrayList<Int>? = null
    var navigateFirstPage: Int = 0
    var navigateLastPage: Int = 0

    /**
     * Must stay Serializable, because Java serialization of the outer object also writes each
     * element of list, and a non-serializable element would make that write fail.
     */
    class ListItme:Serializable {
        var isSelected: Boolean = false
        var show: Boolean = false
        var hideShareBottom: Boolean = false
        var id: Int = 0
        /**
         * 手机号码
         */
        var telephone: String? = null
        /**
         * 上级id
         */
        var parentId: Int = 0
        /**
         * 资源名称
         */
        var resourceName: String? = null
        /**
         * Unlike formatSize and fileSizeName, this field is non-null and starts as an empty
         * string.
         */
        var fileSize: String = ""
        var formatSize: String? = ""
        var fileSizeName: String? = ""
        /**
         * 文件后缀 格式 .xxx
         */
        var fileSuffix: String? = null
        /**
         * 文件存储相对路径
         */
        var path: String? = null
        /**
         * 封面存储
         */
        var coverPath: String? = null
        /**
         * 用户id
         */
        var userId: Int = 0
        var userName: String? = null
        /**
         * 资源上传时间
         */
        var uploadTime: String? = null
        /**
         * 资源审核状态
         */
        var auditStatus: Int = 0
        var chapterId: String? = null
        var chapterName: String? = null
        var sourceChannel: Int = 0
        var uploadChannel: Int = 0
        var resourceType: Int = 0
        /**
         * 地区id
         */
        var districtId: String? = null
        /**
         * 地区
         */
        var provinceName: String? = null
        var srcId: String? = null
        var shareLink: String? = null
        var sourceTime: String? = null
        var isFolder: Int = 0
        var isShare: Int = 0
        var fileType: Int = 0
        var refId: String? = null
        var createBy: Int = 0
        var createByName: String? = null
        var createTime: String? = null
        var times: String? = ""
        var updateBy: Int = 0
        var updateByName: String? = null
        var updateTime: String? = null
        var isDel: Int = 0
        var deletedTime: String? = null
        var opUserId: String? = null
        var opUserName: String? = null
        var itemList: String? = null
        /**
         * Declared nullable but starts at 0, so it is null only if something assigns null to it.
         */
        var type: Int? = 0
        var keyWord: String = ""
    }
}
