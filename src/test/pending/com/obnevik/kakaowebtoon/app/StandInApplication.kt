package com.obnevik.kakaowebtoon.app

import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.startup.Initializer
import com.google.firebase.FirebaseApp
import com.obnevik.kakaowebtoon.app.init.KoinInitializer
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import stubs.server.StandInServer

/**
 * The app's Application, started as Android starts it against the in-process stand-in server.
 *
 * Android creates the manifest's providers (Firebase's init provider, then androidx.startup's
 * InitializationProvider with the app's initializers) before Application.onCreate; Robolectric
 * creates them after it. So this runs them first, from the manifest's own entries, and stores the
 * config host setting (CommonPref.configServerHost) right after Koin so that the region
 * initializer hands it to KWHostInfo.
 */
class StandInApplication : KakaoWebtoonApplication() {

    companion object {
        /** One server for the whole run; every screen reaches it through the stored setting. */
        val server: StandInServer by lazy { StandInServer.start(0) }
    }

    override fun onCreate() {
        FirebaseApp.initializeApp(this)

        val startup = AppInitializer.getInstance(this)
        startup.initializeComponent(KoinInitializer::class.java)
        CommonPref.get().configServerHost = server.baseUrl()

        val info = packageManager.getProviderInfo(
            ComponentName(this, InitializationProvider::class.java), PackageManager.GET_META_DATA
        )
        info.metaData.keySet().filter { info.metaData.getString(it) == "androidx.startup" }.forEach {
            @Suppress("UNCHECKED_CAST")
            startup.initializeComponent(Class.forName(it) as Class<out Initializer<*>>)
        }
        super.onCreate()
    }
}
