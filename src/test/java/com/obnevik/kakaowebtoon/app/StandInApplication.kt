package com.obnevik.kakaowebtoon.app

import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.bumptech.glide.Glide
import com.google.firebase.FirebaseApp
import com.obnevik.kakaowebtoon.app.init.KoinInitializer
import com.obnevik.kakaowebtoon.framework.download.WebtoonDownloadManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.util.SingletonHolderSingleArg
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/**
 * The app's Application, started as Android starts it against the in-process stand-in server.
 *
 * Android creates the manifest's providers (Firebase's init provider, then androidx.startup's
 * InitializationProvider with the app's initializers) before Application.onCreate; Robolectric
 * does not create them. So this creates them first, from the manifest's own entries, and stores the
 * config host setting (CommonPref.configServerHost) right after Koin so that the region
 * initializer hands it to KWHostInfo.
 */
class StandInApplication : KakaoWebtoonApplication() {

    companion object {
        /** One server for the whole run; every screen reaches it through the stored setting. */
        val server: StandInServer by lazy { StandInServer.start(0) }
    }

    override fun onCreate() {
        // As Android does, an activity that the manifest doesn't declare is refused (ActivityNotFoundException).
        shadowOf(this).checkActivities(true)
        FirebaseApp.initializeApp(this)

        // Koin's global context and androidx.startup's initializer cache are static: they outlive
        // each test's Application in the same JVM, so both start afresh here.
        stopKoin()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)

        val startup = AppInitializer.getInstance(this)
        startup.initializeComponent(KoinInitializer::class.java)
        CommonPref.get().configServerHost = server.baseUrl()
        // A fresh install: what the test before stored in this JVM goes first.
        AppDriver.clearLocalData()

        // The startup provider, as Android creates it: it runs the manifest's initializers.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        super.onCreate()
    }

    /**
     * Robolectric ends each test's Application here: the test's activities, Koin's global context,
     * Glide and the download manager go with it, as later tests in the same JVM expect.
     */
    override fun onTerminate() {
        AppDriver.finishAll()
        super.onTerminate()
        stopKoin()
        // Glide's singleton is static too: its engine's jobs and caches stay with this test.
        Glide.tearDown()
        // So is the download manager's: its queues and running jobs stay with this test, and the
        // next test's requests for the same files are not merged into them.
        SingletonHolderSingleArg::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(WebtoonDownloadManager, WebtoonDownloadManager())
    }
}
