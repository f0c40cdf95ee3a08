package com.obnevik.kakaowebtoon.app.viewer.manager

import com.jalvania.kakaowebtoon.databinding.ViewerManagerFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.comment.CommentActivity
import com.obnevik.kakaowebtoon.app.viewer.ViewerBaseFragment
import com.obnevik.kakaowebtoon.app.viewer.alive.ViewerAliveFragment
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewModel
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.toYN

class ViewerManagerFragment: BaseViewModelFragment<ViewerWebtoonViewData, ViewerManagerViewModel, ViewerManagerFragmentBinding>()
    , ViewerManagerListener {

    private var isActiveRunMode: Boolean = false
    private var isAliveType: Boolean = false
    private var mViewerFragment: ViewerBaseFragment? = null

    private var menuViewAnimating: Boolean = false

    private var viewerType: ViewerType? = null
    private var currentEpisodeId: Long = 0
    private var currentContentId: Long = 0
    private var nextEpisodeId: Long = 0
    private var prevEpisodeId: Long = 0
    private var isFirstAutoScrollButtonClick: Boolean = false

    private fun bindClick() {

        // Without a binding no listener is attached, so every button on this screen stays inert
        // until this runs again with a binding.
        val currentBinding = binding ?: return

        currentBinding.setBackClickHolder {
            UserEventLog.event(
                getSection(),
                getPage(),
                "back",
                UserEventMeta(
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    viewerType = viewerType,
                    layer = "header"
                ),
                action = "click"
            )
            onBackPressed()
        }

        currentBinding.setSettingClickHolder {
            // Clicks that arrive while the menu is animating are dropped before anything is
            // logged, so the setting view cannot be toggled again mid-animation.
            if (menuViewAnimating) return@setSettingClickHolder
            UserEventLog.event(
                getSection(),
                getPage(),
                "viewer_setting",
                UserEventMeta(
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    viewerType = viewerType,
                    layer = "header"
                ),
                action = "click"
            )
            toggleSettingView()
        }

        currentBinding.soundImageButton.setOnClickListener { _ ->
            getViewerPref().isBgmEnabled = !currentBinding.soundImageButton.isSelected
            currentBinding.soundImageButton.isSelected = getViewerPref().isBgmEnabled
            UserEventLog.event(
                getSection(),
                getPage(),
                "sound",
                UserEventMeta(
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    favorite = currentBinding.soundImageButton.isSelected.toYN(),
                    viewerType = viewerType,
                    layer = "header"
                ),
                action = "click"
            )
            // This branches on the stored preference rather than the view, keeping playback in
            // step with what was just saved.
            if (getViewerPref().isBgmEnabled) {
                bgmStart()
            } else {
                bgmPause()
            }
        }
        currentBinding.viewerRunButton.setOnClickListener { _ ->
            if (menuViewAnimating) {
                return@setOnClickListener
            }
            // The run mode is left alone until a child fragment tagged "ViewerBaseFragment" is
            // attached, as well as on a repeated click.
            if (UiUtils.checkDoubleClick() || childFragmentManager.findFragmentByTag("ViewerBaseFragment") == null) {
                return@setOnClickListener
            }
            UserEventLog.event(
                getSection(),
                getPage(),
                "binge",
                UserEventMeta(
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    viewerType = viewerType,
                    layer = "controller"
                ),
                action = "click"
            )
            // The current mode is passed in as it stands.
            runButtonAnimate(isActiveRunMode)
        }
        currentBinding.viewerCommentButton.setOnClickListener { _ ->
            if (UiUtils.checkDoubleClick()) return@setOnClickListener

            if (menuViewAnimating) return@setOnClickListener

            // The episode id is read once so the logged event and the comment screen get the same
            // value.
            val episodeId = this@ViewerManagerFragment.currentEpisodeId
            UserEventLog.event(
                getSection(),
                getPage(),
                "comment",
                UserEventMeta(
                    contentId = currentContentId.toString(),
                    episodeId = episodeId.toString(),
                    viewerType = viewerType,
                    layer = "controller"
                ),
                action = "click"
            )

            // With no host activity the click is still logged, but no comment screen is opened.
            activity?.let {
                CommentActivity.startActivity(
                    fragment = this,
                    contentId = this@ViewerManagerFragment.currentContentId,
                    relationId = episodeId,
                    type = if (isAliveType) RelationType.ALIVE else RelationType.EPISODE
                )
            }
        }

        currentBinding.viewerPrevButton.setOnClickListener { _ ->
            if (menuViewAnimating || UiUtils.checkDoubleClick()) {
                return@setOnClickListener
            }
            UserEventLog.event(
                getSection(),
                getPage(),
                "pre_episode",
                UserEventMeta(
                    targetEpisodeId = prevEpisodeId.toString(),
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    viewerType = viewerType,
                    layer = "controller"
                ),
                action = "click"
            )
            // The reading position is saved before the previous episode is requested, while the
            // current episode id is still the one being left.
            mViewerFragment?.saveViewerHistoryPosition()
            loadPrevViewerData(currentEpisodeId)
        }

        currentBinding.viewerNextButton.setOnClickListener { _ ->
            if (menuViewAnimating || UiUtils.checkDoubleClick()) {
                return@setOnClickListener
            }
            UserEventLog.event(
                getSection(),
                getPage(),
                "next_episode",
                UserEventMeta(
                    targetEpisodeId = nextEpisodeId.toString(),
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    viewerType = viewerType,
                    layer = "controller"
                ),
                action = "click"
            )

            // Same order as the previous button: save the position first, then request the next
            // episode.
            mViewerFragment?.saveViewerHistoryPosition()
            loadNextViewerData(currentEpisodeId)
        }

        currentBinding.viewerAutoScrollButton.setOnClickListener {
            if (menuViewAnimating || UiUtils.checkDoubleClick()) {
                return@setOnClickListener
            }

            UserEventLog.event(
                getSection(),
                getPage(),
                "auto_scroll",
                UserEventMeta(
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    viewerType = viewerType,
                    layer = "controller"
                ),
                action = "click"
            )
            // The hint toast appears at most once for non-alive viewers, because the flag is
            // cleared here; for alive viewers the flag is left set.
            if (isFirstAutoScrollButtonClick && !isAliveType) {
                isFirstAutoScrollButtonClick = false
                showToast(
                    context,
                    getString(R.string.viewer_setting_autoscroll_toast)
                )
            }
            viewerAutoScrollButtonClick()
        }

        currentBinding.viewerAliveSoundButton.run {
            // This button shows its state through isActivated, while the header sound button uses
            // isSelected; both start from the same preference.
            isActivated = getViewerPref().isBgmEnabled
            setOnClickListener {
                if(menuViewAnimating || UiUtils.checkDoubleClick()) {
                    return@setOnClickListener
                }
                UserEventLog.event(
                    getSection(),
                    getPage(),
                    "sound",
                    UserEventMeta(
                        contentId = currentContentId.toString(),
                        episodeId = currentEpisodeId.toString(),
                        viewerType = viewerType,
                        layer = "controller"
                    ),
                    action = "click"
                )

                // This toggle flips the stored preference itself, not the view state.
                getViewerPref().isBgmEnabled = !getViewerPref().isBgmEnabled
                isActivated = getViewerPref().isBgmEnabled
                // Playback starts only when the viewer fragment is a ViewerAliveFragment;
                // otherwise the preference is still turned on but nothing is played here.
                if (getViewerPref().isBgmEnabled) {
                    (mViewerFragment as? ViewerAliveFragment)?.bgmPlay()
                } else {
                    bgmPause()
                }
            }
        }
    }


}
