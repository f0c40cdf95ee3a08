/*
 * Shows the user's news list and loads more pages as the user scrolls. Two flags, noMoreData and
 * isMoreLoading, gate the scroll listener, and render updates them from each state. A tap on an
 * unread item sends a read request; the read-complete state then refreshes the list and opens the
 * item's landing URL. A read item opens at once. Login is offered through a network check followed
 * by a popup.
 */
package com.obnevik.kakaowebtoon.app.menu.mynews

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyNewsFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder
import com.obnevik.kakaowebtoon.app.scheme.ProcessUrlSchemeActivity
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsListViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.mynews.MyNewsIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.mynews.MyNewsViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.mynews.MyNewsViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.UiUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * My news: the signed-in user's news list, paged by the server's cursor. Tapping an unread item
 * marks it read first; its link then opens through ProcessUrlSchemeActivity.
 */
class MyNewsFragment : BaseFlowViewModelFragment<MyNewsListViewData, MyNewsViewModel, MyNewsFragmentBinding>(),
    MyNewsClickHolder {

    companion object {
        const val TAG = "MyNewsFragment"

        fun newInstance(): MyNewsFragment = MyNewsFragment().apply { arguments = Bundle() }
    }

    override val section: String = "notification"
    override val page: String = "notification_news"
    override val actionName: String = "news"

    private var newsAdapter: MyNewsAdapter? = null
    /**
     * Becomes true once the state's meta reports no more data; a missing meta also counts as the
     * end.
     */
    private var noMoreData = false
    /**
     * Set when a more-load request is sent, and cleared only by UI_DATA_CHANGED or
     * UI_DATA_LOAD_FAILURE.
     */
    private var isMoreLoading = false

    override fun getLayoutResId(): Int = R.layout.my_news_fragment

    override fun initViewModel(): MyNewsViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.onBackClickHolder = object : MenuClickHolder() {
            override fun onClick() {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is turned on here; render turns it off for any state other than loading.
            binding.refreshLayout.isRefreshing = true
            vm.sendIntent(MyNewsIntent.LoadData(true))
        }
        binding.loginButton.setOnClickListener { vm.sendIntent(MyNewsIntent.CheckNetworkForLogin) }
        // Created once per fragment instance and reattached when the view is recreated.
        if (newsAdapter == null) newsAdapter = MyNewsAdapter(this)
        binding.newsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = newsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    // The next page is asked for once the last row shows, one request at a time.
                    if (!noMoreData && !isMoreLoading && lm.findLastVisibleItemPosition() >= lm.itemCount - 1) {
                        // Worked case: with 20 items the last index is 19, so a last visible
                        // position of 19 sends one request. isMoreLoading then blocks further
                        // requests until render resets it.
                        isMoreLoading = true
                        vm.sendIntent(MyNewsIntent.LoadData(forceLoad = false, isMoreLoad = true))
                    }
                }
            })
        }
        // Observed with viewLifecycleOwner, so updates stop with the view; the observer is
        // attached before the first load is sent.
        vm.viewState.observe(viewLifecycleOwner, MyNewsRenderFunction(this))
        // Events are collected in the view's lifecycle scope and handed to LoginResultHandler.
        LoginResultFilterFlow(EventBus.events)
            .onEach { LoginResultHandler(null, this).handle(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        vm.sendIntent(MyNewsIntent.LoadData(true))
    }

    fun render(state: MyNewsViewState?) {
        state ?: return
        val b = binding ?: return
        // Every state except loading ends the refresh spinner and hides the background loader,
        // including the login-check states.
        if (state.uiState != MyNewsViewState.UiState.UI_DATA_LOADING) {
            b.refreshLayout.isRefreshing = false
            b.backgroundLoadingView.visibility = View.GONE
        }
        when (state.uiState) {
            MyNewsViewState.UiState.UI_DATA_LOADING -> b.backgroundLoadingView.visibility = View.VISIBLE
            MyNewsViewState.UiState.UI_DATA_CHANGED -> {
                isMoreLoading = false
                noMoreData = state.meta?.noMoreData ?: true
                b.emptyContainer.visibility = View.GONE
                b.loginContainer.visibility = View.GONE
                newsAdapter?.submitList(state.data)
            }
            MyNewsViewState.UiState.UI_DATA_EMPTY -> {
                // Empty and need-login both clear the list with null, and they show the empty and
                // login containers in opposite ways.
                newsAdapter?.submitList(null)
                b.emptyContainer.visibility = View.VISIBLE
                b.loginContainer.visibility = View.GONE
            }
            MyNewsViewState.UiState.UI_NEED_LOGIN -> {
                newsAdapter?.submitList(null)
                b.emptyContainer.visibility = View.GONE
                b.loginContainer.visibility = View.VISIBLE
            }
            // A failure only releases the paging flag and leaves the current list and containers
            // as they are, so the next scroll to the end can retry.
            MyNewsViewState.UiState.UI_DATA_LOAD_FAILURE -> isMoreLoading = false
            MyNewsViewState.UiState.UI_MY_NEWS_READ_POST_COMPLETE -> {
                // The list is submitted again first, so the item shows as read, and then the
                // state's landing URL opens.
                newsAdapter?.submitList(state.data)
                goUrl(state.landingUrl)
            }
            MyNewsViewState.UiState.UI_CHECK_NETWORK_CONNECTED_FOR_LOGIN ->
                LoginPopupDialogFragment.show(childFragmentManager, LoginAction.LoginButton, section, page)
            MyNewsViewState.UiState.UI_CHECK_NETWORK_NOT_CONNECTED_FOR_LOGIN ->
                PopupHelper.networkError(childFragmentManager, null) {
                    vm.sendIntent(MyNewsIntent.CheckNetworkForLogin)
                }
            else -> Unit
        }
    }

    // MyNewsClickHolder
    override fun onClick(myNewsViewData: MyNewsViewData) {
        // A repeated tap caught by the double-click check is dropped.
        if (UiUtils.checkDoubleClick()) return
        if (myNewsViewData.isNew) {
            // An unread item is not opened here; it opens when the read-complete state reaches
            // render.
            vm.sendIntent(MyNewsIntent.PostMyNewsReadData(myNewsViewData))
        } else {
            goUrl(myNewsViewData.landingUrl)
        }
    }

    private fun goUrl(landingUrl: String?) {
        // A null or empty URL opens nothing.
        if (landingUrl.isNullOrEmpty()) return
        ProcessUrlSchemeActivity.startActivity(activity, landingUrl)
    }
}
