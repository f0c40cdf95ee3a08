package com.obnevik.kakaowebtoon.app.mypage.downloaded

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.serverapi.api.AuthApi
import com.obnevik.kakaowebtoon.util.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.net.ServerSocket

/**
 * Losing the network: the no-connection sheet offers offline mode, and entering it opens the offline
 * screen (the downloaded titles) in offline mode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class OfflineModeTest {

    private val connectivity get() = shadowOf(AppDriver.appContext().getSystemService(ConnectivityManager::class.java))
    private var network: NetworkInfo? = null

    @Before
    fun setUp() {
        AppDriver.laterStart()
        network = AppDriver.appContext().getSystemService(ConnectivityManager::class.java).activeNetworkInfo
    }

    /** The network, offline mode, the sheet's shown flag and the signed-in reader go with the test. */
    @After
    fun tearDown() {
        connectivity.setActiveNetworkInfo(network)
        CommonPref.get().isOffline = false
        PopupHelper.reset()
        AppDriver.clearLocalData()
    }

    @Test
    fun enteringOfflineModeOpensTheOfflineScreen() {
        AppDriver.signIn("offline-reader")
        val activity = AppDriver.launch(FragmentActivity::class.java) as FragmentActivity
        connectivity.setActiveNetworkInfo(null)
        // Without the network the sign-in server is out of reach: its address answers no more.
        val closed = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" }
        loadKoinModules(module { single<AuthApi> { get<Retrofit.Builder>().baseUrl(closed).build().create(AuthApi::class.java) } })

        // No path of the current code sends a pass check to PassRenderer.showOfflineModePopup (nothing raises
        // ERR_CODE_INVALID_DOWNLOAD_EPISODE), so the sheet is asked for as that renderer asks for it.
        assertTrue(PopupHelper.showOfflineModePopupIfNeed(activity))
        lateinit var sheet: CommonBottomSheetDialogFragment
        assertTrue(AppDriver.runUntil {
            (activity.supportFragmentManager.findFragmentByTag("showOfflinePopup") as? CommonBottomSheetDialogFragment)
                ?.takeIf { it.isResumed }?.also { sheet = it } != null
        })
        val enter = sheet.requireView().findViewById<TextView>(R.id.confirmButton)
        assertEquals(AppContextHolder.context.getString(R.string.offline_enter_button), enter.text.toString())
        AppDriver.tap(enter)

        // The app opens the offline screen, not the main screen, and the app is in offline mode.
        assertTrue(AppDriver.runUntil { AppDriver.top() is MyDownloadedOfflineActivity })
        assertTrue(CommonPref.get().isOffline)
        // The sign-out on the way fails, the server being out of reach; the offline screen is still asked for once.
        AppDriver.runUntil(3) { false }
        assertEquals(1, AppDriver.started.count { it is MyDownloadedOfflineActivity })
    }
}
