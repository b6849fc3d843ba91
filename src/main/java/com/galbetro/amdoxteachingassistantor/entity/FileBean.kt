/*
 * Holds a file's path, size, suffix and name as a mutable Serializable value that can be built
 * with or without field values.
 */
package com.galbetro.amdoxteachingassistantor.entity

import java.io.Serializable

class FileBean(
    var filePath: String,
    var fileSize: Long,
    var fileSuffix: String,
    var fileName: String,
) : Serializable {
    /**
     * Starts with empty strings and zero size, so callers can fill the var fields afterward.
     */
    constructor() : this("", 0, "", "") {

    }

    override fun toString(): String {
        return "FileBean(filePath='$filePath', fileSize=$fileSize, fileSuffix='$fileSuffix', fileName='$fileName')"
    }
}
