package com.galbetro.amdoxteachingassistantor.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream

/**
 * 由 Uri 得到文件的绝对路径；拿不到真实路径时复制到缓存目录
 */
object GetFilePathFromUri {
    fun getFileAbsolutePath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        return when (uri.scheme) {
            null, ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT -> queryDataColumn(context, uri)?.takeIf { File(it).exists() }
                ?: copyToCache(context, uri)
            else -> null
        }
    }

    private fun queryDataColumn(context: Context, uri: Uri): String? {
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && it.moveToFirst()) it.getString(index) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        val resolver = context.contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index >= 0 && it.moveToFirst()) it.getString(index) else null
        } ?: "file_${System.currentTimeMillis()}"
        val dir = File(context.cacheDir, "uri_files").apply { mkdirs() }
        val safeName = File(name).name.takeIf { it.isNotEmpty() && it != "." && it != ".." }
            ?: "file_${System.currentTimeMillis()}"
        val target = File(dir, safeName)
        return try {
            resolver.openInputStream(uri)?.use { input ->
                FileOutputStream(target).use { output -> input.copyTo(output) }
                target.absolutePath
            }
        } catch (e: Exception) {
            null
        }
    }
}
