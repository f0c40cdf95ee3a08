/*
 * Checks both cash history tabs, added and used, with no reader signed in. SignedInSession starts
 * with the login flag cleared and this test never calls signIn, so each use case's last state has
 * to be its need-login state. The session gets one extra Koin binding, for
 * CashAddRemoteDataSource.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import android.app.Application
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedRepository
import com.obnevik.kakaowebtoon.framework.usecase.event.SignedInSession
import com.obnevik.kakaowebtoon.framework.usecase.event.states
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryUsedViewState
import org.junit.After
import org.koin.dsl.module
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Cash history: both tabs ask a signed-out reader to sign in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CashHistoryUseCaseTest {

    /**
     * Rebuilt before each test and closed after it.
     */
    private lateinit var session: SignedInSession

    @Before
    fun setUp() {
        // The extra module registers CashAddRemoteDataSource alongside the session's default
        // bindings.
        session = SignedInSession(module { single { CashAddRemoteDataSource() } })
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun bothTabsAskASignedOutReaderToSignIn() {
        // Both use cases are built by hand on their own repositories and remote data sources.
        val added = CashHistoryAddUseCase(CashHistoryAddRepository(CashHistoryAddRemoteDataSource()))
        val used = CashHistoryUsedUseCase(CashHistoryUsedRepository(CashHistoryUsedRemoteDataSource()))
        // The two tabs are called with different boolean arguments, false for the added list and
        // true for the used list, and both have to end in UI_NEED_LOGIN.
        assertEquals(CashHistoryAddViewState.UiState.UI_NEED_LOGIN, added.loadHistoryAddList(false).states().last().uiState)
        assertEquals(CashHistoryUsedViewState.UiState.UI_NEED_LOGIN, used.loadHistoryUsedList(true).states().last().uiState)
    }
}
