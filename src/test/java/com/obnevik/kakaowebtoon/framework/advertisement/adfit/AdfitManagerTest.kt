/*
 * Drives the two ad managers under Robolectric when there is no ad to serve, and checks how each
 * one reports the failure. setUp gives AppContextHolder the Robolectric application and starts
 * Koin with a single CommonPref. tearDown stops Koin so the next test can start it again. Each
 * test registers a placement under a string key and starts a load. It then idles the main looper
 * so the callbacks queued there have run before the assertions.
 */
package com.obnevik.kakaowebtoon.framework.advertisement.adfit

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.kakao.adfit.ads.AdError
import com.kakao.adfit.ads.media.MediaAdView
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.util.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdfitManagerTest {

    @Before
    fun setUp() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        // Koin keeps one global context per JVM, so this start pairs with stopKoin in tearDown.
        startKoin { modules(module { single { CommonPref(RuntimeEnvironment.getApplication()) } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun noAdKeepsTheMediaHiddenAndReportsTheFailure() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = AdfitManager.getInstance()
        // The same "home-ad" key ties together the loader created here, the layout and the loadAd
        // call that follow.
        manager.createAdLoader(activity, null, AdfitManager.AD_TYPE_HOME, "home-ad")
        val media = MediaAdView(activity)
        val layout = manager.createAdLayout("home-ad", FrameLayout(activity), media)
        var errors = 0

        manager.loadAd("home-ad", layout, onAdLoadError = { errors++ }, onVideoAdLoadComplete = {})
        // Runs whatever the load queued on the main looper, so the error callback has fired before
        // errors is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, errors)
        assertTrue(manager.isAdLoadFail("home-ad"))
        // The media view must be INVISIBLE rather than GONE or VISIBLE after the failed load.
        assertEquals(View.INVISIBLE, media.visibility)
    }

    @Test
    fun webtoonAdManagerPassesNoAdToTheFailureCallback() {
        val manager = WebtoonAdManager.getInstance()
        var code = 0
        manager.setAdViews("viewer-ad", FrameLayout(RuntimeEnvironment.getApplication()))
        manager.doOnAdFailed("viewer-ad") { code = it }

        manager.loadAd("viewer-ad")
        shadowOf(Looper.getMainLooper()).idle()

        // The callback must receive the library's NO_AD error code rather than 0, the value code
        // starts with.
        assertEquals(AdError.NO_AD.errorCode, code)
        manager.resetAdManager("viewer-ad")
    }
}
