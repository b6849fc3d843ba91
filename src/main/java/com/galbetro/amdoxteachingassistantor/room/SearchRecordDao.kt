/*
 * Declares Room data access for the SearchRecord table, and Room generates each abstract method
 * from its SQL or annotation to read, delete, update or insert SearchRecordEntity rows.
 */
package com.galbetro.amdoxteachingassistantor.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
abstract class SearchRecordDao {

    @Query("select * from SearchRecord")
    abstract fun queryAll(): MutableList<SearchRecordEntity>

    /**
     * The name is used as a LIKE pattern as given, so a substring match needs % wildcards added by
     * the caller, while a value without wildcards matches whole names only.
     */
    @Query("select * from SearchRecord where name like :name")
    abstract fun queryAllByKey(name: String): MutableList<SearchRecordEntity>

    /**
     * Rows are sorted by cid, so this is time order only if cid values grow with insertion.
     */
    @Query("select * from SearchRecord order by cid asc")
    abstract fun queryAllByTimeOrder(): MutableList<SearchRecordEntity>

    @Query("select * from SearchRecord order by cid desc")
    abstract fun queryAllByTimeReverseOrder(): MutableList<SearchRecordEntity>

    /**
     * Returns null when no row has that cid.
     */
    @Query("select * from SearchRecord where cid = :cid")
    abstract fun queryById(cid: Int): SearchRecordEntity?

    @Delete
    abstract fun delete(customEntity: SearchRecordEntity)

    @Query("delete from SearchRecord where cid = :cid")
    abstract fun deleteById(cid:Int)

    @Query("delete from SearchRecord")
    abstract fun deleteAll()

    @Update
    abstract fun update(customEntity: SearchRecordEntity)

    /**
     * Changes only the name column, and an unknown cid updates nothing.
     */
    @Query("update SearchRecord set name = :name where cid = :cid")
    abstract fun updataById( name: String, cid: Int)

    @Insert
    abstract fun instert(customs: List<SearchRecordEntity>)

    @Insert
    abstract fun insert(customEntity: SearchRecordEntity)
}
