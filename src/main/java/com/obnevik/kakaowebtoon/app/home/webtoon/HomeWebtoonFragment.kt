/*
 * Shows one webtoon's home screen: a collapsible header with a character image or video, title
 * texts, badges and a ticket progress bar, above a bottom tab pager and a go-to-viewer button.
 * Loading starts in onViewStateRestored, and render() handles each resulting state, often by
 * sending the next intent, so webtoon info leads to history, then to pager setup and gift checks.
 * Two things drive the header's look and share the same views: app bar scrolling fades a fixed
 * group of views, and the enter animation steps animateHeaderContent from 0 to 1. The
 * enterAnimationStart flag ties them together, pausing scroll fades, clip listeners, the viewer
 * button and video playback while the animation runs. Ticket purchases, pass checks, helix gift
 * popups and login results arrive as states or EventBus events and update the header or open
 * dialogs.
 */
package com.obnevik.kakaowebtoon.app.home.webtoon

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.animation.addListener
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.jalvania.kakaowebtoon.databinding.HomeWebtoonFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeViewControlListener
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.app.home.TicketPurchaseActivity
import com.obnevik.kakaowebtoon.app.home.more.HomeMoreFragment
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketHistoryActivity
import com.obnevik.kakaowebtoon.app.home.webtoon.HomeBottomPagerAdapter.HomeBottomTab
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.login.VerificationDialogFragment
import com.obnevik.kakaowebtoon.app.pass.PassRenderer
import com.obnevik.kakaowebtoon.app.pass.observePassViewState
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetCenterDialogFragment
import com.obnevik.kakaowebtoon.app.popup.HomeHelixBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.BadgeUtils
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.app.viewer.ViewerActivity
import com.obnevik.kakaowebtoon.customview.layout.BadgeListView
import com.obnevik.kakaowebtoon.customview.widget.SideBySideView
import com.obnevik.kakaowebtoon.customview.widget.subtab.WebtoonTabLayout
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastColorType
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.constants.ErrorConstants
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.download.WebtoonDownloadManager
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.pass.PassIntent
import com.obnevik.kakaowebtoon.framework.pass.PassModel
import com.obnevik.kakaowebtoon.framework.pass.PassViewModel
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState.UiState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.EnterType
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.toYN
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.LinkedList
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The overriding members below, such as contentTitle, bgColor, isBottomExpand, expandAppBar and
 * setHomeBottomMenuData, implement HomeWebtoonViewControlListener and are exposed through it.
 */
class HomeWebtoonFragment : BaseFlowViewModelFragment<HomeWebtoonViewData, HomeWebtoonViewModel, HomeWebtoonFragmentBinding>(),
    HomeWebtoonViewControlListener {
    companion object {
        const val TAG = "HomeWebtoonFragment"
        const val DEBUG = false

        /**
         * The three argument keys must match the ones onCreate reads. helixId may be null, but a
         * null contentId makes onCreate throw.
         */
        fun newInstance(
            contentId: String,
            useEnterTransition: Boolean,
            helixId: String?):HomeWebtoonFragment {
            val fragment = HomeWebtoonFragment()
            val bundle = Bundle()
            bundle.putString("key.webtoon.id", contentId)
            bundle.putBoolean("key.use.enter.transition", useEnterTransition)
            bundle.putString("key.helix.id", helixId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResId(): Int = com.jalvania.kakaowebtoon.R.layout.home_webtoon_fragment

    override fun initViewModel(): HomeWebtoonViewModel {
        // getViewModel from Koin is marked deprecated, so the warning is suppressed for this
        // single resolution.
        @Suppress("DEPRECATION")
        return getViewModel()
    }

    /**
     * Set in updateWebtoonInfo and read through contentThumbnailUrl. It stays null until the first
     * webtoon info arrives.
     */
    private var contentImgUrl: String? = null
    /**
     * Set together with contentImgUrl and read through contentTitleImageUrl. It is also null
     * before any info has loaded.
     */
    private var titleImgUrl: String? = null
    override var contentTitle: String? = null
        private set
    override var contentSeoId: String? = null
        private set
    private var useEnterTransition = false
    /**
     * Becomes true at the end of the first updateWebtoonInfo and is saved in the instance state.
     * While true, later info updates show the header at once instead of animating it.
     */
    private var isDataLoaded = false
    /**
     * True for a fresh view. It becomes false after a state restore or once setBottomViewPager has
     * built the adapter, and visibleToUser only refreshes ticket and gift data when it is false.
     */
    private var isFirstStart = true
    /**
     * Copied from the parent controller in onViewCreated. updateWebtoonInfo runs the enter
     * animation only when this equals contentId.
     */
    private var enterContentId: String = "invalid id"
    var contentId: String = "invalid id"
        private set
    /**
     * Full slide distance for the header texts. At offset 0, genre, counts and tabs sit 40dp low,
     * artist 30dp low and title 20dp low, and all three reach 0 at offset 1.
     */
    private val textTransY = 40f.dpToPxFloat()
    /**
     * Reused on every animation frame and layout pass instead of a new Rect per call. Only the
     * badge list writes to it.
     */
    private val badgeClipRect = Rect()
    /**
     * Written both by the ticket text and by the progress bar just before each sets its clip
     * bounds.
     */
    private val ticketClipRect = Rect()

    private var bottomTabPagerAdapter: HomeBottomPagerAdapter? = null

    override var bgColor: Int = Color.BLACK
        private set
    /**
     * Starts true and is overwritten from webtoon info on every info state. Missing info counts as
     * not selling.
     */
    private var isSelling: Boolean = true
    private var initialBottomTabOrdinal: Int = 0

    /**
     * Assigned in onViewCreated before the offset listener that iterates it is registered, so the
     * listener never sees it uninitialised.
     */
    private lateinit var headerChangeAlphaGroup: Array<View>
    private val headerScrollInterpolator = LinearInterpolator()
    private val enterAnimationInterpolator = DecelerateInterpolator()

    /**
     * True from startEnterAnimation until the animator ends. While true, scroll-driven alpha is
     * skipped, measured-size clips are not applied, the viewer button waits 300ms, and character
     * video playback is deferred.
     */
    private var enterAnimationStart = false
    /**
     * Set by setBottomViewPager from the loaded state. It picks the tab string array, the gift dot
     * index, the viewer button wording and the visibility of the viewer subtitle.
     */
    private var mIsFirstPreview: Boolean = true

    private var helixId: String? = null
    /**
     * First-in, first-out queue of free-ticket gifts. Each dialog polls one entry, and closing
     * that dialog shows the next until the queue is empty.
     */
    private val pendingHelixPopupData = LinkedList<HomeWebtoonViewData.HelixGiftTicketInfo>()
    /**
     * True only while the adult-login popup is the last login prompt. The normal login popup and a
     * login cancel event both reset it to false.
     */
    var needAdultLogin: Boolean = false
        private set

    // 본 시리즈 탭 클릭 이벤트
    private var isClickEvent: Boolean = false
    /**
     * Page index before the latest selection. Swipe logs use it as the page name. The isClickEvent
     * flag above skips the swipe log when a tab click has already logged the change.
     */
    private var prevTabPosition: Int = 0

    /**
     * Holds a video URL that arrived while the fragment was hidden or animating. The enter
     * animation's end handler replays it when the pager is on page 0 or 1.
     */
    private var pendingPlayCharacterVideoUrl: String? = null

    /**
     * True once a non-empty episode id has been bound. While false, showGoViewerButton and
     * hideGoViewerButton both return without touching the button.
     */
    private var isExistBottomMenuData = false

    /**
     * Null when the parent fragment does not implement the listener. Every call through it then
     * silently does nothing.
     */
    private val homeViewController: HomeViewControlListener?
        get() = parentFragment as? HomeViewControlListener

    /**
     * Maps a pager position to a log page name through the adapter. The default argument reads the
     * current page. The result is an empty string when the adapter is null or the tab has no
     * entry, for example before the pager is built.
     */
    private fun getBottomTabEventPageName(position: Int = currentViewPagerItem): String {
        return when (bottomTabPagerAdapter?.convertToTab(position)) {
            HomeBottomTab.FIRST_PREVIEW -> "content_preview_first"
            HomeBottomTab.EPISODE -> "content_episode"
            HomeBottomTab.INFO -> "content_info"
            HomeBottomTab.TICKET -> "content_ticket"
            HomeBottomTab.COMMENT_LIST -> "content_comments"
            else -> ""
        }
    }

    /**
     * Same mapping as above, but to tab ids for the tabId log field, with the same empty-string
     * fallback.
     */
    private fun getBottomTabEventTabId(position: Int): String {
        return when (bottomTabPagerAdapter?.convertToTab(position)) {
            HomeBottomTab.FIRST_PREVIEW -> "first_tab"
            HomeBottomTab.EPISODE -> "episode_tab"
            HomeBottomTab.INFO -> "info_tab"
            HomeBottomTab.TICKET -> "ticket_tab"
            HomeBottomTab.COMMENT_LIST -> "comments_tab"
            else -> ""
        }
    }

    /**
     * The first-preview layout uses a separate string array. Its entry count has to match the tabs
     * the adapter creates for that mode, because both lists are handed to the same tab layout.
     */
    private fun getBottomTabList(isFirstPreview: Boolean): List<String> {
        return resources.getStringArray(
            if (isFirstPreview) R.array.home_bottom_first_tab_entry
            else R.array.home_bottom_tab_entry
        ).toList()
    }

    /**
     * Falls back to 0 when the view binding is gone, so callers treat a destroyed view as being on
     * the first page.
     */
    private val currentViewPagerItem: Int
        get() {
            return binding?.bottomViewPager?.currentItem
                ?: 0
        }

    /**
     * Updated by the app bar offset listener and true only when the bar is scrolled by its full
     * range. animateHeaderContent and playCharacterVideo both return early while it is true.
     */
    override var isBottomExpand: Boolean = false
        private set

    private val isStopSale: Boolean
        get() {
            return !isSelling
        }

    override val isFirstPreview: Boolean
        get() {
            return mIsFirstPreview
        }

    /**
     * Resolved lazily by Koin. Its states are observed with passCallback in onViewCreated.
     */
    private val passViewModel: PassViewModel by viewModel()

    /**
     * Turns pass view-state callbacks into follow-up pass intents, confirmation dialogs or the
     * viewer screen, and is bound to the view lifecycle in onViewCreated.
     */
    private val passCallback = object : PassRenderer.SimplePassCallBack(this) {
        override fun loadDataForPass(passRequestData: PassModel.PassRequestData) {
            passViewModel.sendIntent(PassIntent.DataLoadAfterUseTicket(passRequestData))
        }

        override fun showAllowMobileNetworkDialog(episodeId: Long, action: PassAction?) {
            action ?: return

            // A contentId that is not a number ends the callback silently, so no dialog is shown.
            val seriesId = contentId.toLongOrNull() ?: return
            // Only a confirmation resends the viewer check. A decline does nothing further.
            val callback = { confirm: Boolean ->
                if (confirm) passViewModel.sendIntent(PassIntent.CheckForViewer(action, seriesId, episodeId))
            }

            showConfirmDialog(
                getString(R.string.contenthome_wifi_popup), null, false, callback
            )
        }

        override fun showViewer(resultData: PassModel.PassResultData, toastMessage: String?) {
            // The toast is skipped for a null or empty message, but the viewer still opens.
            if (!toastMessage.isNullOrEmpty()) {
                CustomToastView.showAtMiddle(context, toastMessage, CustomToastColorType.BLACK_BG)
            }
            ViewerActivity.startActivity(
                this@HomeWebtoonFragment,
                resultData.episodeInfo.episodeId.toString(),
                false
            )
        }

        // After a successful adult check, the viewer check is re-run as an episode click for the
        // same content and episode ids.
        override fun adultVerificationDone(contentId: Long, episodeId: Long) {
            passViewModel.sendIntent(PassIntent.CheckForViewer(PassAction.HomeEpisodeClick(), contentId, episodeId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, contentId keeps its initial text. With arguments but no id, creation
        // fails with WebtoonException.
        arguments?.let {
            contentId = it.getString("key.webtoon.id") ?: throw WebtoonException("invalid id")
            useEnterTransition = it.getBoolean("key.use.enter.transition")
            helixId = it.getString("key.helix.id")
        }
    }

    /**
     * Decides how the first webtoon info load is requested. A fresh view with the transition sends
     * false when the parent's preload finished and true when it failed, and sends nothing when
     * neither flag is set. A fresh view without the transition sends true. A restored state, or an
     * already loaded instance, sends false.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            isFirstStart = false
            // The key must match the one written in onSaveInstanceState.
            isDataLoaded = savedInstanceState.getBoolean("save.state.data.loaded")
        } else isFirstStart = true

        if (savedInstanceState == null && !isDataLoaded) {
            if (useEnterTransition) {
                if (HomeWebtoonTransitionManager.getInstance().isLoadedHomeData) {
                    vm.sendIntent(HomeWebtoonIntent.LoadWebtoonInfoData(false, contentId))
                } else if (HomeWebtoonTransitionManager.getInstance().isLoadedHomeDataError) {
                    vm.sendIntent(HomeWebtoonIntent.LoadWebtoonInfoData(true, contentId))
                }
            }
            else vm.sendIntent(HomeWebtoonIntent.LoadWebtoonInfoData(true, contentId))
        } else vm.sendIntent(HomeWebtoonIntent.LoadWebtoonInfoData(false, contentId))

        // 웹툰 즐겨찾기 상태 가져오기
        vm.sendIntent(HomeWebtoonIntent.CheckLikeStatus(contentId))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saving this flag stops a recreated view from replaying the enter animation.
        outState.putBoolean("save.state.data.loaded", isDataLoaded)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a fresh view is reset to the start pose: buttons transparent, texts shifted down
        // and clips at zero width.
        if (savedInstanceState == null) animateHeaderContent(0f)
        updateEnterContentId()

        binding?.run {
            // Views whose alpha follows the app bar scroll. The back, like and more buttons are
            // left out, so they stay visible while collapsing.
            headerChangeAlphaGroup = arrayOf(
                characterView,
                progressLine,
                badgeTextListView,
                ticketDescProgress,
                ticketDescTextView,
                titleTextView,
                artistTextView,
                genreTextView,
                viewCountTextView,
                likeCountTextView
            )
            toolbarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener,
                AppBarLayout.LiftOnScrollListener {
                // Cached on the first callback as the distance from the top bar's bottom to the
                // tab container's top. A value of 0 is measured again on the next callback.
                private var headerHeight = 0

                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    // Exactly zero remaining scroll means fully collapsed. A single pixel short
                    // keeps the flag false.
                    isBottomExpand = abs(verticalOffset) - toolbarLayout.totalScrollRange == 0

                    if (headerHeight == 0) headerHeight = bottomTabContainer.top - topLayout.height

                    if (!enterAnimationStart) {
                        // For example, with headerHeight 400, an offset of -100 gives 0.25 and
                        // alpha 0.75. An offset of -600 gives 1.5, which is clamped to 1, so alpha
                        // is 0.
                        val offset = -(verticalOffset.toFloat() / headerHeight)
                        val handledOffset = min(max(offset, 0f), 1f)
                        // LinearInterpolator returns its input, so headerOffset equals the clamped
                        // value.
                        val headerOffset = headerScrollInterpolator.getInterpolation(handledOffset)

                        headerChangeAlphaGroup.forEach {
                            it.alpha = 1 - headerOffset
                        }

                        // The parent's content gets the same alpha as the header group.
                        homeViewController?.setContentAlpha(1 - headerOffset)
                    }
                }

                override fun onUpdate(progress: Float, state: Int) {
                }
            })

            // The texts and tab bar stay invisible until the enter animation starts or
            // updateWebtoonInfo shows them directly.
            titleTextView.visibility = View.INVISIBLE
            artistTextView.visibility = View.INVISIBLE
            genreTextView.visibility = View.INVISIBLE
            viewCountTextView.visibility = View.INVISIBLE
            likeCountTextView.visibility = View.INVISIBLE
            bottomTabLayout.visibility = View.INVISIBLE

            // Low-memory devices skip this early image. updateWebtoonInfo loads the character
            // image again once info arrives.
            if (!UiUtils.lowMemDevice) {
                homeViewController?.getCharacterImageUrl(contentId)?.let { characterImageUrl ->
                    ImageManager.getInstance().loadImageIntoImageView(
                        characterImageUrl,
                        characterView.imageView,
                        ImageManager.Type.WEBP
                    )
                }
            }
        }

        // Event collectors and click listeners are bound before state observation begins.
        bindEvent()
        bindClick()

        vm.viewState.observe(viewLifecycleOwner, OnViewCreatedRender(this))
        passViewModel.viewState.observePassViewState(viewLifecycleOwner, passCallback)
    }

    override fun onDestroyView() {
        // Clearing the adapter makes the next setBottomViewPager, after the view is recreated,
        // build a new adapter and attach new listeners.
        bottomTabPagerAdapter = null

        binding?.run {
            characterView?.releaseView()
        }
        super.onDestroyView()
    }

    /**
     * Ignores a null state and a destroyed binding. Several branches return from the whole method
     * when a state belongs to another content id or lacks its data.
     */
    fun render(state: HomeWebtoonViewState?) {
        state ?: return

        val binding = binding ?: return

        when (state.uiState) {
            // Starts the chain that builds the bottom area: info, then local history, then either
            // the history branches below or a server first-history check, and finally the pager
            // and the viewer button.
            UiState.UI_DATA_CHANGED_WEBTOON_INFO -> {
                // Must come before updateWebtoonInfo, which reads isStopSale to hide the like
                // button.
                isSelling = state.webtoonInfo?.isSelling ?: false
                updateWebtoonInfo(state.webtoonInfo)
                vm.sendIntent(HomeWebtoonIntent.LoadLocalHistoryData(contentId))
            }
            UiState.UI_DATA_REFRESH_WEBTOON_INFO -> {
                isSelling = state.webtoonInfo?.isSelling ?: false
                // A refresh updates the header without animation and does not reload history, so
                // the pager keeps its current setup.
                updateWebtoonInfo(state.webtoonInfo, false)
            }
            UiState.UI_AVAILABLE_GIFT -> {
                // A result for a different content id ends render, so a stale gift response cannot
                // set this screen's dot.
                if (contentId != state.contentId) {
                    // 다른 컨텐츠인 경우 무시
                    return
                }
                updateGiftTicketTabDotFlag(state.hasGift)
            }
            UiState.UI_AVAILABLE_GIFT_FAIL -> {
                if (contentId != state.contentId) {
                    // 다른 컨텐츠인 경우 무시
                    return
                }
                updateGiftTicketTabDotFlag(false)
            }

            UiState.UI_LOAD_WEBTOON_INFO_COMPLETE -> {
                // helixId may be null here. It becomes null after the last queued gift dialog is
                // dismissed.
                vm.sendIntent(HomeWebtoonIntent.ReceiveHelixGift(contentId, helixId))
            }
            UiState.UI_PLAY_CHARACTER_VIDEO -> {
                playCharacterVideo(state.webtoonInfo?.characterVideoUrl)
            }

            UiState.UI_DATA_LOAD_WEBTOON_INFO_FAILURE -> {
                // Unavailable or prohibited content shows a popup that leaves the screen. Any
                // other error, including a null error type, offers a server-error popup whose
                // callback retries the load with true.
                when (state.errorInfo?.errorType) {
                    ErrorConstants.NOT_AVAILABLE_CONTENT.name -> {
                        PopupHelper.prohibitedSellPopup(childFragmentManager) {
                            onBackPressed()
                        }
                    }
                    ErrorConstants.PROHIBITED_EPISODE.name -> {
                        PopupHelper.prohibitedEpisodePopup(childFragmentManager) {
                            onBackPressed()
                        }
                    }
                    else -> {
                        PopupHelper.serverError(childFragmentManager) {
                            vm.sendIntent(HomeWebtoonIntent.LoadWebtoonInfoData(true, contentId))
                        }
                    }
                }
            }

            UiState.UI_DATA_LOAD_FAILURE -> {
                // A null error type and any error type not listed here produce no feedback at all.
                state.errorInfo?.errorType?.let { errorType ->
                    when (errorType) {
                        ErrorConstants.NOT_AVAILABLE_CONTENT.name -> {
                            PopupHelper.stopSellEpisodePopup(childFragmentManager) {
                                onBackPressed()
                            }
                        }
                        ErrorConstants.PROHIBITED_EPISODE.name -> {
                            PopupHelper.prohibitedEpisodePopup(childFragmentManager) {
                                onBackPressed()
                            }
                        }
                        ErrorConstants.UNDER_AGE_GRADE.name -> {
                            // The confirm callback is empty, so closing the dialog leaves the
                            // screen as it is.
                            PopupHelper.showConfirmDialog(
                                    this@HomeWebtoonFragment,
                                    resources.getString(R.string.login_adult_toast),
                                    null,
                                    false
                            ) {}
                        }
                    }
                }
            }

            UiState.UI_NEED_LOGIN -> {
                // Clearing the flag marks this as an ordinary login prompt, unlike the adult
                // prompt in UI_NEED_LOGIN_ADULT.
                needAdultLogin = false
                LoginPopupDialogFragment.show(
                    childFragmentManager,
                    sectionFrom = "content_home",
                    pageFrom = "content_episode"
                )
            }

            // Both history outcomes build the pager before binding the viewer button.
            // setHomeBottomMenuData depends on mIsFirstPreview and on the adapter, and
            // setBottomViewPager sets both.
            UiState.UI_LOCAL_EXIST_HISTORY_DATA,
            UiState.UI_DATA_CHECKED_FIRST_HISTORY -> {
                setBottomViewPager(bgColor, state.isFirstPreview)
                // Missing history data passes null ids, which clears isExistBottomMenuData and
                // leaves the button unbound.
                setHomeBottomMenuData(state.historyData?.episodeId, state.historyData?.episodeTitle)
            }

            UiState.UI_LOCAL_NO_HISTORY_DATA -> {
                // With no local record, the server is asked, and the answer comes back as
                // UI_DATA_CHECKED_FIRST_HISTORY or its failure state.
                vm.sendIntent(HomeWebtoonIntent.CheckFirstHistoryData(contentId))
            }

            UiState.UI_DATA_CHECKED_FIRST_HISTORY_FAILURE -> {
                // On failure the pager is still built, so the tabs appear even though no episode
                // is known.
                setBottomViewPager(bgColor, state.isFirstPreview)
                setHomeBottomMenuData()
            }

            UiState.UI_NO_ADULT -> {
                ToastHelper.adultOnly(context)
            }

            UiState.UI_NEED_VERIFICATION_ADULT -> {
                // A contentId that is not a number is sent as 0. The lambda passed as the fifth
                // argument runs renderVerificationCallback with false, which only shows the
                // adult-only toast.
                VerificationDialogFragment.showVerifyAdultContent(
                    childFragmentManager,
                    contentId.toLongOrNull() ?: 0L,
                    "content_home",
                    "content_home",
                    { renderVerificationCallback(this@HomeWebtoonFragment)(false) }
                ) {
                    // Only an ADULT result reloads the info. Every other identity result shows the
                    // adult-only toast.
                    if (it == LoginManager.IdentityResultType.ADULT) {
                        vm.sendIntent(HomeWebtoonIntent.LoadWebtoonInfoData(true, contentId))
                    } else {
                        ToastHelper.adultOnly(context)
                    }
                }
            }

            UiState.UI_NEED_LOGIN_ADULT -> {
                // Set before showing the popup, so a later LOGIN_CANCEL event can reset it.
                needAdultLogin = true
                LoginPopupDialogFragment.show(
                    childFragmentManager,
                    LoginAction.AdultEpisode
                )
            }

            UiState.UI_DATA_CHANGED_TICKET_INFO -> {
                // A missing ticket info ends render with no change to the header.
                val ticketInfo = state.ticketInfo ?: return

                // Stop-sale content replaces all badges with a single grey text badge.
                val ticketBadgeList = if (isStopSale) listOf(
                    BadgeType.Text(
                        getString(R.string.contenthome_ticketbar_unavailable),
                        R.color.grey_88, R.color.white
                    )
                )
                else ticketInfo.badgeTypeList
                val ticketDesc = ticketInfo.ticketDescDisplayText ?: ""
                // Stop-sale content always shows a full bar at 100. Otherwise the offset comes
                // from the ticket info.
                val ticketOffset = if (isStopSale) 100 else ticketInfo.gidamooProgressOffset

                binding.badgeTextListView.apply {
                    // The badge list may be null or empty. Either case hides the badge view.
                    visibility = if (ticketBadgeList.isNullOrEmpty()) View.GONE else View.VISIBLE
                    setBadgeTypeList(
                        BadgeUtils.convertViewDataToBadgeType(
                            context,
                            ticketBadgeList
                        )
                    )
                    // Registered on every ticket update. It removes itself after the next layout
                    // and then clips the badges to their new measured size.
                    viewTreeObserver.addOnGlobalLayoutListener(afterMeasuredBadge(true, this))
                }

                binding.ticketDescTextView.run {
                    // An empty description hides both the text and the progress bar below.
                    visibility = if (ticketDesc.isEmpty()) View.GONE
                    else View.VISIBLE
                    text = ticketDesc

                    viewTreeObserver.addOnGlobalLayoutListener(
                        afterMeasuredTicketDesc(true, this)
                    )
                }

                binding.ticketDescProgress.run {
                    visibility = if (ticketDesc.isEmpty()) View.GONE
                    else View.VISIBLE
                    // The progress value is applied in the layout listener, not here.
                    // visibleToUser reads it back later to decide whether to reload.
                    viewTreeObserver.addOnGlobalLayoutListener(
                        afterMeasuredProgress(true, this, ticketOffset)
                    )
                }
            }

            UiState.UI_GO_TICKET_HISTORY -> {
                // A zero or negative ticket count produces no dialog.
                if (state.ticketCount > 0) {
                    FragmentUtils.showDialogFragment(
                        CommonBottomSheetCenterDialogFragment.newInstance(
                            resources.getString(R.string.contenthome_stop_sell_refund_popup),
                            null,
                            true,
                            true,
                            null,
                            null,
                            object : ResultReceiver(Handler(Looper.getMainLooper())) {
                                // The handler on the main looper delivers the dialog result on the
                                // main thread, where views and activities may be used.
                                override fun onReceiveResult(
                                    resultCode: Int,
                                    resultData: Bundle?
                                ) {
                                    // Any other result code closes the dialog without opening the
                                    // history.
                                    if (resultCode == Activity.RESULT_OK) {
                                        HomeTicketHistoryActivity.startActivity(
                                            activity,
                                            contentId,
                                            binding.titleTextView.text as? String
                                        )
                                    }
                                }
                            }

                        ),
                        this,
                        "CommonBottomSheetDialogFragment"
                    )
                }
            }

            UiState.UI_GO_TICKET_PURCHASE -> {
                TicketPurchaseActivity.startActivity(
                    activity = activity,
                    contentId = contentId,
                    enterType = EnterType.HOME
                )
            }

            UiState.UI_DATA_CHANGED_LIKE_STATUS -> {
                // The selection is toggled, not read from the state, so each success state must
                // follow exactly one change request. Two in a row return the button to its
                // starting state.
                binding.likeButton.isSelected = !binding.likeButton.isSelected

                // A newly selected favorite opens a notification dialog. A removed one shows a
                // short undo toast instead.
                if (binding.likeButton.isSelected) {
                    FragmentUtils.showDialogFragment(
                        CommonBottomSheetCenterDialogFragment.newInstance(
                            resources.getString(R.string.contenthome_fav_notification_popup_title),
                            resources.getString(R.string.contenthome_fav_notification_popup_content),
                            false,
                            true,
                            null,
                            resources.getString(R.string.common_ok),
                            null
                        ),
                        this,
                        TAG
                    )
                } else {
                    CustomToastView.showAtMiddle(context, resources.getString(R.string.contenthome_fav_undo_toast))
                }
            }

            UiState.UI_DATA_CHANGED_LIKE_FAILURE -> {
                // On failure the selection stays as it was and only a server-error toast appears.
                CustomToastView.showAtMiddle(context, resources.getString(R.string.error_server_popup_request))
            }

            UiState.UI_CHECK_LIKE_STATUS -> {
                if (contentId != state.contentId) {
                    // 다른 컨텐츠인 경우 무시
                    return
                }
                // Unlike the change state above, this sets the selection directly from the server
                // value. A null subscription leaves it untouched.
                state.subscriptionData?.let { data ->
                    binding.likeButton.isSelected = data.subscription
                }
            }

            UiState.UI_DATA_HELIX_GIFT_RECEIVED -> {
                // A state without gift data ends render.
                if (state.helixGiftData == null) return
                state.helixGiftData?.takeIf {
                    it.received
                }?.also {
                    // The queue is cleared before enqueueing, so gifts left over from an earlier
                    // batch are dropped.
                    pendingHelixPopupData.clear()
                    // 강제 전송된 티켓 데이터를 화면에 업데이트
                    vm.sendIntent(HomeWebtoonIntent.LoadTicketInfo(contentId))
                    // 들어온 데이터를 큐잉
                    state.helixGiftData?.freeTicketList?.let { freeList ->
                        freeList.forEach { data ->
                            pendingHelixPopupData.offer(data)
                        }
                    }

                    // A null or empty free-ticket list opens no dialog, but the ticket info reload
                    // has already been sent.
                    if (pendingHelixPopupData.isNotEmpty()) {
                        showReceiveHelixDialog()
                    }
                }
            }

            else -> {
            }
        }
    }

    /**
     * The three afterMeasured listeners are registered with removeListener true, so each removes
     * itself after the first layout pass following an update and clips the view to its full
     * measured size. They yield while the enter animation sets partial clips.
     */
    private fun afterMeasuredBadge(removeListener: Boolean, view: BadgeListView) =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removal happens before the animation check. A listener that fires during the
                // enter animation is therefore gone without clipping, and the final
                // animateHeaderContent(1f) sets the full clip instead.
                if (removeListener) view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (enterAnimationStart) return
                badgeClipRect.set(0, 0, view.measuredWidth, view.measuredHeight)
                view.clipBounds = badgeClipRect
            }
        }

    private fun afterMeasuredTicketDesc(removeListener: Boolean, view: AppCompatTextView) =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (removeListener) view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (enterAnimationStart) return
                ticketClipRect.set(0, 0, view.measuredWidth, view.measuredHeight)
                view.clipBounds = ticketClipRect
            }
        }

    private fun afterMeasuredProgress(removeListener: Boolean, view: ProgressBar, progress: Int) =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (removeListener) view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The progress is set before the animation check, so the value applies even during
                // the enter animation.
                view.progress = progress
                if (enterAnimationStart) return
                ticketClipRect.set(0, 0, view.measuredWidth, view.measuredHeight)
                view.clipBounds = ticketClipRect
            }
        }

    override val contentTitleImageUrl: String?
        get() = titleImgUrl

    override val contentThumbnailUrl: String?
        get() = contentImgUrl

    override fun expandAppBar() {
        // Animates the app bar to fully expanded. The HomeExpandAppBar event also calls this.
        binding?.toolbarLayout?.setExpanded(true, true)
    }

    /**
     * Showing attaches the video view and resets it to its first frame. If the view is ready, it
     * asks for the character video, which comes back as UI_PLAY_CHARACTER_VIDEO and then
     * playCharacterVideo. Hiding turns off playback and detaches the view.
     */
    override fun visibleToUser(isVisible: Boolean) {
        super.visibleToUser(isVisible)

        binding?.run {
            characterView.run {
                if (isVisible) {
                    attachVideoView()
                    changeImageToFirstFrame()
                    if (isInit) vm.sendIntent(HomeWebtoonIntent.LoadCharacterVideo(contentId))
                } else {
                    playable = false
                    releaseView()
                    reset()
                    detachVideoView()
                }
            }
            titleTextView.run {
                // A marquee only scrolls while the TextView is selected. Selection is set in
                // updateWebtoonInfo and in onVideoStarted.
                isHorizontalFadingEdgeEnabled = true
                ellipsize = TextUtils.TruncateAt.MARQUEE
            }
            // After the first start, becoming visible again refreshes tickets and retries the
            // helix gift, for example after returning from the viewer.
            if (isVisible && !isFirstStart) {
                // The reload is skipped when the bar already shows 100, which is true for every
                // stop-sale title.
                if (ticketDescProgress.progress != 100) {
                    vm.sendIntent(HomeWebtoonIntent.LoadTicketInfo(contentId))
                }
                vm.sendIntent(HomeWebtoonIntent.ReceiveHelixGift(contentId, helixId))
            }
        }
    }

    /**
     * The first call creates the adapter, its page listener and its tab click listener. Later
     * calls only update first-preview data and relink the tabs. Both paths end by requesting the
     * gift availability check.
     */
    private fun setBottomViewPager(bgColor: Int, isFirstPreview: Boolean) {
        binding?.run viewPager@ {
            bottomViewPager.run pager@ {
                binding?.bottomTabLayout?.run tab@ {

                    // This must be set before the adapter constructor below, which receives it.
                    mIsFirstPreview = isFirstPreview

                    bottomTabPagerAdapter?.run {
                        // Only reached after the first build. The tabs are cleared of dots and
                        // reloaded with the list that matches the new mode.
                        updateFirstPreviewData(isFirstPreview, this@pager)

                        this@tab.clearDotFlags()
                        this@tab.setTabList(getBottomTabList(isFirstPreview))
                        this@tab.setViewPager(this@pager)
                        controlBottomButton()
                    } ?: kotlin.run {
                        // Created with the current bgColor. Later color changes do not reach an
                        // existing adapter through this call.
                        bottomTabPagerAdapter = HomeBottomPagerAdapter(childFragmentManager, contentId, mIsFirstPreview, bgColor)
                        this@pager.adapter = bottomTabPagerAdapter

                        bottomTabPagerAdapter?.initialize(this@pager, isFirstStart, initialBottomTabOrdinal)
                        // Set after initialize, which receives the previous value, so only the
                        // first build in a fresh view is treated as a first start.
                        isFirstStart = false

                        this@pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                            // For example, a swipe from page 0 to 1 logs the page name of 0 with
                            // the tab id of 1. A tab click on index 2 sets isClickEvent, so this
                            // callback skips the swipe log, clears the flag and records 2.
                            override fun onPageSelected(position: Int) {
                                controlBottomButton()

                                if(!isClickEvent && prevTabPosition != position) {
                                    UserEventLog.event(
                                        "content_home",
                                        getBottomTabEventPageName(prevTabPosition),
                                        "sub_tab",
                                        UserEventMeta(
                                            contentId = contentId,
                                            tabId = getBottomTabEventTabId(position),
                                            extra = "sub_tab",
                                        ),
                                        action = "swipe",
                                    )
                                }
                                // Reset on every selection, so a click that does not change the
                                // page does not suppress the next swipe log.
                                isClickEvent = false
                                prevTabPosition = position
                            }
                        })

                        this@tab.setTabList(getBottomTabList(isFirstPreview))
                        // The page name comes from currentItem at the moment the listener runs.
                        // The tab id comes from the clicked index.
                        this@tab.onTabClickListener = WebtoonTabLayout.OnTabClickListener { index ->

                            isClickEvent = true

                            UserEventLog.event(
                                "content_home",
                                getBottomTabEventPageName(),
                                "sub_tab",
                                UserEventMeta(
                                    contentId = contentId,
                                    tabId = getBottomTabEventTabId(index),
                                    extra = "sub_tab",
                                ),
                                action = "click",
                            )
                        }
                        this@tab.setHomeBottomTabIndicator()
                        this@tab.setViewPager(this@pager)
                    }
                    // Sent on every call, so the gift dot is re-evaluated after each rebuild
                    // through UI_AVAILABLE_GIFT.
                    vm.sendIntent(HomeWebtoonIntent.CheckAvailableGift(contentId))
                }
            }
        }
    }

    private fun controlBottomButton() {
        binding?.run {
            // The subtitle with the last episode title appears only outside first-preview mode.
            goViewerSubTitleTextView.visibility = if (!mIsFirstPreview) View.VISIBLE else View.GONE

            // A null adapter counts as not the first-preview tab, so the button is shown.
            val canHideGoViewerButton = bottomTabPagerAdapter?.isFirstPreviewTab(currentViewPagerItem) == true
            if (canHideGoViewerButton) hideGoViewerButton()
            else showGoViewerButton()
        }
    }

    override fun setHomeBottomMenuData(episodeId: String?, episodeTitle: String?) {
        // Set before the null check, so a null id clears the flag. An empty id also clears it but
        // passes the null check below and still binds the click.
        isExistBottomMenuData = !episodeId.isNullOrEmpty()
        episodeId ?: return
        binding?.run {
            goViewerTitleTextView.text =
                if (mIsFirstPreview) getString(R.string.contenthome_ep_tab_first_episode_button)
                else getString(R.string.contenthome_ep_tab_continue_without_episode_button)
            goViewerSubTitleTextView.text = episodeTitle

            // Each call replaces the click listener, so the last bound episode id wins.
            goViewerButtonLayout.setOnClickListener {
                UserEventLog.event(
                    "content_home",
                    getBottomTabEventPageName(),
                    if (mIsFirstPreview) "read_first_ep" else "read_continue",
                    UserEventMeta(
                        episodeId = episodeId,
                        contentId = contentId,
                    ),
                    action = "click",
                )

                // Both ids must be numeric text. toLong throws NumberFormatException otherwise.
                passViewModel.sendIntent(
                    PassIntent.CheckForViewer(
                        PassAction.HomeEpisodeLink(),
                        contentId.toLong(),
                        episodeId.toLong()
                    )
                )
            }
        }

        // The button is shown unless the current page is the first-preview tab. showGoViewerButton
        // skips views that are already visible.
        if (bottomTabPagerAdapter?.isFirstPreviewTab(currentViewPagerItem) != true) {
            showGoViewerButton()
        }
    }

    fun showEpisodeListView() {
        binding?.bottomViewPager?.run {
            // Falls back to page 0 when there is no adapter. The event is posted either way.
            currentItem = bottomTabPagerAdapter?.convertToPosition(HomeBottomTab.EPISODE) ?: 0
            EventBus.post(KWEvent.HomeEpisodeShowListType(contentId))
        }
    }

    private fun startEnterAnimation() {
        // Set before the reset below, so the scroll listener and the measured-clip listeners leave
        // the header to the animator from the first frame.
        enterAnimationStart = true

        animateHeaderContent(0f)

        binding?.let { binding ->
            val enterValueAnimator = ValueAnimator.ofFloat(0f, 1f)
            enterValueAnimator.addUpdateListener {
                val f = it.animatedValue as Float
                // Buttons and text positions follow the decelerated value, while text alpha and
                // clip reveal follow the linear one. At f = 0.5 the offset is 0.75, so buttons are
                // at alpha 0.75 and genre sits 10dp low, while the badges are fully revealed and
                // the ticket text half revealed.
                animateHeaderContent(enterAnimationInterpolator.getInterpolation(f), f)
            }
            enterValueAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // Forces the final pose. animateHeaderContent still returns early if the app
                    // bar has collapsed meanwhile.
                    animateHeaderContent(1f)

                    enterAnimationStart = false
                    homeViewController?.backgroundColorSetting(bgColor)

                    // Only a video deferred while the pager is on page 0 or 1 starts here.
                    // Otherwise the pending URL stays stored.
                    binding.bottomViewPager.currentItem.let { position ->
                        if (position == 0 || position == 1) playCharacterVideo(pendingPlayCharacterVideoUrl)
                    }

                    val fragmentManager = activity?.supportFragmentManager
                    val splashFragment = fragmentManager?.findFragmentByTag("SplashFragment")
                    if (splashFragment != null) {
                        fragmentManager?.run {
                            // Allowing state loss lets the removal run even if the activity has
                            // already saved its state.
                            beginTransaction()
                                .remove(splashFragment)
                                .commitAllowingStateLoss()
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {
                    // The buttons start hidden, and the texts become visible so that their alpha
                    // and translation can animate.
                    binding.backButton.alpha = 0f
                    binding.likeButton.alpha = 0f
                    binding.moreButton.alpha = 0f
                    binding.titleTextView.visibility = View.VISIBLE
                    binding.artistTextView.visibility = View.VISIBLE
                    binding.genreTextView.visibility = View.VISIBLE
                    binding.viewCountTextView.visibility = View.VISIBLE
                    binding.likeCountTextView.visibility = View.VISIBLE
                    binding.bottomTabLayout.visibility = View.VISIBLE
                }
            })
            enterValueAnimator.interpolator = LinearInterpolator()
            // The animation waits 200ms and then runs 200ms with linear timing. Deceleration is
            // applied by hand in the update listener.
            enterValueAnimator.duration = 200L
            enterValueAnimator.startDelay = 200L

            val imageView = binding.characterView.imageView
            // The listener removes itself, so the animator starts once on the character image's
            // first draw. Returning true lets that frame draw.
            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw() : Boolean {
                    imageView.viewTreeObserver.removeOnPreDrawListener(this)

                    enterValueAnimator.start()
                    return true
                }
            }
            imageView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        }
    }

    /**
     * offset drives button alpha and text translation. enterValue drives text alpha and clip
     * reveal and defaults to offset outside the enter animation. Calls made while the app bar is
     * collapsed change nothing.
     */
    private fun animateHeaderContent(offset: Float, enterValue: Float = offset) {
        if (isBottomExpand) return

        binding?.run {
            backButton.alpha = offset
            likeButton.alpha = offset
            moreButton.alpha = offset

            titleTextView.alpha = enterValue
            titleTextView.translationY = textTransY * 0.5f * (1 - offset)
            artistTextView.alpha = enterValue
            artistTextView.translationY = textTransY * 0.75f * (1 - offset)
            genreTextView.alpha = enterValue
            genreTextView.translationY = textTransY * (1 - offset)
            viewCountTextView.alpha = enterValue
            viewCountTextView.translationY = textTransY * (1 - offset)
            likeCountTextView.alpha = enterValue
            likeCountTextView.translationY = textTransY * (1 - offset)
            bottomTabLayout.alpha = enterValue
            bottomTabLayout.translationY = textTransY * (1 - offset)

            badgeTextListView.let { view ->
                val width = if (enterValue < 0.5f) {
                    enterValue * 2
                } else {
                    1f
                }
                badgeClipRect.set(0, 0, (view.measuredWidth * width).toInt(), view.measuredHeight)
                view.clipBounds = badgeClipRect
                // The alpha is 0 only at exactly zero width, so an empty clip is also fully
                // transparent.
                view.alpha = if (width == 0f) 0f else 1f
            }

            ticketDescTextView.let { view ->
                val width = if (enterValue in 0.25f..0.75f) (enterValue - 0.25f) * 2 else if (enterValue > 0.75f) 1f else 0f
                view.alpha = if (width == 0f) 0f else 1f
                ticketClipRect.set(0, 0, (view.measuredWidth * width).toInt(), view.measuredHeight)
                view.clipBounds = ticketClipRect
            }
            ticketDescProgress.let { view ->
                val width = if (enterValue in 0.25f..0.75f) (enterValue - 0.25f) * 2 else if (enterValue > 0.75f) 1f else 0f

                view.alpha = if (width == 0f) 0f else 1f
                ticketClipRect.set(0, 0, (view.measuredWidth * width).toInt(), view.measuredHeight)
                view.clipBounds = ticketClipRect
            }
        }
    }

    private fun showReceiveHelixDialog() {
        // An empty queue gives a null entry, and the dialog then opens with an empty ticket id, a
        // count of 0 and an empty expiry.
        val freeTicketData = pendingHelixPopupData.poll()
        val ticketId = freeTicketData?.ticketId ?: ""
        val ticketCount = freeTicketData?.ticketCount ?: 0
        // The count selects the plural form and is also inserted into the text.
        val ticketCountStr = resources.getQuantityString(
            R.plurals.contenthome_gift_rental_popup,
            ticketCount,
            ticketCount
        )
        val expireTime = freeTicketData?.expireDateTime ?: ""

        FragmentUtils.showDialogFragment(
            HomeHelixBottomSheetDialogFragment.newInstance(
                contentId,
                helixId,
                ticketId,
                contentTitle,
                ticketCountStr,
                expireTime,
                object : ResultReceiver(Handler(Looper.getMainLooper())) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        // Only a cancel result advances the queue. Other result codes leave the
                        // remaining gifts queued without showing them.
                        if (resultCode == Activity.RESULT_CANCELED) {
                            if (pendingHelixPopupData.isNotEmpty()) {
                                showReceiveHelixDialog()
                            } else {
                                // Clearing helixId after the last gift makes later
                                // ReceiveHelixGift requests carry null.
                                helixId = null
                            }
                        }
                    }
                })
                .also { fragment ->
                    fragment.onCancelCallback = {
                        if (pendingHelixPopupData.isNotEmpty()) {
                            showReceiveHelixDialog()
                        } else {
                            helixId = null
                        }
                    }
                },
            this,
            HomeWebtoonFragment::class.java.simpleName
        )
    }

    private fun showGoViewerButton() {
        // No-op without bound episode data or on stop-sale content. The view must also be hidden
        // for anything to happen.
        if (!isExistBottomMenuData || isStopSale) return

        binding?.goViewerButtonLayout?.let { view ->
            if (view.visibility != View.VISIBLE) {
                // Runs in a coroutine so the 300ms wait during the enter animation does not block
                // the main thread.
                launch {
                    if (enterAnimationStart) {
                        delay(300L)
                    }
                    val translation = 60f.dpToPxFloat()
                    // The button slides up from 60dp below to its place over 300ms and becomes
                    // visible as the animation starts.
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        addUpdateListener { animation ->
                            view.translationY = translation * (animation.animatedValue as Float)
                        }
                        addListener(onStart = {
                            view.translationY = translation
                            view.visibility = View.VISIBLE
                        })

                        interpolator = DecelerateInterpolator()
                        duration = 300L
                        start()
                    }
                }
            }
        }
    }

    private fun hideGoViewerButton() {
        // Same guards as showGoViewerButton, but there is no visibility check, so a hidden button
        // slides again before being set to GONE.
        if (!isExistBottomMenuData || isStopSale) return

        binding?.goViewerButtonLayout?.let { view ->
            val translation = 60f.dpToPxFloat()
            with(ValueAnimator.ofFloat(0f, 1f)) {
                addUpdateListener { animation ->
                    view.translationY = translation * (animation.animatedValue as Float)
                }
                addListener(onEnd = {
                    view.visibility = View.GONE
                })

                interpolator = DecelerateInterpolator()
                duration = 300L
                start()
            }
        }
    }

    private fun updateEnterContentId() {
        // Without a parent controller, enterContentId keeps its initial value.
        homeViewController?.let { vc ->
            enterContentId = vc.enterContentId
        }
    }

    fun updateGiftTicketTabDotFlag(enabled: Boolean, isForce: Boolean = true) {
        // The dot goes at tab index 3 in first-preview mode and index 2 otherwise. isForce is
        // passed through to the tab layout unchanged.
        binding?.bottomTabLayout?.updateDotFlags(if (mIsFirstPreview) 3 else 2, enabled, isForce)
    }

    /**
     * needAnimate is compared with == true, so a null counts as false. isDataLoaded becomes true
     * at the end, so every later call shows the header without animation.
     */
    private fun updateWebtoonInfo(webtoonInfo: HomeWebtoonViewData.WebtoonInfo?, needAnimate: Boolean? = true) {
        webtoonInfo ?: return
        binding?.let { binding ->
            binding.likeButton.visibility = if (isStopSale) View.GONE else View.VISIBLE

            // 공통 컬러
            bgColor = webtoonInfo.backgroundColor
            contentImgUrl = webtoonInfo.characterImageBUrl
            titleImgUrl = webtoonInfo.titleImageBUrl

            contentTitle = webtoonInfo.webtoonTitle
            contentSeoId = webtoonInfo.seoId

            with(binding.topLayout) {
                setBackgroundColor(resources.getColorFromId(R.color.alpha_0))
            }

            // A top-to-bottom gradient from transparent, through bgColor's RGB at alpha 150, to
            // bgColor itself. For example, 0xFF336699 gives a middle stop of argb(150, 0x33, 0x66,
            // 0x99).
            intArrayOf(
                Color.TRANSPARENT,
                Color.argb(150, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor)),
                bgColor
            ).run {
                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, this)
            }.also { drawable ->
                binding.titleGradientView.background = drawable
            }

            binding.bottomTabContainer.setBackgroundColor(bgColor)
            binding.bottomViewPager.setBackgroundColor(bgColor)

            binding.characterView.run characterView@ {
                // Video mode needs a non-empty URL and a device that is not low on memory.
                // Otherwise the static image is loaded and the title marquee starts at once if the
                // fragment is visible.
                if (!webtoonInfo.characterVideoUrl.isNullOrEmpty() && !UiUtils.lowMemDevice) {
                    keepEndState = true
                    videoControlListener = object : SideBySideView.VideoControlListener {
                        override fun onVideoPreStart() {}
                        override fun onVideoEnded() {}
                        override fun onVideoStopped() {}

                        override fun onVideoStarted() {
                            // The title marquee starts with the video, but only while the fragment
                            // is visible.
                            binding.titleTextView.isSelected = isVisibleToUser
                        }

                        // The view reports no playback error, so nothing calls this fallback yet.
                        fun onVideoError() {
                            ImageManager.getInstance().loadImageIntoImageView(
                                webtoonInfo.characterImageUrl,
                                this@characterView.imageView,
                                ImageManager.Type.WEBP
                            )
                        }
                    }
                    initVideo()
                } else {
                    videoControlListener = null
                    ImageManager.getInstance().loadImageIntoImageView(
                        webtoonInfo.characterImageUrl,
                        imageView,
                        ImageManager.Type.WEBP
                    )
                    binding.titleTextView.isSelected = isVisibleToUser
                }
                // Runs in both modes, after either the video setup or the image load.
                initView()
            }

            binding.run {
                titleTextView.text = webtoonInfo.webtoonTitle
                artistTextView.text = webtoonInfo.artistName
                genreTextView.text = webtoonInfo.genre
                viewCountTextView.text = webtoonInfo.viewCount
                likeCountTextView.text = webtoonInfo.likeCount
                // The parent receives the background image and color on every info update,
                // animated or not.
                homeViewController?.backgroundSetting(webtoonInfo.backgroundImageUrl, bgColor)

                // The animation plays only for the title the user entered from, when animation is
                // allowed and on the first load. Refreshes and restored views take the else
                // branch.
                if (enterContentId == contentId && needAnimate == true && !isDataLoaded) {
                    startEnterAnimation()
                }
                else {
                    titleTextView.visibility = View.VISIBLE
                    artistTextView.visibility = View.VISIBLE
                    genreTextView.visibility = View.VISIBLE
                    viewCountTextView.visibility = View.VISIBLE
                    likeCountTextView.visibility = View.VISIBLE
                    bottomTabLayout.visibility = View.VISIBLE

                    // Skips the animator and sets the final pose in one step.
                    animateHeaderContent(1f)
                }
            }

            isDataLoaded = true
        }
    }

    private fun playCharacterVideo(characterVideoUrl: String?) {
        // A null or empty URL is ignored and also leaves any earlier pending URL in place.
        if (characterVideoUrl.isNullOrEmpty()) return
        run {
            // A hidden or animating fragment stores the URL for the enter animation's end handler.
            // The return leaves the whole method, because run is inline.
            if (!isVisibleToUser || enterAnimationStart) {
                pendingPlayCharacterVideoUrl = characterVideoUrl
                return
            }

            pendingPlayCharacterVideoUrl = null
            // The pending URL has already been cleared, so a call made while collapsed drops the
            // video.
            if (isBottomExpand) return
            binding?.run {
                characterView.run characterView@ {
                    // A view that is not initialised drops the request. Unlike the hidden case,
                    // nothing is stored.
                    if (!isInit) return

                    playable = true

                    // 영상 다운로드 후 재생
                    WebtoonDownloadManager.getInstance().requestDownload(characterVideoUrl) { filePath, exception ->
                        if (exception != null) return@requestDownload

                        this@characterView.playVideo(filePath)
                    }
                }
            }
        }
    }

    /**
     * Returns a callback for the verification dialog. true reloads the info with the given
     * fragment's id, and false only shows the adult-only toast.
     */
    private fun renderVerificationCallback(fragment: HomeWebtoonFragment): (Boolean) -> Unit = {
        if (it) {
            vm.sendIntent(HomeWebtoonIntent.LoadWebtoonInfoData(true, fragment.contentId))
        } else {
            ToastHelper.adultOnly(fragment.context)
        }
    }

    private fun bindEvent() {
        // All collectors run in the view lifecycle scope, so they stop when the view is destroyed
        // and are bound again in the next onViewCreated.
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        EventBus.events.filterIsInstance<KWEvent.LoginResult>().onEach { event ->
            when (event.type) {
                LoginResultEventType.LOGIN_SUCCESS,
                LoginResultEventType.LOGOUT_SUCCESS -> {
                    // Both login and logout reload the info and re-read the favorite state,
                    // because both can change with the account.
                    vm.sendIntent(HomeWebtoonIntent.LoadWebtoonInfoData(true, contentId))
                    vm.sendIntent(HomeWebtoonIntent.CheckLikeStatus(contentId))
                }
                LoginResultEventType.LOGIN_CANCEL -> {
                    // A cancelled login only clears the adult flag. Other result types are ignored
                    // here.
                    needAdultLogin = false
                }
                else -> {
                }
            }
        }.launchIn(lifecycleScope)

        EventBus.events.filterIsInstance<KWEvent.TicketPurchaseResult>().onEach {
            // Any completed ticket purchase reloads the ticket info, which redraws the badges and
            // the progress bar.
            vm.sendIntent(HomeWebtoonIntent.LoadTicketInfo(contentId))
        }.launchIn(lifecycleScope)

        EventBus.events.filterIsInstance<KWEvent.HomeSubscriptionChanged>().onEach {
            vm.sendIntent(HomeWebtoonIntent.CheckLikeStatus(contentId))
        }.launchIn(lifecycleScope)

        EventBus.events.filterIsInstance<KWEvent.HomeGiftTicketReceived>().onEach {
            // A received gift clears the tab dot, using the same index rule as
            // updateGiftTicketTabDotFlag.
            updateGiftTicketTabDotFlag(false)
        }.launchIn(lifecycleScope)

        EventBus.events.filterIsInstance<KWEvent.HomeExpandAppBar>().onEach {
            expandAppBar()
        }.launchIn(lifecycleScope)

        EventBus.events.filterIsInstance<KWEvent.HomeRefreshWebtoonInfo>().onEach {
            // Refreshes are sent with false, the same flag a restored view uses.
            vm.sendIntent(HomeWebtoonIntent.LoadWebtoonInfoData(false, contentId))
        }.launchIn(lifecycleScope)

        val loginResultHandler = LoginResultEventHandler(null, this)
        // Each emission is cast to the type the handler expects, so any other event type reaching
        // this collector would throw ClassCastException.
        LoginResultFlowFilter(EventBus.events).onEach { loginResultHandler.handle(it as KWEvent.LoginResultEvent) }
            .launchIn(lifecycleScope)

        val giftTicketReceiver = GiftTicketReceiveEventReceiver(null, this)
        GiftTicketReceiveFlowFilter(EventBus.events).onEach { giftTicketReceiver.onEvent(it) }.launchIn(lifecycleScope)

        EventBus.events.bindEventTicketPurchasedSuccess().onEach {
            bindEventTicketTicketCount(it as KWEvent.RefreshTicketCountEvent, null)
        }.launchIn(lifecycleScope)

        val ticketCancelReceiver = TicketCancelEventReceiver(null, this)
        EventBus.events.bindEventTicketPurchasedCancel().onEach { ticketCancelReceiver.onEvent(it) }.launchIn(lifecycleScope)

        val episodeListRefreshHandler = HomeEpisodeListRefreshHandler(null, this)
        HomeEpisodeListRefreshEventFlow(EventBus.events).onEach {
            episodeListRefreshHandler.handle(it as KWEvent.HomeEpisodeListRefresh)
        }.launchIn(lifecycleScope)

        // Home data preloaded during the enter transition: a failed preload loads again here, a
        // finished one for this title is read from the cache.
        HomeDataLoadEventFlow(EventBus.events).onEach { bindEventHomeDataLoad(it as KWEvent.HomeDataLoad, null) }
            .launchIn(lifecycleScope)
    }

    private fun bindClick() {
        // Every click listener returns early on a repeated tap, so a double tap acts only once.
        binding?.let { binding ->
            binding.backButton.setOnClickListener {
                if (UiUtils.checkDoubleClick()) {
                    return@setOnClickListener
                }

                UserEventLog.event(
                    "content_home",
                    "content_home",
                    "back",
                    UserEventMeta(
                        contentId = contentId,
                        extra = "header",
                    ),
                    action = "click",
                )

                onBackPressed()
            }
            binding.likeButton.setOnClickListener {
                if (UiUtils.checkDoubleClick()) {
                    return@setOnClickListener
                }

                UserEventLog.event(
                    "content_home",
                    "content_home",
                    "content_favorite",
                    UserEventMeta(
                        contentId = contentId,
                        isFavorite = (!it.isSelected).toYN(),
                        extra = "header",
                    ),
                    action = "click",
                )

                vm.sendIntent(HomeWebtoonIntent.ChangeLikeStatus(contentId, !it.isSelected))
            }
            binding.moreButton.setOnClickListener {
                if (UiUtils.checkDoubleClick()) {
                    return@setOnClickListener
                }
                // Stop-sale content opens the menu with authorization required.
                val needAuthorized = isStopSale
                // The menu opens only once the title and SEO id have loaded. Until then, taps do
                // nothing.
                contentTitle?.let { title ->
                    contentSeoId?.let { seoId ->
                        binding.backButton.alpha = 0f
                        binding.likeButton.alpha = 0f
                        binding.moreButton.alpha = 0f

                        val dialogFragment = HomeMoreFragment.newInstance(
                            contentId,
                            title,
                            seoId,
                            needAuthorized,
                            getBottomTabEventPageName(),
                            object : ResultReceiver(Handler(Looper.getMainLooper())) {
                                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                                    binding.backButton.alpha = 1f
                                    binding.likeButton.alpha = 1f
                                    binding.moreButton.alpha = 1f
                                }
                            }
                        )

                        UserEventLog.event(
                            "content_home",
                            "content_home",
                            "more",
                            UserEventMeta(
                                contentId = contentId,
                                extra = "header",
                            ),
                            action = "click",
                        )

                        FragmentUtils.showDialogFragment(
                            dialogFragment,
                            this,
                            HomeWebtoonFragment::class.java.simpleName
                        )
                    }
                }
            }
            binding.ticketDescTextView.setOnClickListener {
                if (UiUtils.checkDoubleClick()) {
                    return@setOnClickListener
                }
                UserEventLog.event(
                    "content_home",
                    "content_home",
                    "ticket_purchase",
                    UserEventMeta(
                        contentId = contentId,
                    )
                )

                if (isStopSale) {
                    // For stop-sale content the ticket count comes from the displayed text with
                    // everything except digits removed. For example, "Refund 3" becomes
                    // 3.
                    val text = (it as AppCompatTextView).text.toString()
                    val count = text
                        .replace(Regex("[^\\d]"), "")
                        .toIntOrNull() ?: return@setOnClickListener

                    // The login check leads to UI_GO_TICKET_HISTORY, which opens the refund dialog
                    // only for a positive count.
                    vm.sendIntent(HomeWebtoonIntent.CheckLoginForTicketHistory(count))
                }
                else {
                    // For titles still on sale, the tap leads to the purchase screen through
                    // UI_GO_TICKET_PURCHASE.
                    vm.sendIntent(HomeWebtoonIntent.CheckLoginForTicketPurchase)
                }
            }
        }
    }
}
