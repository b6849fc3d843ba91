/*
 * Holds a user's maximum and used storage space as strings, each raw and formatted for display.
 */
package com.galbetro.amdoxteachingassistantor.entity

class UserSpaceInfoEntity {
    /**
     * 用戶可用空間
     */
    var userMaxSpaceSize = ""

    /**
     * 用戶已用空間
     */
    var beUsedSpaceSize = ""

    /**
     * 用戶可用空間顯示的大小
     */
    var userMaxSpaceSizeDisplay = ""

    /**
     * 用戶已用空間顯示的大小
     */
    var beUsedSpaceSizeDisplay = ""
}
