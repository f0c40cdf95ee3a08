package com.obnevik.kakaowebtoon.framework.usecase.menu.tickethistory

import android.app.Application
import com.obnevik.kakaowebtoon.framework.repository.menu.coupon.CouponRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.coupon.CouponRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddContentViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddRepository
import com.obnevik.kakaowebtoon.framework.usecase.menu.CouponUseCase
import com.obnevik.kakaowebtoon.framework.usecase.menu.MenuStandIn
import com.obnevik.kakaowebtoon.framework.usecase.menu.states
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.coupon.CouponViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory.TicketHistoryAddViewState.UiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Ticket history lists what the server recorded: here the tickets a coupon granted, once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketHistoryUseCaseTest {

    private lateinit var standIn: MenuStandIn

    @Before
    fun setUp() {
        standIn = MenuStandIn()
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun couponTicketsShowInTheChargedHistoryOnce() {
        val history = TicketHistoryAddUseCase(TicketHistoryAddRepository(TicketHistoryAddRemoteDataSource()))
        assertEquals(UiState.UI_NEED_LOGIN, history.loadTicketHistoryAddList(true).states().last().uiState)

        standIn.signIn("ticket-reader")
        assertEquals(UiState.UI_DATA_EMPTY_CONTENT, history.loadTicketHistoryAddList(true).states().last().uiState)

        val coupon = CouponUseCase(CouponRepository(CouponRemoteDataSource()))
        assertEquals(CouponViewState.UiState.UI_COUPON_REGISTER_SUCCESS, coupon.postCoupon("WELCOME2026").states().last().uiState)
        val again = coupon.postCoupon("WELCOME2026").states().last()
        assertEquals(CouponViewState.UiState.UI_DATA_LOAD_FAILURE, again.uiState)
        assertEquals("ALREADY_USED_CODE", again.errorInfo!!.errorType)

        val listed = history.loadTicketHistoryAddList(true).states().last()
        assertEquals(UiState.UI_DATA_CHANGED, listed.uiState)
        assertEquals(listOf("Morning Lantern"), listed.data!!.filterIsInstance<TicketHistoryAddContentViewData>().map { it.title })
    }
}
