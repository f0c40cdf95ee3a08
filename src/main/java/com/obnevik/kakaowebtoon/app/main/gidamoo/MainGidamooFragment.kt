/*
 * Shows one sub tab's list of titles in a RecyclerView and, on a tap, runs a pre-check before
 * opening HomeActivity. The sub tab and whether it is hosted by MainGidamooActivity come from the
 * arguments and are read in onCreate. The main view model's states go to render, which fills the
 * adapter, toggles the empty text and sets the host title. Taps go through homePreCheckCallback to
 * the pre-check view model, and its result comes back to goHome. goHome either animates from the
 * tapped item's image into the preview container or starts HomeActivity directly.
 */
package com.obnevik.kakaowebtoon.app.main.gidamoo

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainGidamooFragmentBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomePrecheckRenderer
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.app.home.observePrecheckViewState
import com.obnevik.kakaowebtoon.app.util.FragmentUtils.registerActivityResultForHome
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.MainSubTabType
import com.obnevik.kakaowebtoon.framework.repository.main.gidamoo.MainGidamooViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckAction
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.gidamoo.MainGidamooIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.gidamoo.MainGidamooViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.gidamoo.MainGidamooViewState

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 메인 > 기다무 목록: the wait-free titles of one sub tab (hot or new), in the main screen or in
 * MainGidamooActivity. Tapping a title runs the home pre-check and opens HomeActivity.
 */
class MainGidamooFragment : BaseViewModelFragment<MainGidamooViewData, MainGidamooViewModel, MainGidamooFragmentBinding>() {

    companion object {
        const val TAG = "MainGidamooFragment"

        private const val ARGS_IS_ACTIVITY = "args.is.activity"
        private const val ARGS_SUB_TAB_TYPE = "args.sub.tab.type"
        private const val SAVED_STATE_DATA_LOADED = "save.state.data.loaded"

        /**
         * The sub tab is stored by enum name, so onCreate can read it back with a name lookup.
         */
        fun newInstance(isActivity: Boolean = false, subTabType: MainSubTabType): MainGidamooFragment {
            return MainGidamooFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARGS_IS_ACTIVITY, isActivity)
                    putString(ARGS_SUB_TAB_TYPE, subTabType.name)
                }
            }
        }
    }

    private var isActivity = false
    private var subTabType = MainSubTabType.GidamooHot
    private var isDataLoaded = false
    private var gidamooAdapter: MainGidamooAdapter? = null

    /**
     * Registered as a field initializer because AndroidX requires activity result launchers to be
     * registered before the fragment reaches STARTED.
     */
    private val homeActivityLauncher = registerActivityResultForHome()

    /**
     * This lazy is not synchronized; its first access comes from fragment callbacks, at the latest
     * in onViewCreated.
     */
    private val preCheckViewModel: HomePreCheckViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<HomePreCheckViewModel>()
    }

    /**
     * A single callback serves both taps (tryPrecheck) and the pre-check observer, which is handed
     * this object in onViewCreated.
     */
    private val homePreCheckCallback = object : HomePrecheckRenderer.HomePrecheckCallback {
        override fun homeStart(data: ViewData) {
            // A non-GidamooData value becomes null, and goHome then returns without navigating.
            goHome(data as? MainGidamooViewData.GidamooData)
        }

        override fun tryPrecheck(data: ViewData) {
            preCheckViewModel.sendIntent(HomePreCheckIntent.PreCheck(preCheckAction, data))
        }
    }

    /**
     * GidamooNew maps to MainGidamooNew, and every other sub tab, including the GidamooHot
     * default, maps to MainGidamooHot.
     */
    private val preCheckAction: HomePreCheckAction
        get() = if (subTabType == MainSubTabType.GidamooNew) HomePreCheckAction.MainGidamooNew else HomePreCheckAction.MainGidamooHot

    override val section: String get() = "waitfree"
    override val page: String get() = if (subTabType == MainSubTabType.GidamooNew) "waitfree_new" else "waitfree_hot"

    override fun getLayoutResId(): Int = R.layout.main_gidamoo_fragment

    override fun initViewModel(): MainGidamooViewModel = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            isActivity = args.getBoolean(ARGS_IS_ACTIVITY)
            // An unknown or missing name falls back to GidamooHot, so "GidamooNew" yields
            // GidamooNew while null yields GidamooHot.
            subTabType = args.getString(ARGS_SUB_TAB_TYPE)?.let { name ->
                MainSubTabType.values().firstOrNull { it.name == name }
            } ?: MainSubTabType.GidamooHot
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.setVariable(com.jalvania.kakaowebtoon.BR.vm, vm)

        binding.gidamooRecyclerView.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // The status bar offset is applied only when embedded in the main screen, not inside
            // the activity.
            if (!isActivity) {
                recyclerView.setExtraAnchor(StatusBarManager.getInstance().statusBarHeight)
            }
            // onDestroyView nulls gidamooAdapter, so each new view normally builds a fresh adapter
            // wired to tryPrecheck.
            val adapter = gidamooAdapter ?: MainGidamooAdapter(recyclerView, isActivity, subTabType).apply {
                // Scroll position restoration waits until the adapter holds items, so a restored
                // offset is not lost on an empty list.
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                clickHolder = object : MainGidamooClickHolder {
                    override fun onClick(viewHolder: RecyclerView.ViewHolder, viewData: MainGidamooViewData.GidamooData) {
                        homePreCheckCallback.tryPrecheck(viewData)
                    }

                    override fun onViewImp(viewHolder: RecyclerView.ViewHolder, viewData: MainGidamooViewData.GidamooData?) {
                    }
                }
            }.also { gidamooAdapter = it }
            recyclerView.adapter = adapter
        }

        binding.refreshLayout.setOnRefreshListener {
            // The spinner stays on until render handles a changed, empty or failed state; a
            // loading state leaves it spinning.
            binding.refreshLayout.isRefreshing = true
            vm.sendIntent(MainGidamooIntent.LoadData(true, subTabType))
        }

        // States of any other type are cast to null and ignored by render.
        vm.viewState.observe(viewLifecycleOwner) { render(it as? MainGidamooViewState) }
        preCheckViewModel.viewState.observePrecheckViewState(viewLifecycleOwner, this, homePreCheckCallback)
    }

    /**
     * Runs after onViewCreated, so the observers are attached before the load intents below are
     * sent.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        isDataLoaded = savedInstanceState?.getBoolean(SAVED_STATE_DATA_LOADED, false) ?: false
        // The first argument is true on a fresh start and on pull-to-refresh, and false when saved
        // state says data was already shown.
        vm.sendIntent(MainGidamooIntent.LoadData(!isDataLoaded, subTabType))
        if (isActivity) {
            // Only the activity host asks for a title, which render passes to
            // MainGidamooActivity.changeTitle.
            vm.sendIntent(MainGidamooIntent.LoadTitle(subTabType, "com.jalvania.kakaowebtoon"))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SAVED_STATE_DATA_LOADED, isDataLoaded)
    }

    override fun onDestroyView() {
        // The adapter is detached before the reference is dropped, so the RecyclerView does not
        // keep it after the view is gone.
        binding?.gidamooRecyclerView?.adapter = null
        gidamooAdapter = null
        super.onDestroyView()
    }

    private fun render(viewState: MainGidamooViewState?) {
        viewState ?: return
        val binding = binding ?: return
        when (viewState.uiState) {
            MainGidamooViewState.UiState.UI_DATA_CHANGED -> {
                // This flag is what onSaveInstanceState stores, letting a recreated fragment send
                // LoadData with false.
                isDataLoaded = true
                binding.refreshLayout.isRefreshing = false
                binding.noDataTextView.isVisible = false
                gidamooAdapter?.submitList(viewState.data)
                pageTrackEvent()
            }
            MainGidamooViewState.UiState.UI_DATA_EMPTY,
            MainGidamooViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                binding.refreshLayout.isRefreshing = false
                // The empty text appears only if no items are shown, so a failed refresh keeps an
                // earlier list; with a null adapter, null == 0 is false and the text stays hidden.
                binding.noDataTextView.isVisible = gidamooAdapter?.itemCount == 0
            }
            MainGidamooViewState.UiState.UI_DATA_LOAD_TITLE -> {
                (activity as? MainGidamooActivity)?.changeTitle(viewState.title)
            }
            MainGidamooViewState.UiState.UI_DATA_LOADING -> {}
        }
    }

    private fun goHome(data: MainGidamooViewData.GidamooData?) {
        // Only data that also implements HomeTransitionInfo can navigate, because it supplies the
        // content id, image URL and color for the transition.
        val info = data as? HomeTransitionInfo ?: return
        val activity = activity ?: return
        val position = gidamooAdapter?.currentList?.indexOf(data) ?: return
        // Holders that are off screen give null, which leads to the plain start without animation.
        val holder = binding?.gidamooRecyclerView?.findViewHolderForAdapterPosition(position)
        val imageView = when (holder) {
            is MainGidamooItemViewHolder -> holder.binding.backgroundImageView
            is MainGidamooGridItemViewHolder -> holder.binding.backgroundImageView
            else -> null
        }
        // The preview container is looked up in the host activity; when it is absent, HomeActivity
        // is started directly.
        val previewContainer = activity.findViewById<ViewGroup?>(R.id.previewContainer)
        if (imageView == null || previewContainer == null) {
            // No preview to run the transition from (e.g. inside MainGidamooActivity).
            HomeActivity.startActivity(homeActivityLauncher, activity, info)
            return
        }
        val mainHeaderGroup = activity.findViewById<GroupAnimation?>(R.id.mainHeaderGroup)
        HomeWebtoonTransitionManager.getInstance().enterTransition(
            this,
            info.transitionInfoContentId,
            previewContainer,
            info.transitionInfoBackgroundImageUrl,
            info.transitionInfoBackgroundColor,
            imageView,
            mainHeaderGroup,
            object : HomeWebtoonTransitionManager.SimpleTransitionListener() {
                override fun onEnterTransitionEnd(contentId: String, previewImageUrl: String?, previewBgColor: Int) {
                    // If the fragment has been detached by the time the animation ends, the
                    // transition is force-finished for the same content id instead of navigating.
                    context?.let {
                        HomeActivity.startActivity(homeActivityLauncher, it, info)
                    } ?: HomeWebtoonTransitionManager.getInstance()
                        .enterTransitionForceFinish(info.transitionInfoContentId, previewContainer, mainHeaderGroup)
                }
            }
        )
    }
}
