package com.obnevik.kakaowebtoon.framework.login

import android.app.Application
import com.obnevik.kakaowebtoon.env.common.KWRegion
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The adult check before an adult title opens: in Korea a logged-out reader is asked to log in
 * before any verification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginManagerTest {

    @Test
    fun adultTitleAsksALoggedOutReaderToLogInFirst() {
        KWRegion.setKorRegion()
        try {
            LoginManager.getInstance().setIsLogin(false)
            assertEquals(LoginManager.IdentityResultType.NEED_LOGIN, LoginManager.getInstance().verifyAdultContentGlobalPass())
        } finally {
            KWRegion.setGlobalRegion()
        }
    }
}
