/*
 * Hosts one HomeFragment for a single content item, opened through one of three companion
 * starters. Each starter packs a content-argument Bundle plus separate background and
 * character-image extras into the Intent. onCreate reads these extras back to paint a preview
 * container behind the fragment, then adds the fragment only when none with the "HomeFragment" tag
 * already exists. When the enter scene transition ends, the preview is hidden and, if requested,
 * one main-screen event is posted. The background image view is left out of the transition, and on
 * API 24 and 25 its visibility is kept unchanged across onStop.
 */
package com.obnevik.kakaowebtoon.app.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.Transition
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.framework.constants.EventType
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.UiUtils

/**
 * Open so HomeForViewerActivity can reuse the whole setup and only change how it is launched and
 * oriented.
 */
open class HomeActivity : BaseViewActivity<HomeActivityBinding>() {

    companion object {
        const val KEY_NO_EXIT_TRANSITION = "key.no.exit.transition"
        const val KEY_CONTENT_ID = "key.webtoon.id"
        const val KEY_CONTENT_CURRENT_ID = "key.webtoon.current.id"
        const val KEY_CONTENT_TITLE = "key.webtoon.title"
        const val KEY_CONTENT_IMAGE = "key.webtoon.image"
        const val KEY_CONTENT_BG_IMAGE = "key.webtoon.bg.image"
        const val KEY_CONTENT_BG_COLOR = "key.webtoon.bg.color"
        const val KEY_USE_ENTER_TRANSITION = "key.use.enter.transition"
        const val KEY_HELIX_ID = "key.helix.id"
        const val RESULT_CODE = 1200

        const val RESULT_DOWNLOAD = 2000

        const val DEBUG = false

        const val EXTRA_HOME_WEBTOON_ARGS = "extra.home.webtoon.args"
        private const val EXTRA_HOME_BG_COLOR = "extra.home.bg.color"
        private const val EXTRA_HOME_BG_IMAGE_URL = "extra.home.bg.image.url"
        private const val EXTRA_HOME_CHARACTER_IMAGE_URL = "extra.home.character.image.url"
        private const val EXTRA_EVENT_NOTIFY_MAIN = "EXTRA_EVENT_NOTIFY_MAIN"
        private const val EXTRA_HOME_TRANSITION = "EXTRA_HOME_TRANSITION"

        /**
         * Builds the Bundle that onCreate later hands to HomeFragment.newInstance. Null strings
         * are stored as null entries. The default bgColor is resolved from the app context each
         * time it is called, so it follows the current theme resources.
         */
        fun createArgs(
            contentId: String,
            imageUrl: String? = null,
            title: String? = null,
            useEnterTransition: Boolean = false,
            @ColorInt bgColor: Int = ContextCompat.getColor(AppContextHolder.context, EnvR.color.grey_12),
            bgImageUrl: String? = null,
            fromGateway: String? = null,
            eventType: EventType = EventType.EVENT,
            helixId: String? = null,
            noExitTransition: Boolean = false
        ): Bundle {
            val args = Bundle()
            args.putString(KEY_CONTENT_ID, contentId)
            args.putString(KEY_CONTENT_IMAGE, imageUrl)
            args.putString(KEY_CONTENT_TITLE, title)
            args.putInt(KEY_CONTENT_BG_COLOR, bgColor)
            args.putString(KEY_CONTENT_BG_IMAGE, bgImageUrl)
            args.putString(KEY_HELIX_ID, helixId)
            args.putBoolean(KEY_USE_ENTER_TRANSITION, useEnterTransition)
            args.putBoolean(KEY_NO_EXIT_TRANSITION, noExitTransition)
            return args
        }

        /**
         * Returns without doing anything if either activity or contentId is null. It always sets
         * noExitTransition to true. It puts no character image and no EXTRA_HOME_TRANSITION, so
         * onCreate shows the preview only when bgImageUrl is non-empty.
         */
        fun startActivity(
            activity: FragmentActivity?,
            contentId: String?,
            fromGateway: String? = null,
            eventType: EventType = EventType.EVENT,
            bgImageUrl: String? = null,
            @ColorInt bgColor: Int = ContextCompat.getColor(AppContextHolder.context, EnvR.color.grey_12),
            notifyMain: Boolean = false,
            helixId: String? = null
        ) {
            if (activity == null) return
            if (contentId == null) return
            val intent = Intent(activity, HomeActivity::class.java)
            intent.putExtra(EXTRA_HOME_WEBTOON_ARGS, createArgs(contentId, bgImageUrl = bgImageUrl, bgColor = bgColor, fromGateway = fromGateway, eventType = eventType, helixId = helixId, noExitTransition = true))
            intent.putExtra(EXTRA_HOME_BG_IMAGE_URL, bgImageUrl)
            intent.putExtra(EXTRA_HOME_BG_COLOR, bgColor)
            intent.putExtra(EXTRA_EVENT_NOTIFY_MAIN, notifyMain)
            intent.putExtra("use.fade.transition", true)
            ActivityUtils.startActivitySceneTransition(activity, intent)
        }

        /**
         * Does nothing if the fragment is null or not attached (null context). The content id,
         * colours and images come from homeTransitionInfo, and the call is started with request
         * code 1. Because EXTRA_HOME_TRANSITION is true, onCreate always shows the preview here.
         */
        fun startActivity(
            fragment: Fragment?,
            homeTransitionInfo: HomeTransitionInfo,
        ) {
            if (fragment == null) return
            val context = fragment.context ?: return
            val contentId = homeTransitionInfo.transitionInfoContentId
            val bgImageUrl = homeTransitionInfo.transitionInfoBackgroundImageUrl
            val bgColor = homeTransitionInfo.transitionInfoBackgroundColor
            val characterImage = homeTransitionInfo.transitionInfoCharactorImageUrl
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra(EXTRA_HOME_WEBTOON_ARGS, createArgs(contentId, characterImage, bgImageUrl = bgImageUrl, bgColor = bgColor, useEnterTransition = true))
            intent.putExtra(EXTRA_HOME_BG_IMAGE_URL, bgImageUrl)
            intent.putExtra(EXTRA_HOME_BG_COLOR, bgColor)
            intent.putExtra(EXTRA_HOME_CHARACTER_IMAGE_URL, characterImage)
            intent.putExtra(EXTRA_HOME_TRANSITION, true)
            intent.putExtra("use.fade.transition", true)
            ActivityUtils.startActivitySceneTransition(fragment, intent, 1)
        }

        /**
         * Needs an Activity context, since the scene transition is started from that activity. Any
         * other Context makes this a silent no-op. The result comes back through the given
         * launcher.
         */
        fun startActivity(
            launcher: ActivityResultLauncher<Intent>,
            context: Context,
            homeTransitionInfo: HomeTransitionInfo,
        ) {
            if (context !is Activity) return
            val contentId = homeTransitionInfo.transitionInfoContentId
            val bgImageUrl = homeTransitionInfo.transitionInfoBackgroundImageUrl
            val bgColor = homeTransitionInfo.transitionInfoBackgroundColor
            val characterImage = homeTransitionInfo.transitionInfoCharactorImageUrl
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra(EXTRA_HOME_WEBTOON_ARGS, createArgs(contentId, characterImage, bgImageUrl = bgImageUrl, bgColor = bgColor, useEnterTransition = true))
            intent.putExtra(EXTRA_HOME_BG_IMAGE_URL, bgImageUrl)
            intent.putExtra(EXTRA_HOME_BG_COLOR, bgColor)
            intent.putExtra(EXTRA_HOME_CHARACTER_IMAGE_URL, characterImage)
            intent.putExtra(EXTRA_HOME_TRANSITION, true)
            intent.putExtra("use.fade.transition", true)
            ActivityUtils.startActivitySceneTransition(context, launcher, intent)
        }
    }

    override fun inflateBinding(): HomeActivityBinding {
        return HomeActivityBinding.inflate(layoutInflater)
    }

    /**
     * Read from the Intent in onCreate and used up in onTransitionEnterEnd.
     */
    private var notifyMain = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // These flags are set before super.onCreate so they are already in place while the base
        // class's onCreate runs.
        useOnlyStatusBarDarkTheme = true
        useFinishTransition = false
        useSceneTransition = true
        super.onCreate(savedInstanceState)
        // If the args bundle is missing, setup stops right after the base onCreate, and no
        // fragment is added.
        val args = intent.getBundleExtra(EXTRA_HOME_WEBTOON_ARGS) ?: return

        val bgImageUrl = intent.getStringExtra(EXTRA_HOME_BG_IMAGE_URL)
        // Falls back to grey_12 when the extra is absent, for example when
        // HomeForViewerActivity.startActivity puts only the args bundle.
        val bgColor = intent.getIntExtra(EXTRA_HOME_BG_COLOR, ContextCompat.getColor(AppContextHolder.context, EnvR.color.grey_12))
        val characterImage = intent.getStringExtra(EXTRA_HOME_CHARACTER_IMAGE_URL)
        notifyMain = intent.getBooleanExtra(EXTRA_EVENT_NOTIFY_MAIN, false)
        val useEnterTransition = intent.getBooleanExtra(EXTRA_HOME_TRANSITION, false)

        val binding = binding ?: return
        // Example: the FragmentActivity starter with bgImageUrl null and no transition flag hides
        // the preview entirely. The fragment starters set the transition flag, so the preview is
        // painted even when the background URL is null.
        if (bgImageUrl.isNullOrEmpty() && !useEnterTransition) {
            binding.previewContainer.visibility = View.GONE
        } else {
            binding.bgImageView.setBackgroundColor(bgColor)
            ImageManager.getInstance().loadImageIntoImageView(bgImageUrl, binding.bgImageView, ImageManager.Type.WEBP, dontAnimate = true)
            // The character image is skipped on low-memory devices, so only the colour and
            // background image show in the preview.
            if (!UiUtils.lowMemDevice)
                ImageManager.getInstance().loadImageIntoImageView(characterImage, binding.characterImageView, ImageManager.Type.WEBP, dontAnimate = true)
        }

        supportFragmentManager.apply {
            // After recreation the fragment manager has already restored HomeFragment. Adding it
            // again would stack a duplicate, so the preview is hidden instead.
            if (findFragmentByTag("HomeFragment") == null) {
                beginTransaction()
                    .add(R.id.fragmentContainerLayout, HomeFragment.newInstance(args), "HomeFragment")
                    .commit()
            } else {
                binding.previewContainer.visibility = View.GONE
            }
        }
    }

    override fun onStop() {
        // On API 24 and 25, the bgImageView visibility is read before super.onStop and written
        // back afterwards. Whatever the base stop path does to that view's visibility is therefore
        // undone.
        val tempfix = Build.VERSION.SDK_INT == Build.VERSION_CODES.N
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1
        if (tempfix) {
            val bgImageView = findViewById<View>(R.id.bgImageView)
            val savedVisibility = bgImageView.visibility
            super.onStop()
            findViewById<View>(R.id.bgImageView).visibility = savedVisibility
        } else {
            super.onStop()
        }
    }

    override fun onTransitionEnterEnd(transition: Transition) {
        // INVISIBLE rather than GONE keeps the preview's layout space while hiding it once the
        // enter transition finishes.
        binding?.previewContainer?.visibility = View.INVISIBLE
        if(notifyMain){
            // The flag is cleared before posting, so ShowMainRecommendNoAnim is posted at most
            // once per activity instance.
            notifyMain = false
            EventBus.post(KWEvent.ShowMainRecommendNoAnim())
        }

    }

    override fun onTransitionExtendSetting(transition: Transition) {
        // Keeps bgImageView out of the scene transition, so it is not animated with the shared
        // elements.
        transition.excludeTarget(R.id.bgImageView, true)
    }

}
