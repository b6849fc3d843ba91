/*
 * Holds the `token`, `opToken` and `operator` strings, each starting empty.
 */
package com.galbetro.amdoxteachingassistantor.entity

class GetPhoneEntity {
    var token = ""
    var opToken = ""
    var operator = ""
}
