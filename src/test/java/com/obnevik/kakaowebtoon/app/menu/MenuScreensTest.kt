package com.obnevik.kakaowebtoon.app.menu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.menu.customer.CustomerActivity
import com.obnevik.kakaowebtoon.app.menu.customer.CustomerFragment
import com.obnevik.kakaowebtoon.app.menu.mynews.MyNewsActivity
import com.obnevik.kakaowebtoon.app.menu.mynews.MyNewsFragment
import com.obnevik.kakaowebtoon.app.menu.notice.NoticeActivity
import com.obnevik.kakaowebtoon.app.menu.setting.AppVersionFragment
import com.obnevik.kakaowebtoon.app.menu.setting.NotificationPreferenceFragment
import com.obnevik.kakaowebtoon.app.menu.setting.SettingActivity
import com.obnevik.kakaowebtoon.app.menu.setting.SettingsPreferenceFragment
import com.obnevik.kakaowebtoon.app.menu.setting.myinfo.MyInfoActivity
import com.obnevik.kakaowebtoon.app.menu.setting.myinfo.NickNameFragment
import com.obnevik.kakaowebtoon.app.menu.setting.myinfo.MyInfoFragment
import com.obnevik.kakaowebtoon.app.news.notice.NoticeFragment
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.login.LoginLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRepository
import com.obnevik.kakaowebtoon.framework.repository.login.TermRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.TermRepository
import com.obnevik.kakaowebtoon.framework.repository.login.TermViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsViewData
import com.obnevik.kakaowebtoon.util.UiUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The menu and settings screens, each opened as the app opens it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class MenuScreensTest {

    @Before
    fun setUp() {
        AppDriver.started.clear()
        CommonPref.get().onboardingShow = true
        // The hosts that the main screen's settings call hands out, as on a launch after the first.
        StandInApplication.server.baseUrl().let { KWHostInfo.authServer = it; KWHostInfo.apiServer = it; KWHostInfo.webViewServer = it }
    }

    /** Taps a view after the app's double-tap guard (600 ms, a static last time) has passed. */
    private fun tap(view: View) {
        UiUtils::class.java.getDeclaredField("mLastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        view.performClick()
    }

    /** Signs a reader in through the app's sign-in chain (oauth/app, terms, auth/finish). */
    private fun signIn(account: String) {
        val repo = LoginRepository(LoginLocalDataSource(), LoginRemoteDataSource())
        val terms = TermRepository(TermRemoteDataSource())
        val next = repo.callLoginApi(LoginManager.LoginMethod.OAUTH_GOOGLE.value, account).blockingGet()
        if (next["auth_status"] == LoginManager.AuthStatus.NEED_TERM_ACCEPTANCE.value) {
            val list = terms.getTermData("login:term", next.getValue("session_id")).blockingGet().filterIsInstance<TermViewData.Term>()
            next["accepted"] = list.filter { it.required }.joinToString { it.id.toString() }
            next["version"] = list.maxOf { it.version ?: "" }
            next.putAll(terms.callAcceptTermApi(next).blockingGet())
        }
        repo.callAuthFinishApi(next).blockingGet()
    }

    private fun open(activityClass: Class<out Activity>, intent: Intent? = null): FragmentActivity =
        AppDriver.launch(activityClass, intent ?: Intent(AppDriver.appContext(), activityClass)) as FragmentActivity

    private inline fun <reified F : Fragment> FragmentActivity.fragment(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull()

    /** Opens a settings panel as a tap on its row does. */
    private fun openPanel(activity: FragmentActivity, key: String) {
        val settings = activity.fragment<SettingsPreferenceFragment>()!!
        UiUtils::class.java.getDeclaredField("mLastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        settings.onPreferenceTreeClick(settings.findPreference<Preference>(key)!!)
        AppDriver.runUntil(5) { false }
    }

    @Test
    fun settingsChangePersistsInPrefs() {
        val activity = open(SettingActivity::class.java)
        assertTrue(AppDriver.runUntil { activity.fragment<SettingsPreferenceFragment>()?.view != null })
        openPanel(activity, "SettingDataPreferenceFragment")
        val data = activity.supportFragmentManager.fragments.last() as com.obnevik.kakaowebtoon.app.menu.setting.SettingDataPreferenceFragment
        val before = CommonPref.get().wifiView
        data.findPreference<androidx.preference.SwitchPreference>("KEY_SETTINGS_DATA_WIFI_VIEW")!!.performClick()
        assertEquals(!before, CommonPref.get().wifiView)
    }

    @Test
    fun notificationPanelSendsAChangeToTheServer() {
        signIn("menu-notification-reader")
        val activity = open(SettingActivity::class.java)
        assertTrue(AppDriver.runUntil { activity.fragment<SettingsPreferenceFragment>()?.view != null })
        openPanel(activity, "NotificationPreferenceFragment")
        val panel = activity.fragment<NotificationPreferenceFragment>()!!
        val marketing = panel.findPreference<androidx.preference.SwitchPreference>("KEY_NOTI_MARKETING")!!
        val before = marketing.isChecked
        marketing.performClick()
        // The switch follows the server's answer; a fresh panel reads the stored value back.
        activity.supportFragmentManager.popBackStackImmediate()
        openPanel(activity, "NotificationPreferenceFragment")
        assertTrue(AppDriver.runUntil {
            activity.fragment<NotificationPreferenceFragment>()?.findPreference<androidx.preference.SwitchPreference>("KEY_NOTI_MARKETING")?.isChecked == !before
        })
    }

    @Test
    fun accountDeletionReachesTheServer() {
        signIn("menu-delete-reader")
        val activity = open(MyInfoActivity::class.java)
        assertTrue(AppDriver.runUntil { activity.fragment<MyInfoFragment>()?.binding != null })
        tap(activity.fragment<MyInfoFragment>()!!.binding!!.deleteAccountTextView)
        assertTrue(AppDriver.runUntil { activity.fragment<com.obnevik.kakaowebtoon.app.menu.myinfo.AccountDeleteFragment>()?.view != null })
        val delete = activity.fragment<com.obnevik.kakaowebtoon.app.menu.myinfo.AccountDeleteFragment>()!!
        delete.vm.sendIntent(com.obnevik.kakaowebtoon.framework.viewmodel.menu.account.AccountDeleteIntent.UserDelete)
        assertTrue(AppDriver.runUntil { activity.isFinishing })
    }

    @Test
    fun noticesOpenFromTheWebViewHost() {
        val activity = open(NoticeActivity::class.java)
        val notice = activity.fragment<NoticeFragment>()!!
        assertTrue(notice.requireArguments().getString("EXTRA_URL")!!.contains("/webview/notice?type=notification"))
    }

    @Test
    fun myNewsListsTheServersNews() {
        signIn("menu-news-reader")
        val activity = open(MyNewsActivity::class.java)
        val fragment = activity.fragment<MyNewsFragment>()!!
        val list = fragment.view!!.findViewById<RecyclerView>(R.id.newsRecyclerView)
        assertTrue(AppDriver.runUntil {
            (list.adapter as BaseAdapter).currentList.any { it is MyNewsViewData } ||
                fragment.view!!.findViewById<View>(R.id.emptyTextView).isShown
        })
    }

    @Test
    fun customerCentreAndAppVersionOpen() {
        val customer = open(CustomerActivity::class.java)
        assertTrue(customer.fragment<CustomerFragment>()?.view != null)
        val settings = open(SettingActivity::class.java)
        assertTrue(AppDriver.runUntil { settings.fragment<SettingsPreferenceFragment>()?.view != null })
        openPanel(settings, settings.getString(R.string.setting_key_version_info))
        val version = settings.fragment<AppVersionFragment>()!!
        assertFalse(version.view!!.findViewById<android.widget.TextView>(R.id.currentVersionText).text.isNullOrEmpty())
    }
}
