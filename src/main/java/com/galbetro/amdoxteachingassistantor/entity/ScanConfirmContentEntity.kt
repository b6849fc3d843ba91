/*
 * Pairs scanned content with a telephone number; both start as empty strings.
 */
package com.galbetro.amdoxteachingassistantor.entity

class ScanConfirmContentEntity {
    var content: String = ""
    var telephone: String = ""
}
