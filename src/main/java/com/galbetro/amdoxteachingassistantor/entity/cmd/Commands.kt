/*
 * Holds one command: cmd names it and the other fields carry arguments, mostly non-null strings
 * defaulting to empty, so an unset value reads as empty, not null.
 */
package com.galbetro.amdoxteachingassistantor.entity.cmd

import com.galbetro.amdoxteachingassistantor.entity.JsonRootBean

import java.util.ArrayList

class Commands {
    var rtc: Rtc? = null

    /**
     * Nested connection details; every field stays null until set, with ice and ws typed from
     * JsonRootBean.
     */
    class Rtc {
        var host: String? = null
        var room: String? = null
        var ice: List<JsonRootBean.Ice>? = null
        var ws: JsonRootBean.Ws? = null
        var v: String? = null
    }

    class ICE {
        var uri: String? = ""
        var username: String? = ""
        var passwd: String? = ""
    }
    class WS {
        var host: String? = ""
        var port = 0
        var passwd: String? = ""
    }
    var cmd = ""

    /**
     * Both lists start empty, so callers can add items without a null check.
     */
    var coursewareIds: MutableList<Int> = ArrayList()
    var coursewareId: String = ""
    var color: String = ""
    var size: String = ""
    var w: String = ""
    var h: String = ""
    var index: String = ""
    var action: String = ""
    var server: String = ""
    var port: String = ""
    var imageUrl: String = ""
    var pageIndex: String = ""
    var deviceName: String = ""
    var senderId: String = ""
    var pcType: String = ""
    var imageUrls: MutableList<String> = ArrayList()
    var token: String = ""
    var type: String = ""
    var network: String = ""
    var message: String = ""
    var rotate: String = ""
}
