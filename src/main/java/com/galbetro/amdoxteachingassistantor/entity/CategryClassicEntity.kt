package com.galbetro.amdoxteachingassistantor.entity

//课件分类（树状）
class CategryClassicEntity {
    var id: Int = 0
    var cnCodeName: String? = null
    var ext2: String? = null
    var isSelected: Boolean = false
    var children: MutableList<CategryClassicEntity>? = null
}
