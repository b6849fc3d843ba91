/*
 * Plain holder for one server's name, addresses, version number, serial number, device type and
 * delType, with every field starting as an empty string.
 */
package com.galbetro.amdoxteachingassistantor.entity

class DateServerEntity {
    var serverName = ""
    var ipAddress = ""
    var versionNumber = ""
    var ip = ""
    var serialNumber = ""
    var deviceType = ""
    var delType = ""
}
