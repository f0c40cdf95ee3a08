/*
 * Drives the search screen: a single RecyclerView switches between recent keywords, live
 * suggestions and search results, according to what is typed in the search box. Each mode is held
 * in searchType and backed by one adapter inside a ConcatAdapter. Switching modes empties the
 * other two adapters and asks SearchViewModel for data, and render drops any late state that no
 * longer matches the current mode. Text edits flow through keywordWatcher into the recent or
 * suggest modes, while search() moves to result mode. Tapping a result first runs a precheck
 * through HomePreCheckViewModel, and only then plays the shared-element transition that opens
 * HomeActivity. The mode and keyword are saved and restored across recreation.
 */
package com.obnevik.kakaowebtoon.app.search

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CommonContentWideItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.SearchFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomePrecheckRenderer
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.app.home.observePrecheckViewState
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.search.recent.SearchRecentAdapter
import com.obnevik.kakaowebtoon.app.search.result.SearchResultAdapter
import com.obnevik.kakaowebtoon.app.search.result.viewholder.SearchResultViewHolder
import com.obnevik.kakaowebtoon.app.search.suggest.SearchSuggestAdapter
import com.obnevik.kakaowebtoon.app.util.FragmentUtils.registerActivityResultForHome
import com.obnevik.kakaowebtoon.app.util.ItemAnimatorHelper
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.KWEvent.LoginEvent
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.EventBus.eventReceive
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentListViewData
import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentViewData
import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultListViewData
import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultViewData
import com.obnevik.kakaowebtoon.framework.repository.search.suggest.SearchSuggestListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckAction
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.framework.viewmodel.search.SearchIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.search.SearchViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.search.SearchViewState
import com.obnevik.kakaowebtoon.util.InputManagerUtils
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen modes; the ordinal is what gets saved, so reordering these entries changes how saved
 * state is read back.
 */
private enum class SearchType{
    RECENT,
    SEARCH,
    SUGGEST,
}
class SearchFragment: BaseFlowViewModelFragment<SearchRecentViewData, SearchViewModel, SearchFragmentBinding>() {
    override fun getLayoutResId(): Int = R.layout.search_fragment
    override val section: String get() = "search"
    /**
     * Suggest and recent modes share the "search_home" page name for event logging, while result
     * mode logs as "search_result".
     */
    override val page: String get() = when(searchType) {
        SearchType.SUGGEST, SearchType.RECENT -> "search_home"
        SearchType.SEARCH -> "search_result"
    }

    /**
     * Gates the verbose Log.d output in the text watcher and the item decoration.
     */
    private var DEBUG = false

    /**
     * Raised only while onViewStateRestored re-runs a search, so that showSuggestDataList swallows
     * the one suggest request that the restore can trigger.
     */
    private var isRestoredSearchResultType: Boolean = false

    /**
     * Last keyword passed to search() or restored; keywordWatcher compares the box text against it
     * to decide whether suggestions are needed.
     */
    var searchKeyWord = ""

    private var searchType: SearchType = SearchType.RECENT
    private var searchRecentAdapter: SearchRecentAdapter? = null
    private var searchSuggestAdapter: SearchSuggestAdapter? = null
    private var searchResultAdapter: SearchResultAdapter? = null
    private var concatAdapter: ConcatAdapter? = null

    private var spanCount = 3

    private val preCheckViewModel: HomePreCheckViewModel by viewModel()

    private val homeActivityLauncher = registerActivityResultForHome()

    /**
     * Bridges result clicks to the precheck flow: tryPrecheck sends the keyword and item to
     * HomePreCheckViewModel, and homeStart is called back once the precheck allows the item to
     * open.
     */
    private val homePreCheckCallback = object :HomePrecheckRenderer.HomePrecheckCallback{
        override fun tryPrecheck(data: ViewData) {
            preCheckViewModel.sendIntent(HomePreCheckIntent.PreCheck(HomePreCheckAction.SearchResult(searchKeyWord), data))
        }

        override fun homeStart(data: ViewData) {
            goHome(data as? SearchResultListViewData)
        }

    }

    /**
     * Starts the transition only when the clicked item is a result row that is currently laid out
     * on screen. The index comes from the result adapter's currentList, yet it is used as an
     * adapter position on the RecyclerView. This works because result mode empties the recent and
     * suggest adapters, which leaves the result list as the only populated part of the
     * ConcatAdapter.
     */
    private fun goHome(data: SearchResultViewData?) {
        if(data == null){
            return
        }

        hideKeyboard()

        if(data !is SearchResultListViewData){
            return
        }

        val hostActivity = activity ?: return
        val binding = binding ?: return

        val searchView = binding.searchRecyclerView

        val adapter = searchResultAdapter ?: return
        val adapterCount = adapter.orgCount
        val position = adapter.currentList
            .indexOf(data)

        // Drops the request when the item is not in the list or lies past orgCount. For example,
        // with orgCount 5 an index of 5 is rejected, because 5 < 5 + 1.
        if(position < 0 || adapterCount == 0 || adapterCount < position + 1){
            return
        }

        // Scrolled-off rows have no view holder, so no transition is attempted for them.
        val holder = searchView.findViewHolderForAdapterPosition(position) as? SearchResultViewHolder ?: return

        val bi = holder.binding as CommonContentWideItemViewHolderBinding
        val imageView = bi.contentContainerLayout.backgroundImageView

        val previewContainer = hostActivity.findViewById<ViewGroup>(R.id.previewContainer) ?: return
        val mainHeaderGroup = hostActivity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)

        HomeWebtoonTransitionManager.getInstance().enterTransition(
            this@SearchFragment, data.transitionInfoContentId, previewContainer,
            data.transitionInfoBackgroundImageUrl, data.transitionInfoBackgroundColor,
            imageView, mainHeaderGroup, object :
                HomeWebtoonTransitionManager.SimpleTransitionListener() {
                override fun onEnterTransitionEnd(contentId: String, slideTitleName: String?, position: Int) {
                    // If the fragment has been detached by the time the animation ends, there is
                    // no context to start HomeActivity with, so the preview is force-finished
                    // instead of being left on screen.
                    context?.also {ct ->
                        HomeActivity.startActivity(homeActivityLauncher, ct, data)
                    } ?: let {
                        HomeWebtoonTransitionManager.getInstance()
                            .enterTransitionForceFinish(
                                data.transitionInfoContentId,
                                previewContainer,
                                mainHeaderGroup
                            )
                    }
                }
            })
    }

    /**
     * Routes text edits to the screen modes: an empty box returns to recent keywords, and any
     * other text loads suggestions for its trimmed form.
     */
    private val keywordWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s ?: return

            if (DEBUG) {
                Log.d(TAG, "Changed Text: $s")
            }

            if (s.isEmpty()) {
                showResetButton(false)
                showRecentDataList()
            } else {
                showResetButton(true)
                // Text equal to the last searched keyword asks for no suggestions, as happens when
                // a restore sets searchKeyWord before filling the box.
                if (s.toString() != searchKeyWord) {
                    showSuggestDataList(s.toString().trim())
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            //do nothing
        }

        // Toggles the custom hint view here rather than in afterTextChanged, so the hint reacts to
        // every change, including one to null.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val bi = binding ?: return

            bi.hintTextView.isVisible = s?.length == 0
        }
    }
    /**
     * Updated by the window-insets animation callback; it is true while the IME bottom inset is
     * non-zero.
     */
    private var isShownKeyboard = false
    /**
     * Timestamp of the last focus gain that was acted on, used to debounce repeated focus events.
     */
    private var latestFocusedTime: Long = 0
    /**
     * Builds the three adapters and combines them in recent, suggest, result order. This must run
     * before any render call can show data, because each adapter stays null until then.
     */
    fun initRecyclerView() {
        val bi = binding ?: return

        // Read from resources here, but the list itself uses a single-column LinearLayoutManager.
        spanCount = resources.getInteger(EnvR.integer.main_grid_list_column_count)

        bi.searchRecyclerView.apply {
            // 먼져 비어 있는 곳을 클릭했을때 키패드가 내려가도록 함
            setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    hideKeyboard()
                }
                // Returning false lets the RecyclerView still handle the touch, so item clicks and
                // scrolling keep working.
                return@setOnTouchListener false
            }

            layoutManager = LinearLayoutManager(context)

            searchRecentAdapter = SearchRecentAdapter(recentClickHolder).apply {
                setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.ALLOW)
            }
            searchSuggestAdapter = SearchSuggestAdapter(suggestClickHolder).apply {
                setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.ALLOW)
            }
            searchResultAdapter = SearchResultAdapter(
                bi.searchRecyclerView,
                lifecycle,
                searchResultClickHolder
            ).apply {
                // Result scroll state is restored only once results are loaded; an empty list
                // would otherwise consume the saved position.
                setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
            }
            concatAdapter = ConcatAdapter(searchRecentAdapter!!, searchSuggestAdapter!!, searchResultAdapter!!)

            adapter = concatAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Dismisses the keyboard as soon as the user starts dragging the list.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideKeyboard()
                    }
                }
            })

            addItemDecoration(searchItemDecoration)

            itemAnimator = ItemAnimatorHelper.createItemAnimator()
        }
    }

    /**
     * Spacing is keyed on which child adapter owns the row. Result rows get 11dp on each side and
     * 4dp below, except the last row, which gets none. The first suggestion gets 6dp above it.
     * Recent rows are left unchanged.
     */
    private val searchItemDecoration = object: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val holder = parent.findContainingViewHolder(view) ?: return

            if (DEBUG) {
                val bindingAdapter = holder.bindingAdapter
                val bindingAdapterPosition = holder.bindingAdapterPosition
                val layoutPosition = holder.layoutPosition

                Log.d(TAG, "bindingAdapter: $bindingAdapter, bindingAdapterPosition: $bindingAdapterPosition, layoutPosition: $layoutPosition")
            }

            if (holder.bindingAdapter == searchResultAdapter) {
                val left = dpToPx(11)
                val right = dpToPx(11)
                val top = 0
                var bottom = dpToPx(4)

                parent.adapter?.also { ta ->
                    val isLastPosition = holder.bindingAdapterPosition + 1 == ta.itemCount
                    bottom = if (isLastPosition) {
                        0
                    } else {
                        dpToPx(4)
                    }
                }

                outRect.set(left, top, right, bottom)
            }

            if(holder.bindingAdapter == searchSuggestAdapter){
                val top = if(holder.bindingAdapterPosition == 0){
                    dpToPx(6)
                } else {
                    0
                }

                outRect.set(0,top,0,0)
            }
        }
    }

    /**
     * Logs a 1-based position for the tapped suggestion, then searches for its keyword.
     */
    private val suggestClickHolder = object : SearchSuggestClickHolder {
        override fun itemClick(data: SearchSuggestListViewData, position: Int) {
            UserEventLog.event(section, page, "auto_keyword", UserEventMeta(
                position = (position + 1).toString(),
                ref = "search",
                highlight = data.highlight,
                keyword = data.keyword
            ))

            search(data.keyword)
        }
    }

    /**
     * Recent keyword taps start a search. Their delete taps ask the view model to remove the
     * entry, and the updated list returns through render as UI_DATA_RECENT_DELETE_CHANGED.
     */
    private val recentClickHolder = object : SearchRecentClickHolder {
        override fun itemClick(data: SearchRecentListViewData, position: Int) {
            // Logs the raw position, while the suggest and result handlers add one.
            UserEventLog.event(section, page, "recent_keyword", UserEventMeta(
                position = position.toString(),
                ref = "search",
                keyword = data.keyword
            ))

            search(data.keyword)
        }

        override fun itemDeleteClick(data: SearchRecentListViewData) {
            UserEventLog.event(section, page, "recent_keyword_delete", UserEventMeta(
                ref = "search",
                keyword = data.keyword
            ))

            vm.sendIntent(SearchIntent.DeleteData(data))
        }
    }

    /**
     * A result tap logs the hit and then goes through the precheck rather than straight to goHome.
     */
    private val searchResultClickHolder = object : SearchResultClickHolder {
        override fun itemClick(data: SearchResultListViewData, index: Int) {
            UserEventLog.event(section, "search_result", "content", UserEventMeta(
                content_id = data.contentId.toString(),
                position = (index + 1).toString(),
                ref = "search_result",
                search_ref = searchKeyWord,
                row = searchResultCount.toString(),
            ))

            homePreCheckCallback.tryPrecheck(data)
        }
    }

    /**
     * Wires up the search box, reset button, IME action and back button. The fake text view stands
     * in for the edit text after a search, and tapping it brings the editable box back through
     * setFocus.
     */
    private fun initView() {
        val bi = binding ?: return

        bi.searchFakeTextView.setOnClickListener {
            setFocus()
        }

        bi.searchEditText.apply {
            // Text color follows the stored dark-mode preference: white when it is set, black
            // otherwise.
            setFontColor(if (KoinHelper.getObj(CommonPref::class.java).isDarkMode) EnvR.color.white else EnvR.color.black)

            val typeface = TypefaceUtil.getTypeface(context, EnvR.font.font_bold)
            val boldTypeface = Typeface.create(typeface, Typeface.BOLD);
            setTypeface(boldTypeface)
            setHintTypeface(boldTypeface)

            addTextChangedListener(keywordWatcher)
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                val currentTime = System.currentTimeMillis()
                // Ignores focus gains within 300 ms of the last accepted one. For example, a gain
                // at t=1000 is handled, one at t=1200 is skipped, and one at t=1301 is handled
                // again.
                if (hasFocus && currentTime > latestFocusedTime + 300) {
                    latestFocusedTime = currentTime
                    InputManagerUtils.showSoftKeyBoard(this)
                    hideEmptyText()
                    val keyword = bi.searchEditText.text.toString()

                    // Re-entering a box that still holds a keyword is logged as a return to the
                    // search box from the results.
                    if (keyword.isNotEmpty()) {
                        UserEventLog.event(section, "search_result", "search_box", UserEventMeta(
                            ref = "search_box",
                            search_ref = keyword,
                            row = searchResultCount.toString()
                        ))
                    }
                }
            }
        }

        // Clears the box and keeps editing. Setting the text to null fires keywordWatcher with
        // empty text, which switches to recent mode and hides this button.
        bi.searchResetBtnImageView.setOnClickListener {
            if (UiUtils.checkDoubleClick()) return@setOnClickListener

            // In result mode the event is logged against the result page, together with the
            // keyword and hit count.
            if (searchType == SearchType.SEARCH) {
                val keyword = bi.searchEditText.text.toString()
                UserEventLog.event(section, "search_result", "search_keyword_delete", UserEventMeta(
                    ref = "search_box",
                    search_ref = keyword,
                    row = searchResultCount.toString()
                ))
            } else {
                UserEventLog.event(section, page, "search_keyword_delete", UserEventMeta(
                    ref = "search_box"
                ))
            }

            hideEmptyText()

            bi.searchEditText.apply {
                isCursorVisible = true
                text = null
            }
            setFocus()
        }

        bi.searchEditText.setOnEditorActionListener { view, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val searchKeyword = bi.searchEditText.text.toString().trim()
                    UserEventLog.event(section, page, "search", UserEventMeta(
                        ref = "search",
                        highlight = searchKeyword
                    ))
                    search(searchKeyword)
                    hideKeyboard()
                }
            }

            // Returning false leaves the default IME action handling in place after the search.
            false
        }

        bi.backButtonImageView.setOnClickListener {
            onBackPressed()
        }

        bi.searchContainerLayout.apply {
            setOnClickListener {
                hideKeyboard()
            }
            setMaxWidthPadding()
        }
    }

    /**
     * Below Android R the field loses focus here. On newer versions focus is left alone, and the
     * insets animation callback clears it once the keyboard has finished hiding.
     */
    private fun clearFocusSearchEditText() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            binding?.searchEditText?.clearFocus()
        }
    }

    /**
     * Defaults to the search box, so callers can hide the keyboard without passing a view.
     */
    internal fun hideKeyboard(v: View? = binding?.searchEditText) {
        InputManagerUtils.hideSoftKeyboard(v)

        clearFocusSearchEditText()
    }

    /**
     * editText의 x버튼을 누른 후에 focus를복원하기위함.
     */
    private fun setFocus() {
        val bi = binding ?: return

        // Swaps the read-only fake label for the editable box and puts the cursor at the end of
        // the current text.
        bi.searchFakeTextView.isVisible = false

        bi.searchEditText.apply {
            isVisible = true
            isCursorVisible = true

            requestFocus()
            setSelection(length())
        }
    }

    private fun hideEmptyText() {
        val bi = binding ?: return

        bi.emptyResultKeyWordTextView.isVisible = false
        bi.emptyResultTextView.isVisible = false
    }

    /**
     * Logs the back tap with the current keyword and hit count before normal back handling.
     */
    override fun onBackPressed() {
        UserEventLog.event(section, page, "back", UserEventMeta(
            ref = "header",
            search_ref = searchKeyWord,
            row = searchResultCount.toString()
        ))

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers this fragment for back-press handling in the base class.
        useBackPressed()
    }

    /**
     * The mode ordinal is saved even when the view is gone, while the keyword is saved only while
     * the binding exists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(SAVED_STATE_SEARCH_TYPE_ORDINAL, searchType.ordinal)

        val bi = binding ?: return

        outState.apply {
            putString(SAVED_STATE_SEARCH_KEYWORD, bi.searchEditText.text.toString())
        }
    }

    /**
     * Rebuilds the mode from saved state. With no keyword, only recent mode is restored and every
     * other mode falls back to it. With a keyword, result mode re-runs the search and suggest mode
     * refills the box. Any other combination, or no saved state at all, reloads recent keywords. A
     * page-view event is logged in every case.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        savedInstanceState?.also { bnd ->
            bnd.getString(SAVED_STATE_SEARCH_KEYWORD).also { keyword ->
                searchType = SearchType.values()[bnd.getInt(SAVED_STATE_SEARCH_TYPE_ORDINAL, -1)]

                if (keyword.isNullOrEmpty()) {
                    when(searchType) {
                        SearchType.RECENT -> {
                            showRecentDataList()

                            Handler(Looper.getMainLooper()).post {
                                restoreLayout("")
                            }
                        }

                        else -> {
                            restoreRecent()
                        }
                    }
                } else {
                    // Set before the box is filled, so keywordWatcher sees the same text and does
                    // not start a suggest load.
                    searchKeyWord = keyword

                    when(searchType) {
                        SearchType.SEARCH -> {
                            isRestoredSearchResultType = true
                            // Keywords starting with "#" are not re-added to recent history. The
                            // false argument tells the view model to keep the existing result
                            // adapter contents.
                            search(keyword, isGenreSearch().not(), false)
                            isRestoredSearchResultType = false

                            // Posted, so the cursor state is applied after the restore pass that
                            // is still running finishes.
                            Handler(Looper.getMainLooper()).post {
                                restoreLayout(keyword)
                            }
                        }
                        SearchType.SUGGEST -> {
                            binding?.apply {
                                searchEditText.setText(keyword)
                                searchEditText.setSelection(keyword.length)
                            }

                            Handler(Looper.getMainLooper()).post {
                                restoreLayout(keyword)
                            }
                        }
                        else -> {
                            restoreRecent()
                        }
                    }
                }
            }
        } ?: run {
            restoreRecent()
        }

        pageViewEvent()
    }

    /**
     * Genre searches are marked by a leading "#".
     */
    private fun isGenreSearch() = searchKeyWord.startsWith("#")

    /**
     * Shows the cursor only in suggest mode or when the box is empty; recent mode is left
     * unchanged.
     */
    private fun restoreLayout(keyword: String) {
        val bi = binding ?: return

        if (searchType == SearchType.RECENT) {
            return
        }

        bi.searchEditText.apply {
            isCursorVisible = searchType == SearchType.SUGGEST

            if (keyword.isEmpty()) {
                isCursorVisible = true
            }
        }
    }

    /**
     * Forces recent mode and requests the recent keyword list, which arrives in render as
     * UI_DATA_RECENT_CHANGED.
     */
    private fun restoreRecent() {
        searchType = SearchType.RECENT

        vm.sendIntent(SearchIntent.LoadRecentData)
    }

    override fun initViewModel(): SearchViewModel = getViewModel()

    /**
     * Observers are registered before the views and adapters exist. render and the precheck path
     * tolerate a null binding or null adapters, so early states are skipped rather than failing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vm.viewState.observe(viewLifecycleOwner) { render(it as? SearchViewState) }
        vm.viewStateForSuggest.observe(viewLifecycleOwner, ::render)
        preCheckViewModel.viewState.observePrecheckViewState(viewLifecycleOwner, this, homePreCheckCallback)

        initView()
        initRecyclerView()
        setEditTextInsetAnimation()
        bindEvent()

        setFocus()
    }

    /**
     * Tracks whether the IME is visible during each keyboard animation frame, then clears the
     * box's focus when an animation ends with the keyboard hidden.
     */
    private fun setEditTextInsetAnimation() {
        val bi = binding?: return
        ViewCompat.setWindowInsetsAnimationCallback(
            bi.searchEditText,
            object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    val isVisible = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom != 0
                    isShownKeyboard = isVisible
                    return insets
                }

                override fun onEnd(animation: WindowInsetsAnimationCompat) {
                    super.onEnd(animation)
                    val editText = bi.searchEditText
                    if(!isShownKeyboard){
                        editText.clearFocus()
                    }
                }
            }
        )
    }

    /**
     * Listens for login changes and app-wide events for as long as the fragment's lifecycle scope
     * is active.
     */
    private fun bindEvent() {
        // Re-run the current search when the login state changes
        eventReceive<LoginEvent> {
            if (searchType == SearchType.SEARCH) {
                // Repeats the same search without adding it to recent history again, and clears
                // the old results.
                search(searchKeyWord, false, true)
            }
        }
        // Hide the keyboard when another screen asks for it
        BindEventFlow(EventBus.events)
            .onEach { KeyboardHideHandler(null, this).handle(it) }
            .launchIn(lifecycleScope)
    }

    /**
     * Result mode reports the keyword and hit count, while the other modes report only the
     * keyword.
     */
    override fun pageViewEvent() {
        when(searchType) {
            SearchType.SEARCH -> {
                UserEventLog.pageView(section, page, "result", UserEventMeta(
                    search_ref = searchKeyWord,
                    row = searchResultCount.toString()
                ))
            }
            else -> {
                UserEventLog.pageView(section, page, "home", UserEventMeta(
                    search_ref = searchKeyWord
                ))
            }
        }
    }

    override fun pageTrackEvent() {
        when(searchType) {
            SearchType.SEARCH -> {
                UserEventLog.trackExtra(section, page, "result", UserEventMeta(
                    search_ref = searchKeyWord,
                    row = searchResultCount.toString()
                ))
            }

            else -> {
                UserEventLog.trackExtra(section, page, "home", UserEventMeta(
                    search_ref = searchKeyWord
                ))
            }
        }
    }

    /**
     * Empties the other lists at once but waits 100 ms before asking for recent keywords.
     */
    private fun showRecentDataList() {
        searchType = SearchType.RECENT

        searchSuggestAdapter?.submitList(null)
        searchResultAdapter?.submitList(null)

        Handler(Looper.getMainLooper()).postDelayed({
            vm.sendIntent(SearchIntent.LoadRecentData)
        }, 100)
    }

    /**
     * Changes nothing when the restore flag is set, and clears the flag so that the next edit is
     * handled normally.
     */
    private fun showSuggestDataList(keyword: String, showLoading: Boolean = true) {
        if (isRestoredSearchResultType) {
            isRestoredSearchResultType = false
            return
        }

        searchType = SearchType.SUGGEST

        searchRecentAdapter?.submitList(null)
        searchResultAdapter?.submitList(null)

        vm.loadSuggestData(keyword, showLoading)
    }

    /**
     * Logs the page view right away and sends the search 100 ms later; the results come back
     * through render.
     */
    private fun showResultDataList(keyword: String, clearResultAdapter: Boolean) {
        searchType = SearchType.SEARCH

        searchRecentAdapter?.submitList(null)
        searchSuggestAdapter?.submitList(null)

        pageViewEvent()

        Handler(Looper.getMainLooper()).postDelayed({
            vm.sendIntent(SearchIntent.Search(keyword, clearResultAdapter))
        }, 100)
    }

    /**
     * Shows the keyword in the fake label and hides the edit box. setText runs keywordWatcher
     * before searchKeyWord is updated, so it can briefly enter suggest mode. showResultDataList
     * then switches to result mode, and render drops the late suggestions because of that mode
     * check.
     */
    private fun search(keyword: String, clearHistory: Boolean = true, clearResultAdapter: Boolean = true) {
        binding?.apply {
            searchFakeTextView.apply {
                setVisibility(View.VISIBLE)
                text = keyword
            }
            searchEditText.apply {
                setText(keyword)
                setVisibility(View.GONE)
            }
        }
        hideKeyboard()

        searchKeyWord = keyword

        // Adds the keyword to recent history unless the caller asks otherwise.
        if (clearHistory) {
            vm.sendIntent(SearchIntent.AddData(keyword))
        }
        showResultDataList(keyword, clearResultAdapter)
    }

    private fun showResetButton(show: Boolean) {
        val bi = binding ?: return
        // Uses INVISIBLE rather than GONE, so the box layout does not shift when the button
        // toggles.
        bi.searchResetBtnImageView.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Hit count of the latest result load, reset to 0 on an empty result and included in analytics
     * events.
     */
    var searchResultCount = 0
        private set
    /**
     * Applies view-model states. Data states are applied only while searchType still matches the
     * state's mode, so a response that arrives after the user has switched modes is ignored.
     */
    fun render(viewState: SearchViewState?) {
        viewState ?: return
        val bi = binding ?: return

        when(viewState.uiState) {
            SearchViewState.UiState.UI_DATA_LOADING -> {

            }
            SearchViewState.UiState.UI_DATA_RECENT_CHANGED -> {
                if (searchType == SearchType.RECENT) {
                    pageTrackEvent()
                    searchRecentAdapter?.submitList(viewState.recentData)
                }
            }
            SearchViewState.UiState.UI_DATA_RECENT_ADD_CHANGED -> {

            }
            SearchViewState.UiState.UI_DATA_RECENT_DELETE_CHANGED -> {
                if (searchType == SearchType.RECENT) {
                    pageTrackEvent()
                    searchRecentAdapter?.submitListControl(viewState.recentData, true)
                }
            }
            SearchViewState.UiState.UI_DATA_SUGGEST_CHANGED -> {
                bi.searchEditText.text?.also {
                    // Suggestions are shown only while the box is non-empty and still in suggest
                    // mode; otherwise they are dropped.
                    if (it.isNotEmpty() && searchType == SearchType.SUGGEST) {
                        searchResultAdapter?.submitList(null)
                        searchSuggestAdapter?.submitList(viewState.suggestData)
                    }
                }
            }
            SearchViewState.UiState.UI_DATA_SEARCH_RESULT_CHANGED -> {
                hideLoadingView()

                if (searchType == SearchType.SEARCH) {
                    searchSuggestAdapter?.submitList(null)
                    searchResultAdapter?.submitList(viewState.resultData)

                    searchResultCount = viewState.itemCount

                    pageTrackEvent()
                }
            }
            SearchViewState.UiState.UI_DATA_RESULT_LOADING -> {
                showLoadingView()
            }
            SearchViewState.UiState.UI_SEARCH_RESULT_EMPTY -> {
                hideLoadingView()

                if (searchType == SearchType.SEARCH) {
                    searchResultCount = 0
                    resultEmpty()
                    pageTrackEvent()
                }
            }
            SearchViewState.UiState.UI_DATA_RECENT_LOAD_FAILURE -> {
                PopupHelper.serverError(childFragmentManager) {
                    vm.sendIntent(SearchIntent.LoadRecentData)
                }
            }
            SearchViewState.UiState.UI_DATA_LOAD_FAILURE -> {
            }
            SearchViewState.UiState.UI_DATA_RESULT_LOAD_FAILURE -> {
                hideLoadingView()

                // Retries the search for the keyword carried in the failed state, if it has one.
                PopupHelper.serverError(childFragmentManager) {
                    viewState.keyword?.let { vm.sendIntent(SearchIntent.Search(it)) }
                }
            }
            SearchViewState.UiState.UI_DATA_SUGGEST_LOAD_FAILURE -> {
                PopupHelper.serverError(childFragmentManager) {
                    viewState.keyword?.let { vm.loadSuggestData(it) }
                }
            }
            SearchViewState.UiState.UI_NEED_LOGIN -> {
                // Chooses the adult-content login flow when the state is flagged as adult.
                LoginPopupDialogFragment.show(childFragmentManager, if (viewState.isAdult) LoginAction.AdultEpisode else LoginAction.Default)
            }
            else -> {
                hideLoadingView()
            }
        }
    }

    /**
     * Shows the no-results message. Keywords of 18 or more characters are cut to their first 17
     * characters plus "…", so a 20-character keyword is shown as 18 characters. Only the second
     * line of the formatted message goes into emptyResultTextView, and it is left empty if the
     * message has a single line.
     */
    private fun resultEmpty() {
        val bi = binding ?: return

        val keyword = if (searchKeyWord.length >= 18) {
            ("${searchKeyWord.substring(0, 17)}…")
        } else {
            searchKeyWord
        }

        val strResult = getString(EnvR.string.search_result_empty, keyword).split('\n')

        bi.emptyResultTextView.apply {
            isVisible = true
            text = if (strResult.size >= 2) strResult[1] else ""
        }
        bi.emptyResultKeyWordTextView.apply {
            isVisible = true
            // The keyword text is set, quoted and ellipsized to the width, only after the view
            // has been measured.
            viewTreeObserver.addOnGlobalLayoutListener(EmptyKeywordLayoutListener(false, this, keyword))
        }
    }

    private fun hideLoadingView() {
        binding?.loadingViewLayout?.hideLoading()
    }

    private fun showLoadingView() {
        binding?.loadingViewLayout?.showLoading()
    }

    companion object {
        const val TAG = "SearchFragment"

        fun newInstance() = SearchFragment()

        // Saved State Key
        private const val SAVED_STATE_SEARCH_KEYWORD = "saved.state.search.keyword"
        private const val SAVED_STATE_SEARCH_TYPE_ORDINAL = "saved.state.search.type.ordinal"
    }
}
