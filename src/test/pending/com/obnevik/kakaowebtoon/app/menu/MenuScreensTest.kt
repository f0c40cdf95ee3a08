package com.obnevik.kakaowebtoon.app.menu

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.menu.coupon.CouponActivity
import com.obnevik.kakaowebtoon.app.menu.coupon.CouponSuccessFragment
import com.obnevik.kakaowebtoon.app.menu.customer.CustomerActivity
import com.obnevik.kakaowebtoon.app.menu.customer.CustomerFragment
import com.obnevik.kakaowebtoon.app.menu.gidamoo.GidamooNewsActivity
import com.obnevik.kakaowebtoon.app.menu.gidamoo.GidamooNewsFragment
import com.obnevik.kakaowebtoon.app.menu.mynews.MyNewsActivity
import com.obnevik.kakaowebtoon.app.menu.mynews.MyNewsFragment
import com.obnevik.kakaowebtoon.app.menu.notice.NoticeActivity
import com.obnevik.kakaowebtoon.app.menu.setting.AppVersionFragment
import com.obnevik.kakaowebtoon.app.menu.setting.NotificationPreferenceFragment
import com.obnevik.kakaowebtoon.app.menu.setting.SettingActivity
import com.obnevik.kakaowebtoon.app.menu.setting.SettingsDeviceFragment
import com.obnevik.kakaowebtoon.app.menu.setting.SettingsPreferenceFragment
import com.obnevik.kakaowebtoon.app.menu.setting.SettingsUserTermsFragment
import com.obnevik.kakaowebtoon.app.menu.setting.myinfo.MyInfoActivity
import com.obnevik.kakaowebtoon.app.menu.setting.myinfo.NickNameFragment
import com.obnevik.kakaowebtoon.app.news.notice.NoticeFragment
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.login.LoginLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRepository
import com.obnevik.kakaowebtoon.framework.repository.login.TermRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.TermRepository
import com.obnevik.kakaowebtoon.framework.repository.login.TermViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuNoticeViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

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

    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** Opens a settings panel as a tap on its row does. */
    private fun openPanel(activity: FragmentActivity, key: String) {
        val settings = activity.fragment<SettingsPreferenceFragment>()!!
        settings.onPreferenceTreeClick(settings.findPreference<Preference>(key)!!)
        AppDriver.runUntil(5) { false }
    }

    @Test
    fun menuShowsTheServersNotices() {
        val activity = open(MenuActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.newsRecyclerView)
        assertTrue(AppDriver.runUntil {
            (list.adapter as ConcatAdapter).adapters.filterIsInstance<BaseAdapter>().flatMap { it.currentList }.any { it is MenuNoticeViewData }
        })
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
    fun aDeviceRegistersAndDeletes() {
        signIn("menu-device-reader")
        val activity = open(SettingActivity::class.java)
        assertTrue(AppDriver.runUntil { activity.fragment<SettingsPreferenceFragment>()?.view != null })
        openPanel(activity, "SettingsDeviceFragment")
        val devices = activity.fragment<SettingsDeviceFragment>()!!
        assertTrue(AppDriver.runUntil { devices.binding?.bottomGroup?.visibility == View.VISIBLE })
        devices.vm.sendIntent(com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsDeviceIntent.RegisterDevice(
            com.obnevik.kakaowebtoon.env.common.KWAppVersion.appId, "Robolectric", "android"))
        assertTrue(AppDriver.runUntil { devices.binding?.firstDeviceName?.text?.toString() == "Robolectric" })
        val id = devices.binding!!.data!!.firstDeviceId!!
        devices.vm.sendIntent(com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsDeviceIntent.DeRegisterDevice(id))
        assertTrue(AppDriver.runUntil { devices.binding?.firstDeviceGroup?.visibility == View.GONE })
    }

    @Test
    fun consentToggles() {
        signIn("menu-terms-reader")
        val activity = open(SettingActivity::class.java)
        assertTrue(AppDriver.runUntil { activity.fragment<SettingsPreferenceFragment>()?.view != null })
        activity.supportFragmentManager.beginTransaction().add(R.id.settingContainerLayout, SettingsUserTermsFragment()).commitNow()
        val terms = activity.fragment<SettingsUserTermsFragment>()!!
        val list = terms.view!!.findViewById<RecyclerView>(R.id.contentRecyclerView)
        assertTrue(AppDriver.runUntil { (list.adapter?.itemCount ?: 0) > 1 })
        val switch = { laidOut(list).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.CompoundButton>(R.id.switchWidget) }
        val before = switch().isChecked
        laidOut(list).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.itemLayout).performClick()
        assertTrue(AppDriver.runUntil { switch().isChecked == !before })
    }

    @Test
    fun nickNameChangesAndLogoutClearsTheUser() {
        signIn("menu-nick-reader")
        val activity = open(MyInfoActivity::class.java)
        assertTrue(AppDriver.runUntil { activity.findViewById<android.widget.TextView>(R.id.nickNameTextView)?.text?.isNotEmpty() == true })
        activity.findViewById<View>(R.id.nickNameTextView).performClick()
        assertTrue(AppDriver.runUntil { activity.fragment<NickNameFragment>()?.view != null })
        val nick = activity.fragment<NickNameFragment>()!!
        nick.view!!.findViewById<EditText>(R.id.nickNameEditText).setText("NewNick")
        nick.view!!.findViewById<View>(R.id.modifyButton).performClick()
        assertTrue(AppDriver.runUntil {
            LoginManager.getInstance().loginUser.blockingGet().firstOrNull()?.userNick == "NewNick"
        })
        activity.supportFragmentManager.popBackStackImmediate()
        activity.findViewById<View>(R.id.logoutTextView).performClick()
        assertTrue(AppDriver.runUntil { !LoginManager.getInstance().isLogin() })
    }

    @Test
    fun accountDeletionReachesTheServer() {
        signIn("menu-delete-reader")
        val activity = open(MyInfoActivity::class.java)
        activity.findViewById<View>(R.id.deleteAccountTextView).performClick()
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
    fun waitFreeAlertsAskForSignInWhenSignedOut() {
        val activity = open(GidamooNewsActivity::class.java)
        val fragment = activity.fragment<GidamooNewsFragment>()!!
        assertTrue(AppDriver.runUntil { fragment.view!!.findViewById<View>(R.id.loginButton).isShown })
    }

    @Test
    fun aValidCouponGrantsOnceAndAUsedOneShowsItsError() {
        signIn("menu-coupon-reader")
        fun redeem(activity: FragmentActivity) {
            activity.findViewById<EditText>(R.id.couponEditText).setText("WELCOME2026")
            activity.findViewById<View>(R.id.okButton).performClick()
        }
        val activity = open(CouponActivity::class.java)
        redeem(activity)
        assertTrue(AppDriver.runUntil { activity.fragment<CouponSuccessFragment>() != null })
        activity.supportFragmentManager.popBackStackImmediate()
        ShadowToast.reset()
        redeem(activity)
        assertTrue(AppDriver.runUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.redeem_coupon_toast_fail_used) })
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
