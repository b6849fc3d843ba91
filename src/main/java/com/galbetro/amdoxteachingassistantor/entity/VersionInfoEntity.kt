package com.galbetro.amdoxteachingassistantor.entity

//应用最新版本信息
class VersionInfoEntity {
    var parentPackage: ParentPackage? = null

    class ParentPackage {
        var versionCode: Int? = null
        var filePath: String? = null
    }
}
