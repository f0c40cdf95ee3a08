/*
 * Shows the signed-in user's "my news" list, driven by MyNewsViewModel: user actions and lifecycle
 * steps become MyNewsIntent messages, and each MyNewsViewState that comes back is applied to the
 * views in render. A pull-to-refresh or a fresh start loads with an empty cursor, while scrolling
 * sends load-more intents carrying the cursor of the last normal item seen. Tapping an unread item
 * first posts a read intent, and the landing URL opens only when the read-complete state returns.
 * Login results from RxBus trigger a full reload, and landing URLs either switch notification tabs
 * through RxBus or start the URL scheme activity.
 */
package com.obnevik.kakaowebtoon.app.news.my

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyNewsFragmentBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.news.MyNewsClickHolder
import com.obnevik.kakaowebtoon.app.scheme.ProcessUrlSchemeActivity
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.repository.news.my.MyNewsListNormalViewData
import com.obnevik.kakaowebtoon.framework.repository.news.my.MyNewsListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.news.my.MyNewsIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.news.my.MyNewsViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.news.my.MyNewsViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.SchemeUtils
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.addTo
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 알림 - 내소식 Fragment
 */
class MyNewsFragment : BaseFlowViewModelFragment<MyNewsListViewData, MyNewsViewModel, MyNewsFragmentBinding>() {

    companion object {
        const val TAG = "MyNewsFragment"
        /**
         * Gives the fragment an empty Bundle as arguments; no values are read from it in this
         * class.
         */
        fun newInstance(): MyNewsFragment {
            return MyNewsFragment().apply {
                arguments = Bundle()
            }
        }
        /**
         * Bundle key under which isDataLoaded survives recreation, so a restored fragment asks for
         * a non-refresh load instead of a full reload.
         */
        const val SAVED_STATE_DATA_LOADED = "save.state.data.loaded"
    }
    /**
     * The section, page and action values are reused as the tracking labels in event logs and as
     * the section and page passed to the login popup.
     */
    override val section: String = "notification"
    override val page: String = "notification_news"
    override val actionName: String = "news"
    override val layoutResId: Int = R.layout.my_news_fragment
    override fun initViewModel() = getViewModel<MyNewsViewModel>()
    /**
     * Held on the fragment rather than the view, so the same adapter and its list are reattached
     * when the view is recreated.
     */
    private var newsAdapter: MyNewsAdapter? = null
    private var isDataLoaded: Boolean = false
    /**
     * Cursor of the last MyNewsListNormalViewData received; it stays unchanged when a list ends
     * with another item type, and load-more sends an empty string while it is null.
     */
    private var nextCursor: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.vm = vm
        initRecyclerView()

        // Observe view state
        vm.viewState.observe(viewLifecycleOwner) {
            render(it)
        }

        binding.refreshLayout.apply {
            isRefreshing = false
            setEnabled(true)
            setDistanceToTriggerSync(90.dpToPx())
            // The progress indicator is pushed down by 100dp plus the status bar height, which
            // keeps the spinner below the top area.
            setProgressViewOffset(true, 100.dpToPx() + StatusBarManager.getInstance().getStatusBarHeight(), 0, 0)
            setOnRefreshListener {
                this.isRefreshing = true
                // A refresh always starts from an empty cursor; isRefreshing is cleared again by
                // enablePtr or disablePtr when a result state arrives.
                vm.sendIntent(MyNewsIntent.LoadData(isRefresh = true, cursor = ""))
            }
        }

        binding.loginButton.setOnClickListener {
            UserEventLog.event(
                section = section,
                page = page,
                label = "login"
            )
            // The login popup is not opened here; render opens it, or a network error popup, once
            // the view model reports the connectivity check.
            vm.sendIntent(MyNewsIntent.CheckNetworkForLogin)
        }

        bindEvent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // isDataLoaded is stored only while an adapter exists; otherwise the key is absent and
        // restores as false.
        newsAdapter ?: return
        outState.putBoolean(SAVED_STATE_DATA_LOADED, isDataLoaded)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            isDataLoaded = savedInstanceState.getBoolean(SAVED_STATE_DATA_LOADED)
        }
        // Only a first creation with no data yet requests a refresh; after recreation, or when
        // data was already loaded, a non-refresh load is sent.
        if (savedInstanceState == null && !isDataLoaded) {
            vm.sendIntent(MyNewsIntent.LoadData(isRefresh = true, cursor = ""))
        } else {
            vm.sendIntent(MyNewsIntent.LoadData(isRefresh = false, cursor = ""))
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter that outlives the view, so the old RecyclerView is not held by it
        // after the view is destroyed.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }

    private fun initRecyclerView() {
        val binding = binding ?: return
        binding.recyclerView.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val childCount = recyclerView.childCount
                    val itemCount = layoutManager.itemCount
                    val lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // Sends a load-more intent on every scroll callback. The counts are captured
                    // before posting, but nextCursor is read when the posted block runs, so it can
                    // include a cursor set in between.
                    Handler(Looper.getMainLooper()).post {
                        vm.sendIntent(MyNewsIntent.LoadData(isLoadMore = true, itemCount = itemCount, childCount = childCount, lastVisibleItemPosition = lastVisibleItemPosition, cursor = nextCursor ?: ""))
                    }
                }
            })
            addItemDecoration(ListDeco())
            if (newsAdapter == null) {
                newsAdapter = MyNewsAdapter(myNewsClickHolder).apply {
                    // Makes RecyclerView hold back restoring the saved scroll position until the
                    // adapter has items, so a list that is still empty after recreation doesn't
                    // lose it.
                    stateRestorationPolicy = androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                }
            }
            adapter = newsAdapter
        }
    }

    fun render(state: MyNewsViewState?) {
        state ?: return
        val b = binding ?: return
        when (state.uiState) {
            MyNewsViewState.UiState.UI_DATA_LOADING -> {
                showLoadingView()
            }
            // An empty result and a login request both clear the list and turn off
            // pull-to-refresh, differing only in which container is shown.
            MyNewsViewState.UiState.UI_DATA_EMPTY -> {
                disablePtr()
                hideLoadingView()
                newsAdapter?.submitList(null)

                b.emptyContainer.visibility = View.VISIBLE
                b.loginContainer.visibility = View.GONE
            }
            MyNewsViewState.UiState.UI_DATA_CHANGED -> {
                checkChangedData(state.data)
                b.emptyContainer.visibility = View.GONE
                b.loginContainer.visibility = View.GONE
                // The page view is tracked each time changed data arrives, including data from
                // refreshes and load-more.
                pageTrackEvent()
            }
            MyNewsViewState.UiState.UI_DATA_NO_CHANGED -> {
                enablePtr()
                hideLoadingView()
            }
            MyNewsViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                enablePtr()
                hideLoadingView()
                // The existing list stays on screen; a failure is reported to Crashlytics only
                // when error details are present.
                state.errorInfo?.let {
                    val msg = "UiDataLoadFailureException : MyNewsFragment : errorCode=${it.errorCode} / errorMessage=${it.errorMessage}"
                    FirebaseCrashlytics.getInstance().apply {
                        log(msg)
                        recordException(UiDataLoadFailureException(msg))
                    }
                }
            }
            MyNewsViewState.UiState.UI_NEED_LOGIN -> {
                disablePtr()
                hideLoadingView()
                newsAdapter?.submitList(null)

                b.emptyContainer.visibility = View.GONE
                b.loginContainer.visibility = View.VISIBLE
            }
            MyNewsViewState.UiState.UI_MY_NEWS_READ_POST_COMPLETE -> {
                // The read post returns updated data, which is submitted before the landing URL
                // from the same state is opened.
                checkChangedData(state.data)
                goUrl(state.landingUrl)
            }
            MyNewsViewState.UiState.UI_MY_NEWS_READ_POST_FAILURE -> {
                enablePtr()
                hideLoadingView()
            }
            MyNewsViewState.UiState.UI_CHECK_NETWORK_CONNECTED_FOR_LOGIN -> {
                disablePtr()
                hideLoadingView()
                // LoginAction.LoginButton marks the popup as opened from this fragment's login
                // button.
                LoginPopupDialogFragment.show(
                    fm = childFragmentManager,
                    requestCode = LoginAction.LoginButton,
                    section = section,
                    page = page
                )
            }
            MyNewsViewState.UiState.UI_CHECK_NETWORK_NOT_CONNECTED_FOR_LOGIN -> {
                disablePtr()
                hideLoadingView()
                PopupHelper.networkError(
                    childFragmentManager,
                    null
                ){
                    // The retry action repeats the network check, so the login popup appears only
                    // after the network is back.
                    vm.sendIntent(MyNewsIntent.CheckNetworkForLogin)
                }
            }
            else -> {
            }
        }
    }

    private fun checkChangedData(data: List<MyNewsListViewData>?) {
        binding ?: return
        // Any result counts as loaded, even an empty or null list, so a later restore sends a
        // non-refresh load.
        isDataLoaded = true
        hideLoadingView()
        enablePtr()
        if (data.isNullOrEmpty()) {
            return
        }
        newsAdapter?.run {
            // Only the last item is inspected for a cursor. For example, a list ending in a normal
            // item with cursor "c9" makes the next load-more send "c9".
            val tmp = data.last()
            if (tmp is MyNewsListNormalViewData) {
                nextCursor = tmp.cursor
            }
            submitList(data)
        }
    }

    private val myNewsClickHolder = object: MyNewsClickHolder {
        override fun onClick(data: MyNewsListNormalViewData) {
            // The click is logged before the double-click check, so a repeated tap is still
            // recorded even though no action follows.
            UserEventLog.event(
                section = section,
                page = page,
                label = "notification",
                meta = UserEventMeta(
                    contentId = "",
                    contentName = data.id,
                    value = "",
                    contentType = "list"
                )
            )
            if (UiUtils.checkDoubleClick()) {
                return
            }
            // Unread items go through the view model first so their new flag can be updated; read
            // items open their URL at once.
            if (data.isNew) {
                vm.sendIntent(MyNewsIntent.PostMyNewsReadData(data))
            } else {
                goUrl(data.landingUrl)
            }
        }
    }

    private fun bindEvent() {
        // The subscription is added to mDisposable, whose disposal is handled by the base
        // fragment.
        RxBus.receive(RxEvent.LoginResultEvent::class.java) {
            when (it.loginResult) {
                LoginResultEventType.LOGIN_SUCCESS -> {
                    val binding = binding ?: return@receive
                    // Both overlay containers are hidden at once so the login prompt does not stay
                    // visible while the reload runs.
                    binding.emptyContainer.setVisibility(View.GONE)
                    binding.loginContainer.setVisibility(View.GONE)
                    vm.sendIntent(MyNewsIntent.LoadData(isRefresh = true, cursor = ""))
                }
                LoginResultEventType.LOGOUT_SUCCESS -> {
                    vm.sendIntent(MyNewsIntent.LoadData(isRefresh = true, cursor = ""))
                }
                else -> {
                }
            }
        }.addTo(mDisposable)
    }

    /**
     * Stops any running refresh animation and allows pulling again; disablePtr below stops the
     * animation but blocks pulling.
     */
    private fun enablePtr() {
        val binding = binding ?: return
        binding.refreshLayout.isRefreshing = false
        binding.refreshLayout.isEnabled = true
    }

    private fun disablePtr() {
        val binding = binding ?: return
        binding.refreshLayout.isRefreshing = false
        binding.refreshLayout.isEnabled = false
    }

    private fun showLoadingView() {
        val binding = binding ?: return
        binding.backgroundLoadingView.visibility = View.VISIBLE
    }

    private fun hideLoadingView() {
        val binding = binding ?: return
        binding.backgroundLoadingView.visibility = View.GONE
    }

    private fun goUrl(landingUrl: String?) {
        // URLs that SchemeUtils cannot turn into a Uri are ignored.
        val uri: Uri? =  SchemeUtils.getKakaoWebtoonUri(landingUrl)
        uri ?: return
        // A notification host switches tabs inside the news screen by index: 0 for my-news, 1 for
        // waitfree, 2 for notice, which also passes focus_id or an empty string. Any other tab
        // value does nothing.
        if (uri.host == "notification") {
            when (uri.getQueryParameter("tab")) {
                "my-news" -> {
                    RxBus.post(RxEvent.NewsLandingEvent(0))
                }
                "waitfree" -> {
                    RxBus.post(RxEvent.NewsLandingEvent(1))
                }
                "notice" -> {
                    val focusId = uri.getQueryParameter("focus_id")?:""
                    RxBus.post(RxEvent.NewsLandingEvent(2, focusId))
                }
                else -> {

                }
            }
        } else {
            // Every other host is passed to ProcessUrlSchemeActivity, which handles the scheme.
            ProcessUrlSchemeActivity.startActivity(context, uri)
        }
    }

    private class ListDeco : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val holder: RecyclerView.ViewHolder? = parent.findContainingViewHolder(view)
            holder ?: return
            // A list of one item matches both checks at position 0, and isLast is tested first, so
            // that item gets the 20dp bottom gap.
            val isLast = holder.bindingAdapterPosition == (parent.adapter?.itemCount ?: 0) - 1
            val isFirst = holder.bindingAdapterPosition == 0
            outRect.left = 20.dpToPx()
            outRect.right = 8.dpToPx()
            outRect.top = 0
            // Bottom spacing: 20dp under the last item, none under the first, and 8dp between the
            // others; left and right are always 20dp and 8dp.
            outRect.bottom = when {
                isLast -> {
                    20.dpToPx()
                }
                isFirst -> {
                    0
                }
                else -> {
                    8.dpToPx()
                }
            }
        }
    }
}
