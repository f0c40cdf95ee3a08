package com.obnevik.kakaowebtoon.framework.usecase.menu

import android.app.Application
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuHeaderViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuNoticeViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsRepository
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

/** The menu's header (login state and cash) and its notices, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuUseCaseTest {

    private lateinit var standIn: MenuStandIn
    private lateinit var useCase: MenuUseCase

    @Before
    fun setUp() {
        standIn = MenuStandIn(module {
            single { CashAddRemoteDataSource() }
            single { GidamooNewsRepository(GidamooNewsRemoteDataSource()) }
            single { MyNewsRepository(MyNewsRemoteDataSource()) }
        })
        useCase = MenuUseCase(MenuRepository(MenuRemoteDataSource()))
    }

    @After
    fun tearDown() = standIn.stop()

    private fun header() = useCase.refreshHeaderDataList().states().last().menuHeaderDataList!!.single() as MenuHeaderViewData

    @Test
    fun headerShowsTheLoginStateAndTheServersZeroBalance() {
        assertFalse(header().isLogin)

        standIn.signIn("menu-reader")
        val signedIn = header()
        assertTrue(signedIn.isLogin)
        assertEquals(0L, signedIn.point)
    }

    @Test
    fun menuShowsTheServersNoticesWhenLoggedOut() {
        val states = useCase.getMenuDataList(true).states()
        assertEquals(UiState.UI_MENU_DATA_LOADING, states.first().uiState)
        assertEquals(UiState.UI_MENU_DATA_COMPLETION, states.last().uiState)
        val notices = states.mapNotNull { it.menuNoticeDataList }.last().filterIsInstance<MenuNoticeViewData>()
        assertTrue(notices.isNotEmpty())
        assertTrue(notices.all { it.title in setOf("Server maintenance", "New titles every Monday") })
    }
}
