package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.env.common.KWHostInfo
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
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer

/**
 * The stand-in server, the app's own network and API modules pointed at it, and a reader signed in
 * through the app's sign-in chain (oauth/app, terms, auth/finish), so that requests carry a token.
 */
class SignedInSession(vararg extra: Module) {
    val server: StandInServer = StandInServer.start(0)

    init {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        KWHostInfo.authServer = server.baseUrl()
        KWHostInfo.apiServer = server.baseUrl()
        startKoin {
            androidContext(app)
            modules(listOf(networkModule, apiModule, module {
                single { LoginRepository(LoginLocalDataSource(), LoginRemoteDataSource()) }
                single { CommonPref(app) }
            }) + extra)
        }
    }

    /** Signs in a reader of the given account; returns the uid. */
    fun signIn(account: String): String {
        LoginManager.getInstance().setIsLogin(false)
        val repo = LoginRepository(LoginLocalDataSource(), LoginRemoteDataSource())
        val terms = TermRepository(TermRemoteDataSource())
        val next = repo.callLoginApi(LoginManager.LoginMethod.OAUTH_GOOGLE.value, account).blockingGet()
        if (next["auth_status"] == LoginManager.AuthStatus.NEED_TERM_ACCEPTANCE.value) {
            val list = terms.getTermData("login:term", next.getValue("session_id")).blockingGet().filterIsInstance<TermViewData.Term>()
            next["accepted"] = list.filter { it.required }.joinToString { it.id.toString() }
            next["version"] = list.maxOf { it.version ?: "" }
            next.putAll(terms.callAcceptTermApi(next).blockingGet())
        }
        repo.callAuthFinishApi(next).blockingGet()
        return LoginManager.getInstance().getUserId()
    }

    fun close() {
        stopKoin()
        server.stop()
    }
}
