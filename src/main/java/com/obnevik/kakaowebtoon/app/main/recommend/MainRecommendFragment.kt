/*
 * Shows the main recommended list as a looping RecyclerView of cards, with an intro animation over
 * preloaded background images, a ticker button that opens a bottom sheet, and click and impression
 * logging. Arguments from newInstance are read in onCreate; onViewCreated builds the list, wires
 * clicks, sends the view model's state into render and subscribes to EventBus events;
 * onViewStateRestored then sends the first load intent. render dispatches on the UiState: pre-load
 * states start animateLoadingView, and either its end or the arrival of data calls
 * animateRecommendView to fade the list in, with isDataLoaded and pendingAnimation deciding which
 * side runs it. Ticker data and the request to show the ticker can come in either order, so
 * tickerDataLoaded and tickerAnimationPending record whichever arrived first. A card click either
 * runs a shared-element transition to an event, special bridge or home screen, or posts an event
 * for the Gidamoo Plus tab.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import android.os.ResultReceiver
import android.content.DialogInterface
import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import androidx.core.animation.addListener
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainRecommendFragmentBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.event.EventActivity
import com.obnevik.kakaowebtoon.app.event.EventTransitionManager
import com.obnevik.kakaowebtoon.app.ext.loadImageWebp
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.login.VerificationDialogFragment
import com.obnevik.kakaowebtoon.app.main.MainKakaoWebtoonFragment
import com.obnevik.kakaowebtoon.app.main.spacial.bridge.MainSpecialBridgeActivity
import com.obnevik.kakaowebtoon.app.popup.TickerBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.scheme.ProcessUrlSchemeActivity
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.FragmentUtils.registerActivityResultForHomeAndEvent
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.customview.widget.ClipPathImageView
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R.dimen
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.main.recommend.MainRecommendViewData
import com.obnevik.kakaowebtoon.framework.repository.splash.SplashViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.main.recommend.MainRecommendIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.recommend.MainRecommendViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.recommend.MainRecommendViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.main.recommend.MainRecommendViewState.UiState.*
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.toUri
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The type arguments give the base class the card data, view model and binding types; views are
 * always reached through the nullable binding, so code that touches them returns early or skips
 * the call when the view is gone.
 */
class MainRecommendFragment : BaseViewModelFragment<MainRecommendViewData, MainRecommendViewModel,
        MainRecommendFragmentBinding>() {

    companion object {
        const val DEBUG = false
        const val TAG = "MainRecommendFragment"
        /**
         * Key under which onSaveInstanceState stores lastAppUserId; the value is a user id string
         * (or null), not a boolean, and onViewStateRestored reads it back to detect a change of
         * user.
         */
        const val SAVED_STATE_DID_LOGIN = "save.state.was.login"

        /**
         * Stores position and forceLoad in the arguments bundle under the keys onCreate reads;
         * forceLoad true makes onViewStateRestored send ReLoadData instead of LoadData.
         */
        fun newInstance(position: Int, forceLoad: Boolean): MainRecommendFragment {
            return MainRecommendFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                    putBoolean("forceLoad", forceLoad)
                }
            }
        }
    }
    /**
     * section and page are passed to the UserEventLog calls below, so every click, impression and
     * page view here is logged as main / main_recommended.
     */
    override fun getLayoutResId(): Int = R.layout.main_recommend_fragment
    override val section: String
        get() = "main"
    override val page: String
        get() = "main_recommended"

    private var mPosition: Int = 0

    override val actionName: String
        get() = "recommended"

    /**
     * pref reads the delegate's value on each access rather than holding its own copy.
     */
    private val prefDelegate = KoinHelper.inject(CommonPref::class.java)
    internal val pref: CommonPref
        get() = prefDelegate.value

    /**
     * True once a submitted list has been applied to the adapter; saved and restored across
     * recreation, and checked by animateLoadingView and animateRecommendView to decide whether the
     * list can be revealed now or the reveal must wait for data.
     */
    private var isDataLoaded = false

    /**
     * Cleared only when onViewStateRestored gets a saved bundle. While true, UI_DATA_CHANGED waits
     * for the intro animation, showTickerAndPopup posts ShowPopup, and loaded ticker data waits
     * for an explicit show request.
     */
    private var isFirstLoad = true
    /**
     * Copied from the parent fragment in onViewStateRestored; when false, showTickerAndPopup and
     * the UI_DATA_CHANGED_RE_LOAD branch skip the ticker load intent (the login result handler
     * still sends it).
     */
    private var shouldTickerShow = true
    /**
     * Set true only when a forced reload is sent; while true, ticker data that arrives shows its
     * button at once instead of waiting.
     */
    private var isReload = false
    /**
     * Starts from the arguments, is recomputed on restore as "user id changed", and is reset to
     * false as soon as the reload intent is sent, so it triggers at most one reload per restore.
     */
    private var forceLoad = false
    /**
     * The user id seen at the last load; compared with LoginManager's current csId on restore and
     * on login results to decide whether the list must be reloaded, and refreshed on each
     * LoginStateChanged event.
     */
    internal var lastAppUserId: String? = LoginManager.getInstance().csId

    /**
     * Created in onViewCreated only while null, so the same adapter and its data survive a
     * recreated view of this fragment instance.
     */
    private var recommendAdapter: MainRecommendAdapter? = null

    /**
     * True when the intro animation finished before the list had data; the first submitList
     * completion then clears it and reveals the list instead of returning early.
     */
    private var pendingAnimation = false

    /**
     * tickerDataLoaded marks that ticker fields are filled; tickerAnimationPending marks that a
     * show request came before the data. Whichever comes second calls or completes
     * showTickerButton.
     */
    private var tickerDataLoaded = false
    private var tickerAnimationPending = false

    /**
     * Initialized while the fragment is constructed and handed to the Event, Home and special
     * bridge start calls so their results come back to this fragment.
     */
    private val activityResultLauncher = registerActivityResultForHomeAndEvent()

    /**
     * Filled from the ticker view state in render and read when the ticker button is clicked;
     * recentTickerId is also logged and appended to the seen-ticker list by hideTickerButton.
     */
    private var tickerTitle: String? = null
    private var tickerDescription: String? = null
    private var tickerImageUrl: String? = null
    private var tickerLandingUrl: String? = null
    private var tickerLandingButtonText: String? = null
    private var recentTickerId: Long = 0

    /**
     * Copied from the view state on each list delivery and read by pageTrackEvent; itemCount is
     * the size of the last delivered data list, 0 when that list is null.
     */
    private var impressionId: String? = null
    private var torosHashKey: String? = null
    private var experimentKey: String? = null
    private var variationKey: String? = null
    private var idType: String? = null
    private var itemCount: Int = 0
    /**
     * Set when showTickerAndPopup is called after the state is saved; visibleToUser clears it and
     * retries the call once the page is visible.
     */
    private var pendingShowPopup = false
    /**
     * Once true, showTickerAndPopup returns immediately, so the ticker load and the ShowPopup post
     * happen at most once per fragment instance.
     */
    private var isShownTickerAndPopup = false

    /**
     * Hides the list (alpha 0), then either takes the shortcut path (noAnim) or loads up to four
     * preloaded images and animates their offset from 0 to 1. Both paths end the same way: reveal
     * the list if data has arrived and the adapter is not empty, otherwise set pendingAnimation,
     * start the loading animation on the center and bottom images (the bottom one with 300) and
     * request the ticker and popup.
     */
    internal fun animateLoadingView(preLoadData: List<SplashViewData>?, noAnim: Boolean) {
        val binding = binding ?: return
        binding.recommendRecyclerView.alpha = 0f
        if (noAnim) {
            // A null adapter gives null, which is not equal to 0, so with isDataLoaded true this
            // branch runs even without an adapter; animateRecommendView repeats its own check.
            if (isDataLoaded && recommendAdapter?.itemCount != 0) {
                animateRecommendView()
            }
            else {
                pendingAnimation = true
                binding.centerImageView.showLoadingAnimation(0)
                binding.bottomImageView.showLoadingAnimation(300)
                showTickerAndPopup()
            }
        }
        else {
            // Index 0, 1 and 2 go to the top, center and bottom images, index 3 only on tablets,
            // and later items are ignored; a null list (the load-failure path) loads nothing but
            // still runs the animation below.
            preLoadData?.forEachIndexed { i, item ->
                when (i) {
                    0 -> binding.topImageView.loadImageWebp(item.bgImageUrl)
                    1 -> binding.centerImageView.loadImageWebp(item.bgImageUrl)
                    2 -> binding.bottomImageView.loadImageWebp(item.bgImageUrl)
                    3 -> {
                        if (UiUtils.isTablet(context))
                            binding.bottomForTabletImageView.loadImageWebp(item.bgImageUrl)
                    }
                    else -> { }
                }
            }

            // The single 0-to-1 value drives all four image offsets together, including the tablet
            // image whether or not it was loaded.
            val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.topImageView.setAnimateOffset(value)
                binding.centerImageView.setAnimateOffset(value)
                binding.bottomImageView.setAnimateOffset(value)
                binding.bottomForTabletImageView.setAnimateOffset(value)
            }
            animator.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // hide splash
                        val splash = activity?.findViewById<View>(R.id.splashContainerLayout)
                        splash?.alpha = 0f
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Once onSaveInstanceState has run nothing happens here: neither the
                        // reveal nor pendingAnimation is set, so the list stays hidden until a
                        // later data delivery or event reveals it.
                        if (!isStateSaved) {
                            if (isDataLoaded && recommendAdapter?.itemCount != 0) {
                                animateRecommendView()
                            }
                            else {
                                pendingAnimation = true
                                binding.centerImageView.showLoadingAnimation(0)
                                binding.bottomImageView.showLoadingAnimation(300)
                                showTickerAndPopup()
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                }
            )
            // DecelerateInterpolator(4f) moves fast at the start and settles slowly; with the 100
            // ms start delay the intro takes about 500 ms from start().
            animator.duration = 400
            animator.interpolator = DecelerateInterpolator(4f)
            animator.startDelay = 100
            animator.start()
        }
    }

    /**
     * Reveals the list. If data is missing or the adapter is empty it only hides the splash and
     * sets pendingAnimation, relying on the first UI_DATA_CHANGED callback to call here again.
     * Otherwise it pins the background images at full offset, stops their loading animations, then
     * fades and slides the cards in and on end removes the splash and requests the ticker and
     * popup.
     */
    private fun animateRecommendView() {
        val binding = binding ?: return
        val recyclerView = binding.recommendRecyclerView

        if (!isDataLoaded || recommendAdapter?.itemCount == 0) {
            activity?.findViewById<View>(R.id.splashContainerLayout)?.alpha = 0f
            pendingAnimation = true

            return
        }
        binding.topImageView.setAnimateOffset(1.0f)
        binding.centerImageView.setAnimateOffset(1.0f)
        binding.bottomImageView.setAnimateOffset(1.0f)
        if (UiUtils.isTablet(context))
            binding.bottomForTabletImageView.setAnimateOffset(1.0f)

        binding.centerImageView.stopLoadingAnimation()
        binding.bottomImageView.stopLoadingAnimation()

        // 16dp in pixels, passed to each holder as the slide distance for its content transition.
        val frameTransX = 16f.dpToPxFloat()
        val showInterpolator = DecelerateInterpolator(2f)

        ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // Alpha follows the linear value while the slide follows a decelerated copy; with
                // DecelerateInterpolator(2f) the curve is 1 - (1 - x)^4, so at x = 0.5 the slide
                // gets 1 - 0.9375 = 0.0625 of its distance left while alpha is only 0.5.
                val interpolatedValue = showInterpolator.getInterpolation(value)
                recyclerView.alpha = value

                // Only the children attached at this frame are moved; holders of other types are
                // skipped, and cards bound later are not animated.
                for (i in 0 until recyclerView.childCount) {
                    val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
                    if (holder is RecommendItemViewHolder) {
                        holder.contentShowTransition(1f - interpolatedValue, frameTransX)
                    }
                }
            }
            addListener(onEnd = {
                removeSplash()
                showTickerAndPopup()
            })
            duration = 350
            interpolator = LinearInterpolator()
            // 150 ms delay plus 350 ms linear run; removeSplash and showTickerAndPopup wait until
            // the end so the splash stays until the list is fully shown.
            startDelay = 150
            start()
        }
    }

    /**
     * Does nothing for the cards when recommendAdapter is null, so it has to run after the adapter
     * is created in onViewCreated; the ticker listener needs a live binding for the same reason.
     */
    private fun bindClickEvent() {
        recommendAdapter?.run {
            recommendClickHolder = (
                object : RecommendClickHolder {
                    override fun onClick(
                        holder: RecommendItemViewHolder,
                        data: MainRecommendViewData.RecommendData
                    ) {
                        // Cards without a toros hash key log only the section fields; cards with
                        // one also log the card_keys fields. data_order is 1-based: the position
                        // getOrgPosition returns for the holder's binding position plus one, or
                        // the binding position itself when the adapter is null, so a result of 2
                        // is logged as "3".
                        if (data.torosHashKey.isNullOrEmpty()) {
                            UserEventLog.event(
                                section,
                                page,
                                "card",
                                UserEventMeta(
                                    data_contentId = data.webtoonId,
                                    data_order = ((recommendAdapter?.getOrgPosition(holder.bindingAdapterPosition) ?: holder.bindingAdapterPosition) + 1).toString(),
                                    data_toros_sectionId = data.torosSectionId,
                                    data_cardGroupName = "",
                                    data_cardGroupId = data.cardGroupId,
                                    data_data_type = "section",
                                    data_mediaType = data.mediaType?.run {
                                        // Maps the card's media type for logging: image to still,
                                        // clip to video, loop to motion, any other value or null
                                        // to still.
                                        when(this) {
                                            "image" -> "still"
                                            "clip"  -> "video"
                                            "loop"  -> "motion"
                                            else    -> "still"
                                        }
                                   } ?: "still"
                                )
                            )
                        } else {
                            UserEventLog.event(
                                section,
                                page,
                                "card",
                                UserEventMeta(
                                    data_card_keys_toros_impressionId = data.torosImpressionId,
                                    data_card_keys_toros_hashKey = data.torosHashKey,
                                    data_card_keys_element = "main_recommended_card",
                                    data_card_keys_contentId = data.webtoonId,
                                    data_card_keys_index = data.index.toString(),
                                    data_card_keys_toros_impressionOpt = data.torosImpressionOpt,
                                    data_contentId = data.webtoonId,
                                    data_order = ((recommendAdapter?.getOrgPosition(holder.bindingAdapterPosition) ?: holder.bindingAdapterPosition) + 1).toString(),
                                    data_toros_sectionId = data.torosSectionId,
                                    data_cardGroupName = "",
                                    data_cardGroupId = data.cardGroupId,
                                    data_data_type = "section",
                                    data_mediaType = data.mediaType?.run {
                                        // Same media type mapping as the branch above.
                                        when(this) {
                                            "image" -> "still"
                                            "clip"  -> "video"
                                            "loop"  -> "motion"
                                            else    -> "still"
                                        }
                                    } ?: "still"
                                )
                            )
                        }

                        // Event type is checked first, then bridge, then Gidamoo Plus; only the
                        // remaining cards go through the view model as GoHome, and render later
                        // calls goHome when the state comes back as UI_DATA_HOME_START or shows a
                        // login or adult prompt instead.
                        if (data.isEventType)
                            goEventPage(holder.bindingAdapterPosition, data)
                        else if (data.isBridgeType)
                            goSpecialBridgePage(holder.bindingAdapterPosition, data)
                        else if (data.isGidamooPlus)
                            goGidamooPlus()
                        else
                            vm.sendIntent(
                                MainRecommendIntent.GoHome(
                                    holder.bindingAdapterPosition, data))
                    }

                    // Logs a view impression when a card is seen; a null data item logs nothing,
                    // and the two branches split on the toros hash key as in onClick.
                    override fun onViewImp(
                        holder: RecommendItemViewHolder,
                        data: MainRecommendViewData.RecommendData?
                    ) {
                        if (data != null) {
                            if (data.torosHashKey.isNullOrEmpty()) {
                                UserEventLog.viewImp(
                                    section,
                                    page,
                                    UserEventMeta(
                                        data_contentId = data.webtoonId,
                                        data_order = ((recommendAdapter?.getOrgPosition(holder.bindingAdapterPosition) ?: holder.bindingAdapterPosition) + 1).toString(),
                                        data_toros_sectionId = data.torosSectionId,
                                        data_cardGroupName = "",
                                        data_cardGroupId = data.cardGroupId,
                                        data_data_type = "section",
                                        data_mediaType = data.mediaType?.run {
                                            // Same media type mapping as in onClick.
                                            when(this) {
                                                "image" -> "still"
                                                "clip"  -> "video"
                                                "loop"  -> "motion"
                                                else    -> "still"
                                            }
                                        } ?: "still"
                                    ),
                                    UserEventImpMeta(
                                        triggerAction = "card"
                                    )
                                )
                            } else {
                                // With a hash key present, the impression meta also carries the
                                // toros impression id, index, content id and impression option,
                                // tagged as a toros vimp.
                                UserEventLog.viewImp(
                                    section,
                                    page,
                                    UserEventMeta(
                                        data_card_keys_toros_impressionId = data.torosImpressionId,
                                        data_card_keys_toros_hashKey = data.torosHashKey ?: "",
                                        data_card_keys_element = "main_recommended_card",
                                        data_contentId = data.webtoonId,
                                        data_order = ((recommendAdapter?.getOrgPosition(holder.bindingAdapterPosition) ?: holder.bindingAdapterPosition) + 1).toString(),
                                        data_toros_sectionId = data.torosSectionId,
                                        data_cardGroupName = "",
                                        data_cardGroupId = data.cardGroupId,
                                        data_data_type = "section",
                                        data_mediaType = data.mediaType?.run {
                                            // Same media type mapping as in onClick.
                                            when(this) {
                                                "image" -> "still"
                                                "clip"  -> "video"
                                                "loop"  -> "motion"
                                                else    -> "still"
                                            }
                                        } ?: "still"
                                    ),
                                    UserEventImpMeta(
                                        triggerAction = "card",
                                        impressionId = data.impressionId,
                                        triggerTarget = "vimp",
                                        targetFlag = "toros",
                                        imp_index = data.index.toString(),
                                        imp_contentId = data.webtoonId,
                                        imp_idType = "content_id",
                                        imp_toros_impressionOpt = data.torosImpressionOpt
                                    )
                                )
                            }
                        }
                    }
                }
            )
        }

        // Title, description, image and button text are captured when the button is clicked, while
        // the landing URL is read when the sheet reports its result.
        binding?.recommendTickerButton?.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    val title = tickerTitle
                    val description = tickerDescription
                    val imageUrl = tickerImageUrl
                    val buttonText = tickerLandingButtonText
                    // The ResultReceiver is bound to a main-looper Handler, so onReceiveResult is
                    // delivered on the main thread where starting an activity is allowed.
                    val mainHandler = Handler(Looper.getMainLooper())

                    FragmentUtils.showDialogFragment(
                        TickerBottomSheetDialogFragment.newInstance(
                            title, description, imageUrl, buttonText,
                            object : ResultReceiver(mainHandler) {
                                // Only the landing button opens the link.
                                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                                    if (resultCode != DialogInterface.BUTTON_POSITIVE) return
                                    // Read at result time, so the latest stored ticker URL is
                                    // used; a null or empty URL opens nothing even after the
                                    // positive button.
                                    val landingUrl = tickerLandingUrl
                                    if (!landingUrl.isNullOrEmpty()) {
                                        ProcessUrlSchemeActivity.startActivityWithLink(context, landingUrl)
                                    }
                                }
                            }
                        ),
                        this@MainRecommendFragment, "TickerBottomSheetDialogFragment"
                    )

                    // Logs the expand with the id of the last loaded ticker, as a string.
                    UserEventLog.event(section, page, "ticker_expand",
                        UserEventMeta(
                            data_data_type = "ticker",
                            data_tickerId = recentTickerId.toString(),
                        )
                    )
                }
            }
        )
    }

    /**
     * Collectors are launched in the view lifecycle's scope, so they run until the fragment's
     * view is destroyed.
     */
    private fun bindEvent() {
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        // Each collector filters the shared event stream by type; several of them call the same
        // methods used by render, so these methods can run in any order relative to the view
        // state.
        EventBus.events.filterIsInstance<KWEvent.RemoveSplash>()
            .onEach { removeSplash() }
            .launchIn(lifecycleScope)

        // TickerDataReady and ShowGidamooTicker both go through showTickerButton, which shows the
        // button only if ticker data is already loaded and otherwise marks the request as pending.
        EventBus.events.filterIsInstance<KWEvent.TickerDataReady>()
            .onEach { showTickerButton() }
            .launchIn(lifecycleScope)

        // A scroll-to-top request counts as a new page view.
        EventBus.events.filterIsInstance<KWEvent.ScrollTop>()
            .onEach { pageViewEvent() }
            .launchIn(lifecycleScope)

        EventBus.events.filterIsInstance<KWEvent.ShowGidamooTicker>()
            .onEach { showTickerButton() }
            .launchIn(lifecycleScope)

        EventBus.events.filterIsInstance<KWEvent.HideGidamooTicker>()
            .onEach { hideTickerButton() }
            .launchIn(lifecycleScope)

        // Keeps lastAppUserId matched to the current login so later comparisons with csId see the
        // latest user.
        EventBus.events.filterIsInstance<KWEvent.LoginStateChanged>()
            .onEach { lastAppUserId = LoginManager.getInstance().csId }
            .launchIn(lifecycleScope)

        // ShowPopup from any sender goes through showTickerAndPopup, which ignores it after its
        // first completed run.
        EventBus.events.filterIsInstance<KWEvent.ShowPopup>()
            .onEach { showTickerAndPopup() }
            .launchIn(lifecycleScope)

        EventBus.events.filterIsInstance<KWEvent.DeepLinkUrl>()
            .onEach { onAppStartMoveDeepLinkUrl() }
            .launchIn(lifecycleScope)

        EventBus.events.filterIsInstance<KWEvent.ShowMainPage>()
            .onEach { handleShowMainPage(it) }
            .launchIn(lifecycleScope)

        // Back from a screen opened at start (no intro): the list loads and shows without the
        // loading animation.
        EventBus.events.filterIsInstance<KWEvent.ShowMainRecommendNoAnim>()
            .onEach { handleShowMainRecommendNoAnim(it) }
            .launchIn(lifecycleScope)

        NetworkErrorPopupCloseFlow(EventBus.events)
            .onEach { NetworkErrorPopupCloseReceiver(null, this).invoke(it) }
            .launchIn(lifecycleScope)

        ServerErrorPopupCloseFlow(EventBus.events)
            .onEach { coroutineScope(onServerErrorPopupCloseHandler(it, this)) }
            .launchIn(lifecycleScope)

        // Hides the ticker layout only; unlike hideTickerButton it does not record the ticker as
        // seen or post a close event.
        TickerCloseFlow(EventBus.events)
            .onEach { binding?.recommendTickerLayout?.visibility = View.GONE }
            .launchIn(lifecycleScope)

        EventBus.events.filterIsInstance<KWEvent.ShowTicker>()
            .onEach { ShowTickerReceiver(null, this).invoke(it) }
            .launchIn(lifecycleScope)

        // A login or logout by another user reloads the list; the ticker reloads either way.
        EventBus.events.filterIsInstance<KWEvent.LoginResultEvent>()
            .onEach { event ->
                when (event.loginResult) {
                    LoginResultEventType.LOGIN_SUCCESS,
                    LoginResultEventType.LOGOUT_SUCCESS -> {
                        // The list reloads only when the logged-in user id differs from the one
                        // last loaded (including null on logout); the ticker load is sent on every
                        // login or logout success.
                        if (lastAppUserId != LoginManager.getInstance().csId) vm.sendIntent(MainRecommendIntent.LoadData(true))
                        vm.sendIntent(MainRecommendIntent.TickerDataLoad(pref.isTickerFirstShow))
                    }
                    else -> Unit
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Without arguments, mPosition and forceLoad keep their defaults of 0 and false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mPosition = it.getInt("position")
            forceLoad = it.getBoolean("forceLoad")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        vm.clearViewState()
    }

    override fun initViewModel(): MainRecommendViewModel = getViewModel()

    /**
     * Both values are read back in onViewStateRestored; the data-loaded flag uses a literal key
     * that must match the one read there.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("save.state.data.loaded", isDataLoaded)
        outState.putString(SAVED_STATE_DID_LOGIN, lastAppUserId)
    }

    /**
     * Order matters: the adapter is created before bindClickEvent so the click holder lands on it,
     * the view state observer is added after both so the first render finds them, and event
     * collectors start last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding ?: return

        binding.recommendRecyclerView.run {
            layoutManager = LinearLayoutManager(this@MainRecommendFragment.context)

            // Reused if it already exists; PREVENT_WHEN_EMPTY makes the RecyclerView hold back
            // restoring its scroll state until the adapter has items.
            if (recommendAdapter == null) {
                recommendAdapter = MainRecommendAdapter(this, lifecycle).apply {
                    isLoopType = true
                    stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                }
            }

            adapter = recommendAdapter
            setExtraAnchor(StatusBarManager.getInstance().statusBarHeight)
        }

        // Waits for a layout pass in which the center image has a non-zero size, removes itself so
        // it runs once, and then shows the tablet-only bottom image only on tablets.
        binding.centerImageView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val centerImageView = binding.centerImageView
                    if (centerImageView.measuredWidth <= 0 || centerImageView.measuredHeight <= 0) return
                    centerImageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.bottomForTabletImageView.isVisible = UiUtils.isTablet(centerImageView.context)
                }
            }
        )

        bindClickEvent()
        // A state that is not a MainRecommendViewState is passed as null, and render ignores null.
        vm.viewState.observe(viewLifecycleOwner) { render(it as? MainRecommendViewState) }

        bindEvent()
    }

    /**
     * Chooses the first load. The parent fragment must be a MainKakaoWebtoonFragment, as the cast
     * throws otherwise. Cases: a forced reload sends ReLoadData; a fresh view with no data sends
     * LoadData(true); a restored or already loaded page sends LoadData(false).
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        shouldTickerShow = (parentFragment as MainKakaoWebtoonFragment).shouldTickerShow

        savedInstanceState?.let {
            isDataLoaded = it.getBoolean("save.state.data.loaded")
            lastAppUserId = it.getString(SAVED_STATE_DID_LOGIN)
            // Overrides the forceLoad argument with a user check: saved id "a" with the current id
            // null after logout gives true and a reload, the same id on both sides gives false.
            forceLoad = (lastAppUserId != LoginManager.getInstance().csId)
            isFirstLoad = false
        }

        if (forceLoad) {
            forceLoad = false
            isReload = true
            vm.sendIntent(MainRecommendIntent.ReLoadData())
        } else {
            if (savedInstanceState == null && !isDataLoaded)
                vm.sendIntent(MainRecommendIntent.LoadData(true))
            else
                vm.sendIntent(MainRecommendIntent.LoadData(false))

            isReload = false
        }
    }

    /**
     * Needs the card data, an activity with a preview container, and a bound holder for the
     * position; if any is missing it returns without feedback. The event id comes from the link's
     * event_id query parameter.
     */
    private fun goEventPage(
        position: Int,
        data: MainRecommendViewData.RecommendData?
    ) {
        if (data == null) return

        val activity = activity ?: return
        val previewContainerView: ViewGroup =
            (activity.findViewById(R.id.previewContainer) ?: return)
        val headerLayout = activity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
        val recyclerView  = binding?.recommendRecyclerView
        val holder = recyclerView?.findViewHolderForAdapterPosition(position)
        val itemView: RecommendItemViewHolder = (holder as? RecommendItemViewHolder) ?: return

        // The returns inside run leave goEventPage itself: a link with event_id=123 yields 123, a
        // missing parameter or link returns silently, and event_id=abc shows a toast and returns.
        val eventId = data.linkUrl?.toUri()?.run {
            try {
                getQueryParameter("event_id")?.toLong() ?: return
            } catch (e: NumberFormatException) {
                CustomToastView.showAtMiddle(activity, "Invalid event_id. event_id must be decimal")
                return
            }
        } ?: return

        val widthMinimumDp = 16f

        // 16dp in pixels, used both as the frame offset of the diagonal path and as the frame
        // width the card opens during the transition.
        val diameter = widthMinimumDp.dpToPxFloat()

        EventTransitionManager.getInstance()
            .enterTransition(
                this,
                eventId,
                previewContainerView,
                data.bgImageUrl,
                data.bgColor,
                itemView.binding.bgImageView,
                headerLayout,
                object : EventTransitionManager.TransitionListener {
                    // The preview follows the card image's final vertical translation and is
                    // clipped to the diagonal path nodes the holder computes for the current
                    // progress.
                    override fun applySpecificPath(
                        preview: ClipPathImageView,
                        p: Float,
                        progress: Float,
                        offset: Float
                    ) {
                        preview.additionalTransY = itemView.binding.bgImageView.finalTransY
                        preview.targetViewTop += 1f.dpToPxFloat()
                        preview.setImageShowNodes(itemView.getDiagonalPathNodes(
                            p,
                            upPosition = progress,
                            downPosition = offset,
                            frameTransX = diameter
                        ))
                    }

                    // If the fragment lost its context before the transition ended, the activity
                    // is not started and the transition is ended through
                    // enterTransitionForceFinish instead.
                    override fun onEnterTransitionEnd(eventId: Long, url: String?, position: Int) {
                        if (context != null)
                            EventActivity.startActivity(
                                activityResultLauncher,
                                context!!,
                                eventId,
                                position
                            )
                        else
                            EventTransitionManager.getInstance()
                                .enterTransitionForceFinish(eventId, previewContainerView, headerLayout)
                    }

                    // Resets the card's frame to 0 after the return transition; updateOnAnimation
                    // opens it in step with the animation value.
                    override fun onExitTransitionEnd() {
                        itemView.openFrameForTransition(0f, diameter)
                    }

                    override fun updateOnAnimation(value: Float) {
                        itemView.openFrameForTransition(value, diameter)
                    }
                },
                binding?.recommendTickerLayout
            )
    }

    private fun goGidamooPlus() {
        EventBus.post(KWEvent.ShowGidamooPlusTab())
    }

    /**
     * Same checks as goEventPage, without a link to parse. Conversion data is recorded before the
     * transition starts, and on its end HomeActivity receives the whole card data.
     */
    private fun goHome(position: Int, data: MainRecommendViewData.RecommendData?) {
        if (data == null) return

        val activity = activity ?: return
        val previewContainerView: ViewGroup =
            (activity.findViewById(R.id.previewContainer) ?: return)
        val headerLayout = activity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
        val recyclerView  = binding?.recommendRecyclerView
        val holder = recyclerView?.findViewHolderForAdapterPosition(position)
        val itemView: RecommendItemViewHolder = (holder as? RecommendItemViewHolder) ?: return

        UserEventLog.setConversionData(
            data.impressionId,
            data.torosHashKey,
            "main_recommended_card",
            data.torosImpressionOpt
        )

        val widthMinimumDp = 16f

        val diameter = widthMinimumDp.dpToPxFloat()

        HomeWebtoonTransitionManager
            .getInstance()
            .enterTransition(
                this,
                data.webtoonId,
                previewContainerView,
                data.bgImageUrl,
                data.bgColor,
                itemView.binding.bgImageView,
                headerLayout,
                object : HomeWebtoonTransitionManager.TransitionListener {
                    // Unlike the event listener, this one returns the path nodes for the
                    // transition manager to apply instead of setting them on the preview.
                    override fun applySpecificPath(
                        preview: ClipPathImageView,
                        p: Float,
                        progress: Float,
                        offset: Float
                    ): FloatArray {
                        preview.additionalTransY = itemView.binding.bgImageView.finalTransY
                        return itemView.getDiagonalPathNodes(
                            p,
                            upPosition = progress,
                            downPosition = offset,
                            frameTransX = diameter
                        )
                    }

                    // When the context is gone the transition is ended using the card's
                    // transitionInfoContentId rather than the contentId argument.
                    override fun onEnterTransitionEnd(contentId: String, url: String?, position: Int) {
                        if (context != null)
                            HomeActivity.startActivity(
                                activityResultLauncher,
                                context!!,
                                data
                            )
                        else
                            HomeWebtoonTransitionManager.getInstance().enterTransitionForceFinish(
                                data.transitionInfoContentId,
                                previewContainerView,
                                headerLayout
                            )
                    }

                    override fun onExitTransitionEnd() {
                        itemView.openFrameForTransition(0f, diameter)
                    }

                    override fun updateOnAnimation(value: Float) {
                        itemView.openFrameForTransition(value, diameter)
                    }

                    override fun noTransitionStart() {
                    }
                },
                binding?.recommendTickerLayout
            )
    }

    /**
     * Works like goEventPage but takes the id from the first path segment of the link, so a link
     * whose path starts with /123 yields 123; the text form and the card group id are passed on to
     * MainSpecialBridgeActivity.
     */
    private fun goSpecialBridgePage(
        position: Int,
        data: MainRecommendViewData.RecommendData?
    ) {
        if (data == null) return

        val activity = activity ?: return
        val previewContainerView: ViewGroup =
            (activity.findViewById(R.id.previewContainer) ?: return)
        val headerLayout = activity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
        val recyclerView  = binding?.recommendRecyclerView
        val holder = recyclerView?.findViewHolderForAdapterPosition(position)
        val itemView: RecommendItemViewHolder = (holder as? RecommendItemViewHolder) ?: return

        val specialIdText = data.linkUrl?.toUri()?.run {
            pathSegments?.get(0)
        } ?: return

        // A non-decimal segment shows a toast and returns without starting any transition.
        val specialId = try {
            specialIdText.toLong()
        } catch (e: NumberFormatException) {
            CustomToastView.showAtMiddle(activity, "Invalid specialId. specialId must be decimal")
            return
        }

        val widthMinimumDp = 16f
        val diameter = widthMinimumDp.dpToPxFloat()

        EventTransitionManager.getInstance()
            .enterTransition(
                this,
                specialId,
                previewContainerView,
                data.bgImageUrl,
                data.bgColor,
                itemView.binding.bgImageView,
                headerLayout,
                object : EventTransitionManager.TransitionListener {
                    override fun applySpecificPath(
                        preview: ClipPathImageView,
                        p: Float,
                        progress: Float,
                        offset: Float
                    ) {
                        preview.additionalTransY = itemView.binding.bgImageView.finalTransY
                        preview.targetViewTop += 1f.dpToPxFloat()
                        preview.setImageShowNodes(itemView.getDiagonalPathNodes(
                            p,
                            upPosition = progress,
                            downPosition = offset,
                            frameTransX = diameter
                        ))
                    }

                    // Starts the bridge activity with the activity captured at the top of the
                    // method, after checking that the fragment still has a context.
                    override fun onEnterTransitionEnd(eventId: Long, url: String?, position: Int) {
                        if (context != null)
                            MainSpecialBridgeActivity.startActivity(
                                activityResultLauncher,
                                activity,
                                specialIdText,
                                data.cardGroupId
                            )
                        else
                            EventTransitionManager.getInstance()
                                .enterTransitionForceFinish(eventId, previewContainerView, headerLayout)
                    }

                    override fun onExitTransitionEnd() {
                        itemView.openFrameForTransition(0f, diameter)
                    }

                    override fun updateOnAnimation(value: Float) {
                        itemView.openFrameForTransition(value, diameter)
                    }
                },
                binding?.recommendTickerLayout
            )
    }

    /**
     * Records the current ticker as seen, posts TickerCloseEvent and hides the layout. A null or
     * empty stored list is replaced by a new one; a list of more than 20 ids first drops the entry
     * at index 0, then the current id is appended and the list is saved back.
     */
    private fun hideTickerButton() {
        var tickerIds: ArrayList<String>? = pref.recentSeenTickerIds
        if (tickerIds == null || tickerIds.isNotEmpty() != true) {
            tickerIds = ArrayList()
        } else {
            if (tickerIds.size > 20) {
                tickerIds.removeAt(0)
            }
        }

        tickerIds.add(recentTickerId.toString())
        pref.recentSeenTickerIds = tickerIds

        EventBus.post(KWEvent.TickerCloseEvent())

        binding?.recommendTickerLayout?.isVisible = false
    }

    /**
     * Consumes the stored deep link once: the preference is cleared before the activity starts, so
     * another DeepLinkUrl event finds it empty and does nothing.
     */
    internal fun onAppStartMoveDeepLinkUrl() {
        if (context == null) return

        pref.deepLinkUrl.takeIf { it.isNotEmpty() }?.also { url ->
            pref.deepLinkUrl = ""
            ProcessUrlSchemeActivity.startActivityWithLink(context, url)
        }
    }

    /**
     * Hides the splash view and removes the SplashFragment if present; allowStateLoss lets the
     * removal commit even after the state has been saved, where a normal commit would throw.
     */
    internal fun removeSplash() {
        activity?.let { activity ->
            activity.findViewById<View>(R.id.splashContainerLayout)?.also { splash ->
                splash.isGone = true
            }
            activity.supportFragmentManager.findFragmentByTag(
                "SplashFragment"
            ).let { splashFragment ->
                if (splashFragment != null) {
                    activity.supportFragmentManager.commit(allowStateLoss = true) {
                        remove(splashFragment)
                    }
                }

            }
        }
    }

    /**
     * Maps each UiState to view work; a null state or missing binding does nothing, and branches
     * that return leave the rest of the state unapplied.
     */
    internal fun render(viewState: MainRecommendViewState?) {
        Logger.debug("render : ${viewState?.uiState}, ${viewState?.data?.size}")
        viewState ?: return

        val binding = binding ?: return

        when (viewState.uiState) {
            // Pre-load states drive the intro: loading shows the loading container, loaded data
            // starts the intro with the preloaded images, and failure starts it with no images so
            // the reveal or loading path still runs.
            UI_DATA_LOADING_PRE_LOAD -> binding.loadingContainer.isVisible = true

            MainRecommendViewState.UiState.UI_CLEAR_PREV_STATE, null -> {}

            UI_DATA_CHANGED_PRE_LOAD -> {
                animateLoadingView(viewState.preLoadData, false)
            }

            UI_DATA_LOAD_FAILURE_PRE_LOAD -> {
                animateLoadingView(null, false)
            }

            // A reload skips the intro: images jump to their final offset and the loading
            // animation starts right away.
            UI_DATA_LOADING_RE_LOAD -> {
                binding.topImageView.setAnimateOffset(1.0f)
                binding.centerImageView.setAnimateOffset(1.0f)
                binding.bottomImageView.setAnimateOffset(1.0f)
                binding.bottomForTabletImageView.setAnimateOffset(1.0f)

                binding.centerImageView.showLoadingAnimation(0)
                binding.bottomImageView.showLoadingAnimation(300)

                binding.loadingContainer.isVisible = true
            }

            // Unlike UI_DATA_CHANGED, this callback sets isDataLoaded and scrolls on every
            // delivery and never calls animateRecommendView; it also requests the ticker directly
            // when shouldTickerShow is true.
            UI_DATA_CHANGED_RE_LOAD -> {
                val itemCount = viewState.data?.size ?: 0

                recommendAdapter?.submitList(viewState.data) {
                    isDataLoaded = true

                    (binding.recommendRecyclerView.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(
                            itemCount * 1000 / 2,
                            binding.recommendRecyclerView.resources.getDimensionPixelSize(
                                dimen.main_header_height) +
                                    StatusBarManager.getInstance().statusBarHeight
                        )

                    binding.loadingContainer.isVisible = true
                }

                this.itemCount = itemCount
                impressionId = viewState.impressionId
                torosHashKey = viewState.torosHashKey
                experimentKey = viewState.experimentKey
                variationKey = viewState.variationKey
                idType = viewState.idType

                if (shouldTickerShow) {
                    vm.sendIntent(MainRecommendIntent.TickerDataLoad(pref.isTickerFirstShow))
                }
                pageTrackEvent()
            }

            // Plain loading only hides the list; the loading container is left as it is.
            UI_DATA_LOADING -> binding.recommendRecyclerView.alpha = 0f

            UI_DATA_CHANGED -> {
                val itemCount = viewState.data?.size ?: 0

                // Only the first delivery after the view is created scrolls to the middle. If the
                // intro animation of a first load has not yet asked for the list (pendingAnimation
                // false), the callback stops here, and the intro's own end calls
                // animateRecommendView; a page restored from its saved state has no intro and
                // reveals at once. Later deliveries skip the scroll and run the reveal again.
                recommendAdapter?.submitList(viewState.data) {
                    // The scroll to the middle happens only on the first delivery after data was
                    // last unloaded; later deliveries go straight to the reveal.
                    if (!isDataLoaded) {
                        isDataLoaded = true

                        (binding.recommendRecyclerView.layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(itemCount * 1000 / 2,
                                binding.recommendRecyclerView.resources.getDimensionPixelSize(
                                    dimen.main_header_height) +
                                        StatusBarManager.getInstance().statusBarHeight
                            )

                        if (pendingAnimation) {
                            pendingAnimation = false
                        } else if (isFirstLoad) {
                            return@submitList
                        }
                    }

                    animateRecommendView()
                }

                this.itemCount = itemCount
                impressionId = viewState.impressionId
                torosHashKey = viewState.torosHashKey
                experimentKey = viewState.experimentKey
                variationKey = viewState.variationKey
                idType = viewState.idType
                pageTrackEvent()
            }

            // A ticker without an id stops here and keeps the earlier ticker fields. A login-popup
            // ticker is dropped and marked seen when the user is already logged in.
            UI_TICKER_DATA_LOADED -> {
                val ticker = viewState.ticker ?: return
                recentTickerId = ticker.id ?: return
                if (!ticker.landingUrl.isNullOrEmpty() && ticker.landingUrl == "/popup/login" && LoginManager.getInstance().isLogin) {
                    hideTickerButton()
                    return
                }

                // The default title icon is set before the fields, so the button always starts
                // from it.
                val defaultIcon = BitmapFactory.decodeResource(resources, R.drawable.ico_ticker_title)
                binding.recommendTickerButton.setButtonImage(defaultIcon)
                tickerDataLoaded = true
                tickerTitle = ticker.title
                tickerDescription = ticker.body
                tickerImageUrl = ticker.imageUrl
                tickerLandingUrl = ticker.landingUrl
                tickerLandingButtonText = ticker.buttonText
                // Shown at once if a show request came first, on restored pages or after a forced
                // reload; on a first load the button waits for TickerDataReady or
                // ShowGidamooTicker.
                if (tickerAnimationPending || !isFirstLoad || isReload) {
                    showTickerButton()
                }
            }

            UI_TICKER_DATA_FAILURE -> {
                hideTickerButton()
            }

            // Records the error code and message in Crashlytics as a log line and a non-fatal
            // exception; nothing is shown to the user in this branch, and a null errorInfo records
            // nothing.
            UI_DATA_LOAD_FAILURE -> {
                viewState.errorInfo?.let {
                    val crashLogMessage = "UiDataLoadFailureException : MainRecommendFragment : " +
                            "errorCode=${it.errorCode} / " +
                            "errorMessage=${it.errorMessage}"
                    FirebaseCrashlytics.getInstance().log(crashLogMessage)
                    FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(crashLogMessage))
                }
            }

            // The home start states come from a GoHome intent: allowed cards run goHome, the
            // others show a login popup, an adult-only toast or an adult verification dialog.
            UI_DATA_HOME_START ->
                goHome(viewState.clickPosition, viewState.clickData)

            UI_DATA_HOME_START_NEED_LOGIN ->
                LoginPopupDialogFragment.show(childFragmentManager)

            UI_DATA_HOME_START_NEED_LOGIN_ADULT ->
                LoginPopupDialogFragment.show(childFragmentManager, LoginAction.AdultEpisode)

            UI_DATA_HOME_START_NO_ADULT ->
                ToastHelper.adultOnly(context)

            UI_DATA_HOME_START_NEED_VERIFY_ADULT -> {
                val data = viewState.clickData ?: return

                // An ADULT result sends GoHome again with the same position and data; any other
                // result shows the adult-only toast.
                VerificationDialogFragment.showVerifyAdultContent(
                    childFragmentManager, data.webtoonId.toLong(), section, page
                ) {
                    if (it == LoginManager.IdentityResultType.ADULT)
                        vm.sendIntent(MainRecommendIntent.GoHome(viewState.clickPosition, data))
                    else
                        ToastHelper.adultOnly(context)
                }
            }
        }
    }

    /**
     * Requests the ticker load (when allowed) and, on a first load, posts ShowPopup. If the state
     * is already saved it defers the work through pendingShowPopup; the flag at the end makes it
     * run only once.
     */
    private fun showTickerAndPopup() {
        if (isShownTickerAndPopup) return
        if (isStateSaved) {
            pendingShowPopup = true
            return
        }

        if (shouldTickerShow) {
            vm.sendIntent(MainRecommendIntent.TickerDataLoad(pref.isTickerFirstShow))
        }
        if (isFirstLoad) {
            EventBus.post(KWEvent.ShowPopup())
        }
        isShownTickerAndPopup = true
    }

    /**
     * Logs a ticker impression and animates the layout in only when ticker data is loaded;
     * otherwise it records the request so the next UI_TICKER_DATA_LOADED shows the button.
     */
    internal fun showTickerButton() {
        if (tickerDataLoaded) {
            UserEventLog.viewImp(
                section, page,
                UserEventMeta(
                    data_tickerId = recentTickerId.toString()
                ),
                UserEventImpMeta(
                    triggerAction = "ticker"
                )
            )

            binding?.recommendTickerLayout?.isVisible = true
            binding?.recommendTickerButton?.showAnimate(200)
            tickerAnimationPending = false
        } else {
            tickerAnimationPending = true
        }
    }

    override fun pageViewEvent() {
        checkTrackEventReady()
    }

    @Suppress("unused")
    @Keep
    fun setProgress(offset: Float) {
        binding?.recommendTickerLayout?.alpha = offset
    }

    /**
     * While the page is hidden it only marks the tracking as ready and returns; when visible it
     * logs the page view with the experiment keys and an extra track event with the toros keys and
     * the item count.
     */
    override fun pageTrackEvent() {
        if (!isVisibleToUser) {
            isTrackEventReady = true
            return
        }

        UserEventLog.pageView(section, page, actionName,
            UserEventMeta(
                data_exp_key = experimentKey,
                data_exp_variation = variationKey,
                data_exp_idType = idType,
                user_chcodeGd = UiUtils.getAppThemeString(context)
            )
        )

        UserEventLog.trackExtra(section, page, actionName, UserEventMeta(
            data_card_keys_toros_impressionId = impressionId,
            data_card_keys_toros_hashKey = torosHashKey ?: "",
            data_card_keys_element = "main_recommended_card",
            user_chcodeGd = UiUtils.getAppThemeString(context),
            data_count = itemCount.toString()
        ))

    }

    /**
     * A popup deferred because the state was saved runs here once the page becomes visible, and
     * the flag is cleared first so it is not retried again.
     */
    override fun visibleToUser(isVisibleToUser: Boolean) {
        super.visibleToUser(isVisibleToUser)

        if (isVisibleToUser && pendingShowPopup) {
            pendingShowPopup = false
            showTickerAndPopup()
        }
    }
}
