/*
 * Shows the wait-free alert list and drives it through GidamooNewsViewModel. onViewCreated wires
 * the buttons, pull-to-refresh and the list, and subscribes render to the view state. It also
 * listens on the event bus for login results and refresh requests, then asks for a forced load.
 * render maps each UI state onto the loading view, the empty and login containers, the edit button
 * and the adapter's list. Tapping a row only sends a pre-check intent; HomeActivity starts only
 * when homeStart receives a HomeTransitionInfo. A result from the edit screen triggers a forced
 * reload.
 */
package com.obnevik.kakaowebtoon.app.menu.gidamoo

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.GidamooNewsFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomePrecheckRenderer
import com.obnevik.kakaowebtoon.app.home.observePrecheckViewState
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsListViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckAction
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.gidamoo.GidamooNewsIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.gidamoo.GidamooNewsViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.gidamoo.GidamooNewsViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Wait-free alerts: the titles whose free episode is ready or charging. Edit opens
 * GidamooNewsEditActivity; a deletion there reloads this list.
 */
class GidamooNewsFragment : BaseFlowViewModelFragment<GidamooNewsListViewData, GidamooNewsViewModel, GidamooNewsFragmentBinding>(),
    GidamooClickHolder {

    companion object {
        const val TAG = "GidamooNewsFragment"

        fun newInstance(): GidamooNewsFragment = GidamooNewsFragment()
    }

    override val section: String = "notification"
    override val page: String = "notification_gidamu"
    override val actionName: String = "gidamu"

    /**
     * Created once per fragment instance and reused when the view is recreated; outside code can
     * read it, but only this class sets it.
     */
    var gidamooNewsAdapter: GidamooNewsAdapter? = null
        private set

    // The edit screen answers RES_CODE_NEED_UPDATE when it deleted something.
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The launcher is registered as a property, so it exists before the fragment starts, as
        // the result API requires. Any other result code, including a cancelled edit, leaves the
        // list unchanged.
        if (it.resultCode == GidamooNewsEditActivity.RES_CODE_NEED_UPDATE) {
            vm.sendIntent(GidamooNewsIntent.LoadData(forceLoad = true))
        }
    }

    // A title opens only after the pre-check (language, adult verification) lets it.
    private val preCheckViewModel: HomePreCheckViewModel by lazy { GidamooNewsViewModelProvider(this, null, null)() as HomePreCheckViewModel }

    /**
     * Holds the two steps of the row flow. tryPrecheck asks the pre-check view model. homeStart
     * opens the title only when the data is a HomeTransitionInfo and ignores any other ViewData.
     */
    private val preCheckCallback = object : HomePrecheckRenderer.HomePrecheckCallback {
        override fun homeStart(data: ViewData) {
            (data as? HomeTransitionInfo)?.let { HomeActivity.startActivity(this@GidamooNewsFragment, it) }
        }

        override fun tryPrecheck(data: ViewData) {
            preCheckViewModel.sendIntent(HomePreCheckIntent.PreCheck(HomePreCheckAction.GiadmooNews, data))
        }
    }

    override fun getLayoutResId(): Int = R.layout.gidamoo_news_fragment

    override fun initViewModel(): GidamooNewsViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.vm = vm
        binding.backButton.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.editBtn.setOnClickListener { GidamooNewsEditActivity.startActivity(activity, editLauncher) }
        // Login first checks the network; the answer comes back through render as one of the two
        // CHECK_NETWORK states.
        binding.loginButton.setOnClickListener { vm.sendIntent(GidamooNewsIntent.CheckNetworkForLogin) }
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is turned on here; render turns it off for any state other than loading.
            binding.refreshLayout.isRefreshing = true
            vm.sendIntent(GidamooNewsIntent.LoadData(forceLoad = true))
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            if (gidamooNewsAdapter == null) gidamooNewsAdapter = GidamooNewsAdapter(this, this@GidamooNewsFragment)
            adapter = gidamooNewsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Each call sends a more-load intent with the total item count, the number of
                // attached child views and the first visible position, for example 30, 8 and 20.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    vm.sendIntent(
                        GidamooNewsIntent.LoadData(
                            isMoreLoad = true,
                            totalItemCount = lm.itemCount,
                            visibleItemCount = recyclerView.childCount,
                            firstVisibleItem = lm.findFirstVisibleItemPosition()
                        )
                    )
                }
            })
        }
        // Both observers use viewLifecycleOwner and are attached before the first load is sent.
        // The first states therefore reach render, and delivery stops when the view is destroyed.
        vm.viewState.observe(viewLifecycleOwner, ::render)
        preCheckViewModel.viewState.observePrecheckViewState(viewLifecycleOwner, this, preCheckCallback)
        val events = EventBus.events
        // Null events are skipped. Both collectors run in the view's lifecycle scope and are
        // cancelled with the view.
        LoginResultEventFlow(events).onEach { LoginResultEventDispatcher(null, this).dispatch(it ?: return@onEach) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        RefreshMenuGidamooNewsFlow(events).onEach { RefreshMenuGidamooNewsDispatcher(null, this).dispatch(it ?: return@onEach) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // A forced load is sent on every view creation, including when the view is rebuilt.
        vm.sendIntent(GidamooNewsIntent.LoadData(forceLoad = true))
    }

    fun render(viewState: GidamooNewsViewState?) {
        viewState ?: return
        // Nothing is drawn while no view exists, for example when a state arrives after
        // onDestroyView.
        val b = binding ?: return
        // Any state other than loading ends both the pull-to-refresh spinner and the background
        // loader, including the login-check states.
        if (viewState.uiState != GidamooNewsViewState.UiState.UI_DATA_LOADING) {
            b.refreshLayout.isRefreshing = false
            b.backgroundLoadingView.visibility = View.GONE
        }
        when (viewState.uiState) {
            GidamooNewsViewState.UiState.UI_DATA_LOADING -> b.backgroundLoadingView.visibility = View.VISIBLE
            GidamooNewsViewState.UiState.UI_DATA_CHANGED -> {
                b.emptyContainer.visibility = View.GONE
                b.loginContainer.visibility = View.GONE
                b.editBtn.visibility = View.VISIBLE
                // Showing data hides the empty and login containers and shows the edit button.
                gidamooNewsAdapter?.submitList(viewState.data)
            }
            GidamooNewsViewState.UiState.UI_DATA_EMPTY -> {
                // Submitting null clears the list, and the edit button is hidden because there is
                // nothing to edit.
                gidamooNewsAdapter?.submitList(null)
                b.editBtn.visibility = View.GONE
                b.emptyContainer.visibility = View.VISIBLE
                b.loginContainer.visibility = View.GONE
            }
            GidamooNewsViewState.UiState.UI_NEED_LOGIN -> {
                gidamooNewsAdapter?.submitList(null)
                b.editBtn.visibility = View.GONE
                b.emptyContainer.visibility = View.GONE
                b.loginContainer.visibility = View.VISIBLE
            }
            GidamooNewsViewState.UiState.UI_CHECK_NETWORK_CONNECTED_FOR_LOGIN ->
                LoginPopupDialogFragment.show(childFragmentManager, LoginAction.LoginButton, section, page)
            GidamooNewsViewState.UiState.UI_CHECK_NETWORK_NOT_CONNECTED_FOR_LOGIN ->
                PopupHelper.networkError(childFragmentManager, null) {
                    vm.sendIntent(GidamooNewsIntent.CheckNetworkForLogin)
                }
            else -> Unit
        }
    }

    // GidamooClickHolder: a row opens its title's home.
    override fun onClick(gidamooNewsViewData: GidamooNewsViewData) {
        // Routes through the pre-check, so the title opens only if homeStart later receives a
        // HomeTransitionInfo.
        preCheckCallback.tryPrecheck(gidamooNewsViewData)
    }
}
