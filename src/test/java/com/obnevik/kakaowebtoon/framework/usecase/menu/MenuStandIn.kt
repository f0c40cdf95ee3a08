package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.di.apiModule
import com.obnevik.kakaowebtoon.framework.di.networkModule
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.login.LoginLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRepository
import com.obnevik.kakaowebtoon.framework.repository.login.TermRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.TermRepository
import com.obnevik.kakaowebtoon.framework.repository.login.TermViewData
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
 * The menu tests' common setting: the stand-in server as auth and API host, the project's own network
 * and API modules, and a sign-in the way the login popup does it.
 */
class MenuStandIn(vararg extra: Module) {

    val server: StandInServer = StandInServer.start(0)

    init {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        FirebaseApp.initializeApp(app)
        KWHostInfo.authServer = server.baseUrl() + "/"
        KWHostInfo.apiServer = server.baseUrl() + "/"
        startKoin {
            androidContext(app)
            modules(listOf(networkModule, apiModule, module {
                single { LoginRepository(LoginLocalDataSource(), LoginRemoteDataSource()) }
                single { CommonPref(app) }
                single { Gson() }
            }) + extra)
        }
        LoginManager.getInstance().setIsLogin(false)
    }

    /** oauth/app, the required terms when asked, auth/finish. */
    fun signIn(code: String) {
        val repo = KoinHelper.getObj(LoginRepository::class.java)
        val next = repo.callLoginApi(LoginManager.LoginMethod.OAUTH_GOOGLE.value, code).blockingGet()
        if (next["auth_status"] == LoginManager.AuthStatus.NEED_TERM_ACCEPTANCE.value) {
            val termRepo = TermRepository(TermRemoteDataSource())
            val terms = termRepo.getTermData("login:term", next.getValue("session_id")).blockingGet()
                .filterIsInstance<TermViewData.Term>()
            next["accepted"] = terms.filter { it.required }.joinToString { it.id.toString() }
            next["version"] = terms.maxOf { it.version ?: "" }
            next.putAll(termRepo.callAcceptTermApi(next).blockingGet())
        }
        repo.callAuthFinishApi(next).blockingGet()
    }

    fun stop() {
        stopKoin()
        server.stop()
    }
}

fun <T> Flow<T>.states(): List<T> = runBlocking { toList() }
