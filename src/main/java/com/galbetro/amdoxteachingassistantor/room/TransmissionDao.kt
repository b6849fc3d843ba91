/*
 * Declares Room queries over Transmission_progress_table, which holds transfer records per user.
 * Rows can be looked up by user, id or timeMillisMd5, updated field by field through their id, and
 * deleted. The int flags haveCallBack, IsProcesSing and IsError are written and filtered by exact
 * value, so callers choose the codes.
 */
package com.galbetro.amdoxteachingassistantor.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
abstract class TransmissionDao {

    @Query("select * from Transmission_progress_table")
    abstract fun  queryAll():MutableList<TransmissionEntity>


    @Query("select * from Transmission_progress_table where userId = :userId")
    abstract fun queryByUserId(userId: String):MutableList<TransmissionEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("select * from Transmission_progress_table where id = :id")
    abstract fun  queryByid(id: Int):TransmissionEntity?

    @Query("select * from Transmission_progress_table where timeMillisMd5 = :timeMillisMd5")
    abstract fun  queryTimeMillisMd5(timeMillisMd5: String):TransmissionEntity?

    @Update
    abstract fun update(customEntity: TransmissionEntity)

    @Insert
    abstract fun instert(customs: List<TransmissionEntity>)

    @Insert
    abstract fun insert(customEntity: TransmissionEntity):Long

    @Query("delete from Transmission_progress_table where id= :id ")
    abstract fun deleteFinishFormId(id: Int)

    /**
     * deleteFinish and deleteNofinish run the same statement, so which rows are removed depends
     * only on the haveCallBack value passed, always limited to the given user.
     */
    @Query("delete from Transmission_progress_table where haveCallBack = :haveCallBack and userId= :userId ")
    abstract fun deleteFinish(haveCallBack:Int, userId: String)

    @Query("delete from Transmission_progress_table where haveCallBack = :haveCallBack and userId= :userId ")
    abstract fun deleteNofinish(haveCallBack:Int, userId: String)

    /**
     * Writes only currentSize, leaving totalSize and the flags alone, and an unknown id changes
     * nothing.
     */
    @Query("update Transmission_progress_table set currentSize = :currentSize where id= :id ")
    abstract fun updateProgress(id: Int, currentSize: Long)

    @Query("update Transmission_progress_table set haveCallBack = :haveCallBack where id= :id ")
    abstract fun updateHaveCallBack(id: Int, haveCallBack:Int)

    @Query("update Transmission_progress_table set IsProcesSing = :isProcesSing where id= :id ")
    abstract fun updateIsPressing(id: Int, isProcesSing:Int)

    @Query("update Transmission_progress_table set IsError = :updateError where id= :id ")
    abstract fun updateError(id: Int, updateError:Int)

    /**
     * Unlike queryByUserId, this matches the rows of every user.
     */
    @Query("select * from Transmission_progress_table where IsProcesSing= :isProcesSing")
    abstract fun queryPressing(isProcesSing:Int):MutableList<TransmissionEntity>

}
