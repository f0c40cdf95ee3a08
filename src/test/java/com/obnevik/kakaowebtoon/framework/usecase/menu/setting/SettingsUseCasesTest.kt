/*
 * Tests the settings use cases for one signed-in reader, with a SignedInSession that adds Koin
 * bindings for the notification-preference and device repositories. The notification test writes
 * toggles through MenuUseCase and reads them back two ways: from the footer state and CommonPref
 * on the device, and from the server through NotificationPreferenceUseCase. The other tests read
 * the settings page's states and try to deregister a device id the server does not know. Flows are
 * collected through states().
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import android.app.Application
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuContentNotificationViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuNotificationRequestViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.device.SettingsDeviceRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.device.SettingsDeviceRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.preference.SettingsPreferenceLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.preference.SettingsPreferenceRepository
import com.obnevik.kakaowebtoon.framework.usecase.menu.MenuUseCase
import com.obnevik.kakaowebtoon.framework.usecase.event.SignedInSession
import com.obnevik.kakaowebtoon.framework.usecase.event.states
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsDeviceViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Settings: the menu's notification toggles persist in prefs and on the server; the user and storage show; an unknown device is not deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsUseCasesTest {

    /**
     * Rebuilt before each test and closed after it, with the reader signed in in setUp.
     */
    private lateinit var session: SignedInSession

    @Before
    fun setUp() {
        // The device test looks up SettingsDeviceRepository in Koin, and the server-preference
        // helper looks up NotificationPreferenceRepository, so both have to be registered here.
        session = SignedInSession(module {
            single { NotificationPreferenceRepository(NotificationPreferenceRemoteDataSource()) }
            single { SettingsDeviceRepository(SettingsDeviceRemoteDataSource()) }
        })
        AppDriver.signIn("settings-reader")
    }

    @After
    fun tearDown() = session.close()

    /**
     * Loads the server's notification preferences afresh on each call for the app id in
     * KWAppVersion and asserts exactly one preference row. It is called after each write to see
     * what the server kept.
     */
    private fun serverPrefs() = NotificationPreferenceUseCase(KoinHelper.getObj(NotificationPreferenceRepository::class.java))
        .loadNotificationData(true, KWAppVersion.appId).states().last().data!!.filterIsInstance<NotificationPreferenceViewData>().single()

    @Test
    fun notificationTogglesPersistInPrefsAndOnTheServer() {
        val menu = MenuUseCase(MenuRepository(MenuRemoteDataSource()))
        // The first put turns episode updates on and gidamoo off.
        val footer = menu.putNotification(MenuNotificationRequestViewData(episodeUpdateNotificationEnabled = true, gidamooNotificationEnabled = false), true)
            .states().last()
        // The footer returned by the put already shows the new toggles.
        assertEquals(MenuViewState.UiState.UI_FOOTER_DATA_CHANGED, footer.uiState)
        val row = footer.menuFooterDataList!!.filterIsInstance<MenuContentNotificationViewData>().single()
        assertTrue(row.episodeNotificationEnabled)
        assertFalse(row.gidamooNotificationEnabled)
        // CommonPref from Koin is the singleton the session registered, so the value written by
        // the put is visible here.
        assertTrue(KoinHelper.getObj(CommonPref::class.java).episodeUpdateNotification)

        val onServer = serverPrefs()
        assertTrue(onServer.episodeUpdateNotificationEnabled)
        // The menu's gidamoo toggle appears on the server as
        // waitForFreeTicketUnlockedNotificationEnabled; it is off here and on after the second
        // put.
        assertFalse(onServer.waitForFreeTicketUnlockedNotificationEnabled)

        // The second put flips both toggles, and only the server copy is checked afterwards.
        menu.putNotification(MenuNotificationRequestViewData(episodeUpdateNotificationEnabled = false, gidamooNotificationEnabled = true), false).states()
        // serverPrefs reloads on each call, so each assert reads the server's stored values after
        // the second put.
        assertFalse(serverPrefs().episodeUpdateNotificationEnabled)
        assertTrue(serverPrefs().waitForFreeTicketUnlockedNotificationEnabled)
    }

    @Test
    fun settingsShowTheUserAndStorage() {
        val state = SettingsPreferenceUseCase(SettingsPreferenceRepository(SettingsPreferenceLocalDataSource()))
            .loadSettingData(true).states()
        // The first state is loading, followed by the my-info and storage states, in an order this
        // test does not fix.
        assertEquals(SettingsPreferenceViewState.UiState.UI_DATA_LOADING, state.first().uiState)
        assertTrue(state.any { it.uiState == SettingsPreferenceViewState.UiState.UI_DATA_CHANGED_MY_INFO && !it.nickName.isNullOrEmpty() })
        // single also asserts that exactly one storage state was emitted.
        assertNotNull(state.single { it.uiState == SettingsPreferenceViewState.UiState.UI_DATA_CHANGED_STORAGE_INFO }.storageUsedAndTotalSizeText)
    }

    @Test
    fun deletingAnUnknownDeviceFails() {
        // The device use case is built on the repository from Koin, not on a new one.
        val useCase = SettingsDeviceUseCase(KoinHelper.getObj(SettingsDeviceRepository::class.java))
        // The device id is one the server was never told about, so deregistering ends in
        // UI_DEREGISTER_FAIL.
        assertEquals(SettingsDeviceViewState.UiState.UI_DEREGISTER_FAIL, useCase.deregisterDevice("tablet-1").states().last().uiState)
    }
}
