// Stand-in for the RxTool utility library (com.kitso.kt): the stack of open activities and the ways to start activities.
package com.kitso.kt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.util.Stack

object RxActivityTool {
    private val activityStack = Stack<Activity>()

    /** Registers [activity]; activities leave the stack once destroyed. */
    fun addActivity(activity: Activity) {
        if (RxTool.context == null) {
            RxTool.context = activity.applicationContext
        }
        if (!activityStack.contains(activity)) {
            activityStack.add(activity)
        }
    }

    fun getActivityStack(): Stack<Activity> {
        activityStack.removeAll { it.isDestroyed }
        return activityStack
    }

    /** The activity registered last that is still alive, or null. */
    fun currentActivity(): Activity? = getActivityStack().lastOrNull()

    fun finishActivity(activity: Activity) {
        activityStack.remove(activity)
        if (!activity.isFinishing) {
            activity.finish()
        }
    }

    /** Finishes every registered activity (each leaves the stack when destroyed). */
    fun finishAllActivity() {
        for (activity in getActivityStack().toList()) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }

    fun skipActivity(context: Context, goal: Class<*>, bundle: Bundle? = null, isFade: Boolean = false) {
        val intent = Intent(context, goal)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        if (isFade && context is Activity) {
            context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    /** Starts [goal] and finishes [context] (after its shared-element transition when [isTransition]). */
    fun skipActivityAndFinish(
        context: Context,
        goal: Class<*>,
        bundle: Bundle? = null,
        isFade: Boolean = false,
        isTransition: Boolean = false
    ) {
        skipActivity(context, goal, bundle, isFade)
        if (context is Activity) {
            if (isTransition) context.finishAfterTransition() else context.finish()
        }
    }

    fun skipActivityForResult(context: Activity?, goal: Class<*>, bundle: Bundle?, requestCode: Int) {
        if (context == null) return
        val intent = Intent(context, goal)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        context.startActivityForResult(intent, requestCode)
    }
}
