/*
 * Pairs a resource id with its new name; both start as empty strings.
 */
package com.galbetro.amdoxteachingassistantor.entity

class RenameCloudClassicRequestEntity {
    var id: String = ""
    var resourceName: String = ""//资源名称
}
