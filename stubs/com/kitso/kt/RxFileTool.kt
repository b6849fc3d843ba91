// Stand-in for the RxTool utility library (com.kitso.kt): conversions between image files and MediaStore Uris.
package com.kitso.kt

import android.app.Activity
import android.content.ContentUris
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object RxFileTool {
    /** The file behind [uri]: its path for file Uris, the MediaStore data column for content Uris. */
    @Suppress("DEPRECATION")
    fun getFilePhotoFromUri(context: Activity, uri: Uri?): File {
        var path = uri?.path ?: ""
        if (uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme) {
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
                if (it.moveToFirst()) {
                    path = it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) ?: path
                }
            }
        }
        return File(path)
    }

    /** The MediaStore content Uri of [imageFile], or its file Uri when MediaStore does not know it. */
    @Suppress("DEPRECATION")
    fun getImageContentUri(context: Context, imageFile: File): Uri? {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        context.contentResolver.query(
            collection,
            arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=?",
            arrayOf(imageFile.absolutePath),
            null
        )?.use {
            if (it.moveToFirst()) {
                return ContentUris.withAppendedId(collection, it.getLong(0))
            }
        }
        return if (imageFile.exists()) Uri.fromFile(imageFile) else null
    }
}
