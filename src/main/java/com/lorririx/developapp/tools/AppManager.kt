/*
 * Tracks open activities in a process-wide list so they can be finished one at a time, by class,
 * or all at once, and the process can be ended. The list and the lazily created instance live in
 * the companion object, so every AppManager shares them. The actTask getter creates the list on
 * first access, and every method reads the list through it.
 */
package com.lorririx.developapp.tools

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import java.util.ArrayList

class AppManager {
 companion object {
     private var instance: AppManager? = null
     private var activityStack: ArrayList<Activity>? = null

    /**
     * Creates the instance on first read and returns the same one afterwards.
     */
    val appManager: AppManager
        get() {
            if (instance == null) instance = AppManager()
            return instance as AppManager
        }
 }

    fun addActivity(activity: Activity) {
        actTask.add(activity)
    }

    fun removeActivity(activity: Activity) {
        actTask.remove(activity)
    }

    /**
     * Returns the most recently added activity. The actTask read runs first and creates the list,
     * so activityStack is not null here, but an empty list throws IndexOutOfBoundsException.
     */
    fun currentActivity(): Activity {
        return actTask[activityStack!!.size - 1]
    }

    fun finishActivity() {
        val activity = actTask[activityStack!!.size - 1]
        finishActivity(activity)
    }

    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            actTask.remove(activity)
            activity.finish()
        }
    }

    /**
     * Matches only the exact runtime class, so subclasses of cls are skipped. Every matching entry
     * is finished.
     */
    fun finishActivity(cls: Class<*>) {
        // iterate over a copy, finishActivity removes from the task list
        for (activity in ArrayList(actTask)) {
            if (activity.javaClass == cls) {
                finishActivity(activity)
            }
        }
    }

    /**
     * Skips activities already finishing, yet clears the whole list afterwards.
     */
    fun finishAllActivity() {
        if (null != actTask) {
            for (activity in actTask) {
                if (activity != null && !activity.isFinishing) {
                    activity.finish()
                }
            }
            actTask.clear()
        }
    }

    /**
     * Finishes the tracked activities first, then ends the process with status 0.
     */
    fun AppExit(context: Context) {
        finishAllActivity()
        val activityMgr = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityMgr.restartPackage(context.packageName)
        if(android.os.Build.VERSION.SDK_INT >= 3) {
            activityMgr.restartPackage(context.packageName)
        }
        System.exit(0)
    }

    /**
     * Each member reaches the shared list through this getter.
     */
    val actTask: ArrayList<Activity>
        get() {
            if(activityStack == null){
                activityStack = ArrayList<Activity>();
            }
            return activityStack!!
        }
}
