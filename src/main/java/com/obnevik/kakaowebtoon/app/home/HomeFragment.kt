/*
 * Hosts one child HomeWebtoonFragment and paints the background behind it for the webtoon the
 * screen was opened with. Launch arguments supply the entry content id along with its title,
 * colour, image URLs, transition flag and helix id. The current id comes from saved state when the
 * fragment is recreated, and otherwise starts equal to the entry id. The child calls back through
 * HomeViewControlListener, and the background and alpha calls take effect only while the current
 * id equals the entry id. On back press the fragment returns both ids to the activity as its
 * result.
 */
package com.obnevik.kakaowebtoon.app.home

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.home.webtoon.HomeWebtoonFragment
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeViewState
import com.obnevik.kakaowebtoon.log.Logger
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeFragment : BaseViewModelFragment<HomeWebtoonViewData, HomeViewModel, HomeFragmentBinding>() , HomeViewControlListener{

    companion object{
        const val TAG = "HomeFragment"
        const val DEBUG = false

        fun newInstance(args : Bundle) : HomeFragment{
            return HomeFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Read from the "key.webtoon.id" argument and stays "invalid id" without it; compared against
     * contentId to decide whether background calls apply.
     */
    private var enterContentId = "invalid id"
    /**
     * Saved in onSaveInstanceState and restored in onCreate, and sent back as
     * "key.webtoon.current.id" on back press.
     */
    private var contentId = "invalid id"
    private var title: String?=null
    private var backgroundColor = 0
    private var backgroundImageUrl:String?=null
    private var characterImageUrl:String?=null
    private var useEnterTransition = false
    private var helixId: String? = null


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The tag lookup keeps a child the FragmentManager already restored instead of stacking a
        // new one; this runs after onCreate, so the new child gets the restored contentId.
        if (childFragmentManager.findFragmentByTag("HomeWebtoonFragment") == null){
            val homeFragment = HomeWebtoonFragment.newInstance(contentId, useEnterTransition,helixId)
            childFragmentManager.beginTransaction()
                .replace(R.id.webtoonHomeContainerLayout, homeFragment, "HomeWebtoonFragment")
                .commitAllowingStateLoss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back under the same key in onCreate.
        outState.putString("saved.state.current.content.id",contentId)
    }

    override fun initViewModel(): HomeViewModel {
        return getViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            enterContentId = getString("key.webtoon.id", "invalid id")
            title =getString("key.webtoon.title")
            backgroundColor = getInt("key.webtoon.bg.color")
            backgroundImageUrl = getString("key.webtoon.bg.image")
            characterImageUrl = getString("key.webtoon.image")
            useEnterTransition = getBoolean("key.use.enter.transition")
            helixId = getString("key.helix.id")
        }
        // A restored instance takes the saved id, or "invalid id" if the key is absent, and does
        // not fall back to enterContentId; only a fresh instance with a null bundle starts at
        // enterContentId.
        contentId = savedInstanceState?.let { it.getString("saved.state.current.content.id","invalid id") } ?: enterContentId
        useBackPressed()
    }

    override fun getLayoutResId(): Int {
        return R.layout.home_fragment
     }

    override fun onBackPressed() {
        // The entry transition is marked finished only when the current content differs from the
        // one the screen opened with.
        if (contentId != enterContentId) HomeWebtoonTransitionManager.getInstance().enterTransitionFinish(enterContentId)
        val pref = CommonPref.get()
        if (!pref.isViewedHomePreviewGuide) pref.isViewedHomePreviewGuide = true
        activity?.run {
            // The result holds both ids under separate keys; they match unless the current content
            // changed, for example "a" opened and "b" current gives id "a" and current id "b".
            setResult(HomeActivity.RESULT_CODE, Intent().apply {
                putExtra("key.webtoon.id",enterContentId)
                putExtra("key.webtoon.current.id",contentId)
            })
        }
        UserEventLog.clearConversionData()
        super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle; values that are not HomeViewState become
        // null, and render ignores them.
        vm.viewState.observe(viewLifecycleOwner) { render(it as? HomeViewState) }
        // The first paint uses the launch arguments.
        backgroundSetting(backgroundImageUrl,backgroundColor)
    }

    private fun render(state : HomeViewState?) {
        state ?: return

        Logger.debug("render : $state")
        // Only UI_NEED_LOGIN has an effect, showing the login popup; every other state is ignored.
        when(state.uiState) {
            HomeViewState.UiState.UI_NEED_LOGIN -> {
                LoginPopupDialogFragment.show(childFragmentManager)
            }
            else -> {}
        }
    }

    override fun backgroundSetting(imageUrl: String?,backgroundColor: Int) {
        // Once the current content no longer matches the entry content, background updates are
        // dropped.
        if (enterContentId != contentId) return
        binding?.run {
            bgColorView.setBackgroundColor(backgroundColor)
            // Restores full opacity, undoing any fade applied through setContentAlpha.
            bgImageView.alpha = 1f
            bgImageView.setBackgroundColor(backgroundColor)
            ImageManager.getInstance().loadImageIntoImageView(imageUrl,bgImageView,ImageManager.Type.WEBP,fitWidthClip = true)
        }
    }

    override fun getEnterContentId(): String {
        return enterContentId
    }

    override fun setContentAlpha(offset: Float) {
        if (enterContentId != contentId) return
        // The offset is applied directly as the image alpha, so 0.5 makes it half transparent.
        binding?.bgImageView?.alpha = offset
    }

    /**
     * Same as backgroundSetting without loading an image, so the image already loaded stays in
     * place.
     */
    override fun backgroundColorSetting(backgroundColor: Int) {
        if (enterContentId != contentId) return
        binding?.run {
            bgColorView.setBackgroundColor(backgroundColor)
            bgImageView.alpha = 1f
            bgImageView.setBackgroundColor(backgroundColor)
        }
    }

    override fun getCharacterImageUrl(contentId: String): String? {
        // Only the launch content has a known character image; every other id gets null.
        return if (enterContentId == contentId) characterImageUrl else null
    }
}
