/*
 * Shows the results of a search for a keyword as a list and logs analytics for it. A tapped result
 * opens the content home screen through a shared-element transition. The keyword and search type
 * come from arguments in onCreate. onViewCreated binds the view model and routes every viewState
 * emission into render. onViewStateRestored then sends the search. render switches on uiState: it
 * fills the list, shows a retry popup, shows an empty message, starts the home transition or asks
 * for adult verification. A click logs an event and sends a GoHome intent, and the resulting state
 * returns through render to goHome, while onActivityResult plays the reverse transition.
 */
package com.obnevik.kakaowebtoon.app.search.result

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.SearchItemResultViewBinding
import com.jalvania.kakaowebtoon.databinding.SearchResultFragmentBinding
import com.obnevik.kakaowebtoon.app.ItemAnimatorHelper
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.app.login.VerificationDialogFragment
import com.obnevik.kakaowebtoon.app.menu.TopGradientDrawable
import com.obnevik.kakaowebtoon.app.search.SearchResultClickHolder
import com.obnevik.kakaowebtoon.app.search.result.viewholder.SearchResultViewholder
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.customview.widget.ClipPathImageView
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultListViewData
import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultViewData
import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchType
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.framework.viewmodel.search.result.SearchResultIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.search.result.SearchResultViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.search.result.SearchResultViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.search.result.SearchResultViewState.UiState.*
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat

import org.koin.androidx.viewmodel.ext.android.getViewModel

class SearchResultFragment : BaseViewModelFragment<SearchResultViewData, SearchResultViewModel, SearchResultFragmentBinding>() {

    /**
     * Created in initRecyclerView and read later by render and goHome.
     */
    private var searchResultAdapter: SearchResultAdapter? = null

    override val layoutResId: Int
        get() = R.layout.search_result_fragment

    /**
     * Set from itemCount on each UI_DATA_CHANGED and reported as search_type in the click,
     * page-view and track logs; it stays 0 until the first data arrives.
     */
    var searchResultCount: Int = 0
        private set

    override val section: String get() = "search"

    override val page: String get() = "search_result"

    override val actionName: String get() = "result"

    /**
     * Filled from arguments in onCreate; the empty default stays when no KEY_SEARCH_WORD was
     * given.
     */
    private var keyword: String = ""

    /**
     * Decides both which search intent is sent and which analytics section and page the logs use.
     */
    private var searchType: SearchType = SearchType.NORMAL

    /**
     * Passed to the adapter; the navigation result does not come back here but through viewState
     * into render.
     */
    private val searchResultClickHolder = object : SearchResultClickHolder {
        override fun itemClick(data: SearchResultListViewData, position: Int) {
            // sub_section depends only on a leading "#": "#romance" logs genre_search and
            // "romance" logs total_search; the row position is logged as image_rank.
            UserEventLog.event(
                section, page, "content",
                UserEventMeta(
                    contentId = data.contentId.toString(),
                    image_rank = position.toString(),
                    from_section = "search",
                    sub_section = if (keyword.startsWith("#")) "genre_search" else "total_search",
                    meta_keyword = keyword,
                    search_type = searchResultCount.toString()
                )
            )
            // render handles the states that may follow this intent: a direct start, an adult-only
            // refusal or a verification prompt.
            vm.sendIntent(
                SearchResultIntent.GoHome(
                    contentId = data.contentId,
                    isAdult = data.isAdult,
                    position = position
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vm = vm
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment lives on.
        val observer = Observer<SearchResultViewState> { render(it) }
        vm.viewState.observe(viewLifecycleOwner, observer)

        binding.gradientView.background = TopGradientDrawable.getInstance().oneLineGradient
        // The header prefixes the keyword with "#", so "romance" shows as "#romance"; keyword is
        // already set because onCreate runs before onViewCreated.
        binding.keyWordTextView.text = "#%s".format(keyword)
        binding.closeButton.setOnClickListener {
            // When hosted inside a DialogFragment, closing dismisses that dialog; otherwise it
            // acts as the activity's back press.
            val parent = parentFragment
            if (parent is DialogFragment) parent.dismiss() else activity?.onBackPressed()
        }

        initView()
        initRecyclerView()
    }

    override fun initViewModel(): SearchResultViewModel = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The default argument keeps the current value when the key is missing.
            keyword = it.getString("KEY_SEARCH_WORD", keyword)
            // Expects KEY_SEARCH_TYPE to be present, as newInstance always puts it.
            searchType = it.getSerializable("KEY_SEARCH_TYPE") as SearchType
        }
    }

    /**
     * Sending the search here, after onViewCreated has attached the observer, means the result
     * reaches render; it is sent again each time the view is recreated.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (searchType == SearchType.NORMAL) {
            vm.sendIntent(SearchResultIntent.Search(keyword))
        } else {
            vm.sendIntent(SearchResultIntent.SearchKeyWord(keyword))
        }
    }

    private fun initView() {
        binding.emptyResultTextView.isVisible = false
    }

    /**
     * Sets up the list, centring it on tablets or in landscape, and installs the adapter and
     * decoration.
     */
    fun initRecyclerView() {
        binding.resultRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            val maxWidth = resources.getDimensionPixelSize(R.dimen.max_width)
            // Width is unknown until layout, so the listener waits for a nonzero measure and then
            // removes itself, which applies the padding only once.
            this.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (this@apply.measuredWidth > 0 && this@apply.measuredHeight > 0) {
                        this@apply.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        if (UiUtils.isTablet(context) || UiUtils.isLandscape(context)) {
                            // Centres content at the max width: a 1600 px list with maxWidth 1000
                            // gets 300 px of padding on each side.
                            val padding = (width - maxWidth) / 2
                            setPadding(padding, 0, padding, 0)
                        }
                    }
                }
            })

            // The adapter gets the "#"-prefixed keyword and always SearchType.NORMAL.
            // PREVENT_WHEN_EMPTY delays scroll-state restoration until the list has items.
            searchResultAdapter = SearchResultAdapter(searchResultClickHolder, "#%s".format(keyword), SearchType.NORMAL)
                .apply { stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY }
            adapter = searchResultAdapter
            addItemDecoration(SearchItemDecoration())
            itemAnimator = ItemAnimatorHelper.createItemAnimator()
        }
    }

    /**
     * Called for every viewState emission; a null state and any uiState not listed below do
     * nothing.
     */
    fun render(state: SearchResultViewState?) {
        state?.let {
            when (it.uiState) {
                UI_DATA_CHANGED -> {
                    // The count is updated before pageTrackEvent so the track log reports the new
                    // total.
                    searchResultAdapter?.submitList(it.data)
                    searchResultCount = it.itemCount
                    pageTrackEvent()
                }
                UI_DATA_LOAD_FAILURE -> {
                    // The retry resends the same intent that onViewStateRestored chose for this
                    // searchType.
                    PopupHelper.serverError(childFragmentManager) {
                        if (searchType == SearchType.NORMAL) {
                            vm.sendIntent(SearchResultIntent.Search(keyword))
                        } else {
                            vm.sendIntent(SearchResultIntent.SearchKeyWord(keyword))
                        }
                    }
                }
                UI_DATA_EMPTY -> {
                    resultEmpty()
                }
                UI_DATA_HOME_START -> {
                    goHome(it.position)
                }
                UI_DATA_HOME_START_NO_ADULT -> {
                    ToastHelper.adultOnly(context)
                }
                UI_DATA_HOME_START_NEED_VERIFY_ADULT -> {
                    // Only an ADULT result repeats GoHome with the same contentId, isAdult and
                    // position; any other result shows the adult-only toast.
                    VerificationDialogFragment.showVerifyAdultContent(childFragmentManager, it.contentId) { result ->
                        if (result == LoginManager.IdentityResultType.ADULT) {
                            vm.sendIntent(SearchResultIntent.GoHome(
                                it.contentId,
                                it.isAdult,
                                it.position
                            ))
                        } else {
                            ToastHelper.adultOnly(context)
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Reveals the empty-result text with the keyword inserted into the string resource.
     */
    private fun resultEmpty() {
        binding.emptyResultTextView.apply {
            isVisible = true
            // Keywords of 18 or more characters are cut to their first 18 plus an ellipsis; a
            // 20-character keyword shows 18 characters and "…", and so does an exactly
            // 18-character one.
            val hasKeywordStr = if (keyword.length >= 18) {
                val keywordSub = keyword.substring(0, 18)
                keywordSub + "\u2026"
            } else {
                keyword
            }
            text = getString(R.string.search_result_empty, hasKeywordStr)
        }
    }

    /**
     * Animates the tapped row's background image into previewContainer. HomeActivity is started
     * only once the enter transition ends.
     */
    private fun goHome(position: Int) {
        activity?.let {
            val data = searchResultAdapter?.getItem(position) as SearchResultListViewData
            // The row at position must currently be attached to the list, since its view holder is
            // cast to SearchResultViewholder to reach the image.
            val searchItemResultViewBinding = (binding.resultRecyclerView.findViewHolderForAdapterPosition(position) as SearchResultViewholder).binding as SearchItemResultViewBinding
            val targetView = searchItemResultViewBinding.backgroundImageView
            HomeWebtoonTransitionManager.getInstance().enterTransition(
                this,
                data.transitionInfoContentId,
                binding.previewContainer,
                data.transitionInfoBackgroundImageUrl,
                data.transitionInfoBackgroundColor,
                targetView,
                listener = object : HomeWebtoonTransitionManager.TransitionListener {
                    // Launches HomeActivity with the tapped item; its return is handled in
                    // onActivityResult.
                    override fun onEnterTransitionEnd(contentId: String, contentName: String?, viewerId: Int) {
                        HomeActivity.startActivity(this@SearchResultFragment, data)
                    }

                    override fun onExitTransitionEnd() {

                    }

                    override fun updateOnAnimation(transitionValue: Float) {

                    }

                    // Shapes the preview clip as the target's rectangle, with corners listed
                    // top-left, bottom-left, bottom-right and top-right. The right edge is
                    // targetLeft plus the target's measured width, and the top is pushed down by 1
                    // dp.
                    override fun applySpecificPath(previewView: ClipPathImageView, targetLeft: Float, targetTop: Float, targetBottom: Float) {
                        previewView.targetDrawableWidth = targetView.actualDrawableWidth
                        previewView.additionalTransY = targetView.actualTransY
                        previewView.targetViewTop += 1f.dpToPxFloat()
                        val targetRight = targetView.measuredWidth + targetLeft
                        previewView.setImageShowNodes(
                            floatArrayOf(
                                targetLeft,
                                targetTop,
                                targetLeft,
                                targetBottom,
                                targetRight,
                                targetBottom,
                                targetRight,
                                targetTop
                            )
                        )
                    }
                })
        }
    }

    /**
     * Only this request and result code pair triggers the reverse transition, using the content
     * and episode ids returned in the intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activity?.apply {
            if (requestCode == 1000 &&
                resultCode == 1200
            ) {
                if (data != null) {
                    val contentId = data.getStringExtra("key.webtoon.id")
                    val episodeId = data.getStringExtra("key.webtoon.current.id")
                    HomeWebtoonTransitionManager.getInstance().exitTransition(
                        contentId,
                        episodeId,
                        binding.previewContainer
                    )
                }
            }
        }
    }

    /**
     * Keyword lists log under content_home with the keyword as event_label; other searches log
     * this fragment's section, page and action.
     */
    override fun pageViewEvent() {
        if (searchType == SearchType.KEYWORD) {
            UserEventLog.pageView(
                section = "content_home",
                page = "content_keyword_list",
                actionName = "keyword_list",
                meta = UserEventMeta(
                    event_label = keyword
                )
            )
        } else {
            UserEventLog.pageView(
                section, page, actionName,
                UserEventMeta(
                    sub_section = if (keyword.startsWith("#")) "genre_search" else "total_search",
                    meta_keyword = keyword,
                    search_type = searchResultCount.toString()
                )
            )
        }
    }

    /**
     * Runs after each data change, so searchResultCount is current.
     */
    override fun pageTrackEvent() {
        if (searchType == SearchType.KEYWORD) {
            UserEventLog.trackExtra(
                section = "content_home",
                page = "content_keyword_list",
                actionName = "keyword_list",
                meta = UserEventMeta(
                    null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null,
                    searchResultCount.toString(),
                    event_label = keyword
                )
            )
        } else {
            UserEventLog.trackExtra(
                section = section,
                page = page,
                actionName = actionName,
                meta = UserEventMeta(
                    sub_section = if (keyword.startsWith("#")) "genre_search" else "total_search",
                    meta_keyword = keyword,
                    search_type = searchResultCount.toString()
                )
            )
        }
    }

    companion object {
        const val TAG = "SearchResultFragment"
        const val SAVED_STATE_DATA_LOADED = "save.state.data.loaded"

        /**
         * Writes exactly the two keys that onCreate reads back.
         */
        fun newInstance(keyword: String, searchType: SearchType = SearchType.NORMAL) =
            SearchResultFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_SEARCH_WORD", keyword)
                    putSerializable("KEY_SEARCH_TYPE", searchType)
                }
            }

    }

    /**
     * Spaces rows without touching their layouts.
     */
    inner class SearchItemDecoration : RecyclerView.ItemDecoration() {
        private val padding = 2.dpToPx()
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            parent.findContainingViewHolder(view)?.let {
                // The first row gets 64 dp above it, and every row gets 2 dp below it (1 dp times
                // 2).
                outRect.top = if (it.bindingAdapterPosition == 0) 64.dpToPx() else 0
                outRect.bottom = 1.dpToPx() * 2
            }
        }
    }
}
