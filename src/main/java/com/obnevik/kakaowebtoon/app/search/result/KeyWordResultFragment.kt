/*
 * Shows search results for one keyword: onCreate reads keyword, search type, refer page and source
 * content id from the arguments, onViewCreated hooks the search and pre-check view models to the
 * screen, and onViewStateRestored sends the search. render turns each uiState into the list, an
 * empty message or a retry popup. A row tap logs an event and hands the row to the pre-check
 * model; once the pre-check callback reaches homeStart, goHome plays the image transition and
 * starts the home activity. searchType picks both the search intent and the names used in
 * analytics.
 */
package com.obnevik.kakaowebtoon.app.search.result

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CommonContentWideItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.SearchResultFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomePrecheckRenderer
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.app.home.observePrecheckViewState
import com.obnevik.kakaowebtoon.app.search.SearchResultClickHolder
import com.obnevik.kakaowebtoon.app.search.result.viewholder.SearchResultViewHolder
import com.obnevik.kakaowebtoon.app.util.FragmentUtils.registerActivityResultForHome
import com.obnevik.kakaowebtoon.app.util.ItemAnimatorHelper
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.KeywordReferPageType
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultListViewData
import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultType
import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckAction
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.framework.viewmodel.search.result.SearchResultIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.search.result.SearchResultViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.search.result.SearchResultViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.search.result.SearchResultViewState.UiState.*
import com.obnevik.kakaowebtoon.util.dpToPx

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The titles of one keyword (a title's info keywords, an event or the schedule), or of a plain word
 * search. A result goes through the home pre-check and opens the title's home.
 */
class KeyWordResultFragment : BaseFlowViewModelFragment<SearchResultViewData, SearchResultViewModel, SearchResultFragmentBinding>() {

    private var searchResultAdapter: SearchResultAdapter? = null

    override fun getLayoutResId(): Int = R.layout.search_result_fragment

    /**
     * Row count of the last data state, reset to 0 on an empty result; analytics send it as
     * search_type or row.
     */
    var searchResultCount: Int = 0
        private set

    override val section: String get() = "search"

    override val page: String get() = "search_result"

    override val actionName: String get() = "result"

    /**
     * Public read-only; set only in onCreate.
     */
    var keyword: String = ""
        private set

    private var searchType: SearchResultType = SearchResultType.NORMAL

    private var referPageType: KeywordReferPageType = KeywordReferPageType.CONTENT_HOME

    private var fromContentId: String? = null

    private val preCheckViewModel: HomePreCheckViewModel by viewModel()

    /**
     * Created as a property initializer, during construction; goHome hands it to
     * HomeActivity.startActivity.
     */
    private val homeActivityLauncher = registerActivityResultForHome()

    /**
     * Passed to observePrecheckViewState in onViewCreated; row clicks call tryPrecheck directly.
     */
    private val homePreCheckCallback = object : HomePrecheckRenderer.HomePrecheckCallback {
        override fun tryPrecheck(data: ViewData) {
            // Keyword searches pre-check as SearchKeyword, every other type as SearchResult, both
            // with the current keyword.
            val action = if (searchType == SearchResultType.KEYWORD) HomePreCheckAction.SearchKeyword(keyword) else HomePreCheckAction.SearchResult(keyword)
            preCheckViewModel.sendIntent(HomePreCheckIntent.PreCheck(action, data))
        }

        override fun homeStart(data: ViewData) {
            // Data of another type becomes null, and goHome returns without doing anything.
            goHome(data as? SearchResultListViewData)
        }
    }

    private val searchResultClickHolder = object : SearchResultClickHolder {
        override fun itemClick(data: SearchResultListViewData, index: Int) {
            UserEventLog.event(
                section, page, "content",
                UserEventMeta(
                    content_id = data.contentId.toString(),
                    image_rank = (index + 1).toString(),
                    from_section = referPageType.name.lowercase(),
                    sub_section = if (searchType == SearchResultType.KEYWORD) "keyword_search" else "total_search",
                    meta_keyword = keyword,
                    search_type = searchResultCount.toString()
                )
            )
            // The tap opens nothing directly; the home screen is reached only through the
            // pre-check.
            homePreCheckCallback.tryPrecheck(data)
        }
    }

    override fun initViewModel(): SearchResultViewModel = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getString with a default keeps the empty keyword when the argument is missing.
            keyword = it.getString(KEY_SEARCH_WORD, keyword)
            @Suppress("DEPRECATION")
            searchType = (it.getSerializable(KEY_SEARCH_TYPE) as? SearchResultType) ?: SearchResultType.NORMAL
            @Suppress("DEPRECATION")
            referPageType = (it.getSerializable(KEY_KEYWORD_REFER_PAGE_TYPE) as? KeywordReferPageType) ?: KeywordReferPageType.CONTENT_HOME
            // Used only by the keyword-list analytics events.
            fromContentId = it.getString(KEY_FROM_CONTENT_ID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything below needs the binding; without one the view is left unwired.
        val bi = binding ?: return

        bi.vm = vm
        // States of any other type reach render as null and are ignored.
        vm.viewState.observe(viewLifecycleOwner) { render(it as? SearchResultViewState) }
        preCheckViewModel.viewState.observePrecheckViewState(viewLifecycleOwner, this, homePreCheckCallback)

        // Keyword searches show the word with a leading #, so "romance" reads "#romance"; plain
        // searches show it as typed.
        bi.keyWordTextView.text = if (searchType == SearchResultType.KEYWORD) "#%s".format(keyword) else keyword
        bi.emptyResultTextView.isVisible = false
        // Close goes back through the activity's back dispatcher, as a system back press would.
        bi.closeButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        initRecyclerView(bi)
    }

    /**
     * Runs after the observer is registered, so the answer always reaches render; the search is
     * sent again whenever the view is rebuilt.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        loadData()
    }

    /**
     * Also the retry of the server error popup in render, so a retry repeats the same search.
     */
    private fun loadData() {
        if (searchType == SearchResultType.KEYWORD) {
            vm.sendIntent(SearchResultIntent.SearchKeyWord(keyword))
        } else {
            vm.sendIntent(SearchResultIntent.Search(keyword))
        }
    }

    private fun initRecyclerView(bi: SearchResultFragmentBinding) {
        bi.resultRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter is given the view's lifecycle, not the fragment's.
            searchResultAdapter = SearchResultAdapter(this, viewLifecycleOwner.lifecycle, searchResultClickHolder).apply {
                // Scroll position saved with the view is applied only once the adapter has rows,
                // so it survives the results arriving after the view is rebuilt.
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }
            adapter = searchResultAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Rows without a containing holder keep zero offsets.
                    parent.findContainingViewHolder(view)?.let {
                        // The first row clears the 64dp header; every row keeps a 2dp gap below it.
                        outRect.top = if (it.bindingAdapterPosition == 0) 64.dpToPx() else 0
                        outRect.bottom = 2.dpToPx()
                    }
                }
            })
            itemAnimator = ItemAnimatorHelper.createItemAnimator()
        }
    }

    fun render(state: SearchResultViewState?) {
        state ?: return
        val bi = binding ?: return
        when (state.uiState) {
            // While loading only the spinner changes; rows from a previous state stay.
            UI_DATA_LOADING -> bi.loadingViewLayout.showLoading()
            UI_DATA_CHANGED -> {
                bi.loadingViewLayout.hideLoading()
                bi.emptyResultTextView.isVisible = false
                searchResultAdapter?.submitList(state.data)
                // The count is stored before pageTrackEvent, which logs it, so every data change
                // sends the new count.
                searchResultCount = state.itemCount
                pageTrackEvent()
            }
            UI_DATA_EMPTY -> {
                bi.loadingViewLayout.hideLoading()
                searchResultCount = 0
                // A null list clears the rows left from an earlier search.
                searchResultAdapter?.submitList(null)
                resultEmpty(bi)
            }
            UI_DATA_LOAD_FAILURE -> {
                bi.loadingViewLayout.hideLoading()
                PopupHelper.serverError(childFragmentManager) {
                    loadData()
                }
            }
            else -> bi.loadingViewLayout.hideLoading()
        }
    }

    private fun resultEmpty(bi: SearchResultFragmentBinding) {
        bi.emptyResultTextView.apply {
            isVisible = true
            // Keywords of 18 or more characters are cut to 18 and followed by an ellipsis.
            val shownKeyword = if (keyword.length >= 18) keyword.substring(0, 18) + "\u2026" else keyword
            text = getString(R.string.search_result_empty, shownKeyword)
        }
    }

    private fun goHome(data: SearchResultListViewData?) {
        data ?: return
        val bi = binding ?: return
        val adapter = searchResultAdapter ?: return
        // Rows are found by equality in the current list; if the list changed since the tap and
        // the row is gone, the position is -1 and nothing opens.
        val position = adapter.currentList.indexOf(data)
        if (position < 0) return

        // Without a laid-out row there is no image to start the transition from.
        val holder = bi.resultRecyclerView.findViewHolderForAdapterPosition(position) as? SearchResultViewHolder ?: return
        // The cast assumes every SearchResultViewHolder here binds the wide item layout.
        val imageView = (holder.binding as CommonContentWideItemViewHolderBinding).contentContainerLayout.backgroundImageView
        val previewContainer: ViewGroup = bi.previewContainer

        // The transition grows from the row's background image into previewContainer; the home
        // activity starts only when it ends.
        HomeWebtoonTransitionManager.getInstance().enterTransition(
            this, data.transitionInfoContentId, previewContainer,
            data.transitionInfoBackgroundImageUrl, data.transitionInfoBackgroundColor,
            imageView, null, object : HomeWebtoonTransitionManager.SimpleTransitionListener() {
                override fun onEnterTransitionEnd(contentId: String, previewImageUrl: String?, previewBgColor: Int) {
                    // With no context the fragment is detached, so the transition is forced to
                    // finish instead of starting an activity.
                    context?.also { ct ->
                        HomeActivity.startActivity(homeActivityLauncher, ct, data)
                    } ?: HomeWebtoonTransitionManager.getInstance().enterTransitionForceFinish(data.transitionInfoContentId, previewContainer, null)
                }
            })
    }

    override fun pageViewEvent() {
        // Keyword lists log under the content home names with the source content id; plain
        // searches log under this fragment's section, page and action with the count.
        if (searchType == SearchResultType.KEYWORD) {
            UserEventLog.pageView("content_home", "content_keyword_list", "keyword_list", UserEventMeta(
                event_label = keyword,
                content_id = fromContentId
            ))
        } else {
            UserEventLog.pageView(section, page, actionName, UserEventMeta(
                sub_section = "total_search",
                meta_keyword = keyword,
                search_type = searchResultCount.toString()
            ))
        }
    }

    override fun pageTrackEvent() {
        if (searchType == SearchResultType.KEYWORD) {
            // Same split as pageViewEvent, with the result count added as row for keyword lists.
            UserEventLog.trackExtra("content_home", "content_keyword_list", "keyword_list", UserEventMeta(
                event_label = keyword,
                content_id = fromContentId,
                row = searchResultCount.toString()
            ))
        } else {
            UserEventLog.trackExtra(section, page, actionName, UserEventMeta(
                sub_section = "total_search",
                meta_keyword = keyword,
                search_type = searchResultCount.toString()
            ))
        }
    }

    companion object {
        const val TAG = "KeyWordResultFragment"

        private const val KEY_SEARCH_WORD = "KEY_SEARCH_WORD"
        private const val KEY_SEARCH_TYPE = "KEY_SEARCH_TYPE"
        private const val KEY_KEYWORD_REFER_PAGE_TYPE = "KEY_KEYWORD_REFER_PAGE_TYPE"
        private const val KEY_FROM_CONTENT_ID = "KEY_FROM_CONTENT_ID"

        /**
         * Defaults give a plain search opened from content home with no source content.
         */
        fun newInstance(
            keyword: String,
            searchType: SearchResultType = SearchResultType.NORMAL,
            referPageType: KeywordReferPageType = KeywordReferPageType.CONTENT_HOME,
            fromContentId: String? = null
        ) = KeyWordResultFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_SEARCH_WORD, keyword)
                // Enums are Serializable, so both types go in as serializables and come back
                // through getSerializable in onCreate.
                putSerializable(KEY_SEARCH_TYPE, searchType)
                putSerializable(KEY_KEYWORD_REFER_PAGE_TYPE, referPageType)
                putString(KEY_FROM_CONTENT_ID, fromContentId)
            }
        }
    }
}
