package com.obnevik.kakaowebtoon.framework.repository.specialgift

import android.app.Application
import com.obnevik.kakaowebtoon.framework.usecase.event.SignedInSession
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The special gift (universal event) page and its cash back, which billing (unpaid here) holds back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpecialGiftRepositoryTest {

    private lateinit var session: SignedInSession
    private lateinit var uid: String

    @Before
    fun setUp() {
        session = SignedInSession()
        uid = session.signIn("gift-reader")
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun specialGiftPageLoadsAndItsCashBackIsRefusedWhileUnpaid() {
        val repo = SpecialGiftRepository(SpecialGiftRemoteDataSource())

        val page = repo.getSpecialGiftData(repo.getRepoKey("701"), true, "701", "7001", uid).blockingGet()
        assertEquals(7001L, page.filterIsInstance<SpecialGiftViewData.SpecialGiftHeaderData>().single().questCampaignId)
        assertEquals("Spring cash back", page.filterIsInstance<SpecialGiftViewData.SpecialGiftTopModule>().single().title)
        val reward = page.filterIsInstance<SpecialGiftViewData.SpecialGiftRewardModule>().single()
        assertEquals(0, reward.done)
        assertFalse(reward.isCompleted)

        val refused = runCatching { repo.requestSpecialGiftPayment("701", "7001", uid).blockingGet() }.exceptionOrNull()?.cause
        assertTrue(refused is WebtoonException)
        assertEquals("GIFT_NOT_PAID_USER", (refused as WebtoonException).errorType)

        assertTrue(runCatching { repo.getSpecialGiftData(repo.getRepoKey("999"), true, "999", "7001", uid).blockingGet() }.isFailure)
    }
}
