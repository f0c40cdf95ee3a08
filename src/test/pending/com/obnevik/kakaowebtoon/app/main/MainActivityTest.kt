package com.obnevik.kakaowebtoon.app.main

import android.content.Intent
import android.net.Uri
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.app.WebtoonActivity
import com.obnevik.kakaowebtoon.app.onboarding.OnboardingActivity
import com.obnevik.kakaowebtoon.app.scheme.ProcessUrlSchemeActivity
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start, through the launcher, against the in-process stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class MainActivityTest {

    @Before
    fun setUp() {
        AppDriver.started.clear()
    }

    private fun mainTab(): String? = (AppDriver.top() as? MainActivity)?.let { AppDriver.mainTabTitle(it) }

    @Test
    fun firstStartShowsOnboardingThenTheMainScreen() {
        AppDriver.launch(WebtoonActivity::class.java, WebtoonActivity.newIntent(AppDriver.appContext()))
        assertTrue(AppDriver.runUntil { AppDriver.top() is OnboardingActivity })

        // Through the onboarding pages to its start button.
        val onboarding = AppDriver.top() as OnboardingActivity
        val next = onboarding.findViewById<android.view.View>(com.jalvania.kakaowebtoon.R.id.nextButton)
        assertTrue(AppDriver.runUntil {
            if (AppDriver.top() is OnboardingActivity) next.performClick()
            mainTab() != null
        })
    }

    @Test
    fun laterStartShowsTheSplashThenTheMainTabs() {
        CommonPref.get().onboardingShow = true
        AppDriver.launch(WebtoonActivity::class.java, WebtoonActivity.newIntent(AppDriver.appContext()))
        assertTrue(AppDriver.runUntil { AppDriver.top() is MainActivity })
        val main = AppDriver.top() as MainActivity
        assertNotNull(main.supportFragmentManager.findFragmentByTag("SplashFragment"))

        assertTrue(AppDriver.runUntil { mainTab() != null })
        val navigation = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(
            com.jalvania.kakaowebtoon.R.id.mainBottomNavigationView
        )
        // The tabs come from the stand-in server's main structure.
        assertEquals(5, navigation.menu.size())
    }

    @Test
    fun aDeepLinkToATabSelectsIt() {
        CommonPref.get().onboardingShow = true
        AppDriver.launch(WebtoonActivity::class.java, WebtoonActivity.newIntent(AppDriver.appContext()))
        assertTrue(AppDriver.runUntil { mainTab() != null })

        AppDriver.launch(
            ProcessUrlSchemeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("kakaowebtoon://ranking"))
        )
        assertTrue(AppDriver.runUntil { mainTab() == "Ranking" })
    }
}
