/*
 * Starts Koin with the application context and the network, API, view-model, repository, use-case,
 * preference, database and content modules, then calls initStetho and returns KoinHelper. It has
 * no dependencies of its own. The AppsFlyer, region and main initializers list it, so Koin is
 * already running when they run.
 */
package com.obnevik.kakaowebtoon.app.init

import android.content.Context
import androidx.startup.Initializer
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.di.apiModule
import com.obnevik.kakaowebtoon.framework.di.contentAidModule
import com.obnevik.kakaowebtoon.framework.di.dataBaseModule
import com.obnevik.kakaowebtoon.framework.di.initStetho
import com.obnevik.kakaowebtoon.framework.di.networkModule
import com.obnevik.kakaowebtoon.framework.di.prefModule
import com.obnevik.kakaowebtoon.framework.di.repositoryModule
import com.obnevik.kakaowebtoon.framework.di.useCaseModule
import com.obnevik.kakaowebtoon.framework.di.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class KoinInitializer : Initializer<KoinHelper> {

    override fun create(context: Context): KoinHelper {
        // Koin allows only one startKoin per process, and a second call throws. The application
        // context is given so the graph does not hold a shorter-lived context.
        startKoin {
            // Koin의 Android 컨텍스트 제공
            androidContext(context.applicationContext)
            // 모듈 등록
            modules(listOf(networkModule, apiModule, viewModelModule, repositoryModule, useCaseModule, prefModule, dataBaseModule, contentAidModule))
        }
        // Stetho, the network inspector that networkModule's initStetho sets up.
        initStetho(context.applicationContext)
        return KoinHelper
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
