/*
 * Exercises the lucky draw, its prize form and the raffle through their use cases. These return
 * RxJava streams, which the tests read synchronously with blockingLast or blockingIterable. Each
 * test gets its own SignedInSession and signed-in reader, so a prize drawn in one test is not seen
 * by another. The prize-form test chains two use cases: the prizeId from LotteryUseCase's draw
 * becomes the key for the LotteryRewardUseCase form calls.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import android.app.Application
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryRepository
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryRewardRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryRewardRepository
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryType
import com.obnevik.kakaowebtoon.framework.repository.event.RaffleRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.event.RaffleRepository
import com.obnevik.kakaowebtoon.framework.viewmodel.event.LotteryRewardViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.event.LotteryViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.event.RaffleViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The lucky draw's refusals (a second draw, an incomplete prize form) and the raffle's, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LotteryUseCaseTest {

    /**
     * Rebuilt for each test and closed in tearDown.
     */
    private lateinit var session: SignedInSession

    @Before
    fun setUp() {
        session = SignedInSession()
        // Signing in follows the session because the session's init clears the login flag.
        AppDriver.signIn("lucky-reader")
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun aSecondDrawIsRefusedAndALaterLoadShowsWhatWasWon() {
        val useCase = LotteryUseCase(LotteryRepository(LotteryRemoteDataSource()))
        // The first draw has to succeed; resultData!! fails the test if no prize comes back.
        val prize = useCase.getRewardData("811", "5011", "1").blockingLast().resultData!!

        // The same three arguments a second time are refused. The reason is reported through
        // errorInfo's errorType, and no second prize is given.
        val again = useCase.getRewardData("811", "5011", "1").blockingLast()
        assertEquals(LotteryViewState.UiState.UI_REWARD_LOAD_FAILURE, again.uiState)
        assertEquals("LUCKY_DRAW_ALREADY_RECEIVED", again.errorInfo!!.errorType)

        // blockingIterable collects every emitted state. Exactly one of them carries resultData,
        // and it names the prize from the first draw.
        val after = useCase.loadLotteryData(true, "811", "5011", "1").blockingIterable().toList()
        assertEquals(prize.prizeId, after.single { it.resultData != null }.resultData!!.prizeId)
    }

    @Test
    fun presentPrizeAsksForItsFormAndRefusesAnIncompleteOne() {
        val drawn = LotteryUseCase(LotteryRepository(LotteryRemoteDataSource())).getRewardData("812", "5012", "1").blockingLast()
        assertEquals(LotteryType.PRESENT, drawn.resultData!!.itemType)
        // prizeId is turned into a String because the form calls take string ids.
        val presentId = drawn.resultData!!.prizeId.toString()

        val forms = LotteryRewardUseCase(LotteryRewardRepository(LotteryRewardRemoteDataSource()))
        // single() also asserts that the form list holds exactly one entry.
        val form = forms.getForm(true, "812", "5012", presentId).blockingLast().data!!.single()
        assertEquals(listOf("name", "address"), form.preInputKeyList)
        assertEquals(false, form.entered)

        // Values line up by index with preInputKeyList. Here the first key is filled and the
        // second is empty, so the post ends in UI_POST_FAILURE.
        val missing = forms.postForm(form.preInputLabelList, form.preInputKeyList, listOf("Reader", ""), presentId, "812", "5012").blockingLast()
        assertEquals(LotteryRewardViewState.UiState.UI_POST_FAILURE, missing.uiState)

        // With both values filled, the same post succeeds.
        val sent = forms.postForm(form.preInputLabelList, form.preInputKeyList, listOf("Reader", "1 Lantern Road"), presentId, "812", "5012").blockingLast()
        assertEquals(LotteryRewardViewState.UiState.UI_POST_SUCCEED, sent.uiState)
        // Reloading the form after a successful post shows it as entered, with the values exactly
        // as sent.
        val entered = forms.getForm(true, "812", "5012", presentId).blockingLast().data!!.single()
        assertTrue(entered.entered)
        assertEquals(listOf("Reader", "1 Lantern Road"), entered.postInputValueList)
    }

    @Test
    fun raffleRefusesAReaderWhoDidNotEnterItsEvent() {
        // The raffle is asked for with the signed-in reader's id, and this reader never entered
        // it.
        val notEntered = RaffleUseCase(RaffleRepository(RaffleRemoteDataSource()))
            .loadRaffleData(true, LoginManager.getInstance().getUserId(), "901").blockingLast()
        assertEquals(RaffleViewState.UiState.UI_DATA_LOAD_FAILURE, notEntered.uiState)
        // The refusal is reported through errorInfo, with no raffle data.
        assertEquals("RAFFLE_NOT_WINNER", notEntered.errorInfo!!.errorType)
    }
}
