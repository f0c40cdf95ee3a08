/*
 * A fragment that loads and shows the next universe for the content being viewed. It takes a
 * universe id from its arguments in onCreate and the entry content id from its parent in onAttach.
 * onViewCreated then sends both to HomeWebtoonViewModel. When the loaded state arrives, render
 * fills the label and titles and broadcasts the universe on RxBus as HomeChangeUniverse. If the
 * fragment is not visible at that moment, the info is held and posted once visibleToUser reports
 * true. A failed load shows a toast with the server message, or a default text if there is none.
 */
package com.obnevik.kakaowebtoon.app.home.webtoon

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeWebtoonEndFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeViewControlListener
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent.HomeChangeUniverse
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.repository.home.IpUniverseMatchingType
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding

import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeWebtoonEndFragment : BaseViewModelFragment<HomeWebtoonViewData, HomeWebtoonViewModel, HomeWebtoonEndFragmentBinding>() {

    companion object {
        /**
         * A null universeId is stored as is, and onCreate then throws when it reads it back.
         */
        fun newInstance(position: Int, webtoonId: String, universeId: String?): HomeWebtoonEndFragment {
            val fragment = HomeWebtoonEndFragment()
            val bundle = Bundle()
            bundle.putInt("key.position", position)
            bundle.putString("key.webtoon.id", webtoonId)
            bundle.putString("key.universe.id", universeId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * These defaults remain when there are no arguments or the parent is not a
     * HomeViewControlListener; the load intent is then sent with "invalid id".
     */
    private var position = -1
    private var enterContentId = "invalid id"
    private var universeId = "invalid id"
    /**
     * Holds the universe loaded while the fragment was hidden. Only the latest is kept, and it is
     * cleared once posted.
     */
    private var pendingData: HomeWebtoonViewData.UniverseInfo? = null

    override fun initViewModel(): HomeWebtoonViewModel = getViewModel()

    override fun getLayoutResId(): Int = R.layout.home_webtoon_end_fragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate and onViewCreated, so enterContentId is already set when
        // the load intent is sent.
        parentFragment?.also {
            if (it is HomeViewControlListener) {
                enterContentId = it.getEnterContentId()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            position = it.getInt("key.position")
            // Throws a WebtoonException when the universe id is missing or null in the arguments.
            universeId = it.getString("key.universe.id") ?: throw WebtoonException("invalid id")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle, so render stops being called once the view
        // is destroyed.
        vm.viewState.observe(viewLifecycleOwner, Observer { render(it) })
        binding?.endContainer?.setMaxWidthPadding()
        // This runs on every view creation, so a recreated view loads the next universe again.
        vm.sendIntent(HomeWebtoonIntent.LoadNextUniverse(enterContentId, universeId))
    }

    override fun visibleToUser(isVisibleToUser: Boolean) {
        super.visibleToUser(isVisibleToUser)
        if (isVisibleToUser) {
            pendingData?.also {
                // pendingData is cleared before posting, so each held universe is posted at most
                // once.
                pendingData = null
                RxBus.post(HomeChangeUniverse(enterContentId, it, isLoadUniverse = true))
            }
        }
    }

    private fun render(viewState: HomeWebtoonViewState?) {
        // A null state is ignored.
        viewState ?: return
        Logger.debug("render : $viewState")
        when (viewState.uiState) {
            HomeWebtoonViewState.UiState.UI_DATA_CHANGED_UNIVERSE -> {
                viewState.universeInfo?.also { universeInfo ->
                    binding?.labelTextView?.apply {
                        // Unknown gives empty type text, so the nextup string is formatted with an
                        // empty argument.
                        val typeText = when (universeInfo.matchingType) {
                            IpUniverseMatchingType.Special -> context.resources.getString(R.string.contenthome_universe_matching_type_special)
                            IpUniverseMatchingType.AI -> context.resources.getString(R.string.contenthome_universe_matching_type_ai)
                            IpUniverseMatchingType.Today -> context.resources.getString(R.string.contenthome_universe_matching_type_today)
                            IpUniverseMatchingType.Unknown -> ""
                        }
                        text = resources.getString(R.string.contenthome_universe_matching_type_nextup, typeText)
                    }
                    binding?.title1TextView?.setEllipsizeText(universeInfo.title1, universeInfo.titleReplaceForm, universeInfo.contentTitle)
                    binding?.title2TextView?.apply {
                        visibility = if (universeInfo.title2.isNullOrEmpty()) View.GONE else View.VISIBLE
                        setEllipsizeText(universeInfo.title2, universeInfo.titleReplaceForm, universeInfo.contentTitle)
                    }
                    // If the fragment is visible, the universe is broadcast right away; if not, it
                    // is kept in pendingData for visibleToUser to post later.
                    if (isVisibleToUser) {
                        RxBus.post(HomeChangeUniverse(enterContentId, universeInfo, isLoadUniverse = true))
                    } else {
                        pendingData = universeInfo
                    }
                }
            }
            HomeWebtoonViewState.UiState.UI_DATA_LOAD_UNIVERSE_FAILURE -> {
                // Without an error message from the state, the generic server error string is
                // shown.
                CustomToastView.showAtMiddle(context, viewState.errorInfo?.errorMessage ?: getString(R.string.error_server_toast))
            }
            else -> {
            }
        }
    }
}
