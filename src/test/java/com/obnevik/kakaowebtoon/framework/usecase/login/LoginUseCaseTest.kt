/*
 * Drives the login and verification use cases against the server configured by StandInApplication.
 * Readers are signed in with AppDriver, and then LoginManager's login flag is cleared so the use
 * case runs as if the app were freshly opened. Flows are read with last inside runBlocking, and
 * repository calls are RxJava Singles read with blockingGet. The last test follows an invalid
 * token from the API layer's error subject to the popup event on EventBus.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.framework.constants.ErrorType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.ErrorUtils
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.login.GuardianTermRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.GuardianTermRepository
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedRepository
import com.obnevik.kakaowebtoon.framework.viewmodel.login.LoginViewState.UiState
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.util.exception.UnauthorizedException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Sign-in rules below the login popup, against the stand-in server: a returning user skips the
 * terms, adult verification by birthday, and a 401 answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class LoginUseCaseTest {

    /**
     * A getter, so each use reads LoginRepository from Koin afresh instead of keeping one from an
     * earlier setup.
     */
    private val loginRepo get() = KoinHelper.getObj(LoginRepository::class.java)

    @Before
    fun setUp() {
        AppDriver.laterStart()
    }

    @Test
    fun aReturningUserLogsInWithoutTheTermsAsTheSameUser() {
        val uid = AppDriver.signIn("returning-reader")
        // The account stays known to the server but the app is signed out, so login has to
        // recognise a returning user.
        LoginManager.getInstance().setIsLogin(false)

        val login = LoginUseCase(loginRepo, MyDownloadedRepository(MyDownloadedLocalDataSource()))
        val done = runBlocking {
            // The first step answers UI_DATA_LOGIN_NEXT with nextData. loginNext needs that
            // nextData to finish, and no terms step comes between the two.
            val next = login.login(LoginManager.LoginMethod.OAUTH_GOOGLE.value, "returning-reader").last()
            assertEquals(UiState.UI_DATA_LOGIN_NEXT, next.uiState)
            login.loginNext(next.nextData!!).last()
        }
        assertEquals(UiState.UI_DATA_LOGIN_SUCCESS, done.uiState)
        // isSignUp false and the same app user id as signIn returned together show that no new
        // account was made.
        assertFalse(done.isSignUp)
        assertEquals(uid, LoginManager.getInstance().appUserId)
    }

    /** The login popup offers a returning reader the last account, by its email. */
    @Test
    fun aReturningUsersLastAccountCarriesItsEmail() {
        AppDriver.signIn("returning-reader@example.com")
        // Clearing the flag leaves only the stored login history to describe this reader.
        LoginManager.getInstance().setIsLogin(false)

        // loadLoginUser(false) reads the login history left by the earlier sign-in.
        val last = runBlocking { LoginUseCase(loginRepo, MyDownloadedRepository(MyDownloadedLocalDataSource())).loadLoginUser(false).last() }
        assertEquals(UiState.UI_DATA_HAD_LOGIN_HISTORY, last.uiState)
        assertEquals("returning-reader@example.com", last.data?.email)
    }

    @Test
    fun aBirthdayAnswersTheAdultCheckHonestly() {
        // One verification use case serves both readers below.
        val verification = VerificationUseCase(loginRepo, GuardianTermRepository(GuardianTermRemoteDataSource()))
        AppDriver.signIn("young-reader")
        // A birthday ten years before today is always under 14, on whatever day the test runs.
        val young = runBlocking { verification.postBirthday(1012, java.time.LocalDate.now().minusYears(10).toString()).last() }
        assertEquals(VerificationViewState.UiState.UI_DATA_BIRTH_DAY_RESULT_UNDER14, young.uiState)
        assertFalse(LoginManager.getInstance().isAdult)

        // A second reader is used so the adult flag is not carried over from the first.
        AppDriver.signIn("grown-reader")
        // A fixed birthday decades back is always over 14.
        val grown = runBlocking { verification.postBirthday(1012, "1980-05-05").last() }
        assertEquals(VerificationViewState.UiState.UI_DATA_BIRTH_DAY_RESULT_OVER14, grown.uiState)
        assertTrue(LoginManager.getInstance().isAdult)
    }

    @Test
    fun aRejectedTokenIsReportedAndLogsTheUserOut() {
        AppDriver.signIn("expiring-reader")
        // A refresh with the still-valid token works first, so the later failure can only come
        // from the bad token.
        val refreshed = loginRepo.callRefreshToken().blockingGet()
        assertTrue(refreshed.isNotEmpty())

        // The test subscribes to the error subject before the failing call so that it catches the
        // error published there.
        val errors = ApiHelper.provideErrorSubject().test()
        LoginManager.getInstance().setToken("no-longer-valid")
        // runCatching keeps the thrown error from ending the test; only the fact that the call
        // failed is asserted.
        assertTrue(runCatching { loginRepo.callUserDetailApi(true).blockingGet() }.isFailure)
        // The subject has to carry exactly one UnauthorizedException.
        val error = errors.values().filterIsInstance<UnauthorizedException>().single()
        assertEquals("INVALID_ACCESS_TOKEN", error.errorType)

        val popup = runBlocking {
            // UNDISPATCHED runs the collector at once up to its first suspension, so it is already
            // collecting EventBus.events before showErrorPopup is called.
            val event = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) {
                EventBus.events.filterIsInstance<KWEvent.ErrorPopupEvent>().first()
            }
            ErrorUtils.showErrorPopup(error)
            // The ten-second limit makes a missing event fail the test instead of hanging it.
            withTimeout(10_000) { event.await() }
        }
        // The rejected token produces a popup of the USER_LOG_OUT error type.
        assertEquals(ErrorType.USER_LOG_OUT, popup.errorType)
    }
}
