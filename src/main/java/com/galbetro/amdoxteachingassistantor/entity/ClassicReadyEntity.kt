package com.galbetro.amdoxteachingassistantor.entity

import com.galbetro.amdoxteachingassistantor.views.wight.DrawBoardView

//备课完成的课件页
class ClassicReadyEntity {
    var dtoList: List<DtoList>? = null

    class DtoList {
        var filePath: String? = null
        var isSelected: Boolean = false
        //本页的批注，只在本地
        @Transient
        var mDrawMoveHistory: MutableList<DrawBoardView.DrawPath>? = null
    }
}
