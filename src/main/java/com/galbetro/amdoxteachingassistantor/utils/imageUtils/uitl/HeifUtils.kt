/*
 * Converts a HEIF image picked by Uri into a PNG with HeifConverter. heic2Png first calls
 * uriToFileApiQ to get a local file path, then starts the conversion on that file. uriToFileApiQ
 * uses file Uris as they are and copies content Uris into the app's external cache directory.
 */
package com.galbetro.amdoxteachingassistantor.utils.imageUtils.uitl

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.FileUtils
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt
import linc.com.heifconverter.HeifConverter

object HeifUtils {
    fun heic2Png(context: Context?, uri: Uri){
        // A null context throws here, before any file work.
        val path = uriToFileApiQ(context!!, uri)
        val file = File(path)
        // No conversion is started when the resolved path does not exist.
        if (!file.exists()){
            return
        }
        HeifConverter
            .useContext(context)
            .fromFile(file.path)
            .withOutputFormat(".png")
            .withOutputQuality(100)
            .saveFileWithName("Image_Converted_Name")
            .saveResultImage(true)
            .convert { responseMap ->
                val pathToStoredImage = responseMap["path_to_converted_heic"] as String
                println(pathToStoredImage)
                // The converter's result map holds both the saved PNG path and the decoded bitmap.
                val bitmap = responseMap["converted_bitmap_heic"] as Bitmap
            }
    }
    /**
     * For any other scheme, a cursor with no row, or a caught IOException, file stays null, so the
     * closing file!! throws.
     */
    fun uriToFileApiQ(context: Context, uri: Uri): String {
        var file:File? = null
        // 1.把文件拷贝到沙盒目录
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            // File Uris are not copied, so the returned path points at the original file.
            file = File(uri.path)
        } else if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            //把文件拷贝到沙盒
            val contentValues = MediaStore.MediaColumns.DISPLAY_NAME
            val contentResolver = context.contentResolver
            // Passing null projection and selection returns every column for this Uri.
            val cursor = contentResolver.query(uri, null, null, null, null)!!
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(contentValues);
                // 取出文件名
                val displayName: String = File(cursor.getString(columnIndex)).name;
                try {
                    //打开输入流
                    val inputStream = contentResolver.openInputStream(uri)

                    // The prefix lies in 1000..2000: a random value of 0.4567 gives 1456.7, which
                    // rounds to 1457, so the copy is named "1457photo.heic".
                    val outFile = File(context.externalCacheDir!!.absolutePath,((1+ Math.random()) * 1000).roundToInt().toString() + displayName)
                    //系统提供的拷贝方法
                    val fos = FileOutputStream(outFile)
                    if (inputStream != null) {
                        // android.os.FileUtils.copy exists only from API 29.
                        FileUtils.copy(inputStream, fos);
                    }
                    try {
                        fos.close();
                        inputStream!!.close();
                    } catch (e: IOException) {
                        e.printStackTrace();
                    }
                    // file is only assigned after the copy and close succeed.
                    file = outFile
                } catch (e: IOException) {
                    e.printStackTrace();
                }
            }
            cursor.close()

        }
        //转化为绝对路径
        return file!!.absolutePath

    }
}
