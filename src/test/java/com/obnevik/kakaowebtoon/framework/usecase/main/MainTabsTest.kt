package com.obnevik.kakaowebtoon.framework.usecase.main

import android.app.Application
import com.obnevik.kakaowebtoon.framework.repository.main.ConfigViewData
import com.obnevik.kakaowebtoon.framework.repository.main.MainContentRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.main.MainContentRepository
import com.obnevik.kakaowebtoon.framework.repository.main.MainContentType
import com.obnevik.kakaowebtoon.framework.repository.main.MainSubTabType
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleRepository
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.main.MainContentViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleViewState
import com.obnevik.kakaowebtoon.serverapi.api.ConfigurationsApi
import com.obnevik.kakaowebtoon.serverapi.api.MainScheduleApi
import com.obnevik.kakaowebtoon.util.AppContextHolder
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer

/**
 * The main screen's data: its tabs from the stand-in server's main structure, and a weekday tab's
 * titles from the server's catalogue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainTabsTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        server = StandInServer.start(0)
        val retrofit = Retrofit.Builder()
            .baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        startKoin {
            androidContext(app)
            modules(module {
                single<ConfigurationsApi> { retrofit.create(ConfigurationsApi::class.java) }
                single<MainScheduleApi> { retrofit.create(MainScheduleApi::class.java) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theMainTabsAndTheirSubTabsComeFromTheMainStructure() {
        val useCase = MainContentUseCase(MainContentRepository(MainContentRemoteDataSource()))

        val state = useCase.loadMainStructureData(true, "com.jalvania.kakaowebtoon").blockingLast()
        assertEquals(MainContentViewState.UiState.UI_DATA_LOAD_MAIN_STRUCTURE, state.uiState)
        val tabs = state.data.orEmpty().filterIsInstance<ConfigViewData.MainContentViewData>()
        assertEquals(
            listOf(MainContentType.KakaoWebtoon, MainContentType.ChannelWebtoon, MainContentType.Rank, MainContentType.Gift, MainContentType.MyPage),
            tabs.map { it.contentType }
        )
        val daily = tabs.single { it.contentType == MainContentType.ChannelWebtoon }
        assertEquals(
            listOf(
                MainSubTabType.ScheduleNew, MainSubTabType.ScheduleMon, MainSubTabType.ScheduleTue, MainSubTabType.ScheduleWed,
                MainSubTabType.ScheduleThu, MainSubTabType.ScheduleFri, MainSubTabType.ScheduleSat, MainSubTabType.ScheduleSun,
                MainSubTabType.ScheduleCompleted
            ),
            daily.subTabInfo.orEmpty().map { it.subTabType }
        )
    }

    @Test
    fun aWeekdayTabListsTheTitlesRunningThatDay() {
        val useCase = MainScheduleUseCase(MainScheduleRepository(MainScheduleRemoteDataSource()))

        val states = runBlocking {
            useCase.loadMainScheduleList(MainScheduleViewData.Weekday.MON.ordinal, "", 2, true).toList()
        }
        val loaded = states.last()
        assertEquals(MainScheduleViewState.UiState.UI_DATA_CHANGED, loaded.uiState)
        // Monday's titles in the catalogue: Morning Lantern and Paper Hearts.
        assertEquals(
            setOf(1001L, 1002L),
            loaded.data.orEmpty().filterIsInstance<MainScheduleViewData.ScheduleData>().map { it.contentId }.toSet()
        )
    }
}
