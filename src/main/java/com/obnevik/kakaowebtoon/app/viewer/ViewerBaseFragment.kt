/*
 * Base fragment for viewer screens that turns the shared ViewerWebtoonViewModel's state into calls
 * on hooks that subclasses override. onCreate reads ids and flags from the arguments, and
 * onViewCreated wires the parent listener, both state observers and the comment-refresh event
 * collector. contentId, episodeId and viewerType are shared state: episode info from the view
 * model refreshes them, and page tracking, position saving and comment refresh all read them.
 * Reading position is saved through the subclass's viewerHistoryPosition when the fragment stops
 * and before a different episode is loaded.
 */
package com.obnevik.kakaowebtoon.app.viewer

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.viewer.alive.ViewerAliveFragment
import com.obnevik.kakaowebtoon.app.viewer.manager.ViewerManagerListener
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.webtoon.ViewerWebtoonIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.webtoon.ViewerWebtoonViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.webtoon.ViewerWebtoonViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.webtoon.ViewerWebtoonViewState.UiState
import com.obnevik.kakaowebtoon.util.toYN
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 뷰어 화면들이 공유하는 기본 프래그먼트 (ViewerWebtoonViewModel 사용)
 * */
abstract class ViewerBaseFragment<BINDING : ViewDataBinding> :
    BaseViewModelFragment<ViewerWebtoonViewData, ViewerWebtoonViewModel, BINDING>() {

    /**
     * Argument keys that the code creating this fragment puts in its arguments Bundle.
     */
    companion object {
        const val TAG_FRAGMENT = "ViewerBaseFragment"
        const val KEY_CONTENT_ID = "KEY_CONTENT_ID"
        const val KEY_EPISODE_ID = "KEY_EPISODE_ID"
        const val KEY_IS_FIRST_REQUEST_IN_VIEWER = "KEY_IS_FIRST_REQUEST_IN_VIEWER"
        const val KEY_IS_TICKET_USED = "KEY_IS_TICKET_USED"
        const val KEY_IS_RUN_MODE = "KEY_IS_RUN_MODE"
        const val KEY_FIRST_PREVIEW_IMAGE_POSITION = "KEY_FIRST_PREVIEW_IMAGE_POSITION"
    }

    /**
     * Zero until the arguments or the first episode info supply an id; updateEpisodeInfo
     * overwrites it whenever new episode data is rendered.
     */
    protected var contentId: Long = 0L
        set(value) {
            field = value
        }

    /**
     * Zero means no episode is known yet, and loadEpisode relies on that to skip saving a
     * position.
     */
    protected var episodeId: Long = 0L
        set(value) {
            field = value
        }

    /**
     * Changed only by updateEpisodeInfo and reported as viewer_type in page tracking.
     */
    protected var viewerType = ViewerType.UNKNOWN
        private set

    protected var isFirstRequestInViewer = false
    protected var isTicketUsed = false
    protected var firstPreviewImagePosition = 0
        private set
    /**
     * Episode last reported by pageTrackEvent, kept so the same episode is not logged twice; it
     * starts at 0 so the first real episode is logged.
     */
    private var lastPageTrackEpisodeId = 0L

    /**
     * Taken from parentFragment in onViewCreated, and null when there is no parent; a parent that
     * does not implement the interface makes the cast throw.
     */
    var viewerManagerListener: ViewerManagerListener? = null
        private set

    /**
     * Taken from the first MostSimilarRecommendation in extra data and sent with page tracking.
     */
    private var impressionId: String? = null
    private var torosHashKey: String? = null

    @LayoutRes
    abstract override fun getLayoutResId(): Int

    override fun initViewModel(): ViewerWebtoonViewModel = getViewModel()

    /**
     * Dispatches on uiState, and states with no branch are ignored.
     */
    protected fun render(viewState: ViewerWebtoonViewState?) {
        viewState ?: return
        when (viewState.uiState) {
            UiState.UI_DATA_UPDATED_EPISODE_DATA -> {
                // Episode info is applied first, so ids and viewerType are current before the
                // media hook runs.
                updateEpisodeInfo(viewState.episodeInfo)
                updateEpisodeMediaData(viewState.episodeViewDatas, viewState.episodeInfo, viewState.episodeHistory, viewState.isRunModeOff)
            }

            UiState.UI_DATA_UPDATED_EPISODE_EXTRA_DATA,
            UiState.UI_BEST_COMMENT_UPDATED -> {
                // A null data list skips tracking and the extra-data hook alike.
                viewState.episodeViewDatas?.let { episodeViewDatas ->

                    val mostSimilarRecommendation = episodeViewDatas
                        .filterIsInstance<ViewerWebtoonViewData.MostSimilarRecommendation>()
                        .firstOrNull()
                    // With no recommendation in the list both values become null, and the tracked
                    // toros_key then falls back to an empty string.
                    impressionId = mostSimilarRecommendation?.impressionId
                    torosHashKey = mostSimilarRecommendation?.torosHashKey

                    // Tracking runs after the recommendation values are stored so the event
                    // carries them, though it only fires if episodeId differs from the last one
                    // tracked.
                    pageTrackEvent()
                    updateEpisodeExtraData(
                        viewState.episodeInfo,
                        viewState.episodeViewDatas,
                        viewState.episodeHistory,
                        viewState.isRunModeOff
                    )
                }
            }

            UiState.UI_DATA_UPDATED_RUN_MODE_EPISODE_DATA -> {
                pageTrackEvent()
                updateRunModeMediaData(viewState.episodeViewDatas)
            }

            UiState.UI_REVIEW_UPDATED,
            UiState.UI_REVIEW_FAILURE -> {
                updateThumbUp(viewState.episodeViewDatas)
            }

            UiState.UI_DATA_LOADED_ALIVE_DATA -> {
                pageTrackEvent()
                showAlive(viewState.aliveDataList)
            }

            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read only on a fresh creation; after restoring from saved state the fields
        // keep their defaults until episode info is rendered.
        if (savedInstanceState == null) {
            arguments?.let {
                contentId = it.getLong(KEY_CONTENT_ID)
                episodeId = it.getLong(KEY_EPISODE_ID)
                isFirstRequestInViewer = it.getBoolean(KEY_IS_FIRST_REQUEST_IN_VIEWER)
                isTicketUsed = it.getBoolean(KEY_IS_TICKET_USED)
                firstPreviewImagePosition = it.getInt(KEY_FIRST_PREVIEW_IMAGE_POSITION)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Saves the reading position each time the fragment leaves the foreground.
        saveViewerHistoryPosition()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewerManagerListener = parentFragment as ViewerManagerListener?

        vm.viewState.observe(viewLifecycleOwner) {
            // States that are not ViewerWebtoonViewState become null through the safe cast, and
            // render then ignores them.
            render(it as? ViewerWebtoonViewState)
        }

        vm.viewStateForLike.observe(viewLifecycleOwner) {
            render(it)
        }

        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        EventBus.events.onEach {
            when (it) {
                is KWEvent.RefreshCommentEvent -> {
                    // The alive viewer does not refresh best comments when a comment refresh event
                    // arrives.
                    if (this !is ViewerAliveFragment) {
                        vm.sendIntent(ViewerWebtoonIntent.RefreshBestCommentData(episodeId))
                    }
                }
                else -> {
                    // nothing
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Example: with episodeId 100 the first call logs and stores 100, and later calls do nothing
     * until updateEpisodeInfo sets 101, which makes the next call log again.
     */
    override fun pageTrackEvent() {
        if (lastPageTrackEpisodeId != episodeId) {
            lastPageTrackEpisodeId = episodeId
            UserEventLog.trackExtra(
                "viewer",
                "viewer",
                "viewer",
                UserEventMeta(
                    impression_id = impressionId,
                    toros_key = torosHashKey ?: "",
                    kpc = contentId.toString(),
                    contents_id = contentId.toString(),
                    contents_meta_id = episodeId.toString(),
                    is_run = vm.isRunMode.toYN(),
                    viewer_type = viewerType
                ),
                eventName = "ViewContent"
            )
        }
    }

    fun saveViewerHistoryPosition() {
        // A null viewerHistoryPosition from the subclass, or a negative first visible position,
        // means there is nothing valid to save.
        val positionInfo = viewerHistoryPosition ?: return
        if (positionInfo.firstVisiblePosition < 0)
            return

        vm.sendIntent(
            ViewerWebtoonIntent.PositionSave(
                contentId,
                episodeId,
                positionInfo.firstVisiblePosition,
                positionInfo.lastVisiblePosition
            )
        )
    }

    protected fun loadEpisode(episodeId: Long, contentId: Long, isRestored: Boolean, isRunModeOff: Boolean = false) {
        // this.episodeId still holds the episode on screen, because updateEpisodeInfo changes it
        // only when the new data is rendered. Example: showing 5 and loading 6 saves episode 5's
        // position first, while a fresh fragment with id 0 saves nothing.
        if (this.episodeId > 0 && this.episodeId != episodeId) {
            saveViewerHistoryPosition()
        }

        // adForceLoad is true unless the load restores an earlier state.
        vm.sendIntent(
            ViewerWebtoonIntent.DataLoad(
                contentId = contentId,
                episodeId = episodeId,
                adForceLoad = !isRestored,
                isRunModeOff = isRunModeOff
            )
        )
    }

    /**
     * Takes contentId first, which is the reverse of loadEpisode's parameter order.
     */
    protected fun loadAliveEpisode(contentId: Long, episodeId: Long) {
        vm.sendIntent(
            ViewerWebtoonIntent.DataLoadAlive(
                contentId = contentId,
                episodeId = episodeId
            )
        )
    }

    fun getMyReviews(episodeId: Long) {
        vm.sendIntent(ViewerWebtoonIntent.GetMyReviews(episodeId))
    }

    open fun showAlive(aliveDataList:List<ViewerWebtoonViewData>?) {

    }

    abstract fun changePage(progress: Int)

    /**
     * render calls this before the media data hook, so an override that skips super leaves
     * contentId, episodeId and viewerType stale for tracking and position saving.
     */
    open fun updateEpisodeInfo(episodeInfo: ViewerWebtoonViewData.Episode?) {
        episodeInfo ?: return
        this.contentId = episodeInfo.contentId
        this.episodeId = episodeInfo.episodeId
        this.viewerType = episodeInfo.currentViewerType
    }

    abstract fun showError(errorInfo: ViewerWebtoonViewState.ErrorInfo, data: List<ViewerWebtoonViewData>? = null)

    open fun updateRunModeMediaData(viewerDatas: List<ViewerWebtoonViewData>?) {
    }

    abstract fun updateEpisodeExtraData(
        episodeInfo: ViewerWebtoonViewData.Episode?,
        viewerDatas: List<ViewerWebtoonViewData>?,
        episodeHistory: ViewerWebtoonViewData.EpisodeHistory?,
        isRunModeOff: Boolean
    )

    open fun updateEpisodeMediaData(
        viewerDatas: List<ViewerWebtoonViewData>?,
        episodeInfo: ViewerWebtoonViewData.Episode?,
        episodeHistory: ViewerWebtoonViewData.EpisodeHistory?,
        isRunModeOff: Boolean
    ) {
    }

    open fun updateThumbUp(viewerDatas: List<ViewerWebtoonViewData>?) {
    }

    abstract fun clearData(): Unit?

    abstract fun hideViewerMenu(): Unit?

    /**
     * method for viewer history position
     */
    abstract val viewerHistoryPosition: SavePositionInfo?

    data class SavePositionInfo(
        val firstVisiblePosition: Int,
        val lastVisiblePosition: Int
    )
}
