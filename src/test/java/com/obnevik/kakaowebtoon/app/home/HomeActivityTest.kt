package com.obnevik.kakaowebtoon.app.home

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Environment
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.CustomListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.AppDriver.openHome
import com.obnevik.kakaowebtoon.app.AppDriver.tap
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.google.gson.JsonObject
import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.obnevik.kakaowebtoon.app.home.comment.list.HomeCommentListFragment
import com.obnevik.kakaowebtoon.app.home.episode.HomeEpisodeFragment
import com.obnevik.kakaowebtoon.app.home.info.HomeInfoFragment
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketHistoryActivity
import com.obnevik.kakaowebtoon.app.home.more.ticket.TicketPurchaseFragment
import com.obnevik.kakaowebtoon.app.home.preview.HomeFirstPreviewFragment
import com.obnevik.kakaowebtoon.app.home.ticket.HomeTicketFragment
import com.obnevik.kakaowebtoon.app.home.webtoon.HomeBottomPagerAdapter
import com.obnevik.kakaowebtoon.app.home.webtoon.HomeBottomPagerAdapter.HomeBottomTab
import com.obnevik.kakaowebtoon.app.home.webtoon.HomeWebtoonFragment
import com.obnevik.kakaowebtoon.app.menu.cashadd.CashAddActivity
import com.obnevik.kakaowebtoon.app.viewer.ViewerActivity
import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.env.common.KWDateV26
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.constants.HomeEpisodeShowType
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoSynopsisViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoKeywordViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryContentViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseContentViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketType
import com.obnevik.kakaowebtoon.framework.repository.home.preview.HomeFirstPreviewViewData
import com.obnevik.kakaowebtoon.framework.repository.home.ticket.HomeTicketRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.ticket.HomeTicketRepository
import com.obnevik.kakaowebtoon.framework.repository.home.ticket.HomeTicketViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteRepository
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.serverapi.api.CommentApi
import com.obnevik.kakaowebtoon.serverapi.api.KeepApi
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
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Date

/**
 * A title's home against the stand-in server: its episodes and tabs, a like, the pass check before
 * reading (a free episode opens the viewer, a paid one with a held ticket once the reader uses it,
 * else the ticket purchase), a gift ticket and the ticket history. Each test signs in a reader of its
 * own, as the server keeps each reader's state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class HomeActivityTest {

    @Before
    fun setUp() {
        AppDriver.laterStart()
        // Robolectric's network is mobile data: the reader lets episodes open and download on it too.
        CommonPref.get().wifiView = false
        // Both flags are set off before each test; the wifi-only test turns downloads back on
        // itself.
        CommonPref.get().wifiDownload = false
        // Robolectric's disk has no free space until one is given: the downloads have room.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
    }

    /** Offline mode and the downloads' rows (the local database outlives the test in this JVM) go with the test. */
    @After
    fun tearDown() {
        CommonPref.get().isOffline = false
        AppDriver.clearLocalData()
        KWRegion.changeRegion(CommonPref.get().currentRegion) // as the app's start sets it
    }

    /**
     * Selects a bottom tab and gives its page once its view is made. Once the reader has read a title, the home's
     * next look at the local history drops the first-preview tab and makes its pages anew: a check after the
     * viewer opens asks for the page each time.
     */
    private fun <T : Fragment> showTab(webtoon: HomeWebtoonFragment, tab: HomeBottomTab, type: Class<T>): T {
        // Waits for the pager to have pages, since convertToPosition needs the adapter that holds
        // them.
        val pager = webtoon.binding!!.bottomViewPager
        assertTrue(AppDriver.runUntil { (pager.adapter?.count ?: 0) > 0 })
        pager.currentItem = (pager.adapter as HomeBottomPagerAdapter).convertToPosition(tab)
        lateinit var page: T
        // page is set inside the predicate from the first fragment of the asked type that has a
        // view; if none appears the assert fails before page is read.
        assertTrue(AppDriver.runUntil {
            webtoon.childFragmentManager.fragments.filterIsInstance(type).firstOrNull { it.view != null }?.also { page = it } != null
        })
        return page
    }

    /**
     * Gives an empty list while a list has no adapter or its adapter is not a CustomListAdapter.
     */
    private fun items(list: RecyclerView): List<Any?> = (list.adapter as? CustomListAdapter<*, *>)?.currentList ?: emptyList()

    private fun episodes(page: HomeEpisodeFragment) =
        items(page.binding!!.episodeList).filterIsInstance<HomeEpisodeViewData.EpisodeInfo>()

    /**
     * null until the ticket adapter exists and holds the reader's ticket row.
     */
    private fun myTickets(page: HomeTicketFragment) =
        page.ticketAdapter?.currentList?.filterIsInstance<HomeTicketViewData.HomeTicketMyInfoViewData>()?.firstOrNull()

    /** The row at [position] of a list, scrolled into view by the list's own layout so that it can be tapped. */
    private fun row(list: RecyclerView, position: Int): View {
        // Scrolls the list and runs the looper until a view holder is bound at that position; !!
        // throws if none ever is.
        list.scrollToPosition(position)
        AppDriver.runUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tapEpisode(page: HomeEpisodeFragment, title: String) {
        val list = page.binding!!.episodeList
        // The episode is found by title among the list's rows, whose positions count the
        // non-episode rows too.
        tap(row(list, items(list).indexOfFirst { (it as? HomeEpisodeViewData.EpisodeInfo)?.episodeTitle == title }))
    }

    /** Switches the episode list to the list view, whose rows hold a download button, and touches the button of [title]. */
    private fun tapDownload(page: HomeEpisodeFragment, title: String) {
        // The reader let the app download in the background before: no battery settings page opens.
        val app = AppDriver.appContext()
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val list = page.binding!!.episodeList
        // The view type is stored as an ordinal; when it is not Linear, the filter row's type
        // button switches the list to the list view.
        if (CommonPref.get().homeEpisodeShowType != HomeEpisodeShowType.Linear.ordinal) {
            tap(row(list, items(list).indexOfFirst { it is HomeEpisodeViewData.FilterInfo }).findViewById(R.id.typeButton))
        }
        // The position is found again at each use, because switching the view type can rebuild the
        // rows.
        val position = { items(list).indexOfFirst { (it as? HomeEpisodeViewData.EpisodeInfo)?.episodeTitle == title } }
        assertTrue(AppDriver.runUntil { row(list, position()).findViewById<View>(R.id.downloadImageView)?.isShown == true })
        AppDriver.touch(list, row(list, position()).findViewById(R.id.downloadImageView))
    }

    /** Waits for the page's question sheet and taps its [button]. */
    private fun answer(page: HomeEpisodeFragment, button: Int) {
        // Only a resumed sheet counts, so a sheet that is still being added or already dismissed
        // is not tapped.
        fun sheet() = (page.childFragmentManager.findFragmentByTag("CommonBottomSheetDialogFragment") as? DialogFragment)?.takeIf { it.isResumed }
        assertTrue(AppDriver.runUntil { sheet() != null })
        tap(sheet()!!.requireView().findViewById(button))
    }

    /** Runs the main looper until the app starts an activity, and gives its intent without starting it. */
    private fun startedIntent(seconds: Long = 30): Intent? {
        // Each round runs 50 ms of the main looper, then looks at the start queue; peek leaves the
        // intent in the queue.
        val app = shadowOf(AppDriver.appContext())
        val end = System.currentTimeMillis() + seconds * 1000
        // Waits by wall-clock time: with the default 30 seconds the loop gives up after 30,000 ms
        // and returns null.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            app.peekNextStartedActivity()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun aTitlesHomeOpensWithItsEpisodes() {
        AppDriver.signIn("home-reader-open")
        val webtoon = openHome("1002")
        val page = showTab(webtoon, HomeBottomTab.EPISODE, HomeEpisodeFragment::class.java)
        assertTrue(AppDriver.runUntil { episodes(page).isNotEmpty() })
        // Compared as a set, so the order in which the episodes are listed does not matter.
        assertEquals(setOf("Dear stranger", "Reply", "Ink", "Postmark"), episodes(page).map { it.episodeTitle }.toSet())
    }

    @Test
    fun eachTabShowsItsData() {
        AppDriver.signIn("home-reader-tabs")
        // A comment on the title itself: content 1001 as both content and relation, with CONTENT
        // as its relation type.
        val comment = JsonObject().apply {
            addProperty("contentId", 1001)
            addProperty("relationId", 1001)
            addProperty("relationType", RelationType.CONTENT.name)
            addProperty("spoiling", false)
            addProperty("text", "a title comment")
        }
        assertTrue(KoinHelper.getObj<CommentApi>().writeComment(comment).blockingGet().isSuccessful)
        val webtoon = openHome("1001")

        val preview = showTab(webtoon, HomeBottomTab.FIRST_PREVIEW, HomeFirstPreviewFragment::class.java)
        assertTrue(AppDriver.runUntil {
            items(preview.binding!!.homePreviewRecyclerView).any { it is HomeFirstPreviewViewData.EpisodeImage }
        })

        val info = showTab(webtoon, HomeBottomTab.INFO, HomeInfoFragment::class.java)
        assertTrue(AppDriver.runUntil {
            items(info.binding!!.homeInfoRecyclerView).filterIsInstance<HomeInfoSynopsisViewData>().firstOrNull()?.synopsis ==
                "A night-market apprentice finds a lantern that shows tomorrow."
        })
        // A keyword chip searches its word, without the "#" that it shows.
        val infoList = info.binding!!.homeInfoRecyclerView
        // The keyword row is found by type, and its chips are the children of keywordsLayout.
        val keywords = row(infoList, items(infoList).indexOfFirst { it is HomeInfoKeywordViewData }).findViewById<ViewGroup>(R.id.keywordsLayout)
        assertEquals("#fantasy", (keywords.getChildAt(0) as TextView).text.toString())
        tap(keywords.getChildAt(0))
        // The search screen's intent carries the word without the leading "#".
        assertEquals("fantasy", startedIntent()?.getStringExtra("KEY_SEARCH_WORD"))
        // Takes the peeked intent off the queue, so later startedIntent calls do not see it again.
        shadowOf(AppDriver.appContext()).nextStartedActivity

        val ticket = showTab(webtoon, HomeBottomTab.TICKET, HomeTicketFragment::class.java)
        // The ticket tab's own row for the reader reports the title's tickets as on sale.
        assertTrue(AppDriver.runUntil { myTickets(ticket)?.isSelling == true })

        val comments = showTab(webtoon, HomeBottomTab.COMMENT_LIST, HomeCommentListFragment::class.java)
        assertTrue(AppDriver.runUntil {
            items(comments.binding!!.commentListRecyclerView).filterIsInstance<CommentListViewData.CommentData>().any { it.content == "a title comment" }
        })
    }

    @Test
    fun aLikeSticksOnTheServer() {
        AppDriver.signIn("home-reader-like")
        // Liked already, so that the home's own like check is seen to arrive before a tap (a late check would undo it).
        KoinHelper.getObj<MyFavoriteRepository>().updateLikeStatus(1005, true).blockingGet()
        val webtoon = openHome("1005")
        val like = webtoon.binding!!.likeButton
        assertTrue(AppDriver.runUntil { like.visibility == View.VISIBLE && like.isSelected })
        // Reads the server's subscribe flag for title 1005; data!! throws if the answer has no
        // body.
        val stored = { KoinHelper.getObj<KeepApi>().checkSubscription(1005).blockingGet().body()?.data!!.subscribe }

        tap(like)
        // Each tap is waited on in the button's state before the server's flag is checked.
        assertTrue(AppDriver.runUntil { !like.isSelected })
        assertFalse(stored())
        tap(like)
        assertTrue(AppDriver.runUntil { like.isSelected })
        assertTrue(stored())
    }

    @Test
    fun aFreeEpisodeOpensTheViewer() {
        AppDriver.signIn("home-reader-free")
        // Title 1008's episode "Dough" is free, so the tap goes straight to the viewer.
        val page = showTab(openHome("1008"), HomeBottomTab.EPISODE, HomeEpisodeFragment::class.java)
        assertTrue(AppDriver.runUntil { episodes(page).isNotEmpty() })

        tapEpisode(page, "Dough")
        assertEquals(ViewerActivity::class.java.name, startedIntent()?.component?.className)
    }

    @Test
    fun outsideKoreaAnAdultEpisodeOpensOnceTheReaderSaysYes() {
        AppDriver.signIn("home-reader-adult")
        KWRegion.changeRegion(KWRegion.RegionCode.twn.name) // outside Korea the reader confirms the age with yes/no
        val page = showTab(openHome("1012"), HomeBottomTab.EPISODE, HomeEpisodeFragment::class.java)
        assertTrue(AppDriver.runUntil { episodes(page).isNotEmpty() })

        tapEpisode(page, "Deal")
        lateinit var sheet: DialogFragment
        // The adult check is a resumed sheet tagged confirmAdult in the episode page's child
        // fragments.
        assertTrue(AppDriver.runUntil {
            (page.childFragmentManager.findFragmentByTag("confirmAdult") as? DialogFragment)?.takeIf { it.isResumed }?.also { sheet = it } != null
        })
        val yes = sheet.requireView().findViewById<View>(R.id.confirmButton)
        // The yes button must be enabled, as a disabled one would ignore the tap.
        assertTrue(yes.isEnabled)
        tap(yes)
        assertEquals(ViewerActivity::class.java.name, startedIntent()?.component?.className)
    }

    @Test
    fun aPaidEpisodeWithoutATicketOffersThePurchase() {
        AppDriver.signIn("home-reader-paid")
        val page = showTab(openHome("1009"), HomeBottomTab.EPISODE, HomeEpisodeFragment::class.java)
        assertTrue(AppDriver.runUntil { episodes(page).isNotEmpty() })

        tapEpisode(page, "Audit")
        // Title 1009's episode "Audit" is paid and this reader holds no ticket, so the purchase
        // screen opens instead of the viewer.
        assertTrue(AppDriver.runUntil { AppDriver.top() is TicketPurchaseActivity })
        val offer = (AppDriver.top() as TicketPurchaseActivity).supportFragmentManager.findFragmentByTag("TicketPurchaseFragment") as TicketPurchaseFragment
        assertTrue(AppDriver.runUntil {
            offer.view?.findViewById<RecyclerView>(R.id.ticketPurchaseRecyclerView)?.let { items(it) }
                ?.any { it is TicketPurchaseContentViewData } == true
        })

        // A rental row's sheet, confirmed with its quantity of one: with no cash held, the top-up is offered and opens.
        val offers = offer.requireView().findViewById<RecyclerView>(R.id.ticketPurchaseRecyclerView)
        // The first rental row's content layout is tapped to open that offer's sheet.
        tap(row(offers, items(offers).indexOfFirst { (it as? TicketPurchaseContentViewData)?.type == TicketType.RENTAL }).findViewById(R.id.ticketContentLayout))
        fun sheet(tag: String) = (offer.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.isResumed }
        assertTrue(AppDriver.runUntil { sheet("TicketPurchaseBottomSheetDialogFragment") != null })
        // Its price reads on its background, which follows the theme (dark here).
        val price = sheet("TicketPurchaseBottomSheetDialogFragment")!!.requireView().findViewById<TextView>(R.id.totalPriceText)
        // 4.5 to 1 is the WCAG contrast ratio for normal text, checked between the price's colour
        // and the sheet's background colour.
        assertTrue(ColorUtils.calculateContrast(price.currentTextColor, price.context.getColor(R.color.ticket_purchase_dialog_background)) >= 4.5)
        tap(sheet("TicketPurchaseBottomSheetDialogFragment")!!.requireView().findViewById(R.id.confirmButton))
        // This reader has no cash, so confirming leads to the no-cash sheet rather than a
        // purchase.
        assertTrue(AppDriver.runUntil { sheet("TicketPurchaseNoCashBottomSheetDialogFragment") != null })
        tap(sheet("TicketPurchaseNoCashBottomSheetDialogFragment")!!.requireView().findViewById(R.id.confirmButton))
        assertTrue(AppDriver.runUntil { AppDriver.top() is CashAddActivity })

        // Back from the top-up, the offers lie below the header, whose back button closes the screen.
        AppDriver.top()!!.finish()
        val back = offer.requireView().findViewById<View>(R.id.backButton)
        // The header's back button is shown and the offers list begins at or below its bottom
        // edge, so the two do not overlap.
        assertTrue(AppDriver.runUntil { back.isShown && offers.top >= back.bottom })
        tap(back)
        // The back tap finishes the purchase screen straight away.
        assertTrue(offer.requireActivity().isFinishing)
    }

    @Test
    fun aHeldGiftTicketOpensAPaidEpisodeOnceTheReaderUsesIt() {
        AppDriver.signIn("home-reader-use-gift")
        val webtoon = openHome("1001")
        val ticket = showTab(webtoon, HomeBottomTab.TICKET, HomeTicketFragment::class.java)
        // The reader starts with no tickets for title 1001.
        assertTrue(AppDriver.runUntil { myTickets(ticket)?.totalTicket == 0 })
        val gift = ticket.ticketAdapter!!.currentList.indexOfFirst { it is HomeTicketViewData.HomeTicketGiftViewData }
        tap(row(ticket.binding!!.homeTicketRecyclerView, gift).findViewById(R.id.giftReceiveButton))
        // Receiving the gift raises the reader's tickets from 0 to 2.
        assertTrue(AppDriver.runUntil { myTickets(ticket)?.totalTicket == 2 })
        val page = showTab(webtoon, HomeBottomTab.EPISODE, HomeEpisodeFragment::class.java)
        assertTrue(AppDriver.runUntil { episodes(page).isNotEmpty() })

        tapEpisode(page, "Dawn")
        // The confirm button of the question sheet is what uses the ticket for "Dawn".
        answer(page, R.id.confirmButton)
        assertEquals(ViewerActivity::class.java.name, startedIntent()?.component?.className)
        // One ticket of the two is spent, leaving 1; the ticket page is asked for again each time,
        // as the home makes its pages anew.
        assertTrue(AppDriver.runUntil { myTickets(showTab(webtoon, HomeBottomTab.TICKET, HomeTicketFragment::class.java))?.totalTicket == 1 })
    }

    @Test
    fun theTicketHistoryListsWhatTheServerRecorded() {
        AppDriver.signIn("home-reader-history")
        // The gift ticket is received directly through the repository before the home opens, so
        // the history has one record.
        HomeTicketRepository(HomeTicketRemoteDataSource()).receiveTicket("1006").blockingGet()
        val ticket = showTab(openHome("1006"), HomeBottomTab.TICKET, HomeTicketFragment::class.java)
        assertTrue(AppDriver.runUntil { myTickets(ticket)?.totalTicket == 1 })

        // The history screen is opened through the fragment's click handler, with an empty
        // argument.
        ticket.onTicketHistoryClick("")
        assertTrue(AppDriver.runUntil { AppDriver.top() is HomeTicketHistoryActivity })
        val history = AppDriver.top()!!
        assertTrue(AppDriver.runUntil {
            history.findViewById<RecyclerView>(R.id.ticketHistoryAddRecyclerView)?.let { items(it) }
                ?.filterIsInstance<HomeTicketChargeHistoryContentViewData>()?.size == 1
        })
        // Its row names the ticket that the gift gave.
        val row = items(history.findViewById(R.id.ticketHistoryAddRecyclerView)).filterIsInstance<HomeTicketChargeHistoryContentViewData>().single()
        // The row's text is the plural ticket amount for one, then a line break, then the
        // gift-event label.
        assertEquals(history.resources.getQuantityString(R.plurals.common_ticket_gift_amount, 1, 1) + "\n" +
            history.getString(R.string.contenthome_tickethistory_gift_event), row.ticketText)
    }

    @Test
    fun anEpisodeDownloadedFromItsRowOpensOffline() {
        AppDriver.signIn("home-reader-download")
        val page = showTab(openHome("1010"), HomeBottomTab.EPISODE, HomeEpisodeFragment::class.java)
        assertTrue(AppDriver.runUntil { episodes(page).isNotEmpty() })
        tapDownload(page, "Platform")
        // In the list view a row spans the list's width.
        val list = page.binding!!.episodeList
        // The first episode row is found after the switch to the list view, to check that the
        // switch took effect.
        val first = row(list, items(list).indexOfFirst { it is HomeEpisodeViewData.EpisodeInfo })
        assertEquals(list.width, first.width)

        val platform = { episodes(page).first { it.episodeTitle == "Platform" } }
        // A download may take up to 60 seconds here, longer than the other waits.
        assertTrue(AppDriver.runUntil(60) { platform().downloadStatus == EpisodeDownloadStatus.DOWNLOAD_FINISHED })
        val episodeId = platform().episodeId.toLong()
        val db = LocalDBManager.getInstance()
        // The local database holds the episode for the current main language, under the same id.
        assertEquals(episodeId, db.selectDownloadedEpisodeCompact(episodeId, KWRegion.getMainLanguage()).blockingGet().episodeId)
        val files = db.selectEpisodeMediaFiles(episodeId, KWRegion.getMainLanguage()).blockingGet()
        // Every media file the database records must exist on disk.
        assertTrue(files.isNotEmpty() && files.all { File(it.filePath).isFile })

        // Offline, the viewer shows the episode from those files.
        CommonPref.get().isOffline = true
        // The viewer is started again from the top activity, now with the offline flag set.
        ViewerActivity.startActivity(AppDriver.top(), episodeId.toString(), false)
        assertTrue(AppDriver.runUntil { AppDriver.top() is ViewerActivity })
        val viewer = AppDriver.top()!!
        assertTrue(AppDriver.runUntil {
            // Each image's url must be a file on disk, so the viewer reads the downloaded files
            // instead of the network.
            viewer.findViewById<RecyclerView>(R.id.viewerVerticalRecyclerView)?.let { items(it) }
                ?.filterIsInstance<ViewerWebtoonViewData.EpisodeImage>()?.let { images -> images.isNotEmpty() && images.all { File(it.url).isFile } } == true
        })
    }

    @Test
    fun onMobileDataAWifiOnlyDownloadWaitsForConsent() {
        AppDriver.signIn("home-reader-wifi-only")
        CommonPref.get().wifiDownload = true
        val connectivity = AppDriver.appContext().getSystemService(ConnectivityManager::class.java)
        // The active network is made a connected mobile one, the case that the wifi-only setting
        // stops.
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED))
        val page = showTab(openHome("1010"), HomeBottomTab.EPISODE, HomeEpisodeFragment::class.java)
        assertTrue(AppDriver.runUntil { episodes(page).isNotEmpty() })
        tapDownload(page, "Platform")

        fun consent() = (page.childFragmentManager.findFragmentByTag("CommonBottomSheetDialogFragment") as? DialogFragment)?.takeIf { it.isResumed }
        assertTrue(AppDriver.runUntil { consent() != null })
        val platform = { episodes(page).first { it.episodeTitle == "Platform" } }
        // Nothing has been downloaded while the sheet waits for an answer.
        assertTrue(LocalDBManager.getInstance().selectEpisodeMediaFiles(platform().episodeId.toLong(), KWRegion.getMainLanguage()).blockingGet().isEmpty())

        // Refused: the row comes back downloadable, and the setting stays on.
        assertTrue(AppDriver.runUntil { platform().downloadStatus == EpisodeDownloadStatus.AWAITING_DOWNLOAD })
        tap(consent()!!.requireView().findViewById(R.id.cancelButton))
        assertTrue(AppDriver.runUntil { platform().downloadStatus == EpisodeDownloadStatus.DOWNLOADABLE })
        assertTrue(CommonPref.get().wifiDownload)

        // Agreed: the setting goes off and that episode downloads, with no second tap and no viewer.
        tapDownload(page, "Platform")
        answer(page, R.id.confirmButton)
        assertTrue(AppDriver.runUntil(60) { platform().downloadStatus == EpisodeDownloadStatus.DOWNLOAD_FINISHED })
        assertFalse(CommonPref.get().wifiDownload)
        // Agreeing starts the download only; no viewer is opened.
        assertFalse(AppDriver.top() is ViewerActivity)
    }

    @Test
    fun signedOutTheDownloadButtonAsksForSignIn() {
        // The test signs no reader in before opening title 1010.
        val page = showTab(openHome("1010"), HomeBottomTab.EPISODE, HomeEpisodeFragment::class.java)
        assertTrue(AppDriver.runUntil { episodes(page).isNotEmpty() })
        tapDownload(page, "Platform")
        // The sign-in popup is found by its tag among the episode page's child fragments.
        assertTrue(AppDriver.runUntil { page.childFragmentManager.findFragmentByTag("LoginPopupDF") != null })
    }

    /** Bottom pages set up on a pager that has been laid out already open on the episodes, as on a fresh one. */
    @Test
    fun bottomPagesSetUpOnALaidOutPagerOpenOnTheEpisodes() {
        val webtoon = openHome("1002")
        val pager = webtoon.binding!!.bottomViewPager
        assertTrue(AppDriver.runUntil { (pager.adapter?.count ?: 0) > 0 })
        // A new adapter replaces the one the home set up; the pager is then laid out again and
        // waited on until no layout is pending.
        val adapter = HomeBottomPagerAdapter(webtoon.childFragmentManager, "1002", true)
        pager.adapter = adapter
        pager.requestLayout()
        assertTrue(AppDriver.runUntil { !pager.isLayoutRequested })

        // Asked to start on the comment tab, the pager still opens on the episode tab, as the
        // assert that follows checks.
        adapter.initialize(pager, true, adapter.convertToPosition(HomeBottomTab.COMMENT_LIST))
        assertEquals(adapter.convertToPosition(HomeBottomTab.EPISODE), pager.currentItem)
    }

    /** Back on a wait-free title's home, the bar shows the tickets and a charged wait-free ticket fills the gauge. */
    @Test
    fun aChargedWaitFreeTicketFillsTheGauge() {
        val webtoon = openHome("1001")
        val binding = webtoon.binding!!
        assertTrue(AppDriver.runUntil { (binding.bottomViewPager.adapter?.count ?: 0) > 0 })

        // AppDriver.comeBack brings the home's activity back, the case this test covers.
        AppDriver.comeBack(webtoon.requireActivity())

        // The ticket text must be set and laid out with a width greater than zero, not merely set.
        assertTrue(AppDriver.runUntil { binding.ticketDescTextView.text.isNotEmpty() && binding.ticketDescTextView.width > 0 })
        // Progress 100 is a full gauge, as for a charged wait-free ticket.
        assertTrue(AppDriver.runUntil { binding.ticketDescProgress.progress == 100 })
    }

    /** Once Ember is opened with the wait-free ticket, Ash, the title's other wait-free episode, is marked waiting. */
    @Test
    fun aUsedWaitFreeTicketMarksTheOtherWaitFreeEpisodesWaiting() {
        AppDriver.signIn("home-reader-wait-free")
        val webtoon = openHome("1001")
        val page = showTab(webtoon, HomeBottomTab.EPISODE, HomeEpisodeFragment::class.java)
        assertTrue(AppDriver.runUntil { episodes(page).isNotEmpty() })

        tapEpisode(page, "Ember")
        // The question sheet's confirm button uses the wait-free ticket to open "Ember".
        answer(page, R.id.confirmButton)
        assertEquals(ViewerActivity::class.java.name, startedIntent()?.component?.className)
        assertTrue(AppDriver.runUntil {
            // The episode page is looked up again on each check, since reading a title makes the
            // home build its pages anew; until the new page has a binding the check answers false.
            val list = showTab(webtoon, HomeBottomTab.EPISODE, HomeEpisodeFragment::class.java).binding?.episodeList ?: return@runUntil false
            val ash = items(list).indexOfFirst { (it as? HomeEpisodeViewData.EpisodeInfo)?.episodeTitle == "Ash" }
            // "Ash" is scrolled into view so that its row is bound and its waiting tag can be
            // checked.
            list.scrollToPosition(ash)
            list.findViewHolderForAdapterPosition(ash)?.itemView?.findViewById<View>(R.id.tagWaitingGidamuView)?.isShown == true
        })
    }

    /** A preview that turns free in three days and two hours counts the part day, on either date path. */
    @Test
    fun aPreviewFreeInMoreThanTwoDaysCountsItsPartDay() {
        val context = AppDriver.appContext()
        val now = ZonedDateTime.of(2026, 1, 1, 12, 0, 0, 0, ZoneOffset.UTC)
        // Free three days and two hours after now, 74 hours in all.
        val free = now.plusDays(3).plusHours(2)
        // Expected is the plural day string with 4: three whole days plus the two-hour part count
        // as four.
        val expected = String.format(context.getString(com.obnevik.kakaowebtoon.env.R.string.contenthome_preview_day_plural), 4)
        // Both date paths, the java.util.Date one and the ZonedDateTime one, must give the same
        // text for the same two moments.
        assertEquals(expected, KWDate.toRemainFreeDay(context, Date.from(free.toInstant()), Date.from(now.toInstant())))
        assertEquals(expected, KWDateV26.toRemainFreeDay(context, free, now))
    }
}
