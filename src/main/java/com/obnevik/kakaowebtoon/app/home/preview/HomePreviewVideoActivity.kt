/*
 * Hosts a video preview, locked to portrait and full screen. A caller starts it with a video URL,
 * which travels in the intent extras, is read back in onCreate and goes to a
 * HomePreviewVideoFragment placed in the fragment container. Full-screen mode is applied every
 * time the window gains focus. It uses the insets controller on API 30 and later, and the older
 * window and system UI flags below that.
 */
package com.obnevik.kakaowebtoon.app.home.preview

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.util.AppContextHolder

class HomePreviewVideoActivity : AppCompatActivity() {
    companion object {
        /**
         * Built against the application context; startActivity then re-targets the same class with
         * the caller's context. FLAG_ACTIVITY_CLEAR_TOP closes any activities sitting above a
         * running instance of this activity in the task, so that instance comes forward.
         */
        private fun getIntent(videoUrl: String?): Intent {
            return Intent(AppContextHolder.context, HomePreviewVideoActivity::class.java).apply {
                putExtra(EXTRA_VIDEO_URL, videoUrl)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }

        /**
         * Does nothing when activity is null; the URL itself may be null.
         */
        fun startActivity(activity: FragmentActivity?, videoUrl: String?) {
            activity?.let {
                getIntent(videoUrl).apply {
                    setClass(it, HomePreviewVideoActivity::class.java)
                    it.startActivity(this)
                }
            }
        }

        private const val EXTRA_VIDEO_URL = "EXTRA_VIDEO_URL"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_preview_video_activity)
        val videoUrl = intent.getStringExtra(EXTRA_VIDEO_URL)
        // Any Throwable from setting the orientation is swallowed in lockOrientation, so onCreate
        // goes on even if the lock is refused.
        lockOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        val fm: FragmentManager = supportFragmentManager
        val transaction = fm.beginTransaction()
        // A null or missing URL is handed on as an empty string.
        val fragment = HomePreviewVideoFragment.newInstance(videoUrl ?: "")
        transaction.replace(R.id.fragmentContainerLayout, fragment)
        // commit schedules the transaction rather than running it at once; replace removes any
        // fragment already in the container.
        transaction.commit()
    }

    /**
     * Runs on every focus gain, not just once, so full screen is applied again when focus comes
     * back after the window lost it.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            setFullScreen()
        }
    }

    private fun lockOrientation(screenOrientation: Int) {
        try {
            requestedOrientation = screenOrientation
        } catch (e: Throwable) {

        }
    }

    private fun setFullScreen() {
        supportActionBar?.hide()
        // On API 30 and later the insets controller hides both bars. An edge swipe shows them
        // briefly without leaving this mode, and content is laid out under them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.run {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // Below API 30 the window flag and the system UI visibility flags are both set, since
            // the flags for each are separate.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            // Set the content to appear under the system bars so that the
                            // content doesn't resize when the system bars hide and show.
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // Hide the nav bar and status bar
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
            // The navigation bar is also made translucent, so content drawn beneath it shows
            // through when the bar appears.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }


}
