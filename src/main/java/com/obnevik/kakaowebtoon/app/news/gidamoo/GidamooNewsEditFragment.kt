/*
 * Shows an editable list from the view model, lets the user select entries and delete them after a
 * confirmation popup, and closes its host activity when it is done. User actions and scrolling are
 * sent to the view model as intents, and the view model's state flows back through render, which
 * updates the adapter, the loading overlay and the delete button. Data is requested in
 * onViewStateRestored. isDataLoaded is saved across recreation so that only the first creation
 * asks for a full load. needUpdate collects whether anything changed, and finishFragment reads it
 * to set the activity result.
 */
package com.obnevik.kakaowebtoon.app.news.gidamoo

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.GidamooNewsEditFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.news.GidamooClickHolder
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsListNormalViewData
import com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.news.gidamoo.GidamooNewsIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.news.gidamoo.GidamooNewsViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.news.gidamoo.GidamooNewsViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import org.koin.androidx.viewmodel.ext.android.getViewModel

class GidamooNewsEditFragment : BaseFlowViewModelFragment<GidamooNewsListViewData, GidamooNewsViewModel, GidamooNewsEditFragmentBinding>()

{
    companion object
    {
        const val TAG = "GidamooNewsEditFragment"
        // Bundle key under which isDataLoaded is saved and restored.
        const val SAVED_STATE_DATA_LOADED = "save.state.data.loaded"

        fun newInstance(): GidamooNewsEditFragment
        {
            return GidamooNewsEditFragment()
        }
    }

    /**
     * Created only once and kept across view recreation, so a restored view reuses the same
     * adapter and its list.
     */
    private var gidamooNewsEditAdapter: GidamooNewsEditAdapter? = null
    /**
     * Set once any UI_DATA_CHANGED state arrives, even with null or empty data.
     */
    private var isDataLoaded = false
    /**
     * Set by the login-required, empty, deleted and delete-failure states, and read only by
     * finishFragment.
     */
    private var needUpdate = false

    private fun initView()
    {
        binding?.run {
            // An empty listener makes the bar clickable, so taps on it are consumed and do not
            // reach views behind it.
            gnbContainerLayout.setOnClickListener {
                /*no-op*/
            }
            closeImageButton.setOnClickListener {
                UserEventLog.event(section, page, "close")
                finishFragment()
            }
            // The popup is not shown here; the view model replies with UI_SHOW_DELETE_POPUP, which
            // render turns into showDeleteDialog.
            deleteBtnTextView.setOnClickListener { (vm as GidamooNewsViewModel).sendIntent(GidamooNewsIntent.ShowDeletePopup) }
        }
    }

    // region Log
    override val section: String
        get() = "notification"
    override val page: String
        get() = "notification_gidamu_edit"
    override val actionName: String
        get() = "gidamu_edit"

    override fun onBackPressed()
    {
        // Clears the selection and may set the result before the default back handling runs.
        finishFragment()
        super.onBackPressed()
    }
    // endregion


    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.gidamoo_news_edit_fragment

    override fun initViewModel(): GidamooNewsViewModel = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Turns on back-press handling so that onBackPressed is routed here.
        useBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // Binds the view model to the layout before the listeners and the observer are
            // attached.
            vm = this@GidamooNewsEditFragment.vm
            initView()
            initRecyclerView()
            (this@GidamooNewsEditFragment.vm as GidamooNewsViewModel).viewState.observe(viewLifecycleOwner, ::render)
        }
    }

    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SAVED_STATE_DATA_LOADED, isDataLoaded)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?)
    {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.run { isDataLoaded = this.getBoolean(SAVED_STATE_DATA_LOADED) }

        // A new instance asks for LoadData(true); a restored state, or a recreated view that
        // already loaded, asks for LoadData(false).
        if (savedInstanceState == null && !isDataLoaded) { (vm as GidamooNewsViewModel).sendIntent(GidamooNewsIntent.LoadData(true)) }
        else { (vm as GidamooNewsViewModel).sendIntent(GidamooNewsIntent.LoadData(false)) }
    }

    private fun initRecyclerView()
    {
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            // On every scroll event, the total item count, the number of attached children and the
            // first visible position go to the view model, which decides whether to load more.
            addOnScrollListener(object : RecyclerView.OnScrollListener()
            {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
                {
                    super.onScrolled(recyclerView, dx, dy)
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount: Int = recyclerView.childCount
                    val totalItemCount: Int = manager.itemCount
                    val firstVisibleItemPosition: Int = manager.findFirstVisibleItemPosition()

                    // The intent is posted to run after the current scroll callback instead of
                    // being sent from inside it.
                    val handler = Handler(Looper.getMainLooper())
                    handler.post { (vm as GidamooNewsViewModel).sendIntent(GidamooNewsIntent.LoadData(false, true, totalItemCount, visibleItemCount, firstVisibleItemPosition)) }
                }
            })
            addItemDecoration(ListDeco())
            // PREVENT_WHEN_EMPTY holds back restoring the scroll position until the adapter has
            // items.
            if (gidamooNewsEditAdapter == null) { gidamooNewsEditAdapter = GidamooNewsEditAdapter(gidamooClickHolder).apply { stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY } }
            adapter = gidamooNewsEditAdapter
            animation = null
            itemAnimator = null
        }
    }

    private class ListDeco(): RecyclerView.ItemDecoration()
    {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State)
        {
            parent.findContainingViewHolder(view)?.run {
                // With 5 items, position 4 gets a 100dp bottom gap, position 0 gets none and
                // positions 1 to 3 get 1dp. A single item counts as last, so it gets 100dp.
                val lastItem = bindingAdapterPosition == (parent.adapter?.itemCount ?: 0) - 1
                val firstItem = bindingAdapterPosition == 0
                outRect.top = 0
                outRect.bottom = if (lastItem) 100.dpToPx() else if (firstItem) 0 else 1.dpToPx()
            }
        }
    }

    internal fun render(viewState: GidamooNewsViewState?)
    {
        Logger.debug("viewState : $viewState")
        // A null state is logged and then ignored.
        viewState ?: return
        when (viewState.uiState)
        {
            GidamooNewsViewState.UiState.UI_DATA_CHANGED            ->
            {
                checkChangedData(viewState.data)
                updateSelectedCount(viewState.selectedCount)
                pageTrackEvent()
            }
            // Nothing changed, so only the overlay is hidden and the list is left as it is.
            GidamooNewsViewState.UiState.UI_DATA_NO_CHANGED         -> hideLoadingView()
            GidamooNewsViewState.UiState.UI_DATA_LOADING            -> showLoadingView()
            GidamooNewsViewState.UiState.UI_NEED_LOGIN              ->
            {
                needUpdate = true
                finishFragment()
            }
            GidamooNewsViewState.UiState.UI_DATA_EMPTY              ->
            {
                needUpdate = true
                finishFragment()
            }
            GidamooNewsViewState.UiState.UI_DATA_LOAD_FAILURE       ->
            {
                hideLoadingView()
                val errorInfo = viewState.errorInfo
                if (errorInfo != null)
                {
                    val errMsg = "UiDataLoadFailureException : GidamooNewsEditFragment : errorCode=${errorInfo.errorCode} / errorMessage=${errorInfo.errorMessage}"
                    FirebaseCrashlytics.getInstance().log(errMsg)
                    // The failure is logged and recorded only when error details are present; the
                    // list is left as it is.
                    FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(errMsg))
                }
            }
            GidamooNewsViewState.UiState.UI_SHOW_DELETE_POPUP       -> showDeleteDialog(viewState.selectedCount)
            GidamooNewsViewState.UiState.UI_DATA_SELECTED           ->
            {
                gidamooNewsEditAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)
            }
            GidamooNewsViewState.UiState.UI_DATA_DELETED            ->
            {
                // After a deletion the screen closes once fewer than two entries remain.
                gidamooNewsEditAdapter?.submitListControl(viewState.data, true)
                hideLoadingView()
                updateSelectedCount(viewState.selectedCount)
                needUpdate = true
                viewState.data?.run { if (this.size < 2) finishFragment() }
            }
            // The screen stays open, but the caller is still told to refresh when it closes.
            GidamooNewsViewState.UiState.UI_DATA_DELETED_FAILURE    -> needUpdate = true
            else                                                    -> { /*do nothing*/ }
        }
    }

    private fun checkChangedData(data: List<GidamooNewsListViewData>?)
    {
        binding ?: return;

        isDataLoaded = true
        hideLoadingView()

        // An empty or null list is not submitted, so the adapter keeps showing its previous items.
        data ?: return
        if (data.isEmpty()) return

        gidamooNewsEditAdapter?.submitList(data)
    }

    private fun showLoadingView()
    {
        binding ?: return;
        binding?.backgroundLoadingView?.visibility = View.VISIBLE
    }

    private fun hideLoadingView()
    {
        binding ?: return;
        binding?.backgroundLoadingView?.visibility = View.GONE
    }

    private fun updateSelectedCount(count: Int)
    {
        binding ?: return
        binding?.deleteBtnTextView?.run {
            // The count picks the plural form and also fills the text, and the button is disabled
            // at zero.
            val selectedDeleteText = resources.getQuantityString(R.plurals.notification_tab_gidamu_delete_button, count, count)
            text = selectedDeleteText
            isEnabled = (count > 0)
        }
    }

    private fun showDeleteDialog(selectedCount: Int)
    {
        UserEventLog.event(section, page, "delete")
        val title = resources.getQuantityString(R.plurals.notification_tab_gidamu_delete_popup_title, selectedCount, selectedCount)
        val message = resources.getString(R.string.notification_tab_gidamu_delete_popup_content)
        // The delete intent is sent only from the popup's confirm callback.
        PopupHelper.confirmDeleteGidamooNews(
            childFragmentManager,
            title,
            message
        ) { (vm as GidamooNewsViewModel).sendIntent(GidamooNewsIntent.DeleteSelectedItem) }
    }

    /**
     * Clears every selection in the view model before finishing, so the result depends only on
     * needUpdate.
     */
    private fun finishFragment()
    {
        (vm as GidamooNewsViewModel).sendIntent(GidamooNewsIntent.SelectAll(false))
        // result code telling the caller that the list changed
        if (needUpdate) activity?.setResult(7000)
        activity?.finishAfterTransition()
    }

    // region 아이템 클릭 처리
    private val gidamooClickHolder = object : GidamooClickHolder()
    {
        override fun onClick(data: GidamooNewsListNormalViewData) { (vm as GidamooNewsViewModel).sendIntent(GidamooNewsIntent.Select(data)) }
    }
    // endregion
}
