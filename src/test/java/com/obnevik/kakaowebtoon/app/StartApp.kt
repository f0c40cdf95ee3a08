package com.obnevik.kakaowebtoon.app

import com.obnevik.kakaowebtoon.app.main.MainActivity
import com.obnevik.kakaowebtoon.app.onboarding.OnboardingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README, "Start"): launches the app from its launcher against the
 * in-process stand-in server, prints the screen it reached and saves it as target/screen.png.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        println("stand-in server: " + StandInApplication.server.baseUrl())
        AppDriver.started.clear()
        AppDriver.launch(WebtoonActivity::class.java, WebtoonActivity.newIntent(AppDriver.appContext()))
        AppDriver.runUntil(60) { reached() != null }
        // Let the screen settle (images, animations) before drawing it.
        AppDriver.runUntil(5) { false }
        val top = AppDriver.top()
        println("screen reached: " + (reached() ?: top?.javaClass?.simpleName ?: "none"))
        top?.let { AppDriver.savePng(it, File("target/screen.png")) }
        println("saved: " + File("target/screen.png").absolutePath)
    }

    private fun reached(): String? = when (val top = AppDriver.top()) {
        is OnboardingActivity -> "onboarding"
        is MainActivity -> AppDriver.mainTabTitle(top)?.let { "main screen, tab \"$it\"" }
        else -> null
    }
}
