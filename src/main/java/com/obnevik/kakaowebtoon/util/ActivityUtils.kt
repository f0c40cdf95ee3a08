package com.obnevik.kakaowebtoon.util

import android.app.Activity
import com.jalvania.kakaowebtoon.R
import android.app.ActivityManager
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

/**
 * Activity util
 */
object ActivityUtils {

    /**
     * Activity transition으로 Activity를 실행한다.
     *
     * @param activity 호출하고자 하는 activity 클래스.
     * @param intent   변경 intent.
     */
    fun startActivityTransition(activity: Activity, intent: Intent, enterAnim: Int = R.anim.slide_in_from_right) {
        // Failures to start are silently dropped, and the caller gets no result.
        try {
            activity.startActivity(intent, ActivityOptions.makeCustomAnimation(activity, enterAnim, R.anim.do_nothing).toBundle())
        } catch (e: Exception) {
        }
    }


    /**
     * Activity transition으로 Activity를 실행한다.
     *
     * @param activity    호출하고자 하는 activity 클래스.
     * @param intent      변경 intent.
     * @param requestCode 원하는 requestCode.
     */
    fun startActivityTransition(
        activity: Activity,
        intent: Intent,
        requestCode: Int,
        enterAnim: Int = R.anim.slide_in_from_right
    ) {
        try {
            activity.startActivityForResult(intent, requestCode, ActivityOptions.makeCustomAnimation(activity, enterAnim, R.anim.do_nothing).toBundle())
        } catch (e: Exception) {
        }
    }


    /**
     * Activity transition으로 Activity를 실행한다.
     *
     * @param activity 호출하고자 하는 activity 클래스.
     * @param launcher startActivityResult
     * @param intent   변경 intent.
     */
    fun startActivityTransition(
        activity: Activity,
        launcher: ActivityResultLauncher<Intent>,
        intent: Intent,
        enterAnim: Int = R.anim.slide_in_from_right
    ) {
        // Not wrapped in try, so any launch exception reaches the caller.
        launcher.launch(intent, ActivityOptionsCompat.makeCustomAnimation(activity, enterAnim, R.anim.do_nothing))
    }


    /**
     * Activity transition으로 Activity를 실행한다.
     *
     * @param fragment    호출하고자 하는 fragment 클래스.
     * @param intent      변경 intent.
     * @param requestCode 원하는 requestCode.
     */
    fun startActivityTransition(
        fragment: Fragment,
        intent: Intent,
        requestCode: Int,
        enterAnim: Int = R.anim.slide_in_from_right
    ) {
        try {
            // fragment.activity is null when the fragment is detached. Any exception here is
            // swallowed.
            fragment.startActivityForResult(intent, requestCode, ActivityOptions.makeCustomAnimation(fragment.activity, enterAnim, R.anim.do_nothing).toBundle())
        } catch (e: Exception) {
        }
    }

    /**
     * 전환 애니메이션 후 activity를 finish
     * @param activity
     */
    fun finishActivity(activity: Activity) {
        // Plays the reverse scene transition if one was set up, otherwise finishes normally.
        activity.finishAfterTransition()
    }

    val isAppForeGround: Boolean
        /**
         * @return App Foreground or Background
         */
        get() {
            // getMyMemoryState fills this object in place with the state of the current process.
            val myProcess = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(myProcess)
            // Both foreground and visible count as foreground. Every other importance level
            // returns false.
            return myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
        }

    fun isFinishActivitiesOptionEnabled(context: Context): Boolean {
        // The setting reads 0 when it is unset, so this is false unless the option is switched on.
        return Settings.System.getInt(context.contentResolver, Settings.System.ALWAYS_FINISH_ACTIVITIES, 0) == 1
    }

    /**
     * Restart Process(Application)
     */
    fun restart(activity: Activity?) {
        if (activity == null) return // early return if null

        // The worker must be scheduled before the task is finished. It gets the application
        // context so it does not hold the finishing activity.
        RestartWorker.start(activity.applicationContext)
        activity.finishAffinity()
    }

    class RestartWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
        override fun doWork(): Result {
            // The launch context comes from AppContextHolder, not from the worker's own context.
            val context: Context = AppContextHolder.getContext() // Application Context
            // With no launch intent, nothing is started but the work still reports success.
            val intent = context.getPackageManager()?.getLaunchIntentForPackage(context.packageName)
            intent?.let {
                // NEW_TASK is required because this starts from a non-activity context. The other
                // flags reuse the existing task without animation.
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION
                // Start failures are swallowed, so the worker never reports failure.
                startActivitySafe(context, it)
            }
            return Result.success()
        }

        companion object {
            fun start(context: Context) {
                // The 1000 ms delay lets finishAffinity complete before the app is relaunched.
                val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(RestartWorker::class.java)
                    .setInitialDelay(1000L, TimeUnit.MILLISECONDS).build()
                // KEEP under a fixed name means a second restart request is ignored while one is
                // still pending.
                WorkManager.getInstance(context).enqueueUniqueWork("RestartWorker", ExistingWorkPolicy.KEEP, request)
            }
        }
    }

    /**
     * Only these three exceptions become false. Any other exception propagates.
     */
    fun startActivity(context: Context, intent: Intent): Boolean {
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        } catch (e: SecurityException) {
            false
        } catch (e: NullPointerException) {
            false
        }
    }

    /**
     * Start activity.
     *
     * @param aContext
     * @param aIntent
     * @return true, if successful
     */
    fun startActivity(aContext: Context, aIntent: Intent, options: Bundle?): Boolean {
        return try {
            // A null options bundle falls back to a plain start.
            if (options != null) {
                aContext.startActivity(aIntent, options)
            } else {
                aContext.startActivity(aIntent)
            }
            true
        } catch (e: ActivityNotFoundException) {
            false
        } catch (e: SecurityException) {
            false
        } catch (e: NullPointerException) {
            false
        }
    }

    /**
     * Start activity for result.
     *
     * @param aActivity    the a activity
     * @param aIntent      the a intent
     * @param aRequestCode the a request code
     * @return true, if successful
     */
    fun startActivityForResult(aActivity: Activity, aIntent: Intent?, aRequestCode: Int): Boolean {
        return try {
            // A nullable intent is passed straight through to the platform call.
            aActivity.startActivityForResult(aIntent, aRequestCode)
            true
        } catch (e: ActivityNotFoundException) {
            false
        } catch (e: SecurityException) {
            false
        } catch (e: NullPointerException) {
            false
        }
    }


    /**
     * 예외를 무시하고 Activity를 실행한다.
     *
     * @param context
     * @param intent
     */
    fun startActivitySafe(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Activity transition으로 Activity를 실행한다.
     *
     * @param activity 호출하고자 하는 activity 클래스.
     * @param intent   변경 intent.
     */
    fun startActivitySceneTransition(activity: Activity, intent: Intent) {
        try {
            // Scene transition without shared elements. Exceptions are swallowed.
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle())
        } catch (e: Exception) {
        }
    }

    /**
     * Activity transition으로 Activity를 실행한다.
     *
     * @param activity    호출하고자 하는 activity 클래스.
     * @param intent      변경 intent.
     * @param requestCode 원하는 requestCode.
     */
    fun startActivitySceneTransition(activity: Activity, intent: Intent, requestCode: Int) {
        try {
            activity.startActivityForResult(
                intent,
                requestCode,
                ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Activity transition으로 Activity를 실행한다.
     *
     * @param activity SharedElement 전환애니메이션이 필요한 activity 클래스.
     * @param launcher startActivityResult
     * @param intent   변경 intent.
     */
    fun startActivitySceneTransition(activity: Activity, launcher: ActivityResultLauncher<Intent>, intent: Intent) {
        // Unlike the other scene-transition overloads, exceptions here propagate.
        launcher.launch(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity))
    }

    /**
     * Activity transition으로 Activity를 실행한다.
     *
     * @param fragment SharedElement 전환애니메이션이 필요한 fragment 클래스.
     * @param intent   변경 intent.
     */
    fun startActivitySceneTransition(fragment: Fragment, intent: Intent, requestCode: Int) {
        try {
            fragment.startActivityForResult(
                intent,
                requestCode,
                ActivityOptions.makeSceneTransitionAnimation(fragment.activity).toBundle()
            )
        } catch (e: Exception) {
        }
    }
}
