package com.obnevik.kakaowebtoon.framework.login

import android.app.Application
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.di.apiModule
import com.obnevik.kakaowebtoon.framework.login.provider.LoginCallback
import com.obnevik.kakaowebtoon.framework.login.provider.LoginResult
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.login.LoginLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRepository
import com.obnevik.kakaowebtoon.framework.repository.login.LoginUserViewData
import com.obnevik.kakaowebtoon.framework.repository.login.TermRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.TermRepository
import com.obnevik.kakaowebtoon.framework.repository.login.TermViewData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer

/**
 * The sign-in chain after a provider's result (handed in here in the provider's place), against the
 * in-process stand-in server: oauth/app -> terms -> auth/finish -> user detail, token refresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginManagerTest {

    private lateinit var server: StandInServer
    private val manager get() = LoginManager.getInstance()
    private lateinit var repo: LoginRepository
    private lateinit var termRepo: TermRepository

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        FirebaseApp.initializeApp(app)
        server = StandInServer.start(0)
        KWHostInfo.authServer = server.baseUrl()
        startKoin {
            androidContext(app)
            modules(apiModule, module {
                single {
                    Retrofit.Builder().client(OkHttpClient())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                }
                single { LoginRepository(LoginLocalDataSource(), LoginRemoteDataSource()) }
                single { CommonPref(app) }
                single { Gson() }
            })
        }
        repo = KoinHelper.getObj(LoginRepository::class.java)
        termRepo = TermRepository(TermRemoteDataSource())
    }

    @After
    fun tearDown() {
        stopKoin()
        if (::server.isInitialized) server.stop()
    }

    /** What the login popup does with a provider's result: oauth/app, the terms when asked, auth/finish. */
    private fun signIn(result: LoginResult): LoginUserViewData? {
        val next = repo.callLoginApi(result.loginMethod.value, result.snsToken).blockingGet()
        if (next["auth_status"] == LoginManager.AuthStatus.NEED_TERM_ACCEPTANCE.value) {
            val terms = termRepo.getTermData("login:term", next.getValue("session_id")).blockingGet()
                .filterIsInstance<TermViewData.Term>()
            next["accepted"] = terms.filter { it.required }.joinToString { it.id.toString() }
            next["version"] = terms.maxOf { it.version ?: "" }
            next.putAll(termRepo.callAcceptTermApi(next).blockingGet())
        }
        return repo.callAuthFinishApi(next).blockingGet().firstOrNull() as LoginUserViewData?
    }

    @Test
    fun providerResultSignsUpThenASecondLoginFindsTheSameUser() {
        var handed: LoginResult? = null
        val callback = LoginCallback { handed = it }
        manager.setLoginCallback(callback)
        manager.getLoginCallback()!!.loginResult(
            LoginResult(true, "google-code-1", "reader@example.com", null, LoginManager.LoginMethod.OAUTH_GOOGLE)
        )
        manager.removeLoginCallback(callback)

        val user = signIn(handed!!)!!
        assertTrue(user.isSignUp)
        assertTrue(manager.isLogin())
        assertEquals(user.uid, manager.getUserId())
        assertEquals("google", manager.getSnsProvider())

        val detail = repo.callUserDetailApi(true).blockingGet().single() as LoginUserViewData
        assertEquals(user.uid, detail.uid)
        assertTrue(detail.userNick.isNotEmpty())

        val refreshed = repo.callRefreshToken().blockingGet()
        assertTrue(refreshed.isNotEmpty() && refreshed != manager.getToken())

        val token = manager.getToken()
        manager.setIsLogin(false)
        val again = signIn(handed!!)!!
        assertFalse(again.isSignUp)
        assertEquals(user.uid, again.uid)
        assertNotEquals(token, manager.getToken())
    }

    @Test
    fun cancelledProviderLeavesTheUserLoggedOut() {
        manager.setIsLogin(false)
        val failure = runCatching { signIn(LoginResult(false, null, null, "cancel", LoginManager.LoginMethod.OAUTH_FACEBOOK)) }
        assertTrue(failure.isFailure)
        assertFalse(manager.isLogin())
    }

    @Test
    fun adultTitleAsksAnUnverifiedUserForVerification() {
        KWRegion.setKorRegion()
        try {
            manager.setIsLogin(false)
            assertEquals(LoginManager.IdentityResultType.NEED_LOGIN, manager.verifyAdultContentGlobalPass())
            signIn(LoginResult(true, "google-code-2", null, null, LoginManager.LoginMethod.OAUTH_GOOGLE))
            assertEquals(LoginManager.IdentityResultType.NEED_VERIFICATION, manager.verifyAdultContentGlobalPass())
        } finally {
            KWRegion.setGlobalRegion()
        }
    }
}
