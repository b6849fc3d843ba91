package com.galbetro.amdoxteachingassistantor.utils

import java.io.File

object FileSizeUtil {
    private const val SIZETYPE_B = 1
    private const val SIZETYPE_KB = 2
    private const val SIZETYPE_MB = 3
    private const val SIZETYPE_GB = 4

    /**
     * 文件或文件夹的大小
     * @param sizeType 单位：1 B，2 KB，3 MB，4 GB
     */
    @JvmStatic
    fun getFileOrFilesSize(filePath: String?, sizeType: Int): Double {
        if (filePath == null) return 0.0
        val file = File(filePath)
        val size = if (file.isDirectory) getFolderSize(file) else file.length()
        return when (sizeType) {
            SIZETYPE_KB -> size / 1024.0
            SIZETYPE_MB -> size / (1024.0 * 1024)
            SIZETYPE_GB -> size / (1024.0 * 1024 * 1024)
            else -> size.toDouble()
        }
    }

    private fun getFolderSize(dir: File): Long {
        var size = 0L
        dir.listFiles()?.forEach { size += if (it.isDirectory) getFolderSize(it) else it.length() }
        return size
    }
}
