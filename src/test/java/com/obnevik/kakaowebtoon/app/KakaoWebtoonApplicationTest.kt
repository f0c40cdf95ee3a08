package com.obnevik.kakaowebtoon.app

import androidx.lifecycle.SavedStateHandle
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The start path: the Application with Firebase, and the manifest's initializers (Koin, region,
 * task state, AppsFlyer, the app's own) against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class KakaoWebtoonApplicationTest {

    @Test
    fun theAppStartsWithFirebaseAndReachesTheStandInServerThroughTheStoredSetting() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
        FirebaseCrashlytics.getInstance().log("started")

        // RegionInitializer hands the stored config host to KWHostInfo.
        assertEquals(StandInApplication.server.baseUrl(), KWHostInfo.configServer)
        // KakaoWebtoonInitializer made and stored a device id.
        assertTrue(CommonPref.get().appId.isNotEmpty())
        assertEquals(CommonPref.get().appId, KWAppVersion.appId)
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionOfTheKoinGraphResolves() {
        // The API and auth hosts come with the user config; here they are the stand-in server's.
        KWHostInfo.apiServer = StandInApplication.server.baseUrl()
        KWHostInfo.authServer = StandInApplication.server.baseUrl()
        val koin = GlobalContext.get()
        val failures = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct().mapNotNull { definition ->
            // View models that keep their state get a SavedStateHandle from the screen, as here.
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) { parametersOf(SavedStateHandle()) } }.exceptionOrNull()
                ?.let { e -> "${definition.primaryType.simpleName}: ${generateSequence(e) { it.cause }.last()}" }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
