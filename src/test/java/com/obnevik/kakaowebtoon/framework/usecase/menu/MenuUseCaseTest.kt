/*
 * Tests MenuUseCase's header and purchase-retry paths with a SignedInSession that adds cash-add,
 * gidamoo news and my-news bindings to Koin. It also tests two separate gidamoo news use cases,
 * one in the menu package and one in the news package, each with a hand-written data source that
 * returns one row. Flows are read through states(), and the header helper keeps only the last
 * state. Both packages define GidamooNews types, so the news ones are imported under aliases.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import android.app.Application
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.framework.billing.RequestData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuHeaderViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddHeldCashViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsListViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsRemoteDataSourceInterface
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsRepository
import com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsListNormalViewData
import com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsListViewData as NewsGidamooNewsListViewData
import com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsRemoteDataSourceInterface as NewsGidamooNewsRemoteDataSourceInterface
import com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsRepository as NewsGidamooNewsRepository
import com.obnevik.kakaowebtoon.framework.usecase.event.SignedInSession
import com.obnevik.kakaowebtoon.framework.usecase.event.states
import com.obnevik.kakaowebtoon.framework.usecase.news.GidamooNewsUseCase as NewsGidamooNewsUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState.UiState
import io.reactivex.Single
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

/**
 * The menu's header (login state and cash) and its retry of a pending purchase, against the stand-in server; and the
 * gidamoo news paging, against a one-row page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuUseCaseTest {

    private lateinit var session: SignedInSession
    /**
     * Rebuilt in setUp for each test, after the session has started Koin.
     */
    private lateinit var useCase: MenuUseCase

    @Before
    fun setUp() {
        // These bindings are added to Koin on top of the session's defaults, for this class's
        // tests only.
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

    /**
     * single() asserts that the header list has exactly one entry, and the cast fails the test if
     * that entry is not a MenuHeaderViewData.
     */
    private fun header() = useCase.refreshHeaderDataList().states().last().menuHeaderDataList!!.single() as MenuHeaderViewData

    @Test
    fun headerShowsTheLoginStateAndTheServersZeroBalance() {
        // Before any signIn, the session has cleared the login flag, so the header reports the
        // reader as signed out.
        assertFalse(header().isLogin)

        AppDriver.signIn("menu-reader")
        val signedIn = header()
        assertTrue(signedIn.isLogin)
        // A newly signed-in reader's point value is 0, as the server reports it.
        assertEquals(0L, signedIn.point)
    }

    @Test
    fun aPendingPurchaseRetriedFromTheMenuIsRefused() {
        AppDriver.signIn("cash-reader")
        // The RequestData is built by hand with a pending purchase token and the signed-in
        // reader's id.
        val pending = RequestData(productId = "cash_100", userId = LoginManager.getInstance().getUserId(),
            paymentId = "P1", purchaseToken = "pending-token", orderId = "pending-order")
        // The retry ends in UI_CHECK_PENDING_END.
        assertEquals(UiState.UI_CHECK_PENDING_END, useCase.purchaseComplete(pending).states().last().uiState)
        // loadCashAddData is read as an RxJava stream: toList().blockingGet() gathers every state,
        // and the last one holds the held-cash row.
        val held = CashAddUseCase(CashAddRepository(CashAddRemoteDataSource())).loadCashAddData(true).toList().blockingGet()
            .last().data!!.filterIsInstance<CashAddHeldCashViewData>().single()
        // Held cash is still 0.0 afterwards, so the refused retry added no cash.
        assertEquals(0.0, held.totalAmount, 0.0)
    }

    /** Selecting or clearing every gidamoo news row keeps the page reached, so the next scroll asks for the page after it, not page 1 again. */
    @Test
    fun selectingAllGidamooNewsKeepsThePageReached() {
        // A one-row page: every call returns the same single row, whatever load type is asked for.
        val menuPage = object : GidamooNewsRemoteDataSourceInterface {
            override fun getGidamooNewsList(loadType: DataLoadType) =
                Single.just(listOf<GidamooNewsListViewData>(GidamooNewsViewData(id = 1, isNew = false, badgeType = BadgeType.Adult)))
            // Delete echoes the id back and does nothing else.
            override fun callApiDelete(nid: String) = Single.just(nid)
        }
        val menuNews = GidamooNewsUseCase(GidamooNewsRepository(menuPage))
        // After one load-more call, the use case has reached page 1.
        menuNews.loadMoreGidamooNewsList(30, 10, 20).states()
        // selectAll(true) selects every row, and the reached page has to stay at 1 rather than
        // reset.
        menuNews.selectAll(true).states()
        assertEquals(1, menuNews.currentPage)

        // The same check runs for the news package's use case, which has its own data source
        // interface and row types.
        val newsPage = object : NewsGidamooNewsRemoteDataSourceInterface {
            override fun getGidamooNewsList(dataLoadType: DataLoadType) =
                Single.just(listOf<NewsGidamooNewsListViewData>(GidamooNewsListNormalViewData(id = 1, isNew = false)))
            override fun callApiDelete(list: String) = Single.just(list)
        }
        val news = NewsGidamooNewsUseCase(NewsGidamooNewsRepository(newsPage))
        news.loadMoreGidamooNewsList(30, 10, 20).states()
        // selectAll(false) clears every row, and currentPage still has to be 1.
        news.selectAll(false).states()
        assertEquals(1, news.currentPage)
    }
}
