/*
 * Drives the menu and settings screens through Robolectric. Each test signs in a named reader
 * where it needs one, launches the screen's activity through AppDriver, and then polls with
 * AppDriver.runUntil until the shown fragments, lists or server answers match what is expected.
 * The private helpers share a pattern: find the newest top-level fragment of a type, open a
 * settings panel by calling the preference fragment's click handler, give a RecyclerView a fixed
 * layout pass so its rows get view holders, and touch a view at its centre. Every test starts
 * after AppDriver.laterStart, and any sign-in is undone afterwards.
 */
package com.obnevik.kakaowebtoon.app.menu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.AppDriver.tap
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.app.WebtoonActivity
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.main.MainActivity
import com.obnevik.kakaowebtoon.app.main.gift.MainGiftContentFragment
import com.obnevik.kakaowebtoon.app.menu.coupon.CouponActivity
import com.obnevik.kakaowebtoon.app.menu.coupon.CouponFragment
import com.obnevik.kakaowebtoon.app.menu.coupon.CouponSuccessFragment
import com.obnevik.kakaowebtoon.app.menu.customer.CustomerActivity
import com.obnevik.kakaowebtoon.app.menu.customer.CustomerFragment
import com.obnevik.kakaowebtoon.app.menu.gidamoo.GidamooNewsActivity
import com.obnevik.kakaowebtoon.app.menu.gidamoo.GidamooNewsEditFragment
import com.obnevik.kakaowebtoon.app.menu.gidamoo.GidamooNewsFragment
import com.obnevik.kakaowebtoon.app.menu.mynews.MyNewsActivity
import com.obnevik.kakaowebtoon.app.menu.mynews.MyNewsFragment
import com.obnevik.kakaowebtoon.app.menu.notice.NoticeActivity
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetCenterDialogFragment
import com.obnevik.kakaowebtoon.app.menu.setting.AppVersionFragment
import com.obnevik.kakaowebtoon.app.menu.setting.NotificationPreferenceFragment
import com.obnevik.kakaowebtoon.app.menu.setting.SettingActivity
import com.obnevik.kakaowebtoon.app.menu.setting.SettingsDeviceFragment
import com.obnevik.kakaowebtoon.app.menu.setting.SettingsUserTermsFragment
import com.obnevik.kakaowebtoon.app.menu.setting.SettingsPreferenceFragment
import com.obnevik.kakaowebtoon.app.menu.setting.myinfo.MyInfoActivity
import com.obnevik.kakaowebtoon.app.menu.setting.myinfo.NickNameFragment
import com.obnevik.kakaowebtoon.app.menu.setting.myinfo.MyInfoFragment
import com.obnevik.kakaowebtoon.app.news.notice.NoticeFragment
import com.obnevik.kakaowebtoon.customview.widget.MainNavigationLayout
import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.login.LoginLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuMyNewsViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuNoticeViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.gidamoo.GidamooNewsIntent
import com.obnevik.kakaowebtoon.serverapi.api.NewsApi
import com.obnevik.kakaowebtoon.serverapi.api.ViewerApi
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsDeviceIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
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
        // Runs before every test, ahead of any sign-in or launch the test makes.
        AppDriver.laterStart()
    }

    /** Tests share one JVM: a reader signed in here is signed out again. */
    @After
    fun signOut() {
        // The isLogin guard means logout is called only when the test signed in. Tests that never
        // call AppDriver.signIn skip the call.
        if (LoginManager.getInstance().isLogin()) LoginManager.getInstance().logout()
    }

    /**
     * No caller here passes an intent, so an explicit intent for the class is always built. The
     * cast throws ClassCastException if the launched activity is not a FragmentActivity, and every
     * caller needs one for its supportFragmentManager.
     */
    private fun open(activityClass: Class<out Activity>, intent: Intent? = null): FragmentActivity =
        AppDriver.launch(activityClass, intent ?: Intent(AppDriver.appContext(), activityClass)) as FragmentActivity

    /**
     * Searches only the activity's top-level fragments, not child fragments. When several
     * fragments match, the most recently added one is returned; when none match, the result is
     * null.
     */
    private inline fun <reified F : Fragment> FragmentActivity.fragment(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull()

    /** Opens a settings panel as a tap on its row does. */
    private fun openPanel(activity: FragmentActivity, key: String) {
        // The !! throws if the settings root fragment is absent, which is why callers first wait
        // for its view.
        val settings = activity.fragment<SettingsPreferenceFragment>()!!
        AppDriver.resetClickGuard()
        // idleFor advances the main looper's clock by 700 ms and runs every task due by then, so
        // work queued by earlier taps in the test has run before this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        // Hands the preference found by key straight to the fragment's handler, as a tap on its
        // row would. The !! throws if the key is not on the screen.
        settings.onPreferenceTreeClick(settings.findPreference<Preference>(key)!!)
        // The condition never holds, so this waits out the whole bound of 5, giving the panel's
        // transaction and first load time to run.
        AppDriver.runUntil(5) { false }
    }

    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        // Uses EXACTLY specs at 1080 by 1920 pixels so the list has a definite size and binds
        // rows; findViewHolderForAdapterPosition depends on those bound rows.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** Touches the window where [view] shows, as a finger does: the view that takes the touch there answers. */
    private fun touch(view: View) {
        AppDriver.resetClickGuard()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        // getLocationInWindow fills the array with the view's top-left corner in window
        // coordinates.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Adding half the width and height aims at the centre. For example, a view at (40, 300)
        // sized 200 by 60 is touched at (140, 330). The event goes to the root view, so whatever
        // view lies on top at that point handles it.
        AppDriver.touch(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
        // Runs what the touch posted, such as click callbacks, before the test continues.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun menuShowsTheServersNoticesAndNews() {
        AppDriver.signIn("menu-home-reader")
        val activity = open(MenuActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.newsRecyclerView)
        // A lambda, so each call rereads the adapters' current lists. Rows from every BaseAdapter
        // inside the ConcatAdapter are flattened into one list.
        val rows = { (list.adapter as ConcatAdapter).adapters.filterIsInstance<BaseAdapter>().flatMap { it.currentList } }
        // Passes only once both a notice row and a my-news row are present, in whichever adapters
        // hold them.
        assertTrue(AppDriver.runUntil { rows().any { it is MenuNoticeViewData } && rows().any { it is MenuMyNewsViewData } })
    }

    @Test
    fun tappingANoticeRowOpensTheNotices() {
        // No sign-in happens in this test, so the notice rows must load for a signed-out reader.
        val activity = open(MenuActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.newsRecyclerView)
        val adapters = (list.adapter as ConcatAdapter).adapters
        // single() throws unless the ConcatAdapter holds exactly one MenuNoticeAdapter.
        val notices = adapters.filterIsInstance<MenuNoticeAdapter>().single()
        assertTrue(AppDriver.runUntil { notices.currentList.any { it is MenuNoticeViewData } })
        // Turns the notice's index within its own adapter into a ConcatAdapter position by adding
        // the item counts of all adapters ahead of it. For example, two adapters of 1 and 3 items
        // ahead and the notice at index 2 give position 6.
        val position = adapters.takeWhile { it !== notices }.sumOf { it.itemCount } + notices.currentList.indexOfFirst { it is MenuNoticeViewData }
        // Scrolling only requests the move. The wait below lets layout run until a holder exists
        // for that position.
        list.scrollToPosition(position)
        assertTrue(AppDriver.runUntil { list.findViewHolderForAdapterPosition(position) != null })
        // Touches the title text inside the row rather than calling the row's click directly.
        touch(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.noticeContentTitleTextView))
        assertTrue(AppDriver.runUntil { AppDriver.top() is NoticeActivity })
    }

    @Test
    fun settingsChangePersistsInPrefs() {
        val activity = open(SettingActivity::class.java)
        assertTrue(AppDriver.runUntil { activity.fragment<SettingsPreferenceFragment>()?.view != null })
        // The key names the data panel, whose fragment is read on the next line.
        openPanel(activity, "SettingDataPreferenceFragment")
        // Takes the newest top-level fragment as the data panel. The cast fails if something else
        // was added on top.
        val data = activity.supportFragmentManager.fragments.last() as com.obnevik.kakaowebtoon.app.menu.setting.SettingDataPreferenceFragment
        val before = CommonPref.get().wifiView
        // performClick toggles the SwitchPreference.
        data.findPreference<androidx.preference.SwitchPreference>("KEY_SETTINGS_DATA_WIFI_VIEW")!!.performClick()
        // CommonPref is read straight away with no wait, so the flag has to be stored before
        // performClick returns.
        assertEquals(!before, CommonPref.get().wifiView)
    }

    @Test
    fun notificationPanelSendsAChangeToTheServer() {
        AppDriver.signIn("menu-notification-reader")
        val activity = open(SettingActivity::class.java)
        assertTrue(AppDriver.runUntil { activity.fragment<SettingsPreferenceFragment>()?.view != null })
        openPanel(activity, "NotificationPreferenceFragment")
        val panel = activity.fragment<NotificationPreferenceFragment>()!!
        val marketing = panel.findPreference<androidx.preference.SwitchPreference>("KEY_NOTI_MARKETING")!!
        val before = marketing.isChecked
        marketing.performClick()
        // The change reaches the server; a fresh panel reads the stored value back.
        val news = KoinHelper.getObj(NewsApi::class.java)
        // Asks the server directly with a blocking call on each poll, rather than trusting the
        // panel, until the stored marketing flag equals the flipped value.
        assertTrue(AppDriver.runUntil {
            news.getNotificationPreferences(KWAppVersion.appId).blockingGet().body()?.data?.marketingNotificationEnabled == !before
        })
        // popBackStackImmediate removes the panel synchronously before openPanel builds a new one.
        activity.supportFragmentManager.popBackStackImmediate()
        openPanel(activity, "NotificationPreferenceFragment")
        assertTrue(AppDriver.runUntil {
            activity.fragment<NotificationPreferenceFragment>()?.findPreference<androidx.preference.SwitchPreference>("KEY_NOTI_MARKETING")?.isChecked == !before
        })
    }

    @Test
    fun twoSwitchesFlippedOneAfterTheOtherBothReachTheServer() {
        AppDriver.signIn("menu-notification-pair-reader")
        val activity = open(SettingActivity::class.java)
        assertTrue(AppDriver.runUntil { activity.fragment<SettingsPreferenceFragment>()?.view != null })
        openPanel(activity, "NotificationPreferenceFragment")
        val panel = activity.fragment<NotificationPreferenceFragment>()!!
        val marketing = panel.findPreference<androidx.preference.SwitchPreference>("KEY_NOTI_MARKETING")!!
        val like = panel.findPreference<androidx.preference.SwitchPreference>("KEY_NOTI_COMMENT_LIKE")!!
        val (marketingBefore, likeBefore) = marketing.isChecked to like.isChecked
        val news = KoinHelper.getObj(NewsApi::class.java)
        // A lambda, so each call makes a fresh blocking request and returns the stored
        // preferences, or null.
        val stored = { news.getNotificationPreferences(KWAppVersion.appId).blockingGet().body()?.data }
        marketing.performClick()
        // The second switch flips once the first change is stored, before the panel has taken its answer
        // (the main looper does not run): the second request must not put the first switch back.
        val deadline = System.currentTimeMillis() + 30_000
        // A plain sleep loop of 50 ms steps that lasts up to 30 000 ms. On timeout it falls
        // through without failing and leaves the verdict to the assertion below.
        while (stored()?.marketingNotificationEnabled != !marketingBefore && System.currentTimeMillis() < deadline) Thread.sleep(50)
        like.performClick()
        assertTrue(AppDriver.runUntil {
            // Both flags must hold in the same stored answer. The == true check makes a null
            // response count as a failed poll.
            stored()?.let { it.marketingNotificationEnabled == !marketingBefore && it.commentLikeNotificationEnabled == !likeBefore } == true
        })
    }

    @Test
    fun aDeviceRegistersAndDeletes() {
        AppDriver.signIn("menu-device-reader")
        val activity = open(SettingActivity::class.java)
        assertTrue(AppDriver.runUntil { activity.fragment<SettingsPreferenceFragment>()?.view != null })
        openPanel(activity, "SettingsDeviceFragment")
        val devices = activity.fragment<SettingsDeviceFragment>()!!
        // The bottom group becoming visible is taken as the sign that the device list has loaded.
        assertTrue(AppDriver.runUntil { devices.binding?.bottomGroup?.visibility == View.VISIBLE })
        // A second device (sign-in registered this one) registers, then deletes.
        val names = { devices.binding?.data?.let { listOf(it.firstDeviceName, it.secondDeviceName) }.orEmpty() }
        // Sends the intent straight to the view model rather than through any button.
        devices.vm.sendIntent(SettingsDeviceIntent.RegisterDevice("menu-tablet", "Tablet", "android"))
        assertTrue(AppDriver.runUntil { "Tablet" in names() })
        devices.vm.sendIntent(SettingsDeviceIntent.DeRegisterDevice("menu-tablet"))
        // Requires data to be present, so the check cannot pass just because the data is missing,
        // since that also makes names() empty.
        assertTrue(AppDriver.runUntil { devices.binding?.data != null && "Tablet" !in names() })
    }

    @Test
    fun consentToggles() {
        AppDriver.signIn("menu-terms-reader")
        val activity = open(SettingActivity::class.java)
        assertTrue(AppDriver.runUntil { activity.fragment<SettingsPreferenceFragment>()?.view != null })
        // commitNow adds the terms fragment synchronously, so the lookup on the next line finds
        // it.
        activity.supportFragmentManager.beginTransaction().add(R.id.settingContainerLayout, SettingsUserTermsFragment()).commitNow()
        val terms = activity.fragment<SettingsUserTermsFragment>()!!
        val list = terms.view!!.findViewById<RecyclerView>(R.id.contentRecyclerView)
        // Needs more than one item because position 1, the row used below, must exist.
        assertTrue(AppDriver.runUntil { (list.adapter?.itemCount ?: 0) > 1 })
        // Lays the list out again on every call, because a rebind after the tap can replace the
        // holder and its switch.
        val switch = { laidOut(list).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.CompoundButton>(R.id.switch_widget) }
        val before = switch().isChecked
        tap(laidOut(list).findViewHolderForAdapterPosition(1)!!.itemView)
        assertTrue(AppDriver.runUntil { switch().isChecked == !before })
    }

    @Test
    fun nickNameChangesAndLogoutClearsTheUser() {
        AppDriver.signIn("menu-nick-reader")
        val activity = open(MyInfoActivity::class.java)
        // A lambda, so the binding is read again after the nickname screen is popped.
        val info = { activity.fragment<MyInfoFragment>()?.binding }
        // A non-empty nickname is taken as the sign that the user has loaded.
        assertTrue(AppDriver.runUntil { info()?.nickNameTextView?.text?.isNotEmpty() == true })
        tap(info()!!.nickNameTextView)
        assertTrue(AppDriver.runUntil { activity.fragment<NickNameFragment>()?.view != null })
        val nick = activity.fragment<NickNameFragment>()!!
        // The screen first fills in the current nickname; the new one is typed over it.
        assertTrue(AppDriver.runUntil { nick.binding?.nickNameEditText?.text?.isNotEmpty() == true })
        // setText replaces the prefilled nickname entirely.
        nick.binding!!.nickNameEditText.setText("NewNick")
        tap(nick.binding!!.modifyButton)
        // Checks the user stored by LoginManager, not the screen's text.
        assertTrue(AppDriver.runUntil {
            LoginManager.getInstance().loginUser.blockingGet().firstOrNull()?.userNick == "NewNick"
        })
        // Pops the nickname screen so the info fragment's logout text can be tapped again.
        activity.supportFragmentManager.popBackStackImmediate()
        tap(info()!!.logoutTextView)
        // Once the reader is signed out here, the After step finds isLogin false and skips logout.
        assertTrue(AppDriver.runUntil { !LoginManager.getInstance().isLogin() })
    }

    @Test
    fun accountDeletionReachesTheServer() {
        AppDriver.signIn("menu-delete-reader")
        val activity = open(MyInfoActivity::class.java)
        assertTrue(AppDriver.runUntil { activity.fragment<MyInfoFragment>()?.binding != null })
        tap(activity.fragment<MyInfoFragment>()!!.binding!!.deleteAccountTextView)
        assertTrue(AppDriver.runUntil { activity.fragment<com.obnevik.kakaowebtoon.app.menu.myinfo.AccountDeleteFragment>()?.view != null })
        val delete = activity.fragment<com.obnevik.kakaowebtoon.app.menu.myinfo.AccountDeleteFragment>()!!
        // Delete asks for confirmation only once the reader has agreed.
        val confirm = { delete.childFragmentManager.fragments.any { it is CommonBottomSheetCenterDialogFragment } }
        touch(delete.binding!!.deleteButton)
        // With a short bound of 2, the dialog must stay absent while the agreement is not ticked.
        assertFalse(AppDriver.runUntil(2) { confirm() })
        touch(delete.binding!!.deleteAgreeText)
        touch(delete.binding!!.deleteButton)
        assertTrue(AppDriver.runUntil { confirm() })
        // Sends the delete intent straight to the view model instead of tapping the dialog's
        // button.
        delete.vm.sendIntent(com.obnevik.kakaowebtoon.framework.viewmodel.menu.account.AccountDeleteIntent.UserDelete)
        assertTrue(AppDriver.runUntil { activity.isFinishing })
        // The server no longer knows the account: signing in again starts a new sign-up.
        val again = LoginRepository(LoginLocalDataSource(), LoginRemoteDataSource())
            .callLoginApi(LoginManager.LoginMethod.OAUTH_GOOGLE.value, "menu-delete-reader").blockingGet()
        // An auth_status of NEED_TERM_ACCEPTANCE means the server no longer holds an account for
        // that id.
        assertEquals(LoginManager.AuthStatus.NEED_TERM_ACCEPTANCE.value, again["auth_status"])
    }

    @Test
    fun noticesOpenFromTheWebViewHost() {
        val activity = open(NoticeActivity::class.java)
        val notice = activity.fragment<NoticeFragment>()!!
        // Checks only the URL argument handed to the fragment. No page load is waited for.
        assertTrue(notice.requireArguments().getString("EXTRA_URL")!!.contains("/webview/notice?type=notification"))
    }

    @Test
    fun myNewsListsTheServersNews() {
        AppDriver.signIn("menu-news-reader")
        // My News opens over the main screen, as from the menu.
        AppDriver.launch(WebtoonActivity::class.java, WebtoonActivity.newIntent(AppDriver.appContext()))
        // Waits until the main screen reports a tab title, so My News opens on top of a running
        // main screen.
        assertTrue(AppDriver.runUntil { AppDriver.mainTabTitle(AppDriver.top()!!) != null })
        val activity = open(MyNewsActivity::class.java)
        val fragment = activity.fragment<MyNewsFragment>()!!
        val list = fragment.view!!.findViewById<RecyclerView>(R.id.newsRecyclerView)
        assertTrue(AppDriver.runUntil { (list.adapter as BaseAdapter).currentList.any { it is MyNewsViewData } })
        // A tap on a gift's row opens the main screen on the gift box's tickets tab.
        val row = (list.adapter as BaseAdapter).currentList.indexOfFirst { it is MyNewsViewData }
        assertTrue(AppDriver.runUntil { list.findViewHolderForAdapterPosition(row) != null })
        touch(list.findViewHolderForAdapterPosition(row)!!.itemView)
        // Yields null when the top activity is not MainActivity or its current page is not the
        // gift fragment.
        val gifts = { (AppDriver.top() as? MainActivity)?.findViewById<MainNavigationLayout>(R.id.mainViewPager)?.getCurrentObject() as? MainGiftContentFragment }
        // Index 1 of the gift screen's sub-tab pager is its second tab.
        assertTrue(AppDriver.runUntil { AppDriver.mainTabTitle(AppDriver.top()!!) == "Gifts" && gifts()?.binding?.subTabViewPager?.currentItem == 1 })
    }

    @Test
    fun waitFreeAlertsAskForSignInWhenSignedOut() {
        val activity = open(GidamooNewsActivity::class.java)
        val fragment = activity.fragment<GidamooNewsFragment>()!!
        // isShown requires the button and all its ancestors to be visible.
        assertTrue(AppDriver.runUntil { fragment.view!!.findViewById<View>(R.id.loginButton).isShown })
    }

    @Test
    fun waitFreeAlertsListTheServersTimersAndDelete() {
        AppDriver.signIn("menu-wff-reader")
        // The reader spends the wait-free ticket of Morning Lantern's episode 3: the server starts its timer.
        KoinHelper.getObj(ViewerApi::class.java)
            .postEpisodePassV3(100103, JsonObject().apply { addProperty("ticketType", "wait_for_free") }).blockingGet()
        val activity = open(GidamooNewsActivity::class.java)
        val list = activity.fragment<GidamooNewsFragment>()!!
        assertTrue(AppDriver.runUntil { list.gidamooNewsAdapter?.currentList?.any { it is GidamooNewsViewData } == true })
        tap(list.binding!!.editBtn)
        // Looks the edit fragment up on whatever FragmentActivity is on top, since it need not
        // belong to the list's activity.
        val edit = { (AppDriver.top() as? FragmentActivity)?.fragment<GidamooNewsEditFragment>() }
        assertTrue(AppDriver.runUntil { (edit()?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0 })
        // Selects the first timer row from the list screen's adapter through the edit screen's
        // view model.
        edit()!!.vm.sendIntent(GidamooNewsIntent.Select(list.gidamooNewsAdapter!!.currentList.filterIsInstance<GidamooNewsViewData>().first()))
        // The delete button's enabled state is taken as proof that the selection registered.
        assertTrue(AppDriver.runUntil { edit()!!.binding!!.deleteBtnTextView.isEnabled })
        edit()!!.vm.sendIntent(GidamooNewsIntent.DeleteSelectedItem)
        // The edit screen closes and the list reloads from the server, empty now.
        assertTrue(AppDriver.runUntil { list.binding?.emptyContainer?.visibility == View.VISIBLE })
    }

    @Test
    fun aValidCouponGrantsOnceAndAUsedOrUnknownCodeShowsItsError() {
        AppDriver.signIn("menu-coupon-reader")
        val activity = open(CouponActivity::class.java)
        assertTrue(AppDriver.runUntil { activity.fragment<CouponFragment>()?.binding != null })
        // Reads the binding afresh on each call, because the coupon fragment's view comes back
        // after the back-stack pop.
        fun redeem(code: String) {
            val coupon = activity.fragment<CouponFragment>()!!.binding!!
            coupon.couponEditText.setText(code)
            tap(coupon.okButton)
        }
        redeem("WELCOME2026")
        assertTrue(AppDriver.runUntil { activity.fragment<CouponSuccessFragment>() != null })
        activity.supportFragmentManager.popBackStackImmediate()
        assertTrue(AppDriver.runUntil { activity.fragment<CouponFragment>()?.binding != null })
        redeem("WELCOME2026")
        // Compares against the string resource rather than literal text, and requires the latest
        // toast to be the used-code message.
        assertTrue(AppDriver.runUntil { AppDriver.toastText() == activity.getString(R.string.redeem_coupon_toast_fail_used) })
        redeem("NOSUCHCODE")
        // An unknown code must give the separate invalid-code message.
        assertTrue(AppDriver.runUntil { AppDriver.toastText() == activity.getString(R.string.redeem_coupon_toast_fail_invalid_checkagain) })
    }

    @Test
    fun customerCentreAndAppVersionOpen() {
        val customer = open(CustomerActivity::class.java)
        // No wait here: the customer fragment's view must already exist when launch returns.
        assertTrue(customer.fragment<CustomerFragment>()?.view != null)
        val settings = open(SettingActivity::class.java)
        assertTrue(AppDriver.runUntil { settings.fragment<SettingsPreferenceFragment>()?.view != null })
        // The version panel's key comes from a string resource, not a literal.
        openPanel(settings, settings.getString(R.string.setting_key_version_info))
        val version = settings.fragment<AppVersionFragment>()!!
        // Checks only that some version text is shown, not its value.
        assertFalse(version.view!!.findViewById<android.widget.TextView>(R.id.currentVersionText).text.isNullOrEmpty())
    }
}
