package com.obnevik.kakaowebtoon.app.event

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.repository.login.LoginLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRepository
import com.obnevik.kakaowebtoon.framework.repository.login.TermRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.TermRepository
import com.obnevik.kakaowebtoon.framework.repository.login.TermViewData
import com.obnevik.kakaowebtoon.serverapi.api.EventApi
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The event page, the lucky draw and the raffle, opened as their deep links open them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class EventScreensTest {

    @Before
    fun setUp() {
        AppDriver.started.clear()
        CommonPref.get().onboardingShow = true
        // The hosts that the main screen's settings call hands out, as on a launch after the first.
        StandInApplication.server.baseUrl().let { KWHostInfo.authServer = it; KWHostInfo.apiServer = it; KWHostInfo.webViewServer = it }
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

    private inline fun <reified F> fragmentOf(activity: android.app.Activity, tag: String): F? =
        (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as? F

    @Test
    fun eventPageShowsItsMissions() {
        val intent = Intent(AppDriver.appContext(), EventActivity::class.java).putExtra("EXTRA_EVENT_ID", 501L)
        val activity = AppDriver.launch(EventActivity::class.java, intent)
        assertTrue(AppDriver.runUntil {
            val list = fragmentOf<EventFragment>(activity, "EventFragment")?.binding?.eventRecyclerview
            (list?.adapter as? EventAdapter)?.currentList?.any { it is EventViewData.EventMission } == true
        })
    }

    @Test
    fun luckyDrawRunsAndShowsItsPrize() {
        signIn("lucky-screen-reader")
        val intent = Intent(AppDriver.appContext(), LotteryActivity::class.java)
            .putExtra("EXTRA_DRAW_ID", "811").putExtra("EXTRA_REWARD_ID", "5011").putExtra("EXTRA_LUCKY_DRAW_ID", "1")
        val activity = AppDriver.launch(LotteryActivity::class.java, intent)
        val lottery = { fragmentOf<LotteryFragment>(activity, "LotteryFragment") }
        val start = { lottery()?.view?.findViewById<View>(R.id.startButton) }
        assertTrue(AppDriver.runUntil { start()?.let { it.visibility == View.VISIBLE && it.isEnabled } == true })

        start()!!.performClick()
        assertTrue(AppDriver.runUntil {
            val slot = lottery()?.childFragmentManager?.findFragmentByTag("LotterySlotFragment") as? LotterySlotFragment
            slot?.binding?.rewardLayout?.rewardTextView?.text.isNullOrEmpty() == false
        })
    }

    @Test
    fun raffleShowsThePrizeOfAReaderWhoEnteredItsEvent() {
        signIn("raffle-screen-reader")
        // one check-in to the raffle's event enters the reader
        KoinJavaComponent.get<EventApi>(EventApi::class.java).sendEventCollectMission(JsonObject().apply {
            add("custom_props", JsonObject().apply { addProperty("quest_campaign_id", "501") })
        }).blockingGet()

        val intent = Intent(AppDriver.appContext(), RaffleActivity::class.java)
            .putExtra("EXTRA_UID", LoginManager.getInstance().getUserId()).putExtra("EXTRA_REWARD_ID", "901")
        val activity = AppDriver.launch(RaffleActivity::class.java, intent)
        assertTrue(AppDriver.runUntil {
            fragmentOf<RaffleFragment>(activity, "RaffleFragment")?.view?.findViewById<TextView>(R.id.nameTextView)
                ?.text?.toString() == "Signed Morning Lantern poster"
        })
    }
}
