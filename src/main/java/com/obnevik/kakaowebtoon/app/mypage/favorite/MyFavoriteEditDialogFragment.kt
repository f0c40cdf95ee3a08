/*
 * Shows a full-screen dialog where the user selects favorite contents in a grid and deletes them
 * after a confirmation popup. Taps, delete and close are sent to the view model as intents, and
 * the view model's state returns through render, which updates the list and the delete button's
 * count. The grid joins a header adapter, the editable list and a bottom adapter in one
 * ConcatAdapter. If any delete happened, closing the dialog asks the parent fragment to refresh.
 */
package com.obnevik.kakaowebtoon.app.mypage.favorite

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyFavoriteEditDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelDialogFragment
import com.obnevik.kakaowebtoon.app.base.DataLoader
import com.obnevik.kakaowebtoon.app.menu.TopGradientDrawable
import com.obnevik.kakaowebtoon.app.mypage.MyPageBottomAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageContentClickHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageEditAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageHeaderAdapter
import com.obnevik.kakaowebtoon.app.mypage.decoration.MyPageContentDecoration
import com.obnevik.kakaowebtoon.app.mypage.setSelectedContentCountDeleteButton
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MyFavoriteEditDialogFragment : BaseViewModelDialogFragment<MyPageListViewData, MyFavoriteViewModel, MyFavoriteEditDialogFragmentBinding>() {

    companion object {
        const val TAG = "MyFavoriteEditDialogFragment"

        fun newInstance(): MyFavoriteEditDialogFragment {
            return MyFavoriteEditDialogFragment()
        }
    }

    private var mAdapter: MyPageEditAdapter? = null
    /**
     * Set to true after every delete; dismissDialog reads it to decide whether the parent reloads
     * its data.
     */
    private var needUpdate = false

    override val isPage = true
    /**
     * Replaced from a resource in onViewCreated before initRecyclerView builds the layout manager,
     * so the grid always uses the resource value.
     */
    var mSpanCount = 3

    /**
     * A tap only sends a Select intent; the new selection comes back through render as a fresh
     * list.
     */
    private val clickHolder = object : MyPageContentClickHolder() {
        override fun onClick(data: MyPageContentViewData, position: Int) {
            vm.sendIntent(MyFavoriteIntent.Select(data))
        }
    }

    private fun initRecyclerView() {
        val binding = binding ?: return

        binding.editRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, mSpanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Position 0 is the header and the last ConcatAdapter position is the bottom
                    // item, so both take the full row; if the editable list is empty, every
                    // position takes the full row. Example: 3 columns and 5 items give 7
                    // positions, where 0 and 6 span 3 and 1 to 5 span 1.
                    override fun getSpanSize(position: Int): Int = if (0 == position || mAdapter?.itemCount == 0 || position + 1 == adapter?.itemCount) mSpanCount else 1
                }
            }
            if (UiUtils.isTablet(context) || UiUtils.isLandscape(context)) {
                // On tablets or in landscape, the list is centered by side padding once the view
                // has a real size; the listener removes itself so the padding is set only once.
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (measuredWidth > 0 && measuredHeight > 0) {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            val maxWidth = resources.getDimensionPixelSize(R.dimen.max_width)
                            if (width > maxWidth) {
                                val spacing = 2f.dpToPx()
                                // Splits the width above maxWidth, minus the gaps between columns,
                                // evenly between both sides. Example: width 1200, maxWidth 900,
                                // spacing 6 px, 3 columns gives (1200 - 900 - 12) / 2 = 144 px per
                                // side.
                                val padding = (width - maxWidth - spacing * (mSpanCount - 1)) / 2
                                setPadding(padding, 0, padding, 0)
                            }
                        }

                    }
                })
            }
        }

        // The adapter is created only when none exists; onDestroyView clears it, so each new view
        // gets a fresh adapter.
        if (null == mAdapter) {
            mAdapter = MyPageEditAdapter(clickHolder).apply {
                // Delays restoring the scroll position until the adapter holds items.
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }
        }
        // The edit adapter sits between the header and bottom adapters, which is what getSpanSize
        // assumes for the first and last positions.
        binding.editRecyclerView.adapter = ConcatAdapter(MyPageHeaderAdapter(46), mAdapter, MyPageBottomAdapter(106))

        binding.editRecyclerView.addItemDecoration(MyPageContentDecoration())
        binding.editRecyclerView.setAnimation(null)

    }


    override fun initViewModel(): MyFavoriteViewModel {
        return getViewModel()
    }

    override fun getLayoutResId(): Int {
        return R.layout.my_favorite_edit_dialog_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initRecyclerView, which reads mSpanCount for the grid and the padding.
        mSpanCount = resources.getInteger(R.integer.main_grid_list_column_count)
        initView()
        initRecyclerView()
        // The observer is registered before the load intent is sent, so the loaded state reaches
        // render.
        vm.viewState.observe(viewLifecycleOwner, Observer(::render))
        vm.sendIntent(MyFavoriteIntent.LoadContentLocalData)

        /*BI*/
        UserEventLog.viewImp("library", "library_favorite", UserEventMeta(section = "library_content_edit"),
                UserEventImpMeta(sectionPosition = "popup"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialogFullscreen)
    }

    private fun initView() {
        val binding = binding ?: return
        binding.closeImageButton.setOnClickListener { onBackPressed() }
        binding.deleteBtnTextView.setOnClickListener {
            /*BI*/
            UserEventLog.event("library", "library_favorite",
                    "popup_delete", UserEventMeta(section = "library_content_edit",sectionPosition = "popup"))

            vm.sendIntent(MyFavoriteIntent.ShowDeletePopup)
        }
        // Makes the dialog window undimmed, with a transparent status bar and a black navigation
        // bar.
        val dialog = dialog
        if (null != dialog) {
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog.window?.setDimAmount(0f)
            dialog.window?.setStatusBarColor(Color.TRANSPARENT)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (null != dialog.window?.decorView) {
                    val visibility = dialog.window?.decorView?.systemUiVisibility
                    // Clears only the light-status-bar bit and keeps the other flags, so the
                    // status bar icons are drawn light.
                    dialog.window?.decorView?.setSystemUiVisibility(visibility!! and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                }
            }
            dialog.window?.setNavigationBarColor(Color.BLACK)
            val params = dialog.window?.attributes
            params?.windowAnimations = R.style.dialogAnimation
        }
        binding.gnbView.background = TopGradientDrawable.getInstance().getOneLineGradient()
    }

    fun render(viewState: MyFavoriteViewState?) {
        if (viewState == null) {
            return
        }
        // Only these four states change the UI; any other state is ignored.
        when (viewState.uiState) {
            MyFavoriteViewState.UiState.UI_DATA_CHANGED -> {
                mAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)
            }
            MyFavoriteViewState.UiState.UI_DATA_SELECTED -> {
                mAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)
            }
            MyFavoriteViewState.UiState.UI_DATA_DELETED -> {
                // Deletes go through submitListControl with true, unlike the plain submitList used
                // for loading and selecting.
                mAdapter?.submitListControl(viewState.data, true)
                updateSelectedCount(viewState.selectedCount)
                needUpdate = true
                // When the last item has been deleted, the dialog closes by itself and the parent
                // is refreshed.
                if (viewState.data.isNullOrEmpty()) {
                    dismissDialog()
                }
            }
            MyFavoriteViewState.UiState.UI_SHOW_DELETE_POPUP -> {
                showDeleteDialog(viewState.selectedCount)
            }
            else -> {
            }
        }
    }

    private fun showDeleteDialog(count: Int) {
        // count both picks the plural form and fills in the number in the message.
        val message = resources.getQuantityString(R.plurals.library_tab_favorites_delete_popup, count, count)
        // The lambda sends DeleteSelectedItem, and the result comes back as UI_DATA_DELETED in
        // render.
        PopupHelper.confirmDeleteMyPage(childFragmentManager, message){
            vm.sendIntent(MyFavoriteIntent.DeleteSelectedItem)
        }
    }


    private fun updateSelectedCount(count: Int) {
        val binding = binding ?: return
        setSelectedContentCountDeleteButton(binding.deleteBtnTextView, count)
    }

    private fun dismissDialog() {
        // Clears every selection in the view model before the dialog closes.
        vm.sendIntent(MyFavoriteIntent.SelectAll(false))
        // The refresh happens only if the parent fragment implements DataLoader; otherwise it is
        // skipped.
        if (needUpdate) {
            (parentFragment as? DataLoader)?.refresh()
        }
        dismiss()
    }

    /**
     * Returns true so the back press counts as handled after the dialog has been dismissed.
     */
    override fun onBackPressed(): Boolean {
        /*BI*/
        UserEventLog.event("library", "library_favorite",
                "popup_close", UserEventMeta(section = "library_content_edit",sectionPosition = "popup"))

        dismissDialog()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter together with the view, so initRecyclerView builds a new one next
        // time.
        mAdapter = null
    }

}
