/*
 * Small file helpers: extensions derived from the MIME types of content Uris, an MD5 digest of a
 * file's contents, a human-readable size string, and parts of a path string split at the last "/"
 * and ".". No state is kept, and the path helpers work purely on strings without touching the file
 * system.
 */
package com.galbetro.amdoxteachingassistantor.utils

import android.net.Uri
import android.webkit.MimeTypeMap
import com.galbetro.amdoxteachingassistantor.App
import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest
import kotlin.math.roundToInt

object FileUtils {
    /**
     * 获取文件类型
     */
    fun getFileType(uris: List<Uri>): List<String?> {
        val fileType: MutableList<String?> = ArrayList()
        // The result has one entry per Uri, in the same order; an entry is null when no extension
        // is found for that Uri's type.
        for (uri in uris) {
            fileType.add(
                MimeTypeMap.getSingleton().getExtensionFromMimeType(
                    App.instance
                        .contentResolver.getType(uri)
                )
            )
        }
        return fileType
    }

    /**
     * 获取文件的md5值
     */
    fun getFileMD5(file: File): String? {
        if (!file.isFile) {
            return null
        }
        val md2: MessageDigest
        val buffer = ByteArray(1024)
        var len: Int
        try {
            md2 = MessageDigest.getInstance("MD5")
            val fis = FileInputStream(file)
            // Reads in 1 KB chunks, feeding only the len bytes actually read into the digest until
            // read returns -1.
            while (fis.read(buffer, 0, 1024).also { len = it } != -1) {
                md2.update(buffer, 0, len)
            }
            fis.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        // BigInteger's hex form drops leading zeros, so padStart restores the full 32 hex digits
        // of the 16-byte digest.
        return BigInteger(1, md2.digest()).toString(16).padStart(32, '0')
    }

    /**
     * 获得格式化的文件大小
     */
    fun getFileSize(size: String): String {
        var morecsize = size.toDouble()
        if (morecsize < 1024) {
            return morecsize.toString() + "B"
        }
        morecsize /= 1024
        if (morecsize < 1024) {
            // Rounds to two decimals: "1536" gives "1.5KB" and "1500" gives "1.46KB". Values under
            // 1024 keep their Double form, so "500" yields "500.0B".
            return ((morecsize * 100).roundToInt() / 100.0f).toString() + "KB"
        }
        morecsize /= 1024
        if (morecsize < 1024) {
            return ((morecsize * 100).roundToInt() / 100.0f).toString() + "MB"
        }
        morecsize /= 1024
        return ((morecsize * 100).roundToInt() / 100.0f).toString() + "GB"
    }
    /**
     * 文件名
     */
    fun getFileName(path: String): String {
        return path.trim()
            .substring(path.trim().lastIndexOf("/") + 1)
    }

    /**
     * Returns the file name without its extension. A dot counts only if it comes after the last
     * slash, so "/a/b.c/file" gives "file" and "/x/y.txt" gives "y".
     */
    fun getFileNameNolastName(path: String): String {
        return path.trim().substring(
            path.trim().lastIndexOf("/") + 1,
            path.trim().lastIndexOf(".").takeIf { it > path.trim().lastIndexOf("/") } ?: path.trim().length
        )
    }

    /**
     * 文件类型
     */
    fun getPathlastName(path: String): String {
        // With no dot, lastIndexOf returns -1, so the whole trimmed path is returned.
        return path.trim().substring(path.trim().lastIndexOf(".") + 1)
    }
}
