/*
 * Application entry point. It installs the absorbing uncaught-exception handler and the login SDK
 * on create, supplies WorkManager a debug-level configuration, forwards memory-pressure callbacks
 * to ImageManager and tears down InitHelper services on terminate.
 */
package com.obnevik.kakaowebtoon.app

import android.util.Log
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.login.LoginManager

open class KakaoWebtoonApplication : MultiDexApplication(), Configuration.Provider {

    /**
     * A new Configuration is built on every read.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.DEBUG)
            .build()

    override fun onCreate() {
        super.onCreate()
        // The current default handler is captured and wrapped, so exceptions that are not absorbed
        // still reach it.
        Thread.setDefaultUncaughtExceptionHandler(
            CustomUncaughtExceptionHandler(
                Thread.getDefaultUncaughtExceptionHandler()
            )
        )

        LoginManager.sdkInitialize(this)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        ImageManager.getInstance().onLowMemory()
    }

    override fun onTerminate() {
        InitHelper.finishApp()
        super.onTerminate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        ImageManager.getInstance().onTrimMemory(level)
    }
}
