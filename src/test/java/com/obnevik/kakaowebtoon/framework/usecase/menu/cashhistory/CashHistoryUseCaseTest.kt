package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import android.app.Application
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddContentViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedRepository
import com.obnevik.kakaowebtoon.framework.usecase.menu.MenuStandIn
import com.obnevik.kakaowebtoon.framework.usecase.menu.states
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryUsedViewState
import org.junit.After
import org.koin.dsl.module
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Cash history: both tabs list what the server recorded, which with unpaid billing is nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CashHistoryUseCaseTest {

    private lateinit var standIn: MenuStandIn

    @Before
    fun setUp() {
        standIn = MenuStandIn(module { single { CashAddRemoteDataSource() } })
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun bothTabsListNoCashForAnUnpaidUser() {
        val added = CashHistoryAddUseCase(CashHistoryAddRepository(CashHistoryAddRemoteDataSource()))
        val used = CashHistoryUsedUseCase(CashHistoryUsedRepository(CashHistoryUsedRemoteDataSource()))
        assertEquals(CashHistoryAddViewState.UiState.UI_NEED_LOGIN, added.loadHistoryAddList(false).states().last().uiState)
        assertEquals(CashHistoryUsedViewState.UiState.UI_NEED_LOGIN, used.loadHistoryUsedList(true).states().last().uiState)

        standIn.signIn("cash-history-reader")
        val addState = added.loadHistoryAddList(false).states().last()
        assertEquals(CashHistoryAddViewState.UiState.UI_DATA_CHANGED, addState.uiState)
        assertTrue(addState.data!!.isNotEmpty() && addState.data!!.none { it is CashHistoryAddContentViewData })
        val usedState = used.loadHistoryUsedList(true).states().last()
        assertEquals(CashHistoryUsedViewState.UiState.UI_DATA_CHANGED, usedState.uiState)
        assertTrue(usedState.data!!.none { it is CashHistoryUsedContentViewData })
    }
}
