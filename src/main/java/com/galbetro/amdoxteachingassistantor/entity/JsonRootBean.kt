/*
 * Parsed configuration root. `ice` is a list of entries, each with a URI, username and password.
 * `ws` holds a host, port and password, and `v` is a string.
 */
package com.galbetro.amdoxteachingassistantor.entity

class JsonRootBean {
    var ice: List<Ice>? = null
    var ws: Ws? = null
    var v: String? = ""

    class Ice {
        var passwd: String = ""
        var uri: String = ""
        var username: String = ""
    }

    class Ws {
        var port: Int = 0
        var host: String? = ""
        var passwd: String? = ""
    }
}
