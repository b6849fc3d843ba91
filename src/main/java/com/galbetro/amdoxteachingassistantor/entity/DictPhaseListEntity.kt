package com.galbetro.amdoxteachingassistantor.entity

//学段、学科字典
class DictPhaseListEntity {
    var id: Int = 0
    var cnCodeName: String? = null
    var ext2: String? = null
    var isSelected: Boolean = false
}
