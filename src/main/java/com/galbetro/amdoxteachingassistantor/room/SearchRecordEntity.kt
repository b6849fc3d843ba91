package com.galbetro.amdoxteachingassistantor.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

//搜索记录
@Entity(tableName = "SearchRecord")
class SearchRecordEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "cid")
    var cid: Int = 0

    @ColumnInfo(name = "name")
    var keyWord: String = ""

    @ColumnInfo(name = "createTime")
    var createTime: String = ""
}
