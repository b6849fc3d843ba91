/*
 * Carries one content string, which starts empty.
 */
package com.galbetro.amdoxteachingassistantor.entity

class ScanContentEntity {
    var content: String = ""

}
