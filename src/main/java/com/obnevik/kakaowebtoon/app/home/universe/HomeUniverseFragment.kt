/*
 * Shows the list of universes for one webtoon on the home screen and turns taps on that list into
 * drawer opens or universe changes. onAttach takes a drawer listener and the entry content id from
 * the parent fragment, and onCreate reads the webtoon and universe ids from the arguments.
 * onViewCreated then builds the list and sends the first load intent to the view model. Each view
 * state goes through render, which fills the adapter or reports a universe change on RxBus. The
 * parent drives visibility through changeContentOffset and calls startAnimation and stopAnimation,
 * which also gate the page view and track logging.
 */
package com.obnevik.kakaowebtoon.app.home.universe

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeUniverseFragmentBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.home.DrawerControlListener
import com.obnevik.kakaowebtoon.app.home.HomeViewControlListener
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent.HomeChangeUniverse
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.repository.home.IpUniverseMatchingType
import com.obnevik.kakaowebtoon.framework.viewmodel.home.universe.HomeUniverseIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.universe.HomeUniverseViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.universe.HomeUniverseViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.universe.HomeUniverseViewState.UiState.UI_DATA_CHANGED_CURRENT_UNIVERSE
import com.obnevik.kakaowebtoon.framework.viewmodel.home.universe.HomeUniverseViewState.UiState.UI_DATA_CHANGED_UNIVERSE_DATA
import com.obnevik.kakaowebtoon.framework.viewmodel.home.universe.HomeUniverseViewState.UiState.UI_DATA_LOADING
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.lang.ref.WeakReference

/**
 * 홈에서 UniverseTab 에 해당하는 Fragment
 */
class HomeUniverseFragment : BaseViewModelFragment<HomeWebtoonViewData, HomeUniverseViewModel, HomeUniverseFragmentBinding>() {

    companion object {
        const val TAG = "HomeUniverseFragment"

        /**
         * onCreate reads both ids back under these same keys and throws WebtoonException when
         * either one is missing.
         */
        fun newInstance(contentId: String, universeId: String): HomeUniverseFragment {
            val fragment = HomeUniverseFragment()
            fragment.arguments =
                Bundle().apply {
                    putString("key.webtoon.id", contentId)
                    putString("key.universe.id", universeId)
                }
            return fragment
        }
    }


    /**
     * Every UserEventLog call in this class uses these section and page values.
     */
    override val section: String
        get() = "content_home"
    override val page: String
        get() = "content_universe"
    override val actionName: String
        get() = ""

    // 웹툰 ID
    private var webtoonId: String = "invalid id"
    // Home 진입 했던 콘텐츠 ID
    private var enterContentId: String = "invalid id"
    // 우주 ID
    private var universeId: String = "invalid id"

    /**
     * The parent is only held weakly, so each use goes through get() and does nothing once the
     * parent has been collected.
     */
    private var drawerControlListener: WeakReference<DrawerControlListener>? = null
    /**
     * Created in onViewCreated and cleared in onDestroyView, so adapter calls made outside that
     * window are null-safe no-ops.
     */
    private var universeAdapter: HomeUniverseAdapter? = null

    override fun initViewModel(): HomeUniverseViewModel {
        return getViewModel<HomeUniverseViewModel>()
    }

    override fun getLayoutResId() = R.layout.home_universe_fragment

    /**
     * Both listeners come from parentFragment, not the activity. This runs before onCreate and
     * onViewCreated, so enterContentId is already set when the first load intent is sent. If the
     * parent is not a HomeViewControlListener, the intents carry "invalid id".
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // activity 가 아닌 parent fragment 를 갖고 옴.
        parentFragment?.let {
            if (it is DrawerControlListener) {
                drawerControlListener = WeakReference(it)
            }
        }
        parentFragment?.let {
            if (it is HomeViewControlListener) {
                enterContentId = it.getEnterContentId()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // When arguments is null the whole block is skipped, and the ids keep their "invalid
            // id" defaults instead of throwing.
            webtoonId = getString("key.webtoon.id") ?: throw WebtoonException("invalid id")
            universeId = getString("key.universe.id") ?: throw WebtoonException("invalid id")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the top padding includes the status bar inset; for example, an inset of 24px makes
        // it 24px larger than the 10dp used at the bottom.
        binding?.closeButton?.setPadding(10.dpToPx(), 10.dpToPx() + StatusBarManager.instance.insetTop, 18.dpToPx(), 10.dpToPx())
        binding?.maskView?.let {
            val layoutParam = it.layoutParams
            // Grows the mask by the same status bar inset that is added to the close button and to
            // the first list item.
            layoutParam.height += StatusBarManager.instance.insetTop
        }
        binding?.universeListView?.apply {
            setMaxWidthPadding()
            layoutManager = LinearLayoutManager(context)
            universeAdapter = HomeUniverseAdapter()
            // With PREVENT_WHEN_EMPTY, saved scroll state is held back until submitList has put
            // items in the adapter.
            universeAdapter?.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
            adapter = universeAdapter
            // Row 0 gets a top offset equal to the status bar inset, and the last row gets 70dp at
            // the bottom. With a single row, both offsets apply to it.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val holder = parent.findContainingViewHolder(view)
                    holder?.let {
                        val position = it.bindingAdapterPosition
                        if(position == 0) {
                            outRect.top = StatusBarManager.instance.insetTop
                        }
                        if(position + 1 == universeAdapter?.itemCount) {
                            outRect.bottom = 70f.dpToPx()
                        }
                    }
                }
            })
            // With no item animator, list swaps from submitList show without change animations.
            itemAnimator = null
        }
        // Tied to viewLifecycleOwner, so render only receives states while this view exists.
        vm.getViewState().observe(viewLifecycleOwner, this::render)

        // The list starts fully transparent in changeContent and stays hidden until the parent
        // raises its alpha.
        changeContent(webtoonId, universeId)
        bindClickEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        universeAdapter = null
    }

    private fun bindClickEvent() {
        universeAdapter?.setUniverseClickHolder(object : UniverseClickHolder {
            override fun onClick(
                holder: HomeUniverseItemViewHolder,
                data: HomeWebtoonViewData.UniverseInfo
            ) {
                // Only the first content of a universe is used. A universe with an empty content
                // list produces no log and no action, both on click and on impression.
                val conList = data.universeContentList
                val position = holder.bindingAdapterPosition
                conList.firstOrNull()?.let { item ->
                    UserEventLog.event(
                        section, page,
                        actionCode = "content",
                        meta = UserEventMeta(
                            triggerCode = webtoonId,
                            contentId = item.contentId,
                            universeId = data.universeId,
                            recommendationSource = when(data.matchingType) {
                                IpUniverseMatchingType.AI -> "ai_matching"
                                IpUniverseMatchingType.Today -> "today_matching"
                                else -> "special_matching"
                            },
                            reason = data.matchingRule,
                            recrowPageNumber = "0",
                            impressionId = data.impressionId,
                            torosHashKey = data.torosHashKey,
                            panelViewNumber = (position + 1).toString(),
                            contentTitle = webtoonId,
                            rClick = item.contentId
                        )
                    )
                    UserEventLog.setConversionData(data.impressionId, data.torosHashKey, triggerCode = webtoonId)

                    // Tapping row 0 only opens the drawer. Any other row asks the view model to
                    // switch universes, and the result comes back to render as
                    // UI_DATA_CHANGED_CURRENT_UNIVERSE.
                    if(position == 0) {
                        drawerControlListener?.get()?.openDrawer()
                    } else {
                        vm.sendIntent(HomeUniverseIntent.ChangeUniverseList(
                            item.contentId, item.universeId, enterContentId
                        ))
                    }
                }
            }

            override fun onViewImp(
                holder: HomeUniverseItemViewHolder,
                data: HomeWebtoonViewData.UniverseInfo
            ) {
                val conList = data.universeContentList
                conList.firstOrNull()?.let { item ->
                    UserEventLog.viewImp(
                        section, page,
                        UserEventMeta(
                            contentId = item.contentId,
                            universeId = data.universeId,
                            recommendationSource = when(data.matchingType) {
                                IpUniverseMatchingType.AI -> "ai_matching"
                                IpUniverseMatchingType.Today -> "today_matching"
                                else -> "special_matching"
                            },
                            reason = data.matchingRule,
                            triggerCode = webtoonId,
                            panelViewNumber = holder.bindingAdapterPosition.toString(),
                            torosHashKey = data.torosHashKey,
                            impressionId = data.impressionId,
                            contentTitle = webtoonId
                        ),UserEventImpMeta(data.impressionId, "toros", "vimp", data.index.toString(), item.contentId, "content_id", "card")
                    )
                }
            }
        })

        // The close button has the same effect as tapping row 0.
        binding?.closeButton?.setOnClickListener {
            drawerControlListener?.get()?.openDrawer()
        }
    }

    /*===============================================================================================*/
    // For Event log
    /*===============================================================================================*/
    private var impressionId: String? = null
    /**
     * Both values are copied from the latest UI_DATA_CHANGED_UNIVERSE_DATA state. A null hash key
     * is sent as an empty string in the track event.
     */
    private var torosHashKey: String? = null

    override fun pageViewEvent() {
        // The flag is set before logging, so a pageTrackEvent during or after this call will send
        // its track event.
        isPageViewDone = true
        UserEventLog.pageView(section, page,
            pageHistoryId = "universe")
        checkTrackEventReady()
    }

    override fun pageTrackEvent() {
        // The extra track is sent only after a page view since the last stopAnimation. The ready
        // flag is set either way.
        if(isPageViewDone){
            UserEventLog.trackExtra(section, page, "universe", UserEventMeta(
                impressionId = impressionId,
                torosHashKey = torosHashKey ?: "",
            ))
        }
        setTrackEventReady(true)
    }

    fun render(viewState: HomeUniverseViewState?) {
        Logger.debug("render : $viewState")

        // A null state is logged and then ignored.
        if (viewState == null) return

        when (viewState.uiState) {
            UI_DATA_LOADING -> {
                // Submitting null empties the list while new data loads.
                universeAdapter?.submitList(null)
            }
            UI_DATA_CHANGED_UNIVERSE_DATA -> {
                universeAdapter?.submitList(viewState.universeList)
                impressionId = viewState.impressionId
                torosHashKey = viewState.torosHashKey
                // Each data change re-runs the track step with the new impressionId and
                // torosHashKey.
                pageTrackEvent()
            }
            UI_DATA_CHANGED_CURRENT_UNIVERSE -> {
                // A state without a currentUniverse ends render here, with no post and no drawer
                // open.
                val currentUniverse = viewState.currentUniverse ?: return
                // The change is broadcast together with the entry content id, and the drawer is
                // opened right after.
                RxBus.post(HomeChangeUniverse(enterContentId, currentUniverse, false))
                drawerControlListener?.get()?.openDrawer()
            }
            else -> {}
        }
    }

    /**
     * Set to true in pageViewEvent and to false in stopAnimation. Data that arrives while the
     * animation is stopped therefore logs no track event.
     */
    private var isPageViewDone = false
    fun changeContent(contentId: String, universeId: String) {
        binding?.universeListView?.alpha = 0f
        // enterContentId is included with every load, together with the content and universe ids
        // passed in.
        vm.sendIntent(HomeUniverseIntent.LoadUniverseData(contentId, universeId, enterContentId))
    }

    fun changeContentOffset(offset: Float) {
        // The offset becomes the alpha as is: 0 hides the list and 1 shows it fully.
        binding?.universeListView?.alpha = offset
    }

    fun startAnimation() {
        // The page view is logged on every device, before the tablet check.
        pageViewEvent()
        if(!UiUtils.isTablet(context)) {
            // On tablets no loop is started. On other devices, holders bound later start their
            // loop through this flag, and the loop below starts the ones already attached.
            universeAdapter?.setAnimationStartOnBind(true)
            binding?.universeListView?.apply {
                // Only children that are currently attached are visited; rows off screen depend on
                // the adapter flag instead.
                for(i in 0 until childCount) {
                    val childView = getChildAt(i)
                    val holder = getChildViewHolder(childView)
                    if(holder is HomeUniverseItemViewHolder) {
                        val binding = holder.binding
                        binding.imageListView.startLoopAnimation()
                    }
                }
            }
        }
    }

    fun stopAnimation() {
        // Clearing the flag means the next pageTrackEvent logs nothing until startAnimation calls
        // pageViewEvent again.
        isPageViewDone = false
        universeAdapter?.setAnimationStartOnBind(false)
        binding?.universeListView?.apply {
            // Unlike startAnimation, this runs on every device, so loops are stopped on tablets
            // too.
            for(i in 0 until childCount) {
                val childView = getChildAt(i)
                val holder = getChildViewHolder(childView)
                if(holder is HomeUniverseItemViewHolder) {
                    val binding = holder.binding
                    binding.imageListView.stopLoopAnimation()
                }
            }
        }
    }
}
