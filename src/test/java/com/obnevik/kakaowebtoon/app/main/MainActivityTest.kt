package com.obnevik.kakaowebtoon.app.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ScrollHelperViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.main.gidamoo.MainGidamooFragment
import com.obnevik.kakaowebtoon.app.main.gift.MainGiftFragment
import com.obnevik.kakaowebtoon.app.main.ranking.MainRankingAdapter
import com.obnevik.kakaowebtoon.app.main.ranking.MainRankingFragment
import com.obnevik.kakaowebtoon.app.main.recommend.MainRecommendFragment
import com.obnevik.kakaowebtoon.app.main.spacial.MainSpecialFragment
import com.obnevik.kakaowebtoon.app.main.spacial.SpecialItemViewHolder
import com.obnevik.kakaowebtoon.app.main.spacial.bridge.MainSpecialBridgeActivity
import com.obnevik.kakaowebtoon.app.main.spacial.bridge.MainSpecialBridgeFragment
import com.obnevik.kakaowebtoon.app.main.top.MainTopFragment
import com.obnevik.kakaowebtoon.app.menu.MenuActivity
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.app.WebtoonActivity
import com.obnevik.kakaowebtoon.app.onboarding.OnboardingActivity
import com.obnevik.kakaowebtoon.app.popup.MainPopupEventDialogFragment
import com.obnevik.kakaowebtoon.app.popup.MainPopupNoticeDialogFragment
import com.obnevik.kakaowebtoon.app.scheme.ProcessUrlSchemeActivity
import com.obnevik.kakaowebtoon.app.search.SearchActivity
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.customview.widget.MainNavigationLayout
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowView

/**
 * The start, through the launcher, against the in-process stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class MainActivityTest {

    @Before
    fun setUp() {
        AppDriver.started.clear()
    }

    private fun mainTab(): String? = (AppDriver.top() as? MainActivity)?.let { AppDriver.mainTabTitle(it) }

    @Test
    fun firstStartShowsOnboardingThenTheMainScreen() {
        AppDriver.launch(WebtoonActivity::class.java, WebtoonActivity.newIntent(AppDriver.appContext()))
        assertTrue(AppDriver.runUntil { AppDriver.top() is OnboardingActivity })

        // Through the onboarding pages to its start button.
        val onboarding = AppDriver.top() as OnboardingActivity
        val next = onboarding.findViewById<android.view.View>(com.jalvania.kakaowebtoon.R.id.nextButton)
        assertTrue(AppDriver.runUntil {
            if (AppDriver.top() is OnboardingActivity) next.performClick()
            mainTab() != null
        })
    }

    @Test
    fun laterStartShowsTheSplashThenTheMainTabs() {
        CommonPref.get().onboardingShow = true
        // Frames come a frame apart, as on a device, so that the splash's animation doesn't end
        // while the main screen is still being set up.
        ShadowChoreographer.setPaused(true)
        AppDriver.launch(WebtoonActivity::class.java, WebtoonActivity.newIntent(AppDriver.appContext()))
        assertTrue(AppDriver.runUntil { AppDriver.top() is MainActivity })
        val main = AppDriver.top() as MainActivity
        assertNotNull(main.supportFragmentManager.findFragmentByTag("SplashFragment"))

        assertTrue(AppDriver.runUntil { mainTab() != null })
        val navigation = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(
            com.jalvania.kakaowebtoon.R.id.mainBottomNavigationView
        )
        // The tabs come from the stand-in server's main structure.
        assertEquals(5, navigation.menu.size())
        // A guest's start asks for no sign-in: the start's requests answer a signed-out device.
        AppDriver.runUntil(3) { false }
        assertTrue(main.supportFragmentManager.fragments.none { it is LoginPopupDialogFragment })
    }

    /** The main screen after a later start, with its tabs shown. */
    private fun startToTheMainTabs(): MainActivity {
        CommonPref.get().onboardingShow = true
        AppDriver.launch(WebtoonActivity::class.java, WebtoonActivity.newIntent(AppDriver.appContext()))
        assertTrue(AppDriver.runUntil { mainTab() != null })
        return AppDriver.top() as MainActivity
    }

    private fun selectTab(main: MainActivity, title: String) {
        val navigation = main.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView)
        navigation.selectedItemId = (0 until navigation.menu.size()).map { navigation.menu.getItem(it) }.first { it.title.toString() == title }.itemId
    }

    /** The Home tab, with its Featured, Special and wait-free pages. */
    private fun homeTabs(main: MainActivity): MainKakaoWebtoonFragment =
        main.findViewById<MainNavigationLayout>(R.id.mainViewPager).getCurrentObject() as MainKakaoWebtoonFragment

    /** The shown tab's shown sub tab page. */
    private fun shownPage(main: MainActivity): Fragment? =
        (main.findViewById<MainNavigationLayout>(R.id.mainViewPager).getCurrentObject() as? MainSubTabInterface)?.currentFragment

    /** The list that the shown tab (or its shown sub tab) fills, once it holds items. */
    private fun shownList(main: MainActivity): RecyclerView? {
        val tab = main.findViewById<MainNavigationLayout>(R.id.mainViewPager).getCurrentObject() as? Fragment ?: return null
        val page = (tab as? MainSubTabInterface)?.currentFragment ?: tab
        return page.view?.let { filledList(it) }
    }

    private fun filledList(view: View): RecyclerView? = when {
        view is RecyclerView && (view.adapter?.itemCount ?: 0) > 0 -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { filledList(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun switchingToEachTabShowsItsList() {
        val main = startToTheMainTabs()
        val navigation = main.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView)
        val subPages = mutableSetOf<Class<*>>()
        for (i in 0 until navigation.menu.size()) {
            val item = navigation.menu.getItem(i)
            navigation.selectedItemId = item.itemId
            // A guest sees each tab's list, the gifts tab's too, and is not asked to sign in.
            assertTrue(item.title.toString(), AppDriver.runUntil { mainTab() == item.title.toString() && shownList(main) != null })
            assertTrue(item.title.toString(), main.supportFragmentManager.findFragmentByTag("LoginPopupDF") == null)
            // Home and Ranking: each sub tab's page shows its list, the home wait-free page and the top page among them.
            val tab = main.findViewById<MainNavigationLayout>(R.id.mainViewPager).getCurrentObject() as? MainSubTabInterface
            val subTabs = when (tab) {
                is MainKakaoWebtoonFragment -> tab.getSubTabCount()
                is MainHomeTabFragment -> generateSequence(0) { it + 1 }.takeWhile { tab.getSubTabInfo(it) != null }.count()
                else -> 0
            }
            for (position in 0 until subTabs) {
                tab!!.changeFragment(position)
                assertTrue("${item.title} $position", AppDriver.runUntil { tab.currentFragment?.view?.let { filledList(it) } != null })
                subPages.add(tab.currentFragment!!.javaClass)
            }
        }
        assertTrue(subPages.containsAll(listOf(MainGidamooFragment::class.java, MainTopFragment::class.java)))
    }

    @Test
    fun tappingATitleOpensItsHome() {
        val main = startToTheMainTabs()
        selectTab(main, "Ranking")
        var title: View? = null
        assertTrue(AppDriver.runUntil {
            val list = (shownPage(main) as? MainRankingFragment)?.binding?.rankingRecyclerView
            title = list?.let { l ->
                (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull {
                    l.getChildViewHolder(it).let { h -> h is MainRankingAdapter.RankingNormalItemViewHolder || h is MainRankingAdapter.RankingWideItemViewHolder }
                }
            }
            title != null
        })

        AppDriver.resetClickGuard()
        title!!.performClick()
        // The home pre-check answers, then the title's home opens.
        assertTrue(AppDriver.runUntil { AppDriver.top() is HomeActivity })
    }

    @Test
    fun aSpecialCardOpensItsBridgeWhoseLastPageOpensItsTitlesHome() {
        val main = startToTheMainTabs()
        homeTabs(main).changeFragment(1)
        var card: View? = null
        assertTrue(AppDriver.runUntil {
            val list = (shownPage(main) as? MainSpecialFragment)?.binding?.specialRecyclerView
            card = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { (l.getChildViewHolder(it) as? SpecialItemViewHolder)?.binding?.data?.labels?.contains("Midnight classes") == true } }
            card != null
        })
        AppDriver.tap(card!!)

        // The bridge shows its pages, the first one on screen; on the last page, its button opens the title's home.
        var bridge: MainSpecialBridgeFragment? = null
        assertTrue(AppDriver.runUntil {
            bridge = (AppDriver.top() as? MainSpecialBridgeActivity)?.supportFragmentManager?.findFragmentByTag(MainSpecialBridgeFragment.TAG) as? MainSpecialBridgeFragment
            bridge?.binding?.bridgeViewPager2?.viewPager2?.let { it.height > 0 && (it.adapter?.itemCount ?: 0) > 1 && it.currentItem == 0 } == true
        })
        val binding = bridge!!.binding!!
        binding.bridgeViewPager2.viewPager2.run { currentItem = adapter!!.itemCount - 1 }
        assertTrue(AppDriver.runUntil { binding.gotoWebtoonButton.isShown && binding.gotoWebtoonButton.height > 0 })
        AppDriver.touch(binding.root as ViewGroup, binding.gotoWebtoonButton)
        assertTrue(AppDriver.runUntil { AppDriver.shownHome()?.contentId == "1007" })

        // Back from the home, and the bridge's back button closes the bridge.
        (AppDriver.top() as HomeActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(AppDriver.runUntil { AppDriver.top() is MainSpecialBridgeActivity })
        AppDriver.touch(binding.root as ViewGroup, binding.backButton)
        assertTrue(AppDriver.runUntil { AppDriver.top() === main })
    }

    /** The bridge pager's indicator, set again for another page count, holds one ring per page and one dot. */
    @Test
    fun theBridgePagersIndicatorSetAgainFollowsTheNewPageCount() {
        val helper = ScrollHelperViewPager2(AppDriver.appContext())
        helper.setIndicator(3)
        helper.setIndicator(4)
        val children = (0 until helper.childCount).map { helper.getChildAt(it) }
        assertEquals(4, children.filterIsInstance<LinearLayout>().single().childCount)
        assertEquals(1, children.count { it is ImageView })
    }

    /**
     * A popup whose texts and actions live only in memory (the delete question, the ranking criteria) closes when
     * its screen is made anew, as on a turn of the device, rather than coming back blank with buttons that do nothing.
     */
    @Test
    fun popupsCloseWhenTheirScreenIsMadeAnew() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        PopupHelper.confirmDeleteMyPage(screen.get().supportFragmentManager, "Delete 1 title?") {}
        PopupHelper.showAggregationInfoPopup(screen.get().supportFragmentManager)
        val tags = listOf("confirmDeleteMyPage", "showAggregationInfoPopup")
        assertTrue(AppDriver.runUntil { tags.all { screen.get().supportFragmentManager.findFragmentByTag(it)?.isResumed == true } })

        screen.recreate()
        assertTrue(AppDriver.runUntil { screen.get().supportFragmentManager.fragments.isEmpty() })
        screen.pause().stop().destroy()
    }

    @Test
    fun theSearchAndMenuButtonsOpenTheirScreens() {
        val main = startToTheMainTabs()
        main.findViewById<View>(R.id.searchButton).performClick()
        assertTrue(AppDriver.runUntil { AppDriver.top() is SearchActivity })
        main.findViewById<View>(R.id.sideMenuButton).performClick()
        assertTrue(AppDriver.runUntil { AppDriver.top() is MenuActivity })
    }

    @Test
    fun aDeepLinkToATabSelectsIt() {
        CommonPref.get().onboardingShow = true
        AppDriver.launch(WebtoonActivity::class.java, WebtoonActivity.newIntent(AppDriver.appContext()))
        assertTrue(AppDriver.runUntil { mainTab() != null })

        AppDriver.launch(
            ProcessUrlSchemeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("kakaowebtoon://ranking"))
        )
        assertTrue(AppDriver.runUntil { mainTab() == "Ranking" })
    }

    @Test
    fun pullingTheGiftsListReloadsIt() {
        val main = startToTheMainTabs()
        selectTab(main, "Gifts")
        var gift: MainGiftFragment? = null
        assertTrue(AppDriver.runUntil {
            gift = shownPage(main) as? MainGiftFragment
            (gift?.binding?.mainGiftRecyclerView?.adapter?.itemCount ?: 0) > 0
        })
        val binding = gift!!.binding!!
        val list = binding.mainGiftRecyclerView
        var cleared = false
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                cleared = cleared || list.adapter!!.itemCount == 0
            }
        })

        // A reader's pull on the list, past the trigger distance; the spinner's move into place is a view
        // animation that ends (and calls the listener) as the refresh layout is drawn.
        ShadowView.setUseRealViewAnimations(true)
        try {
            val layout = binding.refreshLayout
            AppDriver.pull(layout, 400f)
            val canvas = Canvas(Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888))
            val drawChild = ViewGroup::class.java.getDeclaredMethod("drawChild", Canvas::class.java, View::class.java, Long::class.javaPrimitiveType).apply { isAccessible = true }

            // The tab's listener clears the list and loads it again; the reload ends the refresh.
            assertTrue(AppDriver.runUntil {
                (0 until layout.childCount).forEach { drawChild.invoke(layout, canvas, layout.getChildAt(it), SystemClock.uptimeMillis()) }
                cleared && !layout.isRefreshing && list.adapter!!.itemCount > 0
            })
        } finally {
            ShadowView.setUseRealViewAnimations(false)
        }
    }

    @Test
    fun theNewReadersWelcomeGiftTickerOpensTheGiftBoxTicketsTab() {
        // The new reader's ticker goes with the first ticker request that Featured, opened anew by a reader who is still new, makes.
        val sheet = openTickerSheet(true)
        assertEquals("Welcome gift", sheet.findViewById<TextView>(R.id.recommendTickerDetailTitleTextView).text.toString())
        AppDriver.touch(sheet.rootView as ViewGroup, sheet.findViewById(R.id.actionButton))
        // Its link opens the main screen's gift box on the tickets tab.
        assertTrue(AppDriver.runUntil { (AppDriver.top() as? MainActivity)?.let { (shownPage(it) as? MainGiftFragment)?.arguments?.getInt("SubPos.id") } == 1 })
    }

    @Test
    fun featuredShowsItsTickerAtTheFirstStart() {
        CommonPref.get().recentSeenTickerIds = null // CommonPref outlives a test: no ticker seen yet
        val main = startToTheMainTabs()
        assertTrue(AppDriver.runUntil { (shownPage(main) as? MainRecommendFragment)?.binding?.recommendTickerButton?.run { isShown && height > 0 } == true })
    }

    @Test
    fun theFeaturedTickerOpensItsSheetAndItsTitlesHome() {
        // Featured, opened anew, asks for its ticker as a reader who is not new.
        val sheet = openTickerSheet(false)
        assertEquals("Iron Courier", sheet.findViewById<TextView>(R.id.recommendTickerDetailTitleTextView).text.toString())
        AppDriver.touch(sheet.rootView as ViewGroup, sheet.findViewById(R.id.actionButton))
        assertTrue(AppDriver.runUntil { AppDriver.top() is HomeActivity })
    }

    /**
     * Starts the main screen with no ticker seen and waits for the start-up ticker of the Special page beside Featured
     * (its answer marks the reader as no longer new; a failed one would hide every page's ticker). Then comes back to
     * Featured from the wait-free page, so that Featured, opened anew, asks for its ticker as a reader who is new or not
     * ([newReader]); touches its ticker button once it shows, and gives its sheet.
     */
    private fun openTickerSheet(newReader: Boolean): View {
        CommonPref.get().recentSeenTickerIds = null // CommonPref outlives a test: no ticker seen yet
        val main = startToTheMainTabs()
        val tabs = homeTabs(main)
        assertTrue(AppDriver.runUntil { tabs.childFragmentManager.fragments.any { it is MainSpecialFragment && it.binding?.specialTickerLayout?.visibility == View.VISIBLE } })
        val button = { page: Fragment? -> (page as? MainRecommendFragment)?.binding?.recommendTickerButton }
        tabs.changeFragment(2)
        assertTrue(AppDriver.runUntil { (shownPage(main) as? MainGidamooFragment)?.view != null })
        CommonPref.get().isTickerFirstShow = newReader
        tabs.changeFragment(0)
        assertTrue(AppDriver.runUntil { button(shownPage(main))?.run { isShown && height > 0 } == true })
        // The ticker button places its hit area as it draws, as a device's frame does.
        main.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        AppDriver.touch(main.window.decorView as ViewGroup, button(shownPage(main))!!)
        var sheet: View? = null
        assertTrue(AppDriver.runUntil { sheet = (shownPage(main)?.childFragmentManager?.findFragmentByTag("TickerBottomSheetDialogFragment") as? DialogFragment)?.view; sheet != null })
        return sheet!!
    }

    /** The start-up popup of [tag] that the main screen shows, once its view is up. */
    private fun shownPopup(tag: String): Fragment? =
        ((AppDriver.top() as? MainActivity)?.supportFragmentManager?.findFragmentByTag(MainContentFragment.TAG) as? MainContentFragment)
            ?.childFragmentManager?.findFragmentByTag(tag)?.takeIf { it.isResumed && it.view != null }

    @Test
    fun theNoticesOkIsFollowedByTheEventPopupUntilItIsNotWanted() {
        for (start in 1..3) {
            CommonPref.get().onboardingShow = true
            AppDriver.launch(WebtoonActivity::class.java, WebtoonActivity.newIntent(AppDriver.appContext()))
            assertTrue(AppDriver.runUntil { shownPopup(MainPopupNoticeDialogFragment.TAG) != null })
            AppDriver.tap(shownPopup(MainPopupNoticeDialogFragment.TAG)!!.requireView().findViewById(R.id.confirmButton))
            if (start < 3) {
                // The stand-in's event popup opens once the notice has gone.
                assertTrue(AppDriver.runUntil { shownPopup(MainPopupNoticeDialogFragment.TAG) == null && shownPopup(MainPopupEventDialogFragment.TAG) != null })
            }
            if (start == 1) {
                // Once the sheet has expanded, a tap on the dim beside the card cancels the popup; it shows again at the next start.
                val popup = shownPopup(MainPopupEventDialogFragment.TAG) as MainPopupEventDialogFragment
                assertTrue(AppDriver.runUntil { popup.isCancelable })
                AppDriver.touch(popup.dialog!!.window!!.decorView, 10f, 10f)
                assertTrue(AppDriver.runUntil { shownPopup(MainPopupEventDialogFragment.TAG) == null })
                AppDriver.finishAll()
            } else if (start == 2) {
                // "Don't show again" closes it.
                AppDriver.tap(shownPopup(MainPopupEventDialogFragment.TAG)!!.requireView().findViewById(R.id.showAgain))
                assertTrue(AppDriver.runUntil { shownPopup(MainPopupEventDialogFragment.TAG) == null })
                AppDriver.finishAll()
            } else {
                assertFalse(AppDriver.runUntil(3) { shownPopup(MainPopupEventDialogFragment.TAG) != null })
            }
        }
    }
}
