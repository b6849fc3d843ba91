/*
 * Keeps an app-wide ordered list of Activity instances, with the most recently added one at the
 * end, so lookups for the current and previous screen read from the tail. Callers add a screen
 * with addActivity and take it out with removeActivity or one of the finish methods. The finish
 * methods both drop entries from the list and call finish on them. A second group of methods asks
 * the system ActivityManager about running tasks and processes to detect or bring the app to the
 * foreground, separately from the list.
 */
package com.galbetro.amdoxteachingassistantor.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.kitso.kt.TLog

/**
 * Activity管理
 */
object AppActivityManager {
    /**
     * addActivity accepts null, so entries may be null; methods that apply !! to an entry throw
     * when they reach one.
     */
    private val activityStack: MutableList<Activity?> = mutableListOf<Activity?>()
    fun isEmpty(): Boolean {
        return activityStack!!.isEmpty()
    }

    // 添加Activity到堆栈
    fun addActivity(activity: Activity?) {
        activityStack!!.add(activity)
    }

    // 获取当前Activity（堆栈中最后一个压入的）
    fun getLastActivity(): Activity? {
        // Any exception during the read is swallowed, so the result is null both for an empty list
        // and on failure.
        var activity: Activity? = null
        try {
            if (!activityStack!!.isEmpty()) {
                activity = activityStack!!.get(activityStack!!.size - 1)
            }
        } catch (e: Exception) {
        }
        return activity
    }

    // 获取上一个Activity（堆栈中倒数第二个压入的）
    fun getLastSecondActivity(): Activity? {
        val size = stackCount
        // With 0 or 1 entries there is no previous screen; e.g. with size 3 the entry at index 1
        // is returned.
        if (size <= 1) {
            return null
        }
        var activity: Activity? = null
        try {
            if (!activityStack!!.isEmpty()) {
                activity = activityStack!!.get(activityStack!!.size - 2)
            }
        } catch (e: Exception) {
        }
        return activity
    }

    val stackCount: Int
        // 返回activity的数量
        get() = activityStack!!.size

    // 指定的Activity是否是前台Activity
    fun isCurrentActivity(cls: Class<*>): Boolean {
        if (activityStack!!.isEmpty()) {
            return false
        }
        // Compares the exact runtime class, so an instance of a subclass of cls does not count as
        // current.
        val activity = activityStack!!.get(activityStack!!.size - 1)
        return cls == activity!!.javaClass
    }

    // 结束指定的Activity实例
    fun finishActivity(activity: Activity?) {
        activity?.let {
            // remove drops only the first equal entry, and finish is called even if the instance
            // was not in the list.
            activityStack!!.remove(activity!!)
            activity!!.finish()
        }
    }

    // 从堆栈中移除指定的Activity
    fun removeActivity(activity: Activity?) {
        activity?.let {
            activity?.let {
                if (!activityStack!!.isEmpty()) {
                    activityStack!!.remove(activity!!)
                }
            }
        }

    }

    // 结束指定的Activity
    fun finishActivity(cls: Class<*>) {
        val iterator = activityStack!!.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            // Matches by class name and removes every instance of that class, not just the first;
            // deleting through the iterator keeps the loop valid.
            if (activity!!.javaClass.name == cls.name) {
                iterator.remove()
                activity.finish()
            }
        }
    }

    // 结束所有Activity
    fun finishAllActivity() {
        val iterator = activityStack!!.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            // Null entries are not finished, but the clear below removes them too, so the list is
            // always empty when this returns.
            if (null != activity) {
                iterator.remove()
                activity.finish()
            }
        }
        activityStack!!.clear()
    }

    // 结束除指定类之外的所有Activity
    fun finishOtherActivity(cls: Class<*>) {
        // Wraps the single class in an array so both overloads share one loop.
        finishOtherActivity(*arrayOf<Class<*>?>(cls))
    }

    // 结束除指定类之外的所有Activity
    fun finishOtherActivity(vararg cls: Class<*>?) {
        val it: MutableIterator<Activity?> = activityStack!!.iterator()
        while (it.hasNext()) {
            val activity = it.next()
            if (activity == null) {
                continue
            }
            var isAdd = true
            // With no classes given, isAdd stays true and every non-null activity is finished,
            // while null entries stay in the list.
            if (cls != null && cls.isNotEmpty()) {
                for (c in cls) {
                    if (c != null && activity.javaClass.name == c.name) {
                        isAdd = false
                        break
                    }
                }
            }

            if (isAdd) {
                it.remove()
                activity.finish()
            }
        }
    }

    /**
     * Asks ActivityManager to restart the package, then ends the process with status 0; an
     * exception from either step is only printed.
     */
    fun AppExit(context: Context) {
        try {
            val activityMgr =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityMgr.restartPackage(context.packageName)
            System.exit(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getActivity(cls: Class<*>): Activity? {
        if (activityStack!!.isEmpty()) {
            return null
        }
        for (activity in activityStack) {
            // Exact class match; the first (earliest added) matching instance is returned.
            if (activity!!.javaClass == cls) {
                return activity
            }
        }
        return null
    }

    /**
     * 切换到前台
     */
    fun setTopApp(context: Context) {
        // If this process already has foreground importance, nothing is moved.
        if (isRunningForeground(context)) {
            return
        }
        //获取ActivityManager
        val am = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        //获得当前运行的task(任务)
        val taskInfoList = am.getRunningTasks(100)
        // At most 100 running tasks are scanned, and the first one whose top activity belongs to
        // this package is moved to the front together with the home screen.
        for (taskInfo in taskInfoList) {
            //找到本应用的 task，并将它切换到前台
            if (taskInfo.topActivity!!.packageName
                == context.packageName
            ) {
                TLog.e("切换到前台")
                am.moveTaskToFront(taskInfo.id, ActivityManager.MOVE_TASK_WITH_HOME)
                break
            }
        }
    }

    private fun isRunningForeground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcessInfos = am.runningAppProcesses
        // 枚举进程
        for (appProcessInfo in appProcessInfos) {
            // True only when a process with this app's process name currently has foreground
            // importance.
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcessInfo.processName == context.applicationInfo.processName) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 切换到前台
     */
    fun bring2Front(context: Context) {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Below API 21 the running-task list is searched by package name; from 21 on, the app's
        // own appTasks are used and only the first of them is moved to the front.
        if (Build.VERSION.SDK_INT < 21) {
            //获得当前运行的task(任务)
            val taskInfoList = activityManager.getRunningTasks(100)
            for (taskInfo in taskInfoList) {
                //找到本应用的 task，并将它切换到前台
                if (taskInfo.topActivity!!.packageName == context.packageName) {
                    activityManager.moveTaskToFront(taskInfo.id, 0)
                    break
                }
            }
        } else {
            for (appTask in activityManager.appTasks) {
                TLog.e("切换到前台")
                appTask.moveToFront()
                break
            }
        }
    }

    fun isForeground(context: Activity, className: String): Boolean {
        if (TextUtils.isEmpty(className)) {
            return false
        }
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the single top task is checked, comparing the full class name of its top activity
        // with className.
        val runningTaskInfoList = am.getRunningTasks(1)
        if (runningTaskInfoList.size > 0) {
            val cpn = runningTaskInfoList[0].topActivity
            if (className == cpn?.className) {
                return true
            }
        }
        return false
    }

    //判断堆栈中是否包含指定类的Activity
    fun isContains(cls: Class<*>): Boolean {
        var flag = false
        if (activityStack!!.isEmpty()) {
            return false
        }
        for (activity in activityStack) {
            val className = activity!!.javaClass.name
            // Compares full class names and stops at the first hit.
            if (TextUtils.equals(className, cls.name)) {
                flag = true
                break
            }
        }
        return flag
    }

    //判断堆栈中是否包含指定的Activity实例
    fun isContains(activity: Activity): Boolean {
        var flag = false
        if (activityStack!!.isEmpty()) {
            return false
        }
        for (activity1 in activityStack) {
            // Identity comparison, so only that exact instance counts, not another instance of the
            // same class.
            if (activity1 === activity) {
                flag = true
                break
            }
        }
        return flag
    }

    //判断堆栈中是否有类名以指定后缀结尾的Activity
    fun containsEndWith(classNameEnd: String?): Boolean {
        var flag = false
        if (!activityStack!!.isEmpty() && !TextUtils.isEmpty(classNameEnd)) {
            for (activity in activityStack) {
                val className = activity!!.javaClass.name
                // Plain suffix test: "MainActivity" matches both a.b.MainActivity and
                // a.b.OtherMainActivity.
                if (className.endsWith(classNameEnd!!)) {
                    flag = true
                    break
                }
            }
        }
        return flag
    }


    /**
     * Returns the live list itself, so any change the caller makes alters the manager's state.
     */
    fun getActivityStack(): MutableList<Activity?> {
        return activityStack
    }

}
