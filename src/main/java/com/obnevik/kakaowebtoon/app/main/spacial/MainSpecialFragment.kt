/*
 * Shows a looping list of special cards and a ticker button, driven by the view states of a
 * Koin-provided MainSpecialViewModel. When the view state is restored, the fragment sends LoadData
 * to the view model. Each observed state goes to render. On a data change, render fills the
 * adapter, jumps once to the middle of the list and requests ticker data. When ticker data
 * arrives, render stores the ticker's fields for the click handler and shows the button. The
 * isDataLoaded flag survives saved instance state, so the jump runs only once. Event bus
 * subscriptions hide or reload the ticker on close, login and logout events.
 */
package com.obnevik.kakaowebtoon.app.main.spacial

import android.os.ResultReceiver
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R.drawable
import com.jalvania.kakaowebtoon.R.layout
import com.jalvania.kakaowebtoon.databinding.MainSpecialFragmentBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.main.MainKakaoWebtoonFragment
import com.obnevik.kakaowebtoon.app.main.spacial.bridge.MainSpecialBridgeActivity
import com.obnevik.kakaowebtoon.app.popup.TickerBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.scheme.ProcessUrlSchemeActivity
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.env.R.dimen
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.event.KWEvent.TickerCloseEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.main.special.MainSpecialViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.main.special.MainSpecialIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.special.MainSpecialViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.special.MainSpecialViewState
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.UiUtils
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MainSpecialFragment : BaseViewModelFragment<MainSpecialViewData, MainSpecialViewModel, MainSpecialFragmentBinding>() {

    companion object {
        const val TAG = "MainSpacialFragment"
        const val DEBUG = false

        /**
         * The position is stored in the arguments bundle under "position" and read back in
         * onCreate, so a fragment recreated by the framework gets it again.
         */
        fun newInstance(position: Int): MainSpecialFragment {
            val fragment = MainSpecialFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * These three values are the first three arguments of every UserEventLog call in this class.
     */
    override val section = "main"
    override val page = "main_special"
    override val actionName = "special"

    override fun getLayoutResId(): Int = layout.main_special_fragment

    /**
     * Set from the "position" argument in onCreate; it stays 0 when there are no arguments.
     */
    private var mPosition: Int = 0

    /**
     * Kept on the fragment rather than the view, and created only while null, so a recreated view
     * reuses the same adapter and its list.
     */
    private var specialAdapter: MainSpecialAdapter? = null

    private val specialBgImageClickHolder = object : SpecialBgImageClickHolder {

        override fun onImageClick(data: MainSpecialViewData, position: Int) {
            // open the bridge screen for the clicked card
            activity?.let {
                // The last "/"-separated segment of the link is used as the series id, e.g.
                // "a/b/xyz" gives "xyz". A null linkUrl returns before logging or navigating.
                val d = data.linkUrl?.split("/") ?: return
                if (d.isEmpty()) return
                UserEventLog.event(
                    section, page, "card",
                    UserEventMeta().apply {
                        sectionId = data.sectionId
                        cardGroupId = data.cardGroupId
                        encodedSeriesId = d.last()
                        cardGroupPosition = data.index.toString()
                        // Inside apply, this assigns the meta's own section field, which shadows
                        // the fragment's section; the event's first argument is still the
                        // fragment's "main".
                        section = "section"
                    }
                )
                MainSpecialBridgeActivity.startActivity(it, d.last(), data.cardGroupId)
            }
        }
    }

    /**
     * Read for the ticker first-show flag and for the list of recently seen ticker ids.
     */
    internal val pref: CommonPref by KoinHelper.inject(CommonPref::class.java)
    override fun initViewModel(): MainSpecialViewModel {
        return getViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mPosition = it.getInt("position")
        }
    }

    private var isDataLoaded: Boolean = false // true once the list has been filled and scrolled to its start position

    /**
     * Persists isDataLoaded under "save.state.data.loaded"; onViewStateRestored reads it back to
     * choose the load mode and to skip the initial jump.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("save.state.data.loaded", isDataLoaded)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is only created here with looping enabled; it is attached to the
        // RecyclerView in render, once the first data arrives.
        binding?.apply {
            specialRecyclerView.apply {
                layoutManager = LinearLayoutManager(this@MainSpecialFragment.context)

                if (specialAdapter == null) {
                    specialAdapter = MainSpecialAdapter(
                        specialBgImageClickHolder,
                        lifecycle,
                        specialRecyclerView
                    ).apply { isLoopType = true }
                }
            }
        }

        // A state that is not a MainSpecialViewState is passed as null, which render ignores.
        vm.viewState.observe(viewLifecycleOwner) { render(it as? MainSpecialViewState) }
        bindClickEvent()
        bindEvent()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Requires the parent fragment to be a MainKakaoWebtoonFragment; the flag copied from it
        // gates ticker loading in render.
        shouldTickerShow = (parentFragment as MainKakaoWebtoonFragment).shouldTickerShow
        if (savedInstanceState != null) {
            isDataLoaded = savedInstanceState.getBoolean("save.state.data.loaded")
        }
        // LoadData(true) is sent only on a fresh start with no data. A view recreated from the
        // back stack has a null bundle but isDataLoaded already true, so it sends LoadData(false).
        if (savedInstanceState == null && !isDataLoaded)
            vm.sendIntent(MainSpecialIntent.LoadData(true))
        else
            vm.sendIntent(MainSpecialIntent.LoadData(false))
    }

    /**
     * When the page is not visible, this sets isTrackEventReady instead of logging. If the adapter
     * is null, weekEdition becomes the string "null", because toString is called on a nullable
     * value.
     */
    override fun pageTrackEvent() {
        if (isVisibleToUser) {
            UserEventLog.trackExtra(
                section, page, actionName,
                UserEventMeta().apply {
                    theme = UiUtils.getAppThemeString(context)
                    weekEdition = specialAdapter?.orgCount.toString()
                }
            )
        } else {
            isTrackEventReady = true
        }
    }

    /**
     * The page view is logged first, and then checkTrackEventReady is called.
     */
    override fun pageViewEvent() {
        UserEventLog.pageView(
            section, page, actionName,
            UserEventMeta().apply {
                theme = UiUtils.getAppThemeString(context)
            }
        )
        checkTrackEventReady()
    }

    /**
     * The offset is used directly as the ticker layout's alpha, so values are expected to be
     * between 0 (transparent) and 1 (opaque).
     */
    @Keep
    fun setProgress(offset: Float) {
        binding?.specialTickerLayout?.alpha = offset
    }

    /**
     * These ticker fields are filled when ticker data loads and are read when the ticker button is
     * clicked.
     */
    private var tickerTitle: String? = null
    private var tickerDescription: String? = null
    private var tickerImageUrl: String? = null
    internal var tickerLandingUrl: String? = null
    private var tickerLandingButtonText: String? = null
    /**
     * This stays 0 until a ticker with an id loads; hideTickerButton records it as seen.
     */
    internal var recentTickerId: Long = 0L
    internal var shouldTickerShow: Boolean = true

    private fun bindClickEvent() {
        binding?.apply {
                specialTickerButton.apply {
                    setOnClickListener {
                        val handler = Handler(Looper.getMainLooper())
                        // The dialog receives the ticker field values as they stand at click time,
                        // so a ticker loaded later does not change a sheet that is already open.
                        FragmentUtils.showDialogFragment(
                            TickerBottomSheetDialogFragment.newInstance(
                                tickerTitle,
                                tickerDescription,
                                tickerImageUrl,
                                tickerLandingButtonText,
                                object : ResultReceiver(handler) {
                                    // Any result of the sheet hides the ticker button, on the
                                    // main looper; the landing button also opens the ticker's link.
                                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                                        hideTickerButton()
                                        if (resultCode == DialogInterface.BUTTON_POSITIVE) tickerLandingUrl?.takeIf { it.isNotEmpty() }?.let { ProcessUrlSchemeActivity.startActivityWithLink(context, it) }
                                    }
                                }
                            ), this@MainSpecialFragment, "TickerBottomSheetDialogFragment"
                        )
                        // The meta's section is set to "ticker" through apply, while the event
                        // keeps the fragment's section "main".
                        UserEventLog.event(
                            section, page, "ticker_expand",
                            UserEventMeta().apply {
                                section = "ticker"
                                tickerId = recentTickerId.toString()
                            }
                        )
                    }
                }
            }
    }

    private fun bindEvent() {
        // All three subscriptions run in the view lifecycle scope, so they stop when the view is
        // destroyed and are made again in the next onViewCreated.
        EventBus.events.filterIsInstance<TickerCloseEvent>()
            .onEach { binding?.specialTickerLayout?.visibility = View.GONE }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // On a login event, the ticker is hidden only when its landing link is the login popup.
        EventBus.events.filterIsInstance<KWEvent.LoginEvent>()
            .onEach { if (tickerLandingUrl == "/popup/login") hideTickerButton() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // A login or logout reloads the ticker.
        EventBus.events.filterIsInstance<KWEvent.LoginResultEvent>()
            .onEach {
                if (it.loginResult == LoginResultEventType.LOGIN_SUCCESS || it.loginResult == LoginResultEventType.LOGOUT_SUCCESS) {
                    vm.sendIntent(MainSpecialIntent.TickerDataLoad(pref.isTickerFirstShow))
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    internal fun render(viewState: MainSpecialViewState?) {
        Logger.debug("viewState : $viewState")
        if (viewState == null) return

        when (viewState.uiState) {
            MainSpecialViewState.UiState.UI_DATA_CHANGED -> {
                // The size is 0 when the data is null; it is used only to compute the start
                // position.
                val size = viewState.data?.size ?: 0
                binding?.specialRecyclerView?.apply {
                    specialAdapter?.apply {
                        submitList(viewState.data)
                        // The adapter is attached on the first data change only; later changes
                        // just submit the new list.
                        if (adapter == null) {
                            adapter = this
                        }
                        if (!isDataLoaded) {
                            // The flag is set before the jump, so later data changes keep the
                            // user's scroll position. For example, 10 items jump to position 5000
                            // (10 * 1000 / 2).
                            isDataLoaded = true
                            // start in the middle of the looping list, below the header
                            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                size * 1000 / 2,
                                resources.getDimensionPixelSize(dimen.main_header_height) + StatusBarManager.getInstance().statusBarHeight
                            )
                            // The idle state is sent after a delay so idle handling runs once the
                            // jump has been laid out, since no real scroll event follows a
                            // programmatic jump.
                            Handler(Looper.getMainLooper()).postDelayed({ onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE) }, 500L)
                        }
                        // While shouldTickerShow is true, ticker data is requested again after
                        // every data change.
                        if (shouldTickerShow) {
                            vm.sendIntent(MainSpecialIntent.TickerDataLoad(pref.isTickerFirstShow))
                        }
                    }
                }
                // Called after every data change, so weekEdition reflects the adapter's current
                // orgCount.
                pageTrackEvent()
            }
            MainSpecialViewState.UiState.UI_TICKER_DATA_LOADED -> {
                // A null ticker or a ticker without an id is ignored, and the button state is left
                // unchanged.
                viewState.ticker?.let { ticker ->
                    ticker.id?.let { tickerId ->
                        recentTickerId = tickerId
                        if (!ticker.landingUrl.isNullOrEmpty()) {
                            // A login ticker shown to a user who is already logged in is recorded
                            // as seen and hidden. The return leaves render before the stored
                            // ticker fields are updated.
                            if (ticker.landingUrl == "/popup/login" && LoginManager.getInstance().isLogin) {
                                hideTickerButton()
                                return
                            }
                        }
                        // The title image is decoded from resources again on every ticker load.
                        var tickerTitleImage =
                            BitmapFactory.decodeResource(resources, drawable.ico_ticker_title)
                        binding?.specialTickerButton?.apply {
                            setButtonImage(tickerTitleImage)
                        }
                        tickerTitle = ticker.title
                        tickerDescription = ticker.body
                        tickerImageUrl = ticker.imageUrl
                        tickerLandingUrl = ticker.landingUrl
                        tickerLandingButtonText = ticker.buttonText

                        // The button is shown only after all fields are stored, so a click sees
                        // the new ticker.
                        showTickerButton()
                    }
                }
            }
            // A failure hides the ticker and records the current recentTickerId, which may belong
            // to an earlier ticker or still be 0.
            MainSpecialViewState.UiState.UI_TICKER_DATA_FAILURE -> {
                hideTickerButton()
            }
            else -> {

            }
        }
    }

    private fun showTickerButton() {
        binding?.specialTickerLayout?.visibility = View.VISIBLE
        binding?.specialTickerButton?.showAnimate(200)
    }

    internal fun hideTickerButton() {
        // Records recentTickerId as seen, with no check for duplicates. A null or empty list is
        // replaced by a new one. Only a list longer than 20 drops its oldest entry before
        // appending: size 20 grows to 21, and size 21 drops to 20 and grows back to 21.
        var tickerList = pref.recentSeenTickerIds
        if (tickerList == null || tickerList.size <= 0) {
            tickerList = ArrayList()
        } else if (tickerList.size > 20) {
            tickerList.removeAt(0)
        }
        tickerList.add(recentTickerId.toString())
        pref.recentSeenTickerIds = tickerList
        // This fragment's own TickerCloseEvent subscription also receives the event and sets the
        // layout to GONE again.
        EventBus.post(TickerCloseEvent())
        binding?.specialTickerLayout?.visibility = View.GONE
    }

    override fun visibleToUser(isVisibleToUser: Boolean) {
        super.visibleToUser(isVisibleToUser)
        // When the page becomes visible with data already loaded, the idle scroll state is sent
        // again after 300 ms, as in render, so idle handling runs without a real scroll.
        if (isVisibleToUser && isDataLoaded) {
            Handler(Looper.getMainLooper()).postDelayed({
                binding?.specialRecyclerView?.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
            }, 300L)
        }
    }
}
