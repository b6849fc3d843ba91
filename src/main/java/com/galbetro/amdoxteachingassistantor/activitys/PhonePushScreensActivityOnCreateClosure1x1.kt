/*
 * Collects a flow of strings for PhonePushScreensActivity and calls stopScreen once a value
 * contains both "galbetro" and "bye"; it logs under the activity's TAG first.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

internal class PhonePushScreensActivityOnCreateClosure1x1(private val activity: PhonePushScreensActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {

        if (value.contains("galbetro") &&
            value.contains("bye")
        ) {
            Log.e(activity.TAG, "onResume: 退出")
            activity.stopScreen()
        }
    }
}
