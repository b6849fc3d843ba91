/*
 * Holds a directory count and a courseware count, both stored as strings.
 */
package com.galbetro.amdoxteachingassistantor.entity

/**
 * 描述：文件实体类
 */
class FilesEntity {
    var dirCount: String = ""
    var coursewareCount: String = ""
}
