/*
 * Room database holding search-record and transmission tables, handed out as one lazily built
 * shared instance whose DAOs callers use for queries.
 */
package com.galbetro.amdoxteachingassistantor.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [SearchRecordEntity::class, TransmissionEntity::class],
    version = 2,
    exportSchema = false
)
abstract class SearchRecordDataBase : RoomDatabase(){

    companion object {

        @Volatile
        private var Instance: SearchRecordDataBase? = null

        var DATABASE_NAME = "search_record.db"

        /**
         * Synchronized so that concurrent first calls build only one database, and later calls
         * return the cached instance.
         */
        @Synchronized
        fun getInstance(context: Context): SearchRecordDataBase {
            if (Instance == null) {
                // Queries may run on the main thread, and a schema version change with no
                // migration recreates the database, so stored rows are lost.
                Instance = Room.databaseBuilder(
                    context,
                    SearchRecordDataBase::class.java,
                    DATABASE_NAME
                ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
            }
            return Instance!!
        }
    }

    abstract val searchRecordDao: SearchRecordDao

    abstract val transmissionDao: TransmissionDao

}
