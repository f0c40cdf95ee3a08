/*
 * Shows one special's pages in a ViewPager2 and keeps the title id and last-page info that the
 * bottom buttons use once the view model reports data. onViewCreated wires the pager, buttons and
 * view-state observer, then asks the view model to load the special. render stores what arrives
 * and submits the pages. The bottom buttons appear only while the last page is selected, and each
 * page change also asks the adapter to pre-download the next page's video.
 */
package com.obnevik.kakaowebtoon.app.main.spacial.bridge

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainSpecialBridgeFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.scheme.ProcessUrlSchemeActivity
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.repository.main.bridge.MainSpecialBridgeLastPageViewData
import com.obnevik.kakaowebtoon.framework.repository.main.bridge.MainSpecialBridgeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.main.bridge.MainSpecialBridgeIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.bridge.MainSpecialBridgeViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.bridge.MainSpecialBridgeViewState
import com.obnevik.kakaowebtoon.util.UiUtils

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 스페셜 브릿지: the pages of one special, swiped one by one. The last page leads to the title
 * (HomeActivity) and, when it has one, to its event.
 */
class MainSpecialBridgeFragment : BaseViewModelFragment<MainSpecialBridgeViewData, MainSpecialBridgeViewModel, MainSpecialBridgeFragmentBinding>() {

    companion object {
        const val TAG = "MainSpecialBridgeFragment"

        private const val ARGS_SPECIAL_ID = "args.special.id"
        private const val ARGS_CARD_GROUP_ID = "args.card.group.id"

        /**
         * cardGroupId may be null; onCreate reads both values back.
         */
        fun newInstance(specialId: String, cardGroupId: String?) = MainSpecialBridgeFragment().apply {
            arguments = Bundle().apply {
                putString(ARGS_SPECIAL_ID, specialId)
                putString(ARGS_CARD_GROUP_ID, cardGroupId)
            }
        }
    }

    /**
     * Stays empty when no arguments were set, and the load then falls back to id 0.
     */
    private var specialId: String = ""
    private var cardGroupId: String? = null
    /**
     * Set only by render, so impressions logged before the first data arrive carry a null
     * contentId.
     */
    private var contentId: String? = null
    private var lastPage: MainSpecialBridgeLastPageViewData? = null
    private var pagerAdapter: MainSpecialBridgePagerAdapter? = null

    override val section: String get() = "special"
    override val page: String get() = "special_bridge"

    override fun getLayoutResId(): Int = R.layout.main_special_bridge_fragment

    override fun initViewModel(): MainSpecialBridgeViewModel = getViewModel()

    /**
     * Runs before onViewCreated, so the load request sees the argument values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            specialId = it.getString(ARGS_SPECIAL_ID) ?: ""
            cardGroupId = it.getString(ARGS_CARD_GROUP_ID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is wired when there is no view binding.
        val binding = binding ?: return

        val adapter = MainSpecialBridgePagerAdapter(lifecycle, object : SpecialBridgeClickHolder {
            override fun onViewImp(viewData: MainSpecialBridgeViewData?, position: Int) {
                UserEventLog.viewImp(section, page, UserEventMeta(contentId = contentId, cardGroupId = cardGroupId, index = position))
            }
        }).also { pagerAdapter = it }
        binding.bridgeViewPager2.setAdapter(adapter)
        binding.bridgeViewPager2.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Pre-downloads the next page's video; on the last page the index passed equals
                // itemCount.
                adapter.preDownloadVideo(position + 1)
                // With 5 pages, only position 4 shows the bottom buttons.
                updateBottomButtons(position == adapter.itemCount - 1)
            }
        })

        binding.backButton.setOnClickListener {
            if (!UiUtils.checkDoubleClick()) activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.gotoWebtoonButton.setOnClickListener {
            if (UiUtils.checkDoubleClick()) return@setOnClickListener
            // Falls back to the special's own contentId when the last page has none.
            HomeActivity.startActivity(activity, lastPage?.contentId ?: contentId)
        }
        binding.gotoEventButton.setOnClickListener {
            if (UiUtils.checkDoubleClick()) return@setOnClickListener
            // A null or empty landing URL makes the tap do nothing.
            lastPage?.landingUrl?.takeIf { it.isNotEmpty() }?.let { ProcessUrlSchemeActivity.startActivityWithLink(context, it) }
        }
        // The buttons start hidden until a page change reports the last page.
        updateBottomButtons(false)

        vm.viewState.observe(viewLifecycleOwner) { render(it as? MainSpecialBridgeViewState) }
        // The first argument is true only when there is no saved state; a non-numeric specialId
        // loads id 0.
        vm.sendIntent(MainSpecialBridgeIntent.LoadData(savedInstanceState == null, specialId.toLongOrNull() ?: 0L))
    }

    /**
     * When lastPage is null, the button keeps its current text and tint.
     */
    private fun updateBottomButtons(isLastPage: Boolean) {
        val binding = binding ?: return
        binding.bottomButtonLayout.isVisible = isLastPage
        binding.gotoEventButton.isVisible = isLastPage && lastPage?.hasEvent == true
        lastPage?.buttonText?.let { binding.gotoWebtoonButton.text = it }
        lastPage?.let { binding.gotoWebtoonButton.backgroundTintList = ColorStateList.valueOf(it.buttonColor) }
    }

    private fun render(viewState: MainSpecialBridgeViewState?) {
        viewState ?: return
        // Only UI_DATA_CHANGED is acted on; other states leave the screen as it is.
        when (viewState.uiState) {
            MainSpecialBridgeViewState.UiState.UI_DATA_CHANGED -> {
                contentId = viewState.contentId
                // Only stored here; the bottom buttons read it at the next page selection.
                lastPage = viewState.lastPage
                pagerAdapter?.submitList(viewState.data)
            }
            else -> {}
        }
    }
}
