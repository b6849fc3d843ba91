package com.galbetro.amdoxteachingassistantor.utils

/**
 * Empty String handler
 *
 */

object EmptyUtil {
    /**
     * Check is String empty
     *
     * @param str String
     * @return Boolean
     */
    @JvmStatic
    fun isEmpty(str: String?): Boolean {
        // Only a single space counts as blank; "  " or "\t" do not.
        if (str == null || str.length == 0 || str == " ") {
            return true
        }
        return false
    }
}
