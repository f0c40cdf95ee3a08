/*
 * Shows a list of items the user can select and delete, driven by a view model that receives
 * intents and sends back view states. onViewCreated sets up the views and subscribes render to
 * vm.viewState, and onViewStateRestored then sends the first LoadData. Item taps, scrolling and
 * the delete button all become intents, and render dispatches each returned state on its uiState.
 * Two flags are shared across these steps: isDataLoaded survives instance-state saving and chooses
 * forceLoad, and needUpdate decides whether finishFragment reports a result to the caller or just
 * clears the selection.
 */
package com.obnevik.kakaowebtoon.app.menu.gidamoo

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsListViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.gidamoo.GidamooNewsIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.gidamoo.GidamooNewsViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.gidamoo.GidamooNewsViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.jalvania.kakaowebtoon.databinding.GidamooNewsEditFragmentBinding

import org.koin.androidx.viewmodel.ext.android.getViewModel

class GidamooNewsEditFragment
    : BaseFlowViewModelFragment<GidamooNewsListViewData, GidamooNewsViewModel, GidamooNewsEditFragmentBinding>() {

    companion object {
        const val TAG = "GidamooNewsEditFragment"

        fun newInstance() = GidamooNewsEditFragment()
    }

    override val section: String = "sidemenu"

    override val page: String = "sidemenu_gidamu_edit"

    override val actionName: String
        get() = "gidamu_edit"

    override fun getLayoutResId(): Int = com.jalvania.kakaowebtoon.R.layout.gidamoo_news_edit_fragment

    // Created only while null in initRecyclerView, so a recreated view reuses the same adapter
    // instance held by the fragment.
    private var gidamooNewsEditAdapter: GidamooNewsEditAdapter? = null

    override fun initViewModel() =
        getViewModel<GidamooNewsViewModel>()

    // Becomes true on the first UI_DATA_CHANGED, is written to the saved Bundle, and is read back
    // in onViewStateRestored to pick forceLoad.
    private var isDataLoaded: Boolean = false
    // Set by the login, empty, deleted and delete-failure states, and read only by finishFragment.
    private var needUpdate: Boolean = false

    // finishFragment runs before the base back handling, so the result or selection clear is
    // already sent.
    override fun onBackPressed() {
        finishFragment()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean("save.state.data.loaded", isDataLoaded)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a binding nothing is wired or observed, and render never runs for this view.
        val binding = this.binding ?: return
        binding.vm = this.vm

        initView()
        initRecyclerView()

        // Tied to viewLifecycleOwner, so states stop reaching render once the view is destroyed.
        vm.viewState.observe(viewLifecycleOwner, this@GidamooNewsEditFragment::render)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // A null Bundle keeps the in-memory value, which stays true when the view comes back from
        // the back stack.
        if (savedInstanceState != null) {
            isDataLoaded = savedInstanceState.getBoolean("save.state.data.loaded")
        }

        // First-load flag is true only with no saved state and no earlier load in this instance. A
        // restored or back-stack view sends LoadData(forceLoad = false).
        val loadDataIntent = if (savedInstanceState == null && !isDataLoaded) {
            GidamooNewsIntent.LoadData(forceLoad = true)
        } else {
            GidamooNewsIntent.LoadData(forceLoad = false)
        }
        vm.sendIntent(loadDataIntent)
    }

    // Counts as loaded even when the list is null or empty. The loading view hides in either case,
    // but only a non-empty list replaces the adapter's contents.
    private fun checkChangedData(data: List<GidamooNewsListViewData>?) {
        this.binding ?: return

        isDataLoaded = true

        hideLoadingView()

        if (data.isNullOrEmpty()) return

        gidamooNewsEditAdapter?.submitList(data)
    }

    private fun finishFragment() {
        // The result code 7000 and the refresh event fire only after a delete, a delete failure,
        // an empty list or a login prompt. The caller's reload then replaces the cached list, so no
        // selection clear runs beside it: one could write the removed items back into the reload.
        if (needUpdate) {
            activity?.setResult(GidamooNewsEditActivity.RES_CODE_NEED_UPDATE)
            EventBus.post(KWEvent.RefreshMenuGidamooNews())
        } else {
            vm.sendIntent(GidamooNewsIntent.SelectAll(false))
        }
        activity?.finishAfterTransition()
    }

    private fun hideLoadingView() {
        val binding = this.binding ?: return
        binding.backgroundLoadingView.isVisible = false
    }

    private fun initRecyclerView() {
        val binding = this.binding ?: return

        binding.recyclerView.apply {
            this.layoutManager = LinearLayoutManager(context)

            // Every scroll callback, including small ones, sends a LoadData with isMoreLoad and
            // the current counts. The post to the main looper sends it after the scroll callback
            // returns.
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                    val childCount = recyclerView.childCount
                    val itemCount = layoutManager.itemCount
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

                    Handler(Looper.getMainLooper()).post {
                        vm.sendIntent(
                            GidamooNewsIntent.LoadData(
                                isMoreLoad = true,
                                totalItemCount = itemCount,
                                visibleItemCount = childCount,
                                firstVisibleItem = firstVisibleItem,
                            )
                        )
                    }
                }
            })

            this.addItemDecoration(ListDeco())

            // With PREVENT_WHEN_EMPTY, the saved scroll position is restored only once the adapter
            // holds items.
            if (gidamooNewsEditAdapter == null) {
                gidamooNewsEditAdapter = GidamooNewsEditAdapter(this, gidamooClickHolder).apply {
                    stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                }
            }

            adapter = gidamooNewsEditAdapter
            // Turning off animations means submitted lists and selection changes redraw rows at
            // once.
            animation = null
            itemAnimator = null
        }
    }

    private fun initView() {
        val binding = this.binding ?: return

        binding.recyclerView.run {
            this.setMaxWidthPadding(11.dpToPx())
        }

        binding.closeImageButton.setOnClickListener {
            UserEventLog.event(section, page, "close")
            finishFragment() }
        binding.deleteBtnTextView.setOnClickListener {
            UserEventLog.event(section, page, "delete")
            vm.sendIntent(GidamooNewsIntent.ShowDeletePopup) }
    }

    fun render(viewState: GidamooNewsViewState?) {
        Logger.debug("viewState : $viewState")
        if (viewState == null) return

        // Any uiState not listed here is ignored.
        when (viewState.uiState) {
            // Neither state leaves anything to edit, so the screen closes and asks the caller to
            // reload.
            GidamooNewsViewState.UiState.UI_NEED_LOGIN,
            GidamooNewsViewState.UiState.UI_DATA_EMPTY -> {
                needUpdate = true
                finishFragment()
            }
            GidamooNewsViewState.UiState.UI_DATA_DELETED -> {
                gidamooNewsEditAdapter?.submitListControl(viewState.data, true)
                hideLoadingView()

                updateSelectedCount(viewState.selectedCount)

                needUpdate = true

                val data = viewState.data
                // After a delete, a list of zero or one item closes the screen; null data keeps it
                // open.
                if (data != null &&
                    data.size < 2) {
                    finishFragment()
                }
            }
            GidamooNewsViewState.UiState.UI_DATA_DELETED_FAILURE -> {
                // The screen stays open, but closing it later still triggers the caller's reload.
                needUpdate = true
            }
            GidamooNewsViewState.UiState.UI_DATA_LOADING -> {
                showLoadingView()
            }
            GidamooNewsViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                hideLoadingView()

                // Crashlytics gets a log line and a non-fatal exception only when errorInfo is
                // present; the loading view hides either way.
                viewState.errorInfo?.let { response ->
                    val message = "UiDataLoadFailureException : GidamooNewsEditFragment : errorCode=${response.errorCode} / errorMessage=${response.errorMessage}"
                    FirebaseCrashlytics.getInstance().log(message)
                    FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(message))
                }
            }
            GidamooNewsViewState.UiState.UI_DATA_SELECTED -> {
                // The selected count drives the delete button's label and whether it is enabled.
                gidamooNewsEditAdapter?.submitList(viewState.data)

                updateSelectedCount(viewState.selectedCount)
            }
            GidamooNewsViewState.UiState.UI_DATA_CHANGED -> {
                checkChangedData(viewState.data)

                updateSelectedCount(viewState.selectedCount)

                // The page view is tracked on each changed-data state, not once per screen.
                pageTrackEvent()
            }
            GidamooNewsViewState.UiState.UI_SHOW_DELETE_POPUP -> {
                showDeleteDialog(viewState.selectedCount)
            }
            GidamooNewsViewState.UiState.UI_DATA_NO_CHANGED -> {
                hideLoadingView()
            }
            else -> Unit
        }
    }

    // Each row tap sends Select with that row's data, and the list comes back through render.
    private var gidamooClickHolder = object : GidamooClickHolder {
        override fun onClick(data: GidamooNewsViewData) {
            vm.sendIntent(GidamooNewsIntent.Select(data))
        }
    }

    private fun showDeleteDialog(selectedCount: Int) {
        // The count both picks the plural form and fills the format argument; for example, 3
        // selects the form for three and shows 3.
        val title = resources.getQuantityString(R.plurals.notification_tab_gidamu_delete_popup_title, selectedCount, selectedCount)
        val content = resources.getString(R.string.notification_tab_gidamu_delete_popup_content)

        // Deletion is requested only from the confirm callback; dismissing the popup sends
        // nothing.
        PopupHelper.confirmDeleteGidamooNews(childFragmentManager, title, content) {
            vm.sendIntent(GidamooNewsIntent.DeleteSelectedItem)
        }
    }

    private fun showLoadingView() {
        val binding = this.binding ?: return
        binding.backgroundLoadingView.isVisible = true
    }

    private fun updateSelectedCount(count: Int) {
        val binding = this.binding ?: return

        binding.deleteBtnTextView.run {
            text = resources.getQuantityString(R.plurals.notification_tab_gidamu_delete_button, count, count)
            // A count of 0 disables the button, so the delete popup cannot open with nothing
            // selected.
            isEnabled = count > 0
        }
    }

    // Sets only each row's bottom gap: 100dp under the last row, none under the first, and 8dp
    // elsewhere.
    private class ListDeco: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val holder = parent.findContainingViewHolder(view)
            if(holder != null) {
                // With a null adapter the count becomes -1, which no position matches. In a
                // one-item list, position 0 is also the last, so the 100dp case wins.
                val isLastItem = holder.bindingAdapterPosition == (parent.adapter?.itemCount ?: 0) - 1
                val isFirstItem = holder.bindingAdapterPosition == 0
                outRect.bottom = when {
                    isLastItem -> 100.dpToPx()
                    isFirstItem -> 0
                    else -> 8.dpToPx()
                }
            }
        }
    }
}
