/*
 * Shows the onboarding pager once the main config has loaded. onCreate marks onboarding and the
 * display-mode popup as shown, wires the page listener and the next button, observes
 * MainContentViewModel and sends LoadConfig. render reacts to the result. On success or restart it
 * wraps AppContextHolder.context with the current region locale and installs the five-page
 * OnboardingAdapter. On failure it clears onboardingShow and installs the one-page
 * OnboardingErrorAdapter. The next button advances page by page; on the last page it starts
 * MainActivity and finishes. onDestroy detaches the adapter and listeners.
 */
package com.obnevik.kakaowebtoon.app.onboarding

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.jalvania.kakaowebtoon.databinding.OnboardingActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.app.main.MainActivity
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.viewmodel.main.MainContentIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.MainContentViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.MainContentViewState
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.KWContextWrapper

import org.koin.androidx.viewmodel.ext.android.getViewModel

class OnboardingActivity : BaseViewActivity<OnboardingActivityBinding>() {
    companion object {
        /**
         * CLEAR_TASK together with NEW_TASK makes onboarding the only activity in a fresh task.
         */
        fun newIntent(context: Context): Intent {
            return Intent(Intent.ACTION_MAIN).apply {
                component = ComponentName(context, OnboardingActivity::class.java)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }

    /**
     * Assigned in onCreate before the observer is registered, so render never runs before vm
     * exists.
     */
    private lateinit var vm: MainContentViewModel

    override fun inflateBinding(): OnboardingActivityBinding {
        return OnboardingActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useFinishLogic = false

        vm = getViewModel()

        var pref = KoinHelper.getObj(CommonPref::class.java)
        // Both flags are set before the config loads. onboardingShow is set back to false only on
        // config failure.
        pref.onboardingShow = true
        pref.disPlayModePopUpShow = true

        binding?.let {
            binding->
            binding.onboardingPager.addOnPageChangeListener(object:ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    // The label is read from AppContextHolder.context, which render replaces with
                    // a locale-wrapped context. With five pages, position 4 gives the start label
                    // and 0 to 3 give next. With no adapter the count falls back to 0, so position
                    // + 1 never matches.
                    binding.nextButton.text = AppContextHolder.context.getText(if (position + 1 == binding.onboardingPager.adapter?.count ?: 0) {
                        R.string.onboarding_start_button
                    } else {
                        R.string.onboarding_next_button
                    })
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

            binding.nextButton.setOnClickListener {
                val position = binding.onboardingPager.currentItem
                // The error adapter has a count of 1, so position 0 is already the last page and
                // the button goes straight to MainActivity.
                if (position + 1 == binding.onboardingPager.adapter?.count ?: 0) {
                    // The logged index is zero-based, for example "onboarding_4" on the last of
                    // five pages.
                    UserEventLog.event("onboarding", String.format("onboarding_%s", position), "onboarding_appstart")
                    val intent = MainActivity.newIntent(this, true)
                    // This assignment replaces all flags set by MainActivity.newIntent with
                    // NEW_TASK alone.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // The retry uses an explicit component. If this second start also throws,
                        // the exception propagates after finish has run.
                        intent.component = ComponentName(this, MainActivity::class.java)
                        startActivity(intent)
                    } finally {
                        // Runs whether the start succeeded or threw, so onboarding closes either
                        // way.
                        finish()
                    }
                } else {
                    UserEventLog.event("onboarding", String.format("onboarding_%s", position), "onboarding_next")
                    binding.onboardingPager.currentItem = position + 1
                }
            }
            // The observer follows the activity lifecycle. A state of another type becomes null,
            // and render ignores it.
            vm.viewState.observe(this, Observer { viewState ->
                render(viewState as? MainContentViewState)
            })
            // Sent after the observer is attached. The pager has no adapter until render handles
            // the result.
            vm.sendIntent(MainContentIntent.LoadConfig(true, "com.jalvania.kakaowebtoon"))
        }
    }

    override fun onDestroy() {
        binding?.let {
            binding->
            binding.onboardingPager.adapter = null
            binding.onboardingPager.clearOnPageChangeListeners()
            binding.indicatorLayout.clearViewPager()
        }
        super.onDestroy()
    }

    fun render(viewState: MainContentViewState?) {
        Logger.debug("render : $viewState")
        viewState?.let { state ->
            binding?.let { binding ->
                when (state.uiState) {
                    // While loading, the pager and button are left as they are.
                    MainContentViewState.UiState.UI_DATA_LOADING -> {}
                    MainContentViewState.UiState.UI_RESTART,
                    MainContentViewState.UiState.UI_DATA_LOADED_CONFIG -> {
                        val locale = KWRegion.getCurrentLocale()
                        // The context is replaced before the adapter is built, so fragments and
                        // button labels created afterwards use the region locale.
                        AppContextHolder.context = KWContextWrapper.wrap(applicationContext, locale, true)

                        binding.onboardingPager.adapter = OnboardingAdapter(supportFragmentManager)
                        binding.indicatorLayout.setViewPager(binding.onboardingPager)

                        // ViewPager does not call onPageSelected for the initial page, so the
                        // label for page 0 is set here.
                        if (binding.onboardingPager.currentItem == 0) {
                            binding.nextButton.text = AppContextHolder.context.getText(R.string.onboarding_next_button)
                        }
                    }
                    MainContentViewState.UiState.UI_DATA_LOAD_CONFIG_FAILURE -> {
                        val pref = KoinHelper.getObj(CommonPref::class.java)
                        // Undoes the onboardingShow flag set in onCreate. The error page then acts
                        // as the only, and last, page.
                        pref.onboardingShow = false
                        binding.onboardingPager.adapter = OnboardingErrorAdapter(supportFragmentManager)
                        binding.indicatorLayout.setViewPager(binding.onboardingPager)
                    }
                    else -> {}
                }
            }
        }
    }

    class OnboardingAdapter(val fragmentManager: FragmentManager) :
            FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Five pages; positions 0 to 4 are passed to OnboardingFragment.newInstance.
         */
        override fun getCount(): Int = 5
        override fun getItem(position: Int): Fragment = OnboardingFragment.newInstance(position)
    }

    class OnboardingErrorAdapter(val fragmentManager: FragmentManager) :
            FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = 1
        /**
         * The only page is OnboardingFragment at position 0, the same factory call as the first
         * normal page.
         */
        override fun getItem(position: Int): Fragment = OnboardingFragment.newInstance(position)
    }
}
