package com.galbetro.amdoxteachingassistantor.entity

//文件或者文件夹重命名请求参数
class ReqRenameBean(var id: Int, var newName: String)
