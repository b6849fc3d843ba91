/*
 * Defines one row of Transmission_progress_table, which records a local file transfer: its name,
 * key string, path, Aliyun host and folder, owning user, current and total size, and int status
 * flags. Room builds rows through the empty constructor and then sets each column property. App
 * code uses the @Ignore constructor, which leaves id at 0 so that insert generates it, and leaves
 * target, haveCallBack and IsError at their defaults. toString joins every field except
 * aliyunFloder into one string.
 */
package com.galbetro.amdoxteachingassistantor.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "Transmission_progress_table")
class TransmissionEntity
{

    // Because autoGenerate treats 0 as unset, a new entity keeps id 0 and SQLite assigns the next
    // key on insert.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0

    @ColumnInfo(name = "fileName" )
    var fileName:String=""

    @ColumnInfo(name = "timeMillisMd5")
    var timeMillisMd5: String = ""

    /**
     * Absolute path of the local file.*/
    @ColumnInfo(name = "path")
    var path: String = ""

    @ColumnInfo(name = "target")
    var target: String = ""

    // The property appFloderId maps to the column appFloder, so raw SQL must use the column name.
    @ColumnInfo(name = "appFloder")
    var appFloderId: String = ""

    @ColumnInfo(name = "aliyunHost")
    var aliyunHost: String = ""

    @ColumnInfo(name = "aliyunFloder")
    var aliyunFloder: String = ""

    @ColumnInfo(name = "userId")
    var userId: String = ""

    // This property maps to the column isProcesSing, and because SQLite column names are
    // case-insensitive, the DAO's IsProcesSing queries still match it. New rows start at 1.
    @ColumnInfo(name = "isProcesSing")
    var IsProcesSing = 1

    // TransmissionDao.updateProgress rewrites this column by id without loading the row.
    @ColumnInfo(name = "currentSize")
    var currentSize: Long = 0

    @ColumnInfo(name = "totalSize")
    var totalSize: Long = 0

    @ColumnInfo(name = "haveCallBack")
    var haveCallBack = 0

    @ColumnInfo(name = "IsError")
    var IsError = 0




    // Room needs this no-argument constructor because the other one is marked @Ignore.
    constructor()

    @Ignore
    constructor(
        userId: String,
        fileName: String,
        timeMillisMd5: String,
        path: String,
        appFloderId: String,
        aliyunHost: String,
        aliyunFloder: String,
        currentSize: Long,
        totalSize: Long,
        isProcesSing: Int
    ) {
        this.userId=userId
        this.fileName=fileName
        this.timeMillisMd5=timeMillisMd5
        this.path=path
        this.appFloderId=appFloderId
        this.aliyunFloder=aliyunFloder
        this.aliyunHost=aliyunHost
        this.currentSize=currentSize
        this.totalSize=totalSize
        IsProcesSing=isProcesSing
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // Labels are appended with no separators, so id 5 and fileName a.mp4 produce
        // aliyunUpload-id:5fileName:a.mp4.
        sb.append("aliyunUpload-id:").append(id).append("fileName:").append(fileName)
            .append("timeMillisMd5:")
            .append(timeMillisMd5).append("path:").append(path).append("target:").append(target)
            .append("appFloderId:")
            .append(appFloderId).append("aliyunHost:").append(aliyunHost)
            .append("currentSize:").append(currentSize)
            .append("totalSize:").append(totalSize).append("userId:").append(userId)
            .append("haveCallBack:").append(haveCallBack).append("IsProcesSing:")
        sb.append(IsProcesSing).append("IsError:").append(IsError)
        return sb.toString()

    }

}
