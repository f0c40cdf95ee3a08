/*
 * Turns an incoming deep-link URI into navigation: onCreate passes its intent to
 * forwardActivityByScheme and then finishes, so this activity never stays on screen. Six hosts
 * (main, gift, my-page, original-webtoon, original-novel, ranking) are mapped to a main-screen tab
 * plus sub-tab, which is either posted on the EventBus to a running main screen or used to start
 * MainActivity fresh. Every other host opens a specific screen, but only when
 * CommonPref.isStartWebtoon is true. Otherwise the main screen may be started and the link is
 * saved in CommonPref.deepLinkUrl and helixId. The companion functions build and launch intents
 * that come back into this router.
 */
package com.obnevik.kakaowebtoon.app.scheme

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.app.TaskStateManager
import com.obnevik.kakaowebtoon.app.comment.CommentReplyActivity
import com.obnevik.kakaowebtoon.app.event.EventActivity
import com.obnevik.kakaowebtoon.app.event.LotteryActivity
import com.obnevik.kakaowebtoon.app.event.RaffleActivity
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.main.MainActivity
import com.obnevik.kakaowebtoon.app.menu.MenuActivity
import com.obnevik.kakaowebtoon.app.menu.cashadd.CashAddActivity
import com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryActivity
import com.obnevik.kakaowebtoon.app.menu.coupon.CouponActivity
import com.obnevik.kakaowebtoon.app.menu.customer.CustomerActivity
import com.obnevik.kakaowebtoon.app.menu.gidamoo.GidamooNewsActivity
import com.obnevik.kakaowebtoon.app.menu.mynews.MyNewsActivity
import com.obnevik.kakaowebtoon.app.menu.notice.NoticeActivity
import com.obnevik.kakaowebtoon.app.menu.setting.SettingActivity
import com.obnevik.kakaowebtoon.app.menu.setting.myinfo.MyInfoActivity
import com.obnevik.kakaowebtoon.app.menu.tickethistory.TicketHistoryActivity
import com.obnevik.kakaowebtoon.app.mypage.MyPageDetailActivity
import com.obnevik.kakaowebtoon.app.viewer.ViewerActivity
import com.obnevik.kakaowebtoon.app.web.WebBrowserActivity
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWUrl
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.main.MainSubTabType
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.SchemeUtils
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

/**
 * Transient router activity: all work happens inside onCreate, and the activity finishes before it
 * is ever shown.
 */
class ProcessUrlSchemeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screens chosen here are started before finish, so they open on top of whatever task
        // this activity belongs to.
        forwardActivityByScheme(intent)

        finish()
    }

    private fun forwardActivityByScheme(intent: Intent?) {
        // An intent with no data URI falls back to the main screen with its intro shown, and
        // nothing below runs.
        val data = intent?.data ?: return moveToMainActivityWithIntro()
        val host = SchemeUtils.ensureHostFromUri(data)
        // A URI with no path gives an empty string, so the later startsWith("/linkapp") check does
        // not need a null check.
        val path = data.path ?: ""

        val pathSegmentSize = data.pathSegments.size
        val query: String? = data.query

        val dataIdType: String? = intent.getStringExtra("PUSH_ID_TYPE")
        val dataIdTopic: String? = intent.getStringExtra("PUSH_ID_TOPIC")
        val helixId: String? = intent.getStringExtra("KEY_PUSH_HELIX_ID")
        // The push-open event is logged only when a PUSH_ID extra exists. A non-empty helix id
        // replaces the topic, so topic "A" with helix id "H" logs "H".
        if (intent.hasExtra("PUSH_ID")) {
            var topic = dataIdTopic
            if (!helixId.isNullOrEmpty()) {
                topic = helixId
            }
            UserEventLog.openedPushEvent(dataIdType, topic)
        }

        // Conversion data is cleared on every routing pass, including the recursive pass for
        // /linkapp links.
        UserEventLog.clearConversionData()

        val pref = CommonPref.get()
        if (host != "main" &&
            host != "gift" &&
            host != "my-page" &&
            host != "original-webtoon" &&
            host != "original-novel" &&
            host != "ranking"
        ) {

            if (pref.isStartWebtoon) {
                try {
                    when (host) {
                        //region [Webpage]
                        "host_terms_use" -> {
                            val serviceInfoUrl = KWUrl.getUrlTermsUse()
                            val serviceInfoTitle =
                                AppContextHolder.context.resources.getString(R.string.more_serviceinfo_terms_use)
                            WebBrowserActivity.startActivity(
                                this,
                                serviceInfoUrl,
                                serviceInfoTitle,
                                true
                            )
                        }
                        "host_terms_personal" -> {
                            val serviceInfoUrl = KWUrl.getUrlTermsPersonal()
                            val serviceInfoTitle =
                                AppContextHolder.context.resources.getString(R.string.more_serviceinfo_terms_personal)
                            WebBrowserActivity.startActivity(
                                this,
                                serviceInfoUrl,
                                serviceInfoTitle,
                                true
                            )
                        }
                        //endregion

                        //region [BizInfo]
                        "businessinfo" -> {
                            val serviceInfoUrl = KWUrl.getUrlBusinessInfo()
                            WebBrowserActivity.startActivity(this, serviceInfoUrl, null, true)
                        }
                        //endregion

                        //region [Viewer]
                        "viewer" -> {
                            val contentId =
                                getEpisodeIdForViewer(data) ?: return
                            ViewerActivity.startActivity(this, contentId)
                        }
                        //endregion

                        //region [Home]
                        "reply" -> {
                            // Only the first path segment is used as the comment id. For example,
                            // "reply/42" gives 42L, and a link with no segment does nothing.
                            if (pathSegmentSize >= 1) {
                                val commentId = data.pathSegments[0].toLong()
                                CommentReplyActivity.startActivity(this, commentId)
                            }
                        }
                        "content" -> {
                            processHome(
                                this,
                                data,
                                helixId = if (!helixId.isNullOrEmpty()) helixId else pref.helixId
                            )
                            // The stored helix id is cleared after use, so a later content link
                            // does not pick it up again.
                            pref.helixId = ""
                        }
                        "event" -> {
                            processEvent(this, data)
                        }
                        //endregion

                        //region [Setting]
                        "setting" -> {
                            // This intent is built with NEW_TASK and RESET_TASK_IF_NEEDED and
                            // handed to SettingActivity's intent-taking overload. The
                            // "more/setting" path uses the plain overload instead.
                            val activity = Intent(
                                this,
                                SettingActivity::class.java
                            )
                            activity.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                            SettingActivity.startActivity(this, activity)
                        }
                        //endregion

                        //region [More]
                        "cash-purchase" -> {
                            CashAddActivity.startActivity(this)
                        }
                        "auto-cash-purchase" -> {
                            CashAddActivity.startActivity(this, true)
                        }
                        "more" -> {
                            // "more" with no path opens the menu. Otherwise only the first segment
                            // picks the screen, and an unknown segment opens nothing.
                            if (pathSegmentSize == 0) {
                                MenuActivity.startActivity(this)
                            } else {
                                data.pathSegments?.getOrNull(0)?.let {
                                    when (it) {
                                        "cash-purchase" -> CashAddActivity.startActivity(
                                            this
                                        )
                                        "ticket-history" -> {
                                            val tab = data.getQueryParameter("tab")
                                            // Only tab=added selects index 0. Any other value, or
                                            // a missing tab, selects index 1.
                                            val tabIndex = if (tab == "added") 0 else 1
                                            TicketHistoryActivity.startActivity(this, tabIndex)
                                        }
                                        "cash-history" -> {
                                            val tab = data.getQueryParameter("tab")
                                            val tabIndex = if (tab == "added") 0 else 1
                                            CashHistoryActivity.startActivity(this, tabIndex)
                                        }
                                        "my-information" -> MyInfoActivity.startActivity(
                                            this
                                        )
                                        "notice" -> {
                                            val focusId: String? =
                                                data.getQueryParameter("focus_id")
                                            // A missing focus_id is sent as an empty string, so
                                            // NoticeActivity always receives a non-null id.
                                            if (focusId == null) NoticeActivity.startActivity(
                                                this,
                                                ""
                                            )
                                            else NoticeActivity.startActivity(this, focusId)
                                        }
                                        "setting" -> SettingActivity.startActivity(
                                            this
                                        )
                                        "customer-center" -> CustomerActivity.startActivity(
                                            this
                                        )
                                        "waitfree-notification" -> GidamooNewsActivity.startActivity(
                                            this
                                        )
                                        "my-news" -> MyNewsActivity.startActivity(
                                            this
                                        )
                                        "coupon-register" -> {
                                            val couponCode: String? =
                                                data.getQueryParameter("code")
                                            CouponActivity.startActivity(this, couponCode)
                                        }
                                    }
                                }

                            }
                        }
                        //endregion

                        //region [CS]
                        "cs" -> {
                            CustomerActivity.startActivity(this)
                        }
                        //endregion

                        //region [Notification]
                        "notification" -> {
                            val tab: String? = data.getQueryParameter("tab")
                            // A missing or unknown tab falls through to MyNewsActivity.
                            when (tab) {
                                "waitfree" -> GidamooNewsActivity.startActivity(this)
                                "notice" -> {
                                    val focusId: String? =
                                        data.getQueryParameter("focus_id")
                                    if (focusId == null) NoticeActivity.startActivity(
                                        this,
                                        ""
                                    )
                                    else NoticeActivity.startActivity(this, focusId)
                                }
                                else -> MyNewsActivity.startActivity(this)
                            }
                        }
                        //endregion

                        //region [Special]
                        "raffle" -> {
                            // The query values may be null and are passed on as they are.
                            RaffleActivity.startActivity(
                                this,
                                data.getQueryParameter("uid"),
                                data.getQueryParameter("reward_id")
                            )
                        }
                        "luckydraw" -> {
                            LotteryActivity.startActivity(
                                this,
                                data.getQueryParameter("draw_id"),
                                data.getQueryParameter("reward_id"),
                                data.getQueryParameter("luckydraw_id")
                            )
                        }
                        "http", "https" -> {
                            // Strip the app scheme and hand the web address to the system
                            val webUrl = data.toString().replace("kakaowebtoon://", "")
                            val webUri = Uri.parse(webUrl)
                            val webScheme = webUri.scheme
                            if (webScheme.equals("http", true) || webScheme.equals("https", true)) {
                                val viewIntent = Intent(Intent.ACTION_VIEW, webUri)
                                // BROWSABLE limits resolution to activities that accept
                                // browser-style links, and the flags reuse an existing top
                                // instance.
                                viewIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                                viewIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(viewIntent)
                            }
                        }
                        "waitfree" -> {
                            // Nothing to open for this host
                        }
                        "my-page-download" -> {
                            if (pathSegmentSize >= 1) {
                                // The title comes from an intent extra and defaults to empty. The
                                // content id is the first path segment and must be numeric.
                                val contentTitle: String = intent.getStringExtra(
                                    "KEY_CONTENT_TITLE"
                                ) ?: ""
                                val contentId = data.pathSegments[0].toLong()
                                MyPageDetailActivity.startActivityForDownload(this, contentId, contentTitle)
                            }
                        }

                        //endregion

                        else -> {
                            // Web links under /linkapp are turned back into an app scheme and forwarded again
                            if ((host.endsWith("portal.example", true) || host.endsWith("mirror.example", true)) &&
                                path.startsWith("/linkapp")
                            ) {
                                // The link is forwarded only when the stored currentWebviewHost
                                // contains this host. Otherwise the user sees a toast and nothing
                                // opens.
                                if (pref.currentWebviewHost.contains(host)) {
                                    // The t_src, t_ch, t_obj and t_msg_id query values are
                                    // recorded as the traffic source before the link is rewritten.
                                    UserEventLog.setTrafficSource(
                                        data.getQueryParameter("t_src"),
                                        data.getQueryParameter("t_ch"),
                                        data.getQueryParameter("t_obj"),
                                        data.getQueryParameter("t_msg_id")
                                    )
                                    // removeLinkAppPath and makeScheme rewrite the web URL into an
                                    // app-scheme string. If the result is null, nothing is
                                    // forwarded.
                                    val scheme = SchemeUtils.makeScheme(SchemeUtils.removeLinkAppPath(data.toString()))
                                    if (scheme != null) {
                                        val schemeIntent = Intent()
                                        schemeIntent.data = Uri.parse(scheme)
                                        // The recursion runs inside this try block, so a failure
                                        // in the forwarded pass is caught here. The new intent
                                        // carries no extras, so the forwarded pass logs no push
                                        // event.
                                        forwardActivityByScheme(schemeIntent)
                                        return
                                    }
                                } else {
                                    CustomToastView.showAtMiddle(
                                        applicationContext,
                                        R.string.bridgepage_language_change
                                    )
                                }
                            }
                        }
                    }
                } catch (e: RuntimeException) {
                    // Only the exception message goes to the local log. The full exception goes to
                    // Crashlytics.
                    Logger.log(Log.ERROR, e.message)
                    FirebaseCrashlytics.getInstance().recordException(e)

                }
            } else {
                // A missing TaskStateManager counts as zero activities, and with zero activities
                // the main screen is started with its intro.
                val startTask = TaskStateManager.getInstance()?.countActivityStack ?: 0
                if (startTask == 0) {
                    moveToMainActivityWithIntro()
                }

                // The link and helix id are saved for later unless the host contains "onelink.me".
                // A null helix id is stored as an empty string.
                if (!host.contains("onelink.me")) {
                    pref.deepLinkUrl = data.toString()
                    pref.helixId = helixId ?: ""
                }
                return
            }

            finish()

        } else {
            // Only the tab query value chooses the sub-tab. main, gift and my-page share one
            // mapping, the original hosts share another, and ranking always uses RankAllTop
            // whatever the tab is.
            val tab = data.getQueryParameter("tab")
            val subtag = when (host) {
                "main" -> when (tab) {
                    "free-today" -> MainSubTabType.TopFreePublishing
                    "waitfree" -> MainSubTabType.GidamooPlus
                    "event" -> MainSubTabType.GiftEvent
                    "like" -> MainSubTabType.MyLike
                    "tickets" -> MainSubTabType.GiftTicket
                    "own" -> MainSubTabType.MyPurchased
                    else -> null
                }
                "gift" -> when (tab) {
                    "free-today" -> MainSubTabType.TopFreePublishing
                    "waitfree" -> MainSubTabType.GidamooPlus
                    "event" -> MainSubTabType.GiftEvent
                    "like" -> MainSubTabType.MyLike
                    "tickets" -> MainSubTabType.GiftTicket
                    "own" -> MainSubTabType.MyPurchased
                    else -> null
                }

                "my-page" -> when (tab) {
                    "free-today" -> MainSubTabType.TopFreePublishing
                    "waitfree" -> MainSubTabType.GidamooPlus
                    "event" -> MainSubTabType.GiftEvent
                    "like" -> MainSubTabType.MyLike
                    "tickets" -> MainSubTabType.GiftTicket
                    "own" -> MainSubTabType.MyPurchased
                    else -> null
                }

                "original-webtoon", "original-novel" -> when (tab) {
                    "new" -> MainSubTabType.ScheduleNew
                    "mon" -> MainSubTabType.ScheduleMon
                    "tue" -> MainSubTabType.ScheduleTue
                    "wed" -> MainSubTabType.ScheduleWed
                    "thu" -> MainSubTabType.ScheduleThu
                    "fri" -> MainSubTabType.ScheduleFri
                    "sat" -> MainSubTabType.ScheduleSat
                    "sun" -> MainSubTabType.ScheduleSun
                    "complete" -> MainSubTabType.ScheduleCompleted
                    else -> null
                }

                "ranking" -> MainSubTabType.RankAllTop
                else -> null
            }

            // This count is also read as zero when TaskStateManager is missing, which sends
            // control to the fresh-start path.
            val startedActivityTaskCount =
                TaskStateManager.getInstance()?.countActivityStack ?: 0

            // The count must be exactly 1. With 0, or with 2 or more activities, the main screen
            // is restarted with CLEAR_TASK instead of receiving the event.
            if (startedActivityTaskCount == 1) { // 현재 메인 Activity 가 실행중인지 체크 (task 개수가 1이면 메인만 켜져있는거임)
                // 현재 메인이 켜져있으므로 해당 탭으로 변경해야 하는 정보를 Post.
                EventBus.post(KWEvent.SetMainTap(host, subtag))
            } else {
                // 현재 메인이 켜져있지 않으므로 메인을 새롭게 열기 시작
                moveToMainActivityAndMoveToTab(host, subtag, !pref.isStartWebtoon)
            }
        }
    }

    /**
     * Starts MainActivity on the chosen tab. CLEAR_TASK removes the activities already in the
     * task, and NO_ANIMATION suppresses the transition.
     */
    private fun moveToMainActivityAndMoveToTab(host: String, subtag: MainSubTabType?, showIntro: Boolean) {
        val intent = MainActivity.newIntent(this, showIntro, host, subtag)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK

        try {
            startActivity(intent)
        }
        catch (e: ActivityNotFoundException) {
            // If the first start throws ActivityNotFoundException, the intent is given an explicit
            // MainActivity component and started once more.
            intent.component =
                ComponentName(this, MainActivity::class.java)
            startActivity(intent)
        }
        finally {
            // finally makes this activity finish whether or not either start call succeeded.
            finish()
        }
    }

    /**
     * Used when there is no data URI and when no activity is running in the deferred branch. It
     * always requests the intro and clears the task.
     */
    private fun moveToMainActivityWithIntro() {
        val intent = MainActivity.newIntent(this, true)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        try {
            startActivity(intent)
        }
        catch (e: ActivityNotFoundException) {
            intent.component = ComponentName(this, MainActivity::class.java)
            startActivity(intent)
        }
        finally {
            finish()
        }
    }

    companion object {
        /**
         * Delegates to startActivityWithLink with an empty helix id, so no helix extras are added.
         */
        fun processUrl(context: Context, url: String) {
            startActivityWithLink(context, url)
        }

        /**
         * Does nothing for a null context or when makeScheme returns null. The context must be an
         * Activity, because it is cast for the transition call.
         */
        fun startActivity(
            context: Context?,
            url: String
        ) {
            context ?: return
            val scheme = SchemeUtils.makeScheme(url) ?: return
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(scheme),
                context,
                ProcessUrlSchemeActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ActivityUtils.startActivityTransition(context as Activity, intent)
        }

        fun startActivity(
            context: Context?,
            uri: Uri
        ) {
            context ?: return
            // Only URIs whose scheme is exactly "kakaowebtoon" are routed. The comparison is
            // case-sensitive, and any other scheme is ignored silently.
            if (uri.scheme != "kakaowebtoon") return
            val intent = Intent(
                Intent.ACTION_VIEW,
                uri,
                context,
                ProcessUrlSchemeActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ActivityUtils.startActivityTransition(context as Activity, intent)
        }

        /**
         * Builds an intent with no action, strips the linkapp path and converts the result to an
         * app scheme. Nothing starts when the conversion gives null.
         */
        fun startActivityWithLink(context: Context?, url: String, helixId: String = "") {
            context?.let {
                val intent = Intent(it, ProcessUrlSchemeActivity::class.java)

                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                )

                SchemeUtils.makeScheme(SchemeUtils.removeLinkAppPath(url))?.also { scheme ->
                    intent.data = Uri.parse(scheme)
                    // A non-empty helix id adds PUSH_ID_TYPE "HELIX" and KEY_PUSH_HELIX_ID but no
                    // PUSH_ID. The router therefore uses the id for content links and for
                    // deferral, but skips the push-open log.
                    if(helixId.isNotEmpty()) {
                        intent.putExtra("PUSH_ID_TYPE", "HELIX")
                        intent.putExtra("KEY_PUSH_HELIX_ID", helixId)
                    }
                    it.startActivity(intent)
                }
            }
        }

        /**
         * One path segment gives that segment, and two segments give the second. For example,
         * "/a/123" gives "123".
         */
        fun getEpisodeIdForViewer(data: Uri): String? {
            return when (data.pathSegments.size) {
                1 -> data.pathSegments[0]
                2 -> data.pathSegments[1]
                else -> {
                    // Zero segments, or three or more, are recorded to Crashlytics with the full
                    // URI and give null, and the caller opens no viewer.
                    val crashlytics = FirebaseCrashlytics.getInstance()
                    crashlytics.log("scheme pathSegmentSize error, URI : $data")
                    crashlytics.recordException(WebtoonException("getEpisodeIdForViewer"))
                    null
                }
            }
        }

        /**
         * textColor is passed to HomeActivity as bgColor and saveShortcut as notifyMain. When
         * getContentIdForHome returns null, nothing starts.
         */
        fun processHome(
            activity: FragmentActivity,
            data: Uri,
            pageSource :String? = null,
            textColor: Int = Color.BLACK,
            saveShortcut: Boolean = false,
            helixId: String? = null) {
            SchemeUtils.getContentIdForHome(data)?.also {
                HomeActivity.startActivity(activity, it, pageSource, bgColor = textColor, notifyMain = saveShortcut, helixId = helixId)
            }
        }

        fun processEvent(activity: FragmentActivity, data: Uri, textColor: Int = Color.BLACK, contentScrollable: Boolean = false) {
            val eventId: String? =
                getEventIdForEvent(data)
            if(eventId != null) {
                // eventId must be numeric. For example, event_id=42 opens event 42L, while a
                // non-numeric value makes toLong throw.
                EventActivity.startActivity(activity, eventId.toLong(), textColor, contentScrollable)
            }
        }

        private fun getEventIdForEvent(data: Uri): String? {
            // A URI with no query string gives null without lookup. Otherwise event_id is read,
            // and it is null when absent.
            return if (data.query.isNullOrEmpty()) null
                    else data.getQueryParameter("event_id")
        }
    }
}
