/*
 * Hosts one event page in an activity that uses scene transitions and shows an optional coloured
 * placeholder while it enters. The companion builds the launch intent with the event id,
 * background colour and transition flags, then starts it through ActivityUtils with either a
 * request code or an ActivityResultLauncher. onCreate reads those extras back, decides whether the
 * placeholder image view is shown, and adds EventFragment unless one is already there. When the
 * enter transition ends the placeholder is hidden and, if the launch asked for it, a single event
 * is posted on EventBus.
 */
package com.obnevik.kakaowebtoon.app.event

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.transition.Transition
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.EventActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.util.ActivityUtils

class EventActivity : BaseViewActivity<EventActivityBinding>() {

    companion object {

        /**
         * Passed with the FragmentActivity launcher; the ActivityResultLauncher variant below
         * delivers results through the launcher and takes no request code.
         */
        const val REQUEST_CODE = 2000
        const val RESULT_CODE = 2200

        /**
         * Returns without doing anything when activity is null. The one flag
         * useSceneTransitionEnterTransition is written to both EXTRA_TRANSITION_ENTER and
         * EXTRA_EVENT_NOTIFY_MAIN. A caller that asks for the enter transition therefore also gets
         * the main-screen event after it ends. With the default false, neither happens.
         */
        fun startActivity(activity: FragmentActivity?, eventId: Long, eventBackgroundColor: Int = Color.BLACK, useSceneTransitionEnterTransition: Boolean = false) {
            if (activity == null) return

            val intent = Intent(activity, EventActivity::class.java)
            intent.putExtra("EXTRA_EVENT_ID", eventId)
            intent.putExtra("EXTRA_EVENT_BACKGROUND_COLOR", eventBackgroundColor)
            intent.putExtra("EXTRA_TRANSITION_ENTER", useSceneTransitionEnterTransition)
            intent.putExtra("EXTRA_EVENT_NOTIFY_MAIN", useSceneTransitionEnterTransition)
            intent.putExtra("use.fade.transition", true)
            ActivityUtils.startActivitySceneTransition(activity, intent, REQUEST_CODE)
        }

        /**
         * Returns silently unless context is an Activity. This variant always requests the enter
         * transition but never sets EXTRA_EVENT_NOTIFY_MAIN, so onCreate reads notifyMain as false
         * and no EventBus post follows.
         */
        fun startActivity(activityResultLauncher: ActivityResultLauncher<Intent>,
                          context: Context, contentId: Long, eventBackgroundColor: Int = Color.BLACK) {
            if (context !is Activity) return

            val intent = Intent(context, EventActivity::class.java)
            intent.putExtra("EXTRA_EVENT_ID", contentId)
            intent.putExtra("EXTRA_EVENT_BACKGROUND_COLOR", eventBackgroundColor)
            intent.putExtra("EXTRA_TRANSITION_ENTER", true)
            intent.putExtra("use.fade.transition", true)
            ActivityUtils.startActivitySceneTransition(context, activityResultLauncher, intent)
        }
    }

    override fun inflateBinding(): EventActivityBinding {
        return EventActivityBinding.inflate(layoutInflater)
    }

    /**
     * Set from the intent in onCreate and cleared right after the first post in
     * onTransitionEnterEnd, so the main-screen event fires at most once per activity instance.
     */
    private var notifyMain = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // These base-class flags are assigned before super.onCreate, so the base activity already
        // sees them when its own onCreate runs.
        useOnlyStatusBarDarkTheme = true
        useSceneTransition = true
        super.onCreate(savedInstanceState)
        // A missing id falls back to 0 and a missing colour to black, the same colour the
        // launchers use by default.
        val eventId = intent.getLongExtra("EXTRA_EVENT_ID", 0)
        val backgroundColor = intent.getIntExtra("EXTRA_EVENT_BACKGROUND_COLOR", Color.BLACK)
        var useSceneTransitionEnterTransition = intent.getBooleanExtra("EXTRA_TRANSITION_ENTER", false)
        notifyMain = intent.getBooleanExtra("EXTRA_EVENT_NOTIFY_MAIN", false)

        // This is decided before the saved-state check below, so after recreation
        // useFinishTransition stays off even though the local flag is then cleared.
        if (useSceneTransitionEnterTransition)
            useFinishTransition = false

        // savedInstanceState 가 있는 케이스에는 배경 이미지뷰를 사용하지 않음
        if (savedInstanceState != null) {
            useSceneTransitionEnterTransition = false
        }

        // The placeholder is coloured and shown only on a fresh launch that requested the enter
        // transition; in every other case it is GONE. Example: after a rotation savedInstanceState
        // is non-null, so the view is GONE even if the intent asked for the transition.
        binding?.bgImageView?.let { imageView ->
            if (useSceneTransitionEnterTransition) {
                imageView.visibility = View.VISIBLE
                imageView.setBackgroundColor(backgroundColor)
            } else {
                imageView.visibility = View.GONE
            }
        }

        supportFragmentManager.also { fragment ->
            if (fragment.findFragmentByTag("EventFragment") == null) {
                fragment.beginTransaction().also {
                    it.add(R.id.fragmentContainerLayout, EventFragment.newInstance(eventId, backgroundColor), "EventFragment")
                }.commit()
            }
        }
    }

    // SDK 24 ~ 25 에서는 onStop 이후에도 배경 이미지뷰의 visibility 를 유지함
    override fun onStop() {
        // On API 24 and 25 only, the background view's visibility is read before super.onStop and
        // written back after it, so any change made to it during super.onStop is overwritten.
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt == Build.VERSION_CODES.N || sdkInt == Build.VERSION_CODES.N_MR1) {
            val visibility = findViewById<View>(R.id.bgImageView).visibility
            super.onStop()
            findViewById<View>(R.id.bgImageView).visibility = visibility
        } else {
            super.onStop()
        }
    }

    /**
     * Called when the enter transition finishes. The placeholder is hidden for good, then the
     * notify flag is cleared before posting, so ShowMainRecommendNoAnim goes out only once.
     */
    override fun onTransitionEnterEnd(transition: Transition) {
        findViewById<View>(R.id.bgImageView).visibility = View.GONE
        if (notifyMain) {
            notifyMain = false
            EventBus.post(KWEvent.ShowMainRecommendNoAnim())
        }
    }

    /**
     * Excluding bgImageView from the transition means the transition does not animate the
     * placeholder, which stays a still backdrop behind the animating content.
     */
    override fun onTransitionExtendSetting(transition: Transition) {
        transition.excludeTarget(R.id.bgImageView, true)
    }
}
