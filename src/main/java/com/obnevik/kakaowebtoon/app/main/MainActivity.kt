/*
 * Hosts the main screen and, when the launch intent asks for it, the intro. A fresh start reads
 * the intro flag, tab host and sub tab from the intent and commits MainContentFragment, adding
 * SplashFragment in the same transaction only when the intro plays. A restored start relies on the
 * fragments the manager brings back and hides the splash container. A later intent naming a tab
 * goes to the running MainContentFragment. When the splash reports ready, both fragments are added
 * to the one SplashController as child controllers, and only then is the controller started.
 */
package com.obnevik.kakaowebtoon.app.main

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isGone
import androidx.fragment.app.commit
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseActivity
import com.obnevik.kakaowebtoon.app.splash.SplashAniamtorChildController
import com.obnevik.kakaowebtoon.app.splash.SplashAniamtorParentController
import com.obnevik.kakaowebtoon.app.splash.SplashController
import com.obnevik.kakaowebtoon.app.splash.SplashFragment
import com.obnevik.kakaowebtoon.framework.repository.main.MainSubTabType

/**
 * The main screen: MainContentFragment in fragmentContainerLayout and, when the intro plays, the
 * SplashFragment over it in splashContainerLayout. The splash animation drives both through one
 * SplashController.
 */
class MainActivity : BaseActivity(), SplashAniamtorParentController {

    companion object {
        const val EXTRA_IS_PLAY_INTRO = "EXTRA_IS_PLAY_INTRO"
        const val EXTRA_MAIN_TAB_HOST = "EXTRA_MAIN_TAB_HOST"
        const val EXTRA_MAIN_SUB_TAB_TYPE = "EXTRA_MAIN_SUB_TAB_TYPE"

        /**
         * Opens the main screen without the intro.
         */
        fun newIntent(context: Context): Intent = newIntent(context, false)

        fun newIntent(context: Context, isPlayIntro: Boolean): Intent {
            return Intent(Intent.ACTION_MAIN).apply {
                // The explicit component sends this ACTION_MAIN intent to this activity only.
                component = ComponentName(context, MainActivity::class.java)
                putExtra(EXTRA_IS_PLAY_INTRO, isPlayIntro)
            }
        }

        fun newIntent(context: Context, isPlayIntro: Boolean, host: String, subTabType: MainSubTabType?): Intent {
            return newIntent(context, isPlayIntro).apply {
                putExtra(EXTRA_MAIN_TAB_HOST, host)
                // The sub tab travels as its enum name; onCreate and onNewIntent map it back, and
                // an unknown name gives null.
                subTabType?.let { putExtra(EXTRA_MAIN_SUB_TAB_TYPE, it.name) }
            }
        }
    }

    private var binding: MainActivityBinding? = null
    /**
     * One controller for the activity's whole life; onSplashReady adds the child controllers to
     * it.
     */
    private val splashController = SplashController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = MainActivityBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        val isPlayIntro = intent.getBooleanExtra(EXTRA_IS_PLAY_INTRO, false)
        val host = intent.getStringExtra(EXTRA_MAIN_TAB_HOST)
        val subTabType = intent.getStringExtra(EXTRA_MAIN_SUB_TAB_TYPE)?.let { name ->
            MainSubTabType.values().firstOrNull { it.name == name }
        }

        // Only a fresh start commits fragments; after re-creation the fragment manager has already
        // restored them with their state.
        if (savedInstanceState == null) {
            val contentFragment = MainContentFragment.newInstance(isPlayIntro, host, subTabType)
            supportFragmentManager.commit {
                replace(R.id.fragmentContainerLayout, contentFragment, MainContentFragment.TAG)
                if (isPlayIntro) {
                    replace(R.id.splashContainerLayout, SplashFragment.newInstance(), SplashFragment.TAG)
                }
            }
        }
        // The splash container stays visible only on a fresh start with the intro; a restored
        // screen never replays it.
        if (!isPlayIntro || savedInstanceState != null) {
            binding.splashContainerLayout.isGone = true
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A relaunch that names a tab switches to it on the running main screen.
        val host = intent?.getStringExtra(EXTRA_MAIN_TAB_HOST) ?: return
        // An unknown sub tab name becomes null, and then only the main tab changes.
        val subTabType = intent.getStringExtra(EXTRA_MAIN_SUB_TAB_TYPE)?.let { name ->
            MainSubTabType.values().firstOrNull { it.name == name }
        }
        (supportFragmentManager.findFragmentByTag(MainContentFragment.TAG) as? MainContentFragment)
            ?.setMainTab(host, subTabType)
    }

    /**
     * Called by SplashFragment once its view is laid out: both the splash and the main content
     * follow the same icon and transition animation.
     */
    override fun onSplashReady() {
        // Each fragment is looked up by tag; one that is missing or not a
        // SplashAniamtorChildController is skipped.
        listOf(SplashFragment.TAG, MainContentFragment.TAG).forEach { tag ->
            (supportFragmentManager.findFragmentByTag(tag) as? SplashAniamtorChildController)?.let {
                splashController.addChildController(it)
            }
        }
        // Registration comes first, so the controller already holds both children when it starts.
        splashController.onSplashReady()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
}
