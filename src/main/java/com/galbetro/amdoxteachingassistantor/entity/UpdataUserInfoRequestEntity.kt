/*
 * Mutable holder of a user name, icon path, id and an optional list of DtoList entries.
 */
package com.galbetro.amdoxteachingassistantor.entity

class UpdataUserInfoRequestEntity {

    var relateDtoList: List<DtoList>? = null
        /**
         * A nested class of UpdataUserInfoRequestEntity, not of the property above it.
         */
        class DtoList {
            var userId: String = ""
            var createBy: String = ""
            var dictDataConfigId: String = ""
        }

    var userName = ""
    var userIconPath = ""
    var userId = ""
}
