package com.obnevik.kakaowebtoon.framework.usecase.login

import android.app.Application
import com.google.firebase.FirebaseApp
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.framework.constants.ErrorType
import com.obnevik.kakaowebtoon.framework.di.apiModule
import com.obnevik.kakaowebtoon.framework.di.networkModule
import com.obnevik.kakaowebtoon.framework.event.ErrorUtils
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.login.GuardianTermRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.GuardianTermRepository
import com.obnevik.kakaowebtoon.framework.repository.login.LoginLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRepository
import com.obnevik.kakaowebtoon.framework.repository.login.TermRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.TermRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedRepository
import com.obnevik.kakaowebtoon.framework.viewmodel.login.LoginViewState.UiState
import com.obnevik.kakaowebtoon.framework.viewmodel.login.TermViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.UnauthorizedException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import stubs.server.StandInServer

/**
 * Sign-in through the use cases the login popup and the terms sheet drive, with the provider's
 * token handed in in the provider's place; adult verification by birthday; a 401 answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginUseCaseTest {

    private lateinit var server: StandInServer
    private lateinit var loginRepo: LoginRepository

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        FirebaseApp.initializeApp(app)
        server = StandInServer.start(0)
        KWHostInfo.authServer = server.baseUrl()
        KWHostInfo.apiServer = server.baseUrl()
        startKoin {
            androidContext(app)
            modules(networkModule, apiModule, module {
                single { LoginRepository(LoginLocalDataSource(), LoginRemoteDataSource()) }
                single { NotificationPreferenceRepository(NotificationPreferenceRemoteDataSource()) }
                single { CommonPref(app) }
            })
        }
        loginRepo = org.koin.java.KoinJavaComponent.get(LoginRepository::class.java)
        LoginManager.getInstance().setIsLogin(false)
        // As KakaoWebtoonInitializer does: background failures the app does not handle are not fatal.
        RxJavaPlugins.setErrorHandler { }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        stopKoin()
        server.stop()
    }

    /** The popup's chain for a provider token: oauth/app, the terms sheet when asked, auth/finish. */
    private fun signIn(token: String): Boolean = runBlocking {
        // Each popup gets its own view model and use case.
        val login = LoginUseCase(loginRepo, MyDownloadedRepository(MyDownloadedLocalDataSource()))
        val next = login.login(LoginManager.LoginMethod.OAUTH_GOOGLE.value, token).last()
        assertEquals(UiState.UI_DATA_LOGIN_NEXT, next.uiState)
        var params = next.nextData!!
        val syncedAfterLogin = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) {
            EventBus.events.filterIsInstance<KWEvent.SuccessSyncNotification>().first()
        }
        val asked = login.loginNext(params).last()
        if (asked.uiState == UiState.UI_NEED_TERM_ACCEPTANCE) {
            syncedAfterLogin.cancel()
            val terms = TermUseCase(TermRepository(TermRemoteDataSource()))
            val session = params.getValue("session_id")
            terms.loadTermData(false, session).last()
            terms.selectAll(true).last()
            val accepted = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) {
                EventBus.events.filterIsInstance<KWEvent.LoginNext>().first()
            }
            assertEquals(TermViewState.UiState.UI_DATA_ACCEPT_TERM_COMPLETE, terms.joinNext(session, params, false).last().uiState)
            params = withTimeout(10_000) { accepted.await() }.map
            val synced = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) {
                EventBus.events.filterIsInstance<KWEvent.SuccessSyncNotification>().first()
            }
            val done = login.loginNext(params).last()
            assertEquals(UiState.UI_DATA_LOGIN_SUCCESS, done.uiState)
            // The notification settings are synced in the background after a login; wait for them.
            withTimeout(10_000) { synced.await() }
            done.isSignUp
        } else {
            assertEquals(UiState.UI_DATA_LOGIN_SUCCESS, asked.uiState)
            withTimeout(10_000) { syncedAfterLogin.await() }
            asked.isSignUp
        }
    }

    @Test
    fun aNewUserAcceptsTheTermsAndASecondLoginFindsTheSameUser() {
        assertTrue(signIn("terms-reader"))
        assertTrue(LoginManager.getInstance().isLogin())
        val uid = LoginManager.getInstance().getUserId()

        LoginManager.getInstance().setIsLogin(false)
        assertFalse(signIn("terms-reader"))
        assertEquals(uid, LoginManager.getInstance().getUserId())
    }

    @Test
    fun aBirthdayAnswersTheAdultCheckHonestly() {
        val verification = VerificationUseCase(loginRepo, GuardianTermRepository(GuardianTermRemoteDataSource()))
        signIn("young-reader")
        val young = runBlocking { verification.postBirthday(1012, "2015-05-05").last() }
        assertEquals(VerificationViewState.UiState.UI_DATA_BIRTH_DAY_RESULT_UNDER14, young.uiState)
        assertFalse(LoginManager.getInstance().isAdult)

        signIn("grown-reader")
        val grown = runBlocking { verification.postBirthday(1012, "1980-05-05").last() }
        assertEquals(VerificationViewState.UiState.UI_DATA_BIRTH_DAY_RESULT_OVER14, grown.uiState)
        assertTrue(LoginManager.getInstance().isAdult)
    }

    @Test
    fun aRejectedTokenIsReportedAndLogsTheUserOut() {
        signIn("expiring-reader")
        val refreshed = loginRepo.callRefreshToken().blockingGet()
        assertTrue(refreshed.isNotEmpty())

        val errors = ApiHelper.provideErrorSubject().test()
        LoginManager.getInstance().setToken("no-longer-valid")
        assertTrue(runCatching { loginRepo.callUserDetailApi(true).blockingGet() }.isFailure)
        val error = errors.values().filterIsInstance<UnauthorizedException>().single()
        assertEquals("INVALID_ACCESS_TOKEN", error.errorType)

        val popup = runBlocking {
            val event = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) {
                EventBus.events.filterIsInstance<KWEvent.ErrorPopupEvent>().first()
            }
            ErrorUtils.showErrorPopup(error)
            withTimeout(10_000) { event.await() }
        }
        assertEquals(ErrorType.USER_LOG_OUT, popup.errorType)
    }
}
