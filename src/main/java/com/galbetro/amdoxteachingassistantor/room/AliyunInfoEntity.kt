/*
 * Maps one row of the aliyuninfo Room table, copying each constructor argument into a mutable
 * column property. Since accessid is the primary key, each stored row needs a distinct accessid.
 */
package com.galbetro.amdoxteachingassistantor.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Aliyun OSS upload credentials.
 */
@Entity(tableName = "aliyuninfo")
class AliyunInfoEntity constructor(
    accessid: String,
    signature: String,
    expire: String,
    host: String,
    dir: String,
    policy: String

)
{
    @PrimaryKey
    @ColumnInfo(name = "accessid")
    var accessid: String = accessid

    @ColumnInfo(name = "signature")
    var signature: String = signature

    /**
     * The expire value is stored as the text it was given, and nothing here parses it.
     */
    @ColumnInfo(name = "expire")
    var expire:String=expire

    @ColumnInfo(name = "host")
    var host: String = host

    @ColumnInfo(name = "dir")
    var dir: String = dir

    @ColumnInfo(name = "policy")
    var policy: String = policy
}
