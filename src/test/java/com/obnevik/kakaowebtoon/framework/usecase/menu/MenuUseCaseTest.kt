package com.obnevik.kakaowebtoon.framework.usecase.menu

import android.app.Application
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.framework.billing.RequestData
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuHeaderViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddHeldCashViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsRepository
import com.obnevik.kakaowebtoon.framework.usecase.event.SignedInSession
import com.obnevik.kakaowebtoon.framework.usecase.event.states
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState.UiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The menu's header (login state and cash) and its retry of a pending purchase, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuUseCaseTest {

    private lateinit var session: SignedInSession
    private lateinit var useCase: MenuUseCase

    @Before
    fun setUp() {
        session = SignedInSession(module {
            single { CashAddRemoteDataSource() }
            single { CashAddRepository(CashAddRemoteDataSource()) }
            single { GidamooNewsRepository(GidamooNewsRemoteDataSource()) }
            single { MyNewsRepository(MyNewsRemoteDataSource()) }
        })
        useCase = MenuUseCase(MenuRepository(MenuRemoteDataSource()))
    }

    @After
    fun tearDown() = session.close()

    private fun header() = useCase.refreshHeaderDataList().states().last().menuHeaderDataList!!.single() as MenuHeaderViewData

    @Test
    fun headerShowsTheLoginStateAndTheServersZeroBalance() {
        assertFalse(header().isLogin)

        AppDriver.signIn("menu-reader")
        val signedIn = header()
        assertTrue(signedIn.isLogin)
        assertEquals(0L, signedIn.point)
    }

    @Test
    fun aPendingPurchaseRetriedFromTheMenuIsRefused() {
        AppDriver.signIn("cash-reader")
        val pending = RequestData(productId = "cash_100", userId = LoginManager.getInstance().getUserId(),
            paymentId = "P1", purchaseToken = "pending-token", orderId = "pending-order")
        assertEquals(UiState.UI_CHECK_PENDING_END, useCase.purchaseComplete(pending).states().last().uiState)
        val held = CashAddUseCase(CashAddRepository(CashAddRemoteDataSource())).loadCashAddData(true).toList().blockingGet()
            .last().data!!.filterIsInstance<CashAddHeldCashViewData>().single()
        assertEquals(0.0, held.totalAmount, 0.0)
    }
}
