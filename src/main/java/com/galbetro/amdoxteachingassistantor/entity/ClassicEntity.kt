/*
 * Data holder whose constructor parameters are plain parameters, not properties. The init block
 * copies each one into a mutable var, so all six values can change after construction.
 */
package com.galbetro.amdoxteachingassistantor.entity

/**
 * 全部课件实体类
 * isSelected  标记是否选中
 **/
class ClassicEntity(icon: Int?, classicName: String?, date: String?, size: String?, isSelected: Boolean,show:Boolean) {


    var icon: Int? = null
    var classicName: String? = null
    var date: String? = null
    var size: String? = null
    var isSelected = false
    var show = false

    init {
        this.icon = icon
        this.classicName = classicName
        this.date = date
        this.size = size
        this.isSelected = isSelected
        this.show=show
    }

}
