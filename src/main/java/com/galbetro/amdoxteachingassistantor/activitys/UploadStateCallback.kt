/*
 * A String-to-Unit function whose body ignores its argument entirely.
 */
package com.galbetro.amdoxteachingassistantor.activitys

internal object UploadStateCallback : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
