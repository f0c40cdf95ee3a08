/*
 * Checks two failures of SpecialGiftRepository for a freshly signed-in reader. The cash-back
 * request for gift 701 must fail with a WebtoonException whose errorType is GIFT_NOT_PAID_USER. A
 * forced load of gift 999 must fail in any way. setUp keeps the uid returned by signIn, because
 * both calls need it.
 */
package com.obnevik.kakaowebtoon.framework.repository.specialgift

import android.app.Application
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.framework.usecase.event.SignedInSession
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The special gift (universal event) cash back, which billing (unpaid here) holds back, and an unknown gift. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpecialGiftRepositoryTest {

    private lateinit var session: SignedInSession
    /**
     * Set by signIn in setUp and passed as the user to both repository calls.
     */
    private lateinit var uid: String

    @Before
    fun setUp() {
        session = SignedInSession()
        uid = AppDriver.signIn("gift-reader")
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun cashBackIsRefusedWhileUnpaidAndAnUnknownGiftFails() {
        val repo = SpecialGiftRepository(SpecialGiftRemoteDataSource())

        // blockingGet wraps the error in a RuntimeException, so the WebtoonException is read from
        // cause. A missing cause gives null, and the assertion below fails.
        val refused = runCatching { repo.requestSpecialGiftPayment("701", "7001", uid).blockingGet() }.exceptionOrNull()?.cause
        assertTrue(refused is WebtoonException)
        assertEquals("GIFT_NOT_PAID_USER", (refused as WebtoonException).errorType)

        assertTrue(runCatching { repo.getSpecialGiftData(repo.getRepoKey("999"), true, "999", "7001", uid).blockingGet() }.isFailure)
    }
}
