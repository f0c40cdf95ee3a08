package com.obnevik.kakaowebtoon.app.login

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.jalvania.kakaowebtoon.R
import com.linecorp.linesdk.auth.LineLoginActivity
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.AppDriver.tap
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.menu.setting.SettingActivity
import com.obnevik.kakaowebtoon.app.popup.ContactCSPopupDialogFragment
import com.obnevik.kakaowebtoon.app.menu.setting.SettingsPreferenceFragment
import com.obnevik.kakaowebtoon.app.search.SearchActivity
import com.obnevik.kakaowebtoon.app.search.SearchFragment
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.login.OAuthLoginDialogFragment
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.login.TermViewData
import com.obnevik.kakaowebtoon.framework.login.provider.LoginResult
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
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
 * The login popup as screens open it (a settings row or writing a comment while logged out), with
 * the provider's result handed in in the provider's place; from there the app runs its own chain
 * against the stand-in server: oauth/app, the sign-up terms, auth/finish and the user's detail.
 * And an adult title, which asks a signed-in reader for verification before its home opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class LoginPopupTest {

    private val manager get() = LoginManager.getInstance()

    @Before
    fun setUp() {
        AppDriver.laterStart()
        AppDriver.clearLocalData() // no sign-in of an earlier test leaves the popup in its returning-account form
    }

    /** The run's tests share one JVM: none leaves a user signed in or another region set. */
    @After
    fun tearDown() {
        if (manager.isLogin()) AppDriver.awaitStoredUser() // a sign-in through the popup
        manager.setIsLogin(false)
        KWRegion.changeRegion(CommonPref.get().currentRegion) // as the app's start sets it
    }

    /** The fragment of [tag] in [fm] once its view is up (another than [not], when given). */
    private inline fun <reified T : Fragment> shown(fm: FragmentManager, tag: String, not: Fragment? = null): T {
        lateinit var found: T
        assertTrue(AppDriver.runUntil { (fm.findFragmentByTag(tag) as? T)?.takeIf { it !== not && it.view != null }?.also { found = it } != null })
        return found
    }

    private fun popupOf(screen: Fragment): LoginPopupDialogFragment = shown(screen.childFragmentManager, "LoginPopupDF")

    /** Opens an episode's comments and sends a comment while logged out: the login popup opens. */
    private fun popup(): LoginPopupDialogFragment {
        val list = AppDriver.openComments(100201L)
        list.binding!!.inputEditTextView.setText("hello")
        tap(list.binding!!.sendButton)
        return popupOf(list)
    }

    private fun provider(result: LoginResult) {
        manager.getLoginCallback()!!.loginResult(result)
    }

    /**
     * A new user: the terms open; agreeing to all and joining ends logged in. Given a [birthDate], the reader instead answers
     * the age row's date picker, then ticks the required rows, the age row and the marketing row by their own taps (the
     * night-time row stays off) and joins.
     */
    private fun acceptTerms(popup: LoginPopupDialogFragment, birthDate: java.time.LocalDate? = null): AgreeTermsDialogFragment {
        val terms = shown<AgreeTermsDialogFragment>(popup.childFragmentManager, AgreeTermsDialogFragment.TAG)
        val list = terms.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(AppDriver.runUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            list.childCount > 1
        })
        // A term's detail link opens its page (a path on the web-view host) in the in-app browser.
        val term = list.getChildAt(1).findViewById<TextView>(R.id.termTextView)
        (term.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).last().onClick(term) }
        val page = shadowOf(AppDriver.appContext()).nextStartedActivity.getStringExtra("EXTRA_URL")
        assertEquals(200, (java.net.URL(page).openConnection() as java.net.HttpURLConnection).responseCode)
        val join = terms.requireView().findViewById<View>(R.id.joinButtonTextView)
        assertFalse(join.isEnabled)
        if (birthDate == null) tap(list.getChildAt(0)) // agree to all
        else { // the age row's first tap asks for the date; once it has one, its tap ticks it as any row
            answerBirthDate(popup, list.getChildAt(3), birthDate)
            assertTrue(AppDriver.runUntil { terms.mAdapter!!.currentList.any { t -> t is TermViewData.Term && t.birthDate != null } })
            for (row in 1..4) { // terms of use, privacy, the age row, marketing
                tap(list.getChildAt(row))
                assertTrue(AppDriver.runUntil { (terms.mAdapter!!.currentList[row] as TermViewData.Term).isSelected })
            }
        }
        assertTrue(AppDriver.runUntil { join.isEnabled })
        tap(join)
        return terms
    }

    /** Taps the age [row]: its date picker opens, and the reader types [date] in the picker's text input and confirms. */
    private fun answerBirthDate(popup: LoginPopupDialogFragment, row: View, date: java.time.LocalDate) {
        tap(row)
        lateinit var picker: MaterialDatePicker<*>
        assertTrue(AppDriver.runUntil {
            popup.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().firstOrNull()?.takeIf { it.view != null }?.also { picker = it } != null
        })
        tap(picker.requireView().findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle))
        // the text input format that the picker reads (its default for the locale)
        val format = Class.forName("com.google.android.material.datepicker.UtcDates").getDeclaredMethod("getDefaultTextInputFormat")
            .apply { isAccessible = true }.invoke(null) as java.text.SimpleDateFormat
        picker.requireView().findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date).editText!!
            .setText(format.format(java.util.Date.from(date.atStartOfDay(java.time.ZoneOffset.UTC).toInstant())))
        val confirm = picker.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button)
        assertTrue(AppDriver.runUntil { confirm.isEnabled })
        tap(confirm)
    }

    @Test
    fun aNewUserAcceptsTheTermsAndEndsLoggedInWithTheNicknameShown() {
        val activity = AppDriver.launch(SettingActivity::class.java, Intent(AppDriver.appContext(), SettingActivity::class.java)) as FragmentActivity
        lateinit var settings: SettingsPreferenceFragment
        assertTrue(AppDriver.runUntil {
            activity.supportFragmentManager.fragments.filterIsInstance<SettingsPreferenceFragment>().lastOrNull()
                ?.takeIf { it.view != null }?.also { settings = it } != null
        })
        val myInfo = settings.findPreference<Preference>("MyInfoFragment")!!
        assertFalse(myInfo.isVisible)
        // Logged out, the notification settings row asks for the sign-in first.
        AppDriver.resetClickGuard()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        settings.onPreferenceTreeClick(settings.findPreference("NotificationPreferenceFragment")!!)
        val popup = popupOf(settings)

        provider(LoginResult(true, "popup-google-new", "popup@example.com", null, LoginManager.LoginMethod.OAUTH_GOOGLE))
        acceptTerms(popup)
        assertTrue(AppDriver.runUntil { manager.isLogin() && popup.dialog?.isShowing != true })
        // The settings reload on the login result and show the server's nickname for the new user.
        assertTrue(AppDriver.runUntil { myInfo.isVisible && myInfo.title?.toString() == "reader" + manager.getUserId() })
    }

    @Test
    fun aBlockedAccountIsToldSoByTheContactPopupWhichClosesOnOk() {
        val popup = popup()
        val screen = popup.parentFragmentManager
        provider(LoginResult(true, "popup-blocked-reader", "blocked@example.com", null, LoginManager.LoginMethod.OAUTH_GOOGLE))
        // The server refuses the account as blocked: the login popup closes and the contact popup opens in its place.
        val contact = shown<ContactCSPopupDialogFragment>(screen, "blockedUser")
        assertTrue(popup.dialog?.isShowing != true)
        tap(contact.requireView().findViewById(R.id.okButtonTextView))
        assertTrue(AppDriver.runUntil { screen.findFragmentByTag("blockedUser") == null })
        assertFalse(manager.isLogin())
    }

    /** Taps a provider's button in the popup and returns the sign-in screen it starts for its result. */
    private fun startedForResult(popup: LoginPopupDialogFragment, button: Int): Pair<org.robolectric.shadows.ShadowActivity, org.robolectric.shadows.ShadowActivity.IntentForResult> {
        // The buttons come once the popup has read the stored account (on a background thread).
        assertTrue(AppDriver.runUntil { popup.view?.findViewById<View>(button) != null })
        tap(popup.requireView().findViewById(button))
        val activity = shadowOf(popup.requireActivity())
        val end = System.currentTimeMillis() + 10_000
        while (activity.peekNextStartedActivityForResult() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return activity to activity.nextStartedActivityForResult
    }

    @Test
    fun aLineSignInComesBackFromItsScreenAndEndsLoggedIn() {
        KWRegion.changeRegion(KWRegion.RegionCode.twn.name) // LINE is offered in Taiwan and Thailand
        val popup = popup()
        val (activity, request) = startedForResult(popup, com.obnevik.kakaowebtoon.env.R.drawable.ic_login_ico_sns_line)
        // The LINE screen opens; the reader signs in there with an account, and its result comes back.
        val line = AppDriver.launch(LineLoginActivity::class.java, request.intent) as LineLoginActivity
        line.accountEditText.setText("popup-line-reader")
        tap(line.signInButton)
        assertTrue(line.isFinishing)
        activity.receiveResult(request.intent, shadowOf(line).resultCode, shadowOf(line).resultIntent)
        acceptTerms(popup)
        assertTrue(AppDriver.runUntil { manager.isLogin() && popup.dialog?.isShowing != true })
        assertEquals(LoginManager.LoginMethod.OAUTH_LINE.provider, manager.getSnsProvider())
    }

    @Test
    fun aCancelledFacebookOrGoogleSignInReturnsToThePopup() {
        val popup = popup()
        // Each button starts its SDK's sign-in screen for its result; the reader backs out of it.
        for ((button, screen) in listOf(
            com.obnevik.kakaowebtoon.env.R.drawable.ic_login_ico_sns_fb to com.facebook.FacebookActivity::class.java,
            com.obnevik.kakaowebtoon.env.R.drawable.ic_login_ico_sns_google to SignInHubActivity::class.java
        )) {
            val (activity, request) = startedForResult(popup, button)
            assertEquals(screen.name, request.intent.component?.className)
            activity.receiveResult(request.intent, android.app.Activity.RESULT_CANCELED, null)
            AppDriver.runUntil(2) { false }
            assertTrue(popup.dialog?.isShowing == true)
            assertFalse(manager.isLogin())
        }
        tap(popup.requireView().findViewById(R.id.closeTextView))
        assertTrue(AppDriver.runUntil { popup.dialog?.isShowing != true })
        assertFalse(manager.isLogin())
    }

    /** Signed in as [reader] in Korea, opens the adult title from search: its verification dialog opens in its place. */
    private fun verificationDialog(reader: String): VerificationDialogFragment {
        // In Korea an adult title stays closed until the reader's identity is verified (elsewhere
        // the reader only confirms the age on the title's home).
        KWRegion.changeRegion(KWRegion.RegionCode.kor.name)
        AppDriver.signIn(reader)
        val activity = AppDriver.launch(SearchActivity::class.java, SearchActivity.newIntent(AppDriver.appContext())) as SearchActivity
        lateinit var search: SearchFragment
        assertTrue(AppDriver.runUntil {
            (activity.supportFragmentManager.findFragmentByTag("SearchFragment") as? SearchFragment)
                ?.takeIf { it.view != null }?.also { search = it } != null
        })
        search.binding!!.searchEditText.setText("casino")
        search.binding!!.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = search.binding!!.searchRecyclerView
        assertTrue(AppDriver.runUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            search.searchResultCount == 1 && list.childCount == 1
        })

        tap(list.getChildAt(0))
        assertTrue(AppDriver.runUntil { search.childFragmentManager.findFragmentByTag(VerificationDialogFragment.TAG)?.view != null })
        assertFalse(AppDriver.top() is HomeActivity)
        return search.childFragmentManager.findFragmentByTag(VerificationDialogFragment.TAG) as VerificationDialogFragment
    }

    private fun identityPage(dialog: VerificationDialogFragment): OAuthLoginDialogFragment? {
        var page: OAuthLoginDialogFragment? = null
        AppDriver.runUntil(10) {
            (dialog.childFragmentManager.findFragmentByTag(OAuthLoginDialogFragment.TAG) as? OAuthLoginDialogFragment)
                ?.takeIf { it.view != null }?.also { page = it } != null
        }
        return page
    }

    /** Taps verify; the page that its web view loads, filled in by someone born [years] ago; then its redirect back to the app. */
    private fun answerIdentityPage(dialog: VerificationDialogFragment, years: Long) {
        tap(dialog.requireView().findViewById(R.id.verificationTextView))
        val page = identityPage(dialog)!!
        val form = java.net.URL(shadowOf((page.requireView() as ViewGroup).getChildAt(0) as WebView).lastLoadedUrl).readText()
        val fields = Regex("name=\"(\\w+)\" value=\"([^\"]*)\"").findAll(form).joinToString("") { "&${it.groupValues[1]}=${it.groupValues[2]}" }
        val finish = java.net.URL(Regex("action=\"([^\"]+)\"").find(form)!!.groupValues[1] + "?birth_date=${java.time.LocalDate.now().minusYears(years)}$fields").readText()
        val redirect = Regex("url=([^\"]+)").find(finish)!!.groupValues[1].replace("&amp;", "&")
        page.shouldOverrideUrlLoading(null, redirect)
        assertTrue(AppDriver.runUntil { !dialog.isAdded || dialog.childFragmentManager.findFragmentByTag(OAuthLoginDialogFragment.TAG) == null })
    }

    @Test
    fun anAdultTitleAsksForVerification() {
        val dialog = verificationDialog("popup-adult-reader")
        // The identity page answers a minor: the dialog stays open, and its verify button opens the page again.
        answerIdentityPage(dialog, 15)
        // The dialog has taken the minor's answer (read from the server) once it shows its agreement row.
        assertTrue(AppDriver.runUntil { dialog.view?.findViewById<View>(R.id.agreeButtonGroup)?.visibility == View.VISIBLE })
        assertTrue(dialog.dialog?.isShowing == true)
        tap(dialog.requireView().findViewById(R.id.verificationTextView))
        assertTrue(identityPage(dialog) != null)
    }

    /** The identity page answers a child under 14: the dialog lists the guardian terms of its verification session, and the required consent enables the guardian's check. */
    private fun guardianConsents(dialog: VerificationDialogFragment) {
        answerIdentityPage(dialog, 10)
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.termsAgreeRecyclerView)
        assertTrue(AppDriver.runUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            list.isShown && list.childCount == 2
        })
        val verify = dialog.requireView().findViewById<View>(R.id.verificationTextView)
        assertFalse(verify.isEnabled)
        tap(list.getChildAt(0)) // the required consent
        assertTrue(AppDriver.runUntil { verify.isEnabled })
    }

    @Test
    fun aChildsGuardianAcceptsTheGuardianTermsBeforeTheGuardiansCheck() {
        val dialog = verificationDialog("popup-child-reader")
        val search = dialog.requireParentFragment() as SearchFragment
        // Accepted, the guardian's own identity check opens; a guardian under 19 is refused: the dialog closes with its toast.
        guardianConsents(dialog)
        answerIdentityPage(dialog, 17)
        val under17 = search.getString(com.obnevik.kakaowebtoon.env.R.string.authentication_korea_failed_under17_toast)
        assertTrue(AppDriver.runUntil { dialog.dialog?.isShowing != true && AppDriver.toastText() == under17 })
        // The title asks again; an adult guardian's answer completes the child's check and the dialog closes. The title,
        // checked again, stays closed for the verified child, with its toast.
        tap(search.binding!!.searchRecyclerView.getChildAt(0))
        val again = shown<VerificationDialogFragment>(search.childFragmentManager, VerificationDialogFragment.TAG, not = dialog)
        guardianConsents(again)
        answerIdentityPage(again, 40)
        val adultOnly = search.getString(com.obnevik.kakaowebtoon.env.R.string.authentication_global_failed_adult_toast)
        assertTrue(AppDriver.runUntil { again.dialog?.isShowing != true && AppDriver.toastText() == adultOnly })
        AppDriver.runUntil(2) { false }
        assertTrue(manager.identityVerified && search.childFragmentManager.findFragmentByTag(VerificationDialogFragment.TAG) == null)
        assertFalse(manager.isAdult || AppDriver.top() is HomeActivity)
    }

    @Test
    fun aChildSignsUpThroughItsGuardiansCheck() {
        KWRegion.changeRegion(KWRegion.RegionCode.kor.name) // a Korean sign-up: a child signs up with its guardian's consent
        val popup = popup()
        provider(LoginResult(true, "popup-google-child", "child@example.com", null, LoginManager.LoginMethod.OAUTH_GOOGLE))
        val child = java.time.LocalDate.now().minusYears(10)
        val terms = acceptTerms(popup, child)
        // The child's terms need its identity check: the sign-up's verification opens, and after its agreement the
        // child's check, the guardian's terms and an adult guardian's check end the sign-up signed in as the child.
        val dialog = shown<VerificationDialogFragment>(terms.childFragmentManager, VerificationDialogFragment.TAG)
        tap(dialog.requireView().findViewById(R.id.termsAgreeTextView))
        guardianConsents(dialog)
        answerIdentityPage(dialog, 40)
        assertTrue(AppDriver.runUntil { manager.isLogin() && popup.dialog?.isShowing != true })
        assertTrue(manager.isChild && manager.identityVerified && !manager.isAdult)
        // The user is kept with the child's birth date.
        val detail = java.net.URL("${KWHostInfo.getAuthServer()}/auth/v1/auth/user/detail?access_token=${manager.token}").readText()
        assertTrue(detail, detail.contains("\"birthDate\":\"$child\""))
        // The marketing row agreed to turns its notifications on; the night-time row left off keeps them off.
        assertTrue(CommonPref.get().marketingNotification && !CommonPref.get().nightTimeNotification)
    }
}
