/*
 * Scans the device's external MediaStore collections for images, videos, audio and documents,
 * turning each accepted cursor row into a bean and storing it in the matching shared list held by
 * Constants. Each query method clears its target list and refills it, so a call replaces earlier
 * results instead of appending, and any reader of those lists can see them partly filled while a
 * scan runs. Rows are filtered in the loop by path, size, duration or extension before a bean is
 * built. Videos are checked against a fixed set of suffixes. Documents are screened by a helper,
 * given a type code from their suffix, and kept in descending modified_date order by a private
 * comparator.
 */
package com.galbetro.amdoxteachingassistantor.utils

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import android.util.Log

import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.config.Constants
import com.galbetro.amdoxteachingassistantor.entity.AudioBean
import com.galbetro.amdoxteachingassistantor.entity.DocumentFileEntity
import com.galbetro.amdoxteachingassistantor.entity.PhotoBean
import com.galbetro.amdoxteachingassistantor.entity.VideoBean

import java.io.File
import java.util.Collections
import java.util.Comparator
import java.util.Locale

class MediaCursorUtils {

    companion object {
        /**
         * Lower-case suffixes accepted by queryVideos. The suffix after the last dot is
         * lower-cased and looked up here, so "clip.MP4" matches through "mp4" while "clip.webm" is
         * rejected.
         */
        private val videoFormatList = mutableListOf<String>()

        init {
            videoFormatList.add("mp4")
            videoFormatList.add("avi")
            videoFormatList.add("mov")
            videoFormatList.add("mkv")
            videoFormatList.add("3gp")
        }

        /**
         * Rebuilds Constants.photoBeanList from the external images collection, asking the
         * provider for rows ordered by DATE_TAKEN descending. The loop checks each row again and
         * adds a PhotoBean only when DATA is non-null and SIZE is above zero, so list order
         * follows the cursor order.
         */
        fun queryImages() {
            val res = App.instance.applicationContext.contentResolver
            val photoBeanList = Constants.photoBeanList
            photoBeanList.clear()
            val proj = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.SIZE)
            val c = res.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, "(" + MediaStore.Images.Media.MIME_TYPE + "=? or "
                    + MediaStore.Images.Media.MIME_TYPE + "=? or "
                    + MediaStore.Images.Media.MIME_TYPE + "=? or "
                    + MediaStore.Images.Media.MIME_TYPE + "=? ) and "
                    + MediaStore.Images.Media.SIZE + " > 0", arrayOf("image/jpg", "image/png", "image/jpeg"), MediaStore.Images.Media.DATE_TAKEN + " desc")

            //遍历查询
            photoBeanList.clear()
            // The cursor is asserted non-null, so a null result from the resolver throws here
            // before any row is read.
            while (c!!.moveToNext()) {
                val photoBean = PhotoBean()
                val id = c.getInt(c.getColumnIndex(MediaStore.Images.Media._ID))
                val path = c
                        .getString(c.getColumnIndex(MediaStore.Images.Media.DATA))
                val displayName = c.getString(c.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
                val date = c
                        .getLong(c.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN))
                val size = c.getInt(c.getColumnIndex(MediaStore.Images.Media.SIZE))
                if (path != null && size > 0) {
                    photoBean.image_id = id
                    photoBean.image_path = path
                    photoBean.image_name = displayName
                    photoBean.image_date = date
                    photoBean.image_size = size
                    photoBeanList.add(photoBean)
                }
            }
            c.close()
        }

        /**
         * Rebuilds Constants.videoBeanList from the external video collection in the provider's
         * default order. When the query returns null or zero rows it logs and returns before the
         * clear below, so in those cases the list keeps whatever the previous call left in it.
         */
        fun queryVideos() {
            val c: Context = App.instance
            val projection = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media.SIZE)
            val selection: String? = null
            val selectionArgs: Array<String>? = null
            val sortOrder: String? = null
            val columns = arrayOf(MediaStore.Video.Thumbnails.DATA, // 路径
                    MediaStore.Video.Thumbnails.VIDEO_ID // 缩略图的id
            )

            // 查询的uri
            val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

            // 查询系统视频
            val mCursor = c.contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
            if (mCursor == null) {
                Log.e("MediaCursorUtils", "queryVideos() failed. mCursor=null")
                return
            }
            val mCursorCount = mCursor.count
            Log.e("MediaCursorUtils", "queryVideos(). mCursor.getCount()=$mCursorCount")
            if (mCursorCount <= 0) {
                Log.e("MediaCursorUtils", "queryVideos() failed. mCursor.getCount()<=0")
                return
            }
            val videoBeanList = Constants.videoBeanList
            videoBeanList.clear()
            while (mCursor.moveToNext()) {
                val id = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Video.Media._ID))
                val path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.DATA))
                val displayName = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))
                val title = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.TITLE))
                val duration = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Video.Media.DURATION))
                // DURATION is in milliseconds, so only clips longer than one second pass: 1000 is
                // skipped and 1001 is kept.
                if (duration <= 1000) {
                    Log.e("MediaCursorUtils", "queryVideos() error. duration <= 0")
                    continue
                }
                if (path == null) {
                    Log.e("MediaCursorUtils", "queryVideos() error. path == null")
                    continue
                }
                // The suffix is the text after the last dot of the whole path. "/sdcard/DCIM/clip"
                // has no dot, gives -1 and is skipped. "/sdcard/a.b/clip" gives the suffix
                // "b/clip", which matches no entry in videoFormatList.
                var i = path.lastIndexOf(".")
                if (i < 0) {
                    Log.e("MediaCursorUtils", "queryVideos() error.lastIndex < 0")
                    continue
                }
                val suffix = path.substring(i + 1, path.length)
                if (suffix == null) {
                    Log.e("MediaCursorUtils", "queryVideos() error.suffix == null")
                    continue
                }
                // The suffix is lower-cased with the default locale before the lookup, because
                // videoFormatList holds only lower-case entries.
                val lowerCaseFormat = suffix.lowercase(Locale.getDefault())
                if (videoFormatList.contains(lowerCaseFormat)) {
                    val videoBean = VideoBean()
                    videoBean.video_id = id
                    videoBean.video_path = path
                    videoBean.video_displayName = displayName
                    videoBean.video_title = title
                    videoBean.video_duration = duration
                    videoBeanList.add(videoBean)
                    Log.e("MediaCursorUtils", "queryVideos() success.")
                } else {
                    Log.e("MediaCursorUtils", "queryVideos() error.video format is not supported.")
                }
            }
            mCursor.close()
        }

        /**
         * Rebuilds Constants.audioBeanList from the external audio collection. A row becomes an
         * AudioBean only when its duration exceeds 5000 ms, its path is non-null and the path ends
         * with ".mp3" in any letter case. For example, a 6-second "Song.MP3" is kept, while a
         * 4-second clip or any ".m4a" file is dropped.
         */
        fun queryAudios() {
            val c: Context = App.instance
            val projection = arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DURATION)
            val result = c.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, null)

            val audioBeanList = Constants.audioBeanList
            audioBeanList.clear()
            // The query result is asserted non-null, so a null cursor throws here instead of
            // producing an empty list.
            while (result!!.moveToNext()) {
                val audio_id = result.getInt(result.getColumnIndex(MediaStore.Audio.Media._ID))
                val audio_path = result.getString(result.getColumnIndex(MediaStore.Audio.Media.DATA))
                val audio_displayName = result.getString(result.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME))
                val audio_title = result.getString(result.getColumnIndex(MediaStore.Audio.Media.TITLE))
                val audio_artist = result.getString(result.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                val audio_album = result.getString(result.getColumnIndex(MediaStore.Audio.Media.ALBUM))
                val audio_duration = result.getInt(result.getColumnIndex(MediaStore.Audio.Media.DURATION))
                if (audio_duration > 5000 && audio_path != null) {
                    val lowercaseAudioPath = audio_path.lowercase(Locale.getDefault())
                    if (lowercaseAudioPath.endsWith(".mp3")) {
                        val audioBean = AudioBean()
                        audioBean.audio_id = audio_id
                        audioBean.audio_path = audio_path
                        audioBean.audio_display_name = audio_displayName
                        audioBean.audio_title = audio_title
                        audioBean.audio_artist = audio_artist
                        audioBean.audio_album = audio_album
                        audioBean.audio_duration = audio_duration
                        audioBeanList.add(audioBean)
                    }
                }
            }
            result.close()
        }

        /**
         * Rebuilds Constants.documentFileList from the external files collection through the given
         * context and returns that same shared list object. Each row's DATA path is screened by
         * isDocument, classified into a DocumentFileEntity type code from its suffix and named
         * after its last path segment. Exceptions raised while reading one matching row are caught
         * and printed, and the loop goes on to the next row.
         */
        fun queryDocuments(cxt: Context): List<DocumentFileEntity> {
            var docArray = Constants.documentFileList
            docArray.clear()
            val contentResolver = cxt.contentResolver
            val projection = arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.DATA)
            var c: Cursor? = null
            c = contentResolver.query(MediaStore.Files.getContentUri("external"), projection, null, null, null)
            if (c != null) {
                while (c.moveToNext()) {
                    // Column indexes are resolved by name on every row; getColumnIndexOrThrow
                    // throws if the projection lacks the column.
                    val pathCol = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                    val fileSize = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                    val path = c.getString(pathCol)
                    var isDoc = isDocument(path)
                    if (isDoc) {
                        try {
                            val size = c.getLong(fileSize)
                            val index = path.lastIndexOf(".")
                            var fileType = -1
                            // A path without a dot keeps fileType at -1 and adds nothing, since
                            // the whole classification sits inside this check.
                            if (index != -1) {
                                val suffix = path.substring(index + 1, path.length)
                                // The checks are substring matches tried in this order, so "docx"
                                // resolves to FILE_TYPE_DOC and "xlsx" to FILE_TYPE_XLS. A suffix
                                // matching none of them skips the row through continue.
                                if (suffix.contains("doc")) {
                                    fileType = DocumentFileEntity.FILE_TYPE_DOC
                                } else if (suffix.contains("xls")) {
                                    fileType = DocumentFileEntity.FILE_TYPE_XLS
                                } else if (suffix.contains("ppt")) {
                                    fileType = DocumentFileEntity.FILE_TYPE_PPT
                                } else if (suffix.contains("pdf")) {
                                    fileType = DocumentFileEntity.FILE_TYPE_PDF
                                } else if (suffix.contains("txt")) {
                                    fileType = DocumentFileEntity.FILE_TYPE_TXT
                                } else {
                                    continue
                                }
                                // The name is the text after the last File.separator. For example,
                                // "/storage/emulated/0/Download/report.pdf" gives "report.pdf". A
                                // path containing no separator is not added.
                                val indexDivide = path.lastIndexOf(File.separator)
                                if (indexDivide != -1) {
                                    val name = path.substring(indexDivide + 1, path.length)
                                    val id = c.getInt(c.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
                                    val modifiedDate = c.getLong(c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED))
                                    val docFileEntity = DocumentFileEntity(id, name, "", size, modifiedDate, path, fileType, false)
                                    docArray.add(docFileEntity)
                                    // Sorting after each insertion keeps docArray in DocSorter
                                    // order throughout the scan, and so also at the moment it is
                                    // returned.
                                    Collections.sort(docArray, DocSorter())
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            }
            // The cursor is closed once the loop ends, and the list is returned whether or not the
            // query produced a cursor.
            if (c != null) {
                c.close()
            }
            return docArray
        }


        /**
         * Case-insensitive extension test that returns true only for .doc, .docx, .xls, .xlsx,
         * .ppt, .pptx and .pdf. For example, "Notes.PDF" passes while "notes.txt" and
         * "archive.pdf.zip" do not.
         */
        private fun isDocument(path: String): Boolean {
            val lowerCase = path.lowercase(Locale.getDefault())
            if (lowerCase.endsWith(".doc") || lowerCase.endsWith(".docx") || lowerCase.endsWith(".xls") || lowerCase.endsWith(".xlsx") || lowerCase.endsWith(".ppt") || lowerCase.endsWith(".pptx") || lowerCase.endsWith(".pdf")) {
                return true
            }
            return false
        }

        // Newest modification date first
        private class DocSorter : Comparator<DocumentFileEntity> {

            /**
             * modified_date 200 against 100 returns -1, which places the 200 entry earlier. Equal
             * dates return 0, and because Collections.sort is stable, entries with equal dates
             * keep their insertion order, which is cursor order.
             */
            override fun compare(lhs: DocumentFileEntity, rhs: DocumentFileEntity): Int {
                return if (lhs.modified_date > rhs.modified_date) -1 else if (lhs.modified_date < rhs.modified_date) 1 else 0
            }
        }

    }
}
