/*
 * Turns a click on a view into a call to CoursewarePlayControlActivity.handleClick, passing along
 * the activity, six AtomicReference holders and the clicked view.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.view.View
import java.util.concurrent.atomic.AtomicReference

/**
 * The six references are held here but never read; handleClick receives the same objects, so
 * anything stored in them before the click is visible to it.
 */
class CoursewarePlayControlActivityLambda21(
    val activity: CoursewarePlayControlActivity,
    val first: AtomicReference<Any?>,
    val second: AtomicReference<Any?>,
    val third: AtomicReference<Any?>,
    val fourth: AtomicReference<Any?>,
    val fifth: AtomicReference<Any?>,
    val sixth: AtomicReference<Any?>
) : View.OnClickListener {
    override fun onClick(view: View) {
        CoursewarePlayControlActivity.handleClick(activity, first, second, third, fourth, fifth, sixth, view)
    }
}
