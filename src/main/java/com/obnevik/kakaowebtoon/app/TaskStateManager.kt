/*
 * Keeps a list of weak references to the app's open activities and reports when the whole process
 * moves to the foreground or background. Activity callbacks must call onCreate, onDestroy and
 * onNewIntent themselves. The first tracked activity calls WebtoonDiskManager.cleanWorkerStop, and
 * removing the last tracked activity fires onExitAppListener. After init() registers this object
 * with ProcessLifecycleOwner, ON_START and ON_STOP update isForeground, notify the registered
 * OnTaskChangeListeners, and then notify NetworkManager.
 */
package com.obnevik.kakaowebtoon.app

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.obnevik.kakaowebtoon.app.main.MainActivity
import com.obnevik.kakaowebtoon.framework.disk.WebtoonDiskManager
import com.obnevik.kakaowebtoon.util.SingletonHolder
import com.obnevik.kakaowebtoon.util.network.NetworkManager
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

class TaskStateManager private constructor(): LifecycleEventObserver {

    interface OnExitAppListener {
        fun onExitApp()
    }

    interface OnTaskChangeListener {
        fun onTaskForeground()
        fun onTaskBackground()
    }

    /**
     * There is one listener slot, so setting it replaces any earlier listener.
     */
    var onExitAppListener: OnExitAppListener? = null

    /** Activity call back */

    private val activityStackList = LinkedList<WeakReference<Activity>>()
    /**
     * Listeners are copied before each delivery, so a listener can add or remove itself during a
     * callback without breaking the loop.
     */
    private val listeners = ArrayDeque<OnTaskChangeListener>()
    var isForeground = false
        private set
    /**
     * Set to true when a MainActivity is created; only reset() clears it, not the destruction of
     * that activity.
     */
    var isMainActivityCreated = false
        private set
    /**
     * New activities go to the end of the list, so a size of 1 right after adding means this is
     * the first tracked activity.
     */
    fun onCreate(activity: Activity) {
        activityStackList.add(WeakReference(activity))
        if (activity is MainActivity) {
            isMainActivityCreated = true
        }
        // first activity of the task
        if (activityStackList.size == 1) {
            WebtoonDiskManager.getInstance().cleanWorkerStop(activity)
        }
    }
    fun onDestroy(activity: Activity) {

        // The activity is matched by its referent; entries whose activity was already collected
        // never match and stay in the list.
        val ref = activityStackList.firstOrNull {
            activity == it.get()
        }
        if (ref != null) activityStackList.remove(ref)

        // This also fires if an untracked activity is destroyed while the list is already empty.
        if (activityStackList.isEmpty()) {
            onExitAppListener?.onExitApp()
        }
    }

    /**
     * Moves a tracked activity to the end so the list ends with the most recent one; untracked
     * activities are ignored.
     */
    fun onNewIntent(activity: Activity) {
        val ref = activityStackList.firstOrNull {
            activity == it.get()
        }
        if (ref != null) {
            activityStackList.remove(ref)
            activityStackList.add(ref)
        }
    }

    fun onResume(context: Context?) {

    }
    fun onStop(context: Context) {

    }

    /**
     * The flag is set before listeners run so they read the new state, and NetworkManager is
     * notified last.
     */
    private fun deliverForeground() {
        isForeground = true
        listeners.clone().forEach {
            it.onTaskForeground()
        }
        NetworkManager.getInstance().onForeground()
    }

    private fun deliverBackground() {
        isForeground = false
        listeners.clone().forEach {
            it.onTaskBackground()
        }
        NetworkManager.getInstance().onBackground()
    }

    /**
     * The count includes entries whose activity has already been garbage-collected.
     */
    val countActivityStack: Int
        get() = activityStackList.size

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_START -> deliverForeground()
            Lifecycle.Event.ON_STOP -> deliverBackground()
            else -> {}
        }
    }






    /**
     * The private constructor means instances come only through SingletonHolder.
     */
    companion object: SingletonHolder<TaskStateManager>(::TaskStateManager)

    /**
     * Clears tracked state and listeners but leaves the lifecycle observer registered.
     */
    fun reset() {
        isForeground = false
        activityStackList.clear()
        listeners.clear()
        isMainActivityCreated = false
    }

    private val isInit = AtomicBoolean(false)
    /**
     * getAndSet returns the previous value, so a second init() returns early and the observer is
     * never added twice.
     */
    fun init() {
        if (isInit.getAndSet(true)) return
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Does nothing unless init() ran; after it runs, init() can register the observer again.
     */
    fun clear() {
        if (isInit.getAndSet(false).not()) return
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    fun addOnTaskChangeListener(listener: OnTaskChangeListener) {
        if (listeners.contains(listener).not()) {
            listeners.add(listener)
        }
    }
    fun removeOnTaskChangeListener(listener: OnTaskChangeListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }
}
