/*
 * Shows the gidamoo notification list in a pull-to-refresh RecyclerView driven by a view model.
 * Refresh, scrolling, the login button, login and logout bus events, ticket-use events and the
 * edit screen's result all become GidamooNewsIntent values sent to vm. render() then turns each
 * GidamooNewsViewState.uiState into changes to the empty and login containers, the loading view,
 * the refresh control, the edit button and the adapter contents. isDataLoaded becomes true when
 * changed data is rendered, is saved with the instance state, and decides in onViewStateRestored
 * whether the first load is forced.
 */
package com.obnevik.kakaowebtoon.app.news.gidamoo

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.GidamooNewsFragmentBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.news.GidamooClickHolder
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsListNormalViewData
import com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.framework.viewmodel.news.gidamoo.GidamooNewsIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.news.gidamoo.GidamooNewsViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.news.gidamoo.GidamooNewsViewState
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.addTo
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.toYN
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException

import org.koin.androidx.viewmodel.ext.android.getViewModel

class GidamooNewsFragment : BaseFlowViewModelFragment<GidamooNewsListViewData, GidamooNewsViewModel, GidamooNewsFragmentBinding>() {
    companion object {
        const val TAG = "GidamooNewsFragment"
        /**
         * Bundle key for isDataLoaded; it is written only once the adapter exists.
         */
        const val SAVED_STATE_DATA_LOADED = "save.state.data.loaded"

        fun newInstance(): GidamooNewsFragment = GidamooNewsFragment()
    }

    override fun initViewModel(): GidamooNewsViewModel {
        return getViewModel()
    }

    override val layoutResId: Int
        get() = R.layout.gidamoo_news_fragment

    override val section: String
        get() = "notification"

    override val page: String
        get() = "notification_gidamu"

    override val actionName: String
        get() = "gidamu"

    /**
     * Created on the first initRecyclerView call and reused when the view is recreated, so the
     * submitted list survives view destruction while the fragment lives.
     */
    private var gidamooNewsAdapter: GidamooNewsAdapter? = null
    /**
     * Set true by checkChangedData and by restoring saved state; a fresh fragment with no saved
     * state starts false and gets a forced first load.
     */
    private var isDataLoaded = false

    // Reloads the list when the edit screen reports a change (result code 7000)
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other result code, including a cancelled result, leaves the list as it is.
            if (it?.resultCode == 7000) {
                vm.sendIntent(GidamooNewsIntent.LoadData(true))
            }
        }

    /**
     * Handed to the adapter; each item click logs a content event with the id and isFree as Y/N,
     * then opens HomeActivity with the id as a string.
     */
    private val gidamooClickHolder = object : GidamooClickHolder() {
        override fun onClick(data: GidamooNewsListNormalViewData) {
            UserEventLog.event(
                section, page, "content", UserEventMeta(
                    contentId = data.id.toString(),
                    isFree = data.isFree.toYN(),
                    listClickArea = "list"
                )
            )

            // Detached fragments stop here, after the click has already been logged.
            context ?: return
            HomeActivity.startActivity(activity, data.id.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no binding, no listeners, observers or bus subscriptions are set up.
        binding?.let { binding ->
            binding.vm = vm
            initRecyclerView()

            // Tied to viewLifecycleOwner, so render is not called after the view is destroyed.
            vm.viewState.observe(viewLifecycleOwner, ::render)

            binding.refreshLayout.run {
                isRefreshing = false
                isEnabled = true
                distanceToTriggerSync = 90.dpToPx()
                // The start offset adds the status bar height to 100dp, so the spinner start
                // position shifts with each device's status bar.
                setProgressViewOffset(
                    true,
                    100.dpToPx() + StatusBarManager.getInstance().getStatusBarHeight(),
                    0,
                    0
                )
                // The edit button stays hidden until a UI_DATA_CHANGED render shows it again.
                setOnRefreshListener {
                    isRefreshing = true
                    buttonLayerVisibility(false)
                    vm.sendIntent(GidamooNewsIntent.LoadData(forceLoad = true))
                }
            }
            binding.editBtnTextView.setOnClickListener {
                onEditMode()
            }
            binding.loginButton.setOnClickListener {
                UserEventLog.event("notification", page, "login")
                vm.sendIntent(GidamooNewsIntent.CheckNetworkForLogin)
            }

            // Bus subscriptions go into mDisposable and are added again on every onViewCreated.
            bindEvent()
        }
    }

    private fun initRecyclerView() {
        binding?.let {
            it.recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                // Every scroll callback posts a LoadData with scroll=true. The counts are read
                // before posting, so the intent carries the values from scroll time. childCount is
                // the number of attached child views, not an adapter position. Whether another
                // page is fetched is left to the view model.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val lm = recyclerView.layoutManager as LinearLayoutManager
                        val itemCount = lm.itemCount
                        val childCount = recyclerView.childCount
                        val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()

                        Handler(Looper.getMainLooper()).post {
                            vm.sendIntent(
                                GidamooNewsIntent.LoadData(
                                    scroll = true,
                                    totalItemCount = itemCount,
                                    lastVisibleItemCount = childCount,
                                    firstVisibleItemPosition = firstVisibleItemPosition)
                            )
                        }
                    }
                })
                // A new RecyclerView comes with each view, so each one gets a single decoration.
                addItemDecoration(ListDeco())
                if (gidamooNewsAdapter == null) {
                    gidamooNewsAdapter = GidamooNewsAdapter(gidamooClickHolder)
                            .apply {
                                // Scroll position restoration waits until the adapter holds at
                                // least one item.
                                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                            }
                }
                adapter = gidamooNewsAdapter
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If no adapter was ever created, nothing is saved, and the restore reads the default
        // false.
        gidamooNewsAdapter ?: return
        outState.putBoolean(SAVED_STATE_DATA_LOADED, isDataLoaded)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // getBoolean returns false when the key is missing, for example when the adapter did not
        // exist at save time.
        savedInstanceState?.let {
            isDataLoaded = savedInstanceState.getBoolean(SAVED_STATE_DATA_LOADED)
        }

        // Only a null bundle with no loaded data forces a load. A restored bundle, or a view
        // recreated from the back stack while isDataLoaded is true, sends forceLoad=false.
        if (savedInstanceState == null && !isDataLoaded) {
            vm.sendIntent(GidamooNewsIntent.LoadData(true))
        } else {
            vm.sendIntent(GidamooNewsIntent.LoadData(forceLoad = false))
        }
    }

    fun render(viewState: GidamooNewsViewState?) {
        Logger.debug("viewState : $viewState")
        // Null states are ignored, and so are states that arrive while there is no binding.
        viewState ?: return

        val binding = binding ?: return
        when(viewState.uiState) {
            GidamooNewsViewState.UiState.UI_DATA_LOADING -> {
                showLoadingView()
            }
            // The page track event fires on every changed-data render, including refreshes and
            // next pages.
            GidamooNewsViewState.UiState.UI_DATA_CHANGED -> {
                checkChangedData(viewState.data)
                binding.emptyContainer.visibility = View.GONE
                binding.loginContainer.visibility = View.GONE
                buttonLayerVisibility(true)
                pageTrackEvent()
            }
            // Empties the adapter and disables pull-to-refresh, so an empty list can only reload
            // through intents, bus events or the edit result.
            GidamooNewsViewState.UiState.UI_DATA_EMPTY -> {
                clearContentFragment()
                binding.emptyContainer.visibility = View.VISIBLE
                binding.loginContainer.visibility = View.GONE
            }
            GidamooNewsViewState.UiState.UI_DATA_NO_CHANGED -> {
                enablePtr()
                hideLoadingView()
            }
            GidamooNewsViewState.UiState.UI_NEED_LOGIN -> {
                clearContentFragment()
                binding.emptyContainer.visibility = View.GONE
                binding.loginContainer.visibility = View.VISIBLE
            }
            // The current list stays on screen. Crashlytics gets a log line and an exception only
            // when errorInfo is present.
            GidamooNewsViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                enablePtr()
                hideLoadingView()

                viewState.errorInfo?.let {
                    val message = "UiDataLoadFailureException : GidamooNewsFragment :" +
                            " errorCode=${it.errorCode}" +
                            " / errorMessage=${it.errorMessage}"
                    FirebaseCrashlytics.getInstance().log(message)
                    FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(message))
                }
            }
            GidamooNewsViewState.UiState.UI_CHECK_NETWORK_NOT_CONNECTED_FOR_LOGIN -> {
                disablePtr()
                hideLoadingView()
                // The popup's callback retries the network check, which renders one of these two
                // login states again.
                PopupHelper.networkError(childFragmentManager, null) {
                    vm.sendIntent(GidamooNewsIntent.CheckNetworkForLogin)
                }
            }
            GidamooNewsViewState.UiState.UI_CHECK_NETWORK_CONNECTED_FOR_LOGIN -> {
                disablePtr()
                hideLoadingView()
                // Pull-to-refresh stays disabled while the login popup is shown; later states such
                // as UI_DATA_CHANGED enable it again.
                LoginPopupDialogFragment.show(
                    childFragmentManager,
                    LoginAction.LoginButton,
                    "notification",
                    page
                )
            }
            else -> {
                // do nothing..
            }
        }
    }

    /**
     * Shared by the empty and need-login states: it hides the loading view, turns off
     * pull-to-refresh and hides the edit button. submitList(null) removes every item.
     */
    private fun clearContentFragment() {
        disablePtr()
        hideLoadingView()
        gidamooNewsAdapter?.submitList(null)
        buttonLayerVisibility(false)
    }

    /**
     * isDataLoaded and the refresh and loading reset happen before the data checks. So a null or
     * empty list still counts as loaded and leaves the previous items in the adapter.
     */
    private fun checkChangedData(data: List<GidamooNewsListViewData>?) {
        binding ?: return
        isDataLoaded = true
        enablePtr()
        hideLoadingView()
        data ?: return
        if (data.isEmpty()) return
        gidamooNewsAdapter?.submitList(data)
    }

    /**
     * Does nothing when the binding is gone.
     */
    private fun buttonLayerVisibility(isShow: Boolean) = binding?.editBtnTextView?.setVisibility(if (isShow) View.VISIBLE else View.GONE)

    /**
     * On login success the containers are hidden and a forced reload is sent. If the binding is
     * already null, return@receive skips the reload as well. Logout and ticket use force a reload
     * without touching the containers.
     */
    private fun bindEvent() {
        RxBus.receive(RxEvent.LoginResultEvent::class.java, { event ->
            when (event.loginResult) {
                LoginResultEventType.LOGIN_SUCCESS -> {
                    val binding = binding ?: return@receive
                    binding.emptyContainer.visibility = View.GONE
                    binding.loginContainer.visibility = View.GONE
                    vm.sendIntent(GidamooNewsIntent.LoadData(true))
                }
                LoginResultEventType.LOGOUT_SUCCESS -> {
                    vm.sendIntent(GidamooNewsIntent.LoadData(forceLoad = true))
                }
                else -> {
                    // do nothing..
                }
            }
        }).addTo(mDisposable)

        RxBus.receive(RxEvent.UseGidamooTicket::class.java, {
            vm.sendIntent(GidamooNewsIntent.LoadData(true))
        }).addTo(mDisposable)
    }

    /**
     * Used after loading finishes or fails; the spinner stops and a pull can start a new refresh.
     */
    private fun enablePtr() {
        binding?.let {
            it.refreshLayout.isRefreshing = false
            it.refreshLayout.isEnabled = true
        }
    }

    /**
     * Used for states with no list or with a login flow open, so a pull cannot start a refresh.
     */
    private fun disablePtr() {
        binding?.let {
            it.refreshLayout.isRefreshing = false
            it.refreshLayout.isEnabled = false
        }
    }

    /**
     * Only the background loading view is shown; the list and the refresh control are left as they
     * are.
     */
    private fun showLoadingView() {
        binding?.let {
            it.backgroundLoadingView.visibility = View.VISIBLE
        }
    }

    private fun hideLoadingView() {
        binding?.let {
            it.backgroundLoadingView.visibility = View.GONE
        }
    }

    /**
     * The edit screen is started through activityResultLauncher, so its result code decides
     * whether the list reloads.
     */
    private fun onEditMode() {
        UserEventLog.event(section, page, "edit")
        GidamooNewsEditActivity.startActivity(activity, activityResultLauncher)
    }

    /**
     * Every item gets 20dp left and 8dp right padding and no top padding. The bottom padding is
     * 20dp for the last item, 0 for the first, and 8dp for the rest. With one item, position 0 is
     * both first and last, and the last-item check wins, giving 20dp.
     */
    private class ListDeco : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Views without a holder keep the offsets they already have.
            val viewHolder = parent.findContainingViewHolder(view) ?: return
            val isLastItem = viewHolder.bindingAdapterPosition == (parent.adapter?.itemCount ?: 0) - 1
            val isFirstItem = viewHolder.bindingAdapterPosition == 0
            with(outRect) {
                left = 20.dpToPx()
                right = 8.dpToPx()
                top = 0
                bottom = when {
                    isLastItem -> 20.dpToPx()
                    isFirstItem -> 0
                    else -> 8.dpToPx()
                }
            }
        }
    }
}
