/*
 * Exercises the my-page tab and the screens it opens, end to end. Every test except the logged-out
 * one signs in its own reader and seeds state: read episodes, a favourite, a pass, or download
 * rows with files. It then hosts the tab at a chosen sub-tab position and polls with
 * AppDriver.runUntil until a screen's list reflects that state. The helpers find a screen's
 * RecyclerView by walking its view tree, take the BaseAdapter inside its ConcatAdapter, and lay
 * the list out so that a row can be tapped. deleteThroughEditScreen chains tab, edit screen,
 * selection, popup and a reopened tab into one path.
 */
package com.obnevik.kakaowebtoon.app.mypage

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MypageItemContentFavoriteViewBinding
import com.jalvania.kakaowebtoon.databinding.MypageItemContentPurchasedViewBinding
import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisode
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.AppDriver.tap
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedDetailFragment
import com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedEditFragment
import com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedFragment
import com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedOfflineActivity
import com.obnevik.kakaowebtoon.app.mypage.favorite.MyFavoriteEditFragment
import com.obnevik.kakaowebtoon.app.mypage.favorite.MyFavoriteFragment
import com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedDetailFragment
import com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedFragment
import com.obnevik.kakaowebtoon.app.mypage.recent.MyRecentEditFragment
import com.obnevik.kakaowebtoon.app.mypage.recent.MyRecentFragment
import com.obnevik.kakaowebtoon.app.viewer.ViewerActivity
import com.obnevik.kakaowebtoon.app.viewer.manager.ViewerManagerFragment
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.download.EpisodeFileHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.login.LoginLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRepository
import com.obnevik.kakaowebtoon.framework.repository.main.ConfigViewData.MainContentViewData.MainContentSubTabInfo
import com.obnevik.kakaowebtoon.framework.repository.main.MainSubTabType
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRepository
import com.obnevik.kakaowebtoon.serverapi.api.ViewerApi
import java.io.File
import java.time.Duration
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The my-page tab and the screens it opens, against the stand-in server (which keeps read history,
 * favourites and purchases per reader) and the local database (downloads). The tab is hosted on its
 * own, with the sub tabs that the server's config gives it: recent, liked, purchased, downloads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class MyPageScreensTest {

    @Before
    fun setUp() {
        // Every test starts from AppDriver.laterStart, before any sign-in or launch.
        AppDriver.laterStart()
    }

    /** The stored reader and the download rows go with the test, so that later tests in this JVM don't meet them. */
    @After
    fun tearDown() = AppDriver.clearLocalData()

    /** The my-page tab with the server config's sub tabs, opened on [position] (kept in CommonPref). */
    private fun myPage(position: Int): MyPageFragment {
        // Written before the fragment is created, because the tab reads its starting sub tab from
        // this preference. Positions 0 to 3 follow the order of the tabs list below.
        CommonPref.get().myPagePosition = position
        // One MainContentSubTabInfo per sub tab, in the order recent, liked, purchased, download,
        // so a list index equals the position passed in. The placement constant fills two of the
        // constructor's arguments.
        val tabs = listOf(
            MainSubTabType.MyRecent to MyPageFragment.SUB_RECENT, MainSubTabType.MyLike to MyPageFragment.SUB_FAVORITE,
            MainSubTabType.MyPurchased to MyPageFragment.SUB_PURCHASE, MainSubTabType.MyDownload to MyPageFragment.SUB_DOWNLOAD
        ).map { (type, placement) -> MainContentSubTabInfo(type, placement, null, 0, null, placement, "no_tag", false, false) }
        // A fresh host activity on every call, so calling myPage a second time in a test yields a
        // separate, newly created tab instance.
        val activity = AppDriver.launch(FragmentActivity::class.java) as FragmentActivity
        val page = MyPageFragment.newInstance(tabs)
        // commitNow completes the add synchronously, so the transaction is done before the page is
        // returned to the caller.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page, MyPageFragment.TAG).commitNow()
        return page
    }

    /**
     * Only child fragments that currently have a view count. A tab that has no view yet, or has
     * lost it, gives null instead of a stale match.
     */
    private inline fun <reified F : Fragment> Fragment.tab(): F? =
        childFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.view != null }

    private inline fun <reified F : Fragment> FragmentActivity.screen(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.view != null }

    /** The list of a screen: its RecyclerView's content adapter (the one between header and footer). */
    private fun list(fragment: Fragment?): Pair<RecyclerView, BaseAdapter>? {
        // Returns null instead of failing when the fragment or its view is absent. Callers polling
        // inside runUntil then simply see an empty list until the screen is up.
        val root = fragment?.view ?: return null
        // Depth-first search: the view itself if it is a RecyclerView, otherwise the first match
        // among its children in index order.
        fun find(view: View): RecyclerView? = view as? RecyclerView
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val recycler = find(root) ?: return null
        // Takes the first BaseAdapter among the ConcatAdapter's adapters. A RecyclerView whose
        // adapter is not a ConcatAdapter gives null.
        val adapter = (recycler.adapter as? ConcatAdapter)?.adapters?.firstNotNullOfOrNull { it as? BaseAdapter } ?: return null
        return recycler to adapter
    }

    /**
     * Empty while the screen, its RecyclerView or its adapter cannot be found yet, so polls can
     * compare the result without null checks.
     */
    private fun items(fragment: Fragment?): List<ViewData> = list(fragment)?.second?.currentList.orEmpty()

    /** The row that shows [item], laid out so that it can be tapped. */
    private fun row(fragment: Fragment, item: ViewData): View {
        val (recycler, adapter) = list(fragment)!!
        // A 4000-pixel-tall layout leaves room for rows further down the list to be attached as
        // children before one is searched for.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        // indexOf compares by equals. If the item is not in the list the index is -1, no holder
        // matches, and first() below throws.
        val index = adapter.currentList.indexOf(item)
        // Matches on bindingAdapter as well as position, because the ConcatAdapter's other
        // adapters have rows with their own positions that could equal the index.
        return (0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) }
            .first { it.bindingAdapter === adapter && it.bindingAdapterPosition == index }.itemView
    }

    /** Confirms the delete popup that an edit screen shows. */
    private fun confirmDelete(fragment: Fragment) {
        lateinit var popup: DialogFragment
        // Polls until a DialogFragment tagged confirmDeleteMyPage exists among the screen's child
        // fragments and has a view, capturing it. If the poll gives up, the assert fails before
        // popup is read uninitialised.
        assertTrue(AppDriver.runUntil {
            (fragment.childFragmentManager.findFragmentByTag("confirmDeleteMyPage") as? DialogFragment)?.takeIf { it.view != null }?.also { popup = it } != null
        })
        // Tapping the popup's right button confirms the delete.
        tap(popup.requireView().findViewById(R.id.rightButtonTextView))
    }

    /**
     * On the my-page tab at [position], the sub tab's edit button opens the edit screen; its first title is selected
     * (by a touch on the row's [check] when given, which then shows selected) and deleted after the popup. The edit
     * list and the tab, opened again, show none.
     */
    private inline fun <reified TAB : Fragment, reified EDIT : Fragment, reified ITEM : ViewData> deleteThroughEditScreen(
        position: Int, check: Int? = null, crossinline selected: (ITEM) -> Boolean
    ) {
        val page = myPage(position)
        // Waits for an ITEM row in particular, since the tab's list can hold other view data
        // types.
        assertTrue(AppDriver.runUntil { items(page.tab<TAB>()).any { it is ITEM } })
        // The page's right sub-tab button opens the edit screen for the sub tab being shown.
        tap(page.binding!!.subTabRightButton)
        // The edit screen is hosted in a new MyPageEditActivity, so it is looked up through the
        // top activity.
        assertTrue(AppDriver.runUntil { (AppDriver.top() as? MyPageEditActivity)?.screen<EDIT>() != null })
        val edit = (AppDriver.top() as MyPageEditActivity).screen<EDIT>()!!
        assertTrue(AppDriver.runUntil { items(edit).any { it is ITEM } })
        val row = row(edit, items(edit).first { it is ITEM })
        // Without check the whole row is tapped. With check, the touch lands on that child view,
        // which is first asserted to be shown and to have a non-zero size, so the touch has an
        // area to hit.
        if (check == null) tap(row) else row.findViewById<View>(check).let {
            assertTrue(it.isShown && it.width > 0 && it.height > 0)
            AppDriver.touch(row as ViewGroup, it)
        }
        // Selection is read from the list's view data through the caller's predicate.
        assertTrue(AppDriver.runUntil { items(edit).any { it is ITEM && selected(it) } })
        // The row is looked up again on each poll because rebinding may give the item a different
        // view. Its check view must then report isSelected.
        check?.let { assertTrue(AppDriver.runUntil { row(edit, items(edit).first { it is ITEM }).findViewById<View>(it).isSelected }) }
        tap(edit.requireView().findViewById(R.id.deleteBtnTextView))
        confirmDelete(edit)
        // Every ITEM must be gone from the edit list. With one title seeded, that is the selected
        // one.
        assertTrue(AppDriver.runUntil { items(edit).none { it is ITEM } })
        // A newly created tab at the same position must show its empty layout and list no ITEM.
        val again = myPage(position)
        assertTrue(AppDriver.runUntil { again.tab<TAB>()?.view?.findViewById<View>(R.id.emptyLayout)?.isShown == true })
        assertTrue(items(again.tab<TAB>()).none { it is ITEM })
    }

    /** The next activity that the app starts, without launching it. */
    private fun nextStarted(): Intent? {
        // Polls the application's started-activity queue for up to 20 seconds, idling the main
        // looper in 50 ms steps. peek leaves the intent queued, and nextStartedActivity then
        // removes and returns it.
        val app = shadowOf(AppDriver.appContext())
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            app.peekNextStartedActivity()?.let { return app.nextStartedActivity }
            // The sleep gives work on other threads time to progress between looper idles.
            Thread.sleep(20)
        }
        return null
    }

    /** What a finished download leaves: the episode's row (with its file count) and its file in the reader's folder. */
    private fun download(contentId: Long, episodeId: Long, title: String) {
        // Both the database row and the folder are keyed by the signed-in reader's id, so download
        // must be called after signIn.
        val userId = LoginManager.getInstance().getUserId()
        // blockingGet waits for the insert, so a tab opened afterwards already finds the row.
        // fileCount 1 matches the single file written below.
        LocalDBManager.getInstance().insertDownloadContentWithEpisode(
            DbDownloadEpisode(episodeId = episodeId, region = "global", contentId = contentId, title = title,
                episodeTitle = "Episode 1", language = KWRegion.mainLanguage, downloadStatus = 2, downloadDate = Date(),
                updateDate = Date(), fileCount = 1, userId = userId)
        ).blockingGet()
        // Creates the episode's folder and writes one 16-byte file in it, named by
        // EpisodeFileHelper from the ids and an image URL. The detail-delete test later checks
        // whether each folder still exists.
        File(EpisodeFileHelper.getEpisodeDownloadedPath(contentId, episodeId, userId)).apply { mkdirs() }
            .resolve(EpisodeFileHelper.createEpisodeFileName(contentId, episodeId, "https://cdn/x_001.webp")).writeBytes(ByteArray(16))
    }

    /**
     * Records a read through the ViewerApi from Koin and asserts that the response succeeded, so
     * the server's history holds the episode before any tab loads.
     */
    private fun readEpisode(contentId: Long, episodeId: Long) =
        assertTrue(KoinHelper.getObj<ViewerApi>().postReadEpisode(contentId, episodeId, false).blockingGet().isSuccessful)

    @Test
    fun anEpisodeReadShowsUnderRecentlyRead() {
        AppDriver.signIn("mypage-recent-reader")
        readEpisode(1001, 100102)
        // Position 0 is the recent sub tab.
        val page = myPage(0)
        assertTrue(AppDriver.runUntil {
            // Exactly one row: the title and the episode just read.
            items(page.tab<MyRecentFragment>()).filterIsInstance<MyRecentContentViewData>().map { it.contentId to it.episodeId } == listOf(1001L to 100102L)
        })

        // Two episodes read in the viewer: their local history joins the server's row of the title, with no second row.
        CommonPref.get().wifiView = false
        // The viewer is started on episode 100101 through the KEY_EPISODE_ID extra.
        val viewer = AppDriver.launch(ViewerActivity::class.java, Intent(AppDriver.appContext(), ViewerActivity::class.java).putExtra("KEY_EPISODE_ID", 100101L)) as FragmentActivity
        // A lambda, so each poll looks the manager fragment up again instead of holding a
        // reference taken too early.
        val manager = { viewer.supportFragmentManager.findFragmentByTag("ViewerManagerFragment") as? ViewerManagerFragment }
        // Waits until the viewer has written a local read-history row before moving on to the next
        // episode.
        assertTrue(AppDriver.runUntil { LocalDBManager.getInstance().selectReadHistoryContent(KWRegion.mainLanguage).blockingGet().isNotEmpty() })
        // Asks for the episode after 100101. The poll below waits until the current episode has
        // become 100102.
        manager()!!.loadNextViewerData(100101L)
        assertTrue(AppDriver.runUntil { manager()?.getCurrentEpisodeId() == 100102L })
        // Clears the recent repository's cache under its own key, so that the reopened tab builds
        // its list anew instead of returning the list cached earlier.
        KoinHelper.getObj<MyRecentRepository>().run { clearCacheData(getRepoKey()) }
        val again = myPage(0)
        assertTrue(AppDriver.runUntil {
            // Still a single row for title 1001, now checked by its title.
            items(again.tab<MyRecentFragment>()).filterIsInstance<MyRecentContentViewData>().map { it.contentId to it.contentTitle } == listOf(1001L to "Morning Lantern")
        })
    }

    @Test
    fun recentSortButtonNamesTheServersSortAndSwitchesIt() {
        AppDriver.signIn("mypage-sort-reader")
        // 1005 is read first and 1001 second, so under the sort the button first names, 1001 comes
        // first.
        readEpisode(1005, 100501)
        readEpisode(1001, 100101)
        val page = myPage(0)
        val button = page.binding!!.subTabLeftButton
        // A single poll requires both the order of content ids and the button's label to match.
        fun shows(ids: List<Long>, sort: String) = AppDriver.runUntil {
            items(page.tab<MyRecentFragment>()).filterIsInstance<MyRecentContentViewData>().map { it.contentId } == ids && button.text.toString() == sort
        }
        assertTrue(shows(listOf(1001L, 1005L), "최근 본 순"))
        // A tap asks the server for its other sort (the latest update first) and tells it; a second tap returns.
        tap(button)
        // The order flips under the other sort, and the button's label changes with it.
        assertTrue(shows(listOf(1005L, 1001L), "업데이트순"))
        // A toast announces the new sort.
        assertEquals("업데이트순으로 정렬했습니다.", AppDriver.toastText())
        tap(button)
        assertTrue(shows(listOf(1001L, 1005L), "최근 본 순"))
    }

    @Test
    fun aLikedTitleShowsUnderFavouritesAndItsAlarmTogglesOnTheServer() {
        AppDriver.signIn("mypage-favourite-reader")
        // Likes title 1002 directly through the remote data source before the tab opens. The tab
        // then lists it with its alarm on.
        MyFavoriteRemoteDataSource().postMyFavorite(1002).blockingGet()
        val page = myPage(1)
        fun favourites(page: MyPageFragment) = items(page.tab<MyFavoriteFragment>()).filterIsInstance<MyFavoriteContentViewData>()
        assertTrue(AppDriver.runUntil { favourites(page).map { it.contentId to it.alarmOn } == listOf(1002L to true) })

        // single() fails if more than one favourite is listed.
        val row = row(page.tab<MyFavoriteFragment>()!!, favourites(page).single())
        // The alarm button is reached through the row's data binding.
        tap(DataBindingUtil.getBinding<MypageItemContentFavoriteViewBinding>(row)!!.alarmButton)
        assertTrue(AppDriver.runUntil { favourites(page).single().alarmOn.not() })
        // The server keeps it: the tab opened afresh reads the alarm as off.
        val again = myPage(1)
        assertTrue(AppDriver.runUntil { favourites(again).map { it.contentId to it.alarmOn } == listOf(1002L to false) })
    }

    @Test
    fun deletingFromRecentOrFavouritesSticks() {
        AppDriver.signIn("mypage-delete-reader")
        readEpisode(1001, 100102)
        MyFavoriteRemoteDataSource().postMyFavorite(1002).blockingGet()

        // Recent, then favourites: the sub tab's edit button opens the edit screen; select the title and delete it.
        deleteThroughEditScreen<MyRecentFragment, MyRecentEditFragment, MyRecentContentViewData>(0) { it.isSelected }
        deleteThroughEditScreen<MyFavoriteFragment, MyFavoriteEditFragment, MyFavoriteContentViewData>(1) { it.isSelected }
    }

    @Test
    fun purchasedListsWhatTheServerRecorded() {
        AppDriver.signIn("mypage-purchase-reader")
        // A wait-for-free pass on an episode of 1001 leaves a licence that the server records as a purchase.
        val pass = KoinHelper.getObj<ViewerApi>().postEpisodePassV3(100103, JsonObject().apply { addProperty("ticketType", "wait_for_free") }).blockingGet()
        assertTrue(pass.isSuccessful)
        // Position 2 is the purchased sub tab.
        val page = myPage(2)
        fun purchased() = items(page.tab<MyPurchasedFragment>()).filterIsInstance<MyPurchasedContentViewData>()
        assertTrue(AppDriver.runUntil { purchased().map { it.contentId } == listOf(1001L) })

        // Its detail lists the episode bought.
        val row = row(page.tab<MyPurchasedFragment>()!!, purchased().single())
        // Tapping the title text opens the detail, which is hosted in a new MyPageDetailActivity.
        tap(DataBindingUtil.getBinding<MypageItemContentPurchasedViewBinding>(row)!!.contentTitleTextView)
        assertTrue(AppDriver.runUntil {
            items((AppDriver.top() as? MyPageDetailActivity)?.screen<MyPurchasedDetailFragment>())
                .filterIsInstance<MyPurchasedEpisodeViewData>().map { it.episodeId } == listOf(100103L)
        })
    }

    @Test
    fun aDownloadedEpisodeShowsOpensFromItsDetailAndCanBeDeleted() {
        AppDriver.signIn("mypage-download-reader")
        download(1001, 100101, "Morning Lantern")
        // Position 3 is the download sub tab.
        val page = myPage(3)
        fun downloaded(page: MyPageFragment) = items(page.tab<MyDownloadedFragment>()).filterIsInstance<MyDownloadedContentViewData>()
        assertTrue(AppDriver.runUntil { downloaded(page).map { it.contentId } == listOf(1001L) })

        tap(row(page.tab<MyDownloadedFragment>()!!, downloaded(page).single()))
        assertTrue(AppDriver.runUntil { (AppDriver.top() as? MyPageDetailActivity)?.screen<MyDownloadedDetailFragment>() != null })
        val detailActivity = AppDriver.top() as MyPageDetailActivity
        val detail = detailActivity.screen<MyDownloadedDetailFragment>()!!
        fun episodes() = items(detail).filterIsInstance<MyDownloadedEpisodeViewData>()
        // The assertion message prints the detail's whole list, so a failure shows what it held.
        assertTrue("${items(detail)}", AppDriver.runUntil { episodes().map { it.episodeId } == listOf(100101L) })

        // A tap on the episode opens it in the viewer.
        tap(row(detail, episodes().single()))
        // The viewer is only recorded as started, never launched, so the test carries on from the
        // same tab.
        val viewer = nextStarted()
        assertEquals(ViewerActivity::class.java.name, viewer?.component?.className)

        // The tab's edit screen: select the title by its check and delete it; the tab shows none afterwards.
        deleteThroughEditScreen<MyDownloadedFragment, MyDownloadedEditFragment, MyDownloadedContentViewData>(3, R.id.selectButton) { it.isSelected }
    }

    @Test
    fun anEpisodeSelectedOnTheDownloadDetailIsDeletedWithItsFiles() {
        AppDriver.signIn("mypage-detail-delete-reader")
        download(1001, 100101, "Morning Lantern")
        download(1001, 100102, "Morning Lantern")
        // The detail opens directly on title 1001 from a plain host activity, without going
        // through the tab.
        MyPageDetailActivity.startActivityForDownload(AppDriver.launch(FragmentActivity::class.java) as FragmentActivity, 1001, "Morning Lantern")
        assertTrue(AppDriver.runUntil { (AppDriver.top() as? MyPageDetailActivity)?.screen<MyDownloadedDetailFragment>() != null })
        val detail = (AppDriver.top() as MyPageDetailActivity).screen<MyDownloadedDetailFragment>()!!
        fun episodes() = items(detail).filterIsInstance<MyDownloadedEpisodeViewData>()
        // Both seeded episodes must be listed before anything is selected.
        assertTrue(AppDriver.runUntil { episodes().size == 2 })

        // The edit button turns taps into selection (and shows the delete button); the selected episode
        // is deleted after the popup, the other stays.
        assertFalse(detail.binding!!.deleteBtnTextView.isShown)
        tap(detail.binding!!.editImageButton)
        assertTrue(AppDriver.runUntil { detail.binding!!.deleteBtnTextView.isShown })
        tap(row(detail, episodes().first { it.episodeId == 100101L }))
        assertTrue(AppDriver.runUntil { episodes().filter { it.isSelected }.map { it.episodeId } == listOf(100101L) })
        tap(detail.binding!!.deleteBtnTextView)
        confirmDelete(detail)
        // Only 100102 is left in the list. The database and the disk are checked next.
        assertTrue(AppDriver.runUntil { episodes().map { it.episodeId } == listOf(100102L) })
        val userId = LoginManager.getInstance().getUserId()
        assertEquals(listOf(100102L), LocalDBManager.getInstance().selectDownloadedEpisodes(1001, KWRegion.mainLanguage).blockingGet().map { it.episodeId })
        // The deleted episode's folder is gone, while the other episode's folder remains.
        assertFalse(File(EpisodeFileHelper.getEpisodeDownloadedPath(1001, 100101, userId)).exists())
        assertTrue(File(EpisodeFileHelper.getEpisodeDownloadedPath(1001, 100102, userId)).exists())
    }

    @Test
    fun offlineModeOpensTheDownloadedListWithoutTheNetwork() {
        AppDriver.signIn("mypage-offline-reader")
        download(1001, 100101, "Morning Lantern")
        // No server answers in offline mode.
        "http://127.0.0.1:9/".let { KWHostInfo.authServer = it; KWHostInfo.apiServer = it; KWHostInfo.webViewServer = it }
        // setup() takes the activity through create, start and resume, and offline mode must be on
        // right after that.
        val controller = Robolectric.buildActivity(MyDownloadedOfflineActivity::class.java).setup()
        assertTrue(CommonPref.get().isOffline)
        // Found by its tag. items() returns an empty list while the fragment is still null.
        val offline = controller.get().supportFragmentManager.findFragmentByTag("MyDownloadedOfflineFragment")
        assertTrue(AppDriver.runUntil { items(offline).filterIsInstance<MyDownloadedContentViewData>().map { it.contentId } == listOf(1001L) })
        // Leaving the screen leaves offline mode.
        controller.pause().stop().destroy()
        assertFalse(CommonPref.get().isOffline)
    }

    @Test
    fun loggedOutEachTabShowsItsLoginPrompt() {
        // A reader stored by an earlier test is signed back in when the Application starts: it goes first.
        LoginRepository(LoginLocalDataSource(), LoginRemoteDataSource()).logout(null).blockingGet()
        // runUntil with a condition that never holds just idles for the bound 2, so that the
        // logout's follow-up work settles. Its result is ignored.
        AppDriver.runUntil(2) { false }
        // Forced off after the logout's work has run, so that every tab opened below sees a reader
        // who is not signed in.
        LoginManager.getInstance().setIsLogin(false)
        // Positions 1 and 2 also have their prompt text checked. Position 3 only has to show the
        // login layout, and position 0 is not visited.
        val prompts = mapOf(
            1 to com.obnevik.kakaowebtoon.env.R.string.library_tab_favorites_before_login,
            2 to com.obnevik.kakaowebtoon.env.R.string.library_tab_possessed_before_login,
            3 to null
        )
        prompts.forEach { (position, text) ->
            val page = myPage(position)
            // Finds the sub-tab fragment by its args.position argument, inside a lambda so that
            // each poll looks again. The default of -1 for a missing argument never equals a
            // position between 1 and 3.
            val tab = { (page.childFragmentManager.fragments.firstOrNull { it.view != null && it.requireArguments().getInt("args.position", -1) == position }) }
            assertTrue("tab $position", AppDriver.runUntil { tab()?.view?.findViewById<View>(R.id.loginLayout)?.isShown == true })
            if (text != null) {
                // The expected text is resolved through the page, so it comes from the same
                // resources the app uses.
                assertEquals(page.getString(text), tab()!!.requireView().findViewById<TextView>(R.id.loginInfoTextView).text.toString())
            }
        }
    }
}
