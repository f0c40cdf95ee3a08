/*
 * Builds the shared test setting. It starts a local server, points the app's auth and API hosts at
 * it, starts Koin with the app's network and API modules plus login, pref and Gson singletons and
 * any extra modules a test passes, and clears the login flag. It has to be constructed before any
 * use-case call, and close has to run after each test so that the next one can start Koin again.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.framework.di.apiModule
import com.obnevik.kakaowebtoon.framework.di.networkModule
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.login.LoginLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRepository
import com.obnevik.kakaowebtoon.util.AppContextHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer

/**
 * The framework tests' setting: the stand-in server, the app's own network and API modules pointed
 * at it, and no reader signed in. A test signs a reader in with AppDriver.signIn.
 */
class SignedInSession(vararg extra: Module) {
    val server: StandInServer = StandInServer.start(0)

    /**
     * The steps run in order: the app context and Firebase first, then the hosts, then Koin, and
     * the login flag last.
     */
    init {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        FirebaseApp.initializeApp(app)
        // Auth and API requests both go to this one server.
        KWHostInfo.authServer = server.baseUrl()
        KWHostInfo.apiServer = server.baseUrl()
        startKoin {
            androidContext(app)
            // Extra modules are appended after the defaults, so a test can register the
            // repositories that its use cases look up in Koin.
            modules(listOf(networkModule, apiModule, module {
                single { LoginRepository(LoginLocalDataSource(), LoginRemoteDataSource()) }
                single { CommonPref(app) }
                single { Gson() }
            }) + extra)
        }
        // Clearing the flag means a test is signed out until it signs a reader in.
        LoginManager.getInstance().setIsLogin(false)
    }

    fun close() {
        LoginManager.getInstance().setIsLogin(false)
        // Koin has to be stopped here, because startKoin throws while a Koin context is already
        // running.
        stopKoin()
        server.stop()
    }
}

/**
 * Collects a Flow into a list while blocking the caller, for tests that are not coroutines
 * themselves.
 */
fun <T> Flow<T>.states(): List<T> = runBlocking { toList() }
