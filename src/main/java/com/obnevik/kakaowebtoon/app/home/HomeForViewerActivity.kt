/*
 * A HomeActivity variant started with only a content id and no exit transition, using a plain
 * activity transition instead of the scene transition. On every onStart it locks the screen to
 * portrait after a 500 ms delay on the main looper.
 */
package com.obnevik.kakaowebtoon.app.home

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.util.ActivityUtils

class HomeForViewerActivity : HomeActivity() {

    companion object {
        fun startActivity(
            activity: FragmentActivity?,
            contentId: String?
        ) {
            if (activity == null) return
            if (contentId == null) return
            val intent = Intent(activity, HomeForViewerActivity::class.java)
            intent.putExtra(EXTRA_HOME_WEBTOON_ARGS, createArgs(contentId, noExitTransition = true))
            ActivityUtils.startActivityTransition(activity, intent)
        }
    }

    override fun onStart() {
        super.onStart()
        Handler(Looper.getMainLooper()).postDelayed({
            // If setting the orientation throws IllegalStateException, the exception is recorded
            // to Crashlytics instead of crashing the app.
            try{
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }catch (e: IllegalStateException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }, 500)
    }

}
