/*
 * Loads the previous or next episode for the viewer, or reports that there is none. A positive id
 * goes to ViewerManagerUseCase.viewerDataLoad with a pass action chosen by direction and run mode.
 * Any other id yields a fixed sequence of three states.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState

import io.reactivex.Flowable

import org.reactivestreams.Publisher

class ViewerManagerPrevNextEpisode(private val loadNext: Boolean, private val isRunMode: Boolean, private val viewerManagerUseCase: ViewerManagerUseCase) : (Long) -> Publisher<*> {

    override fun invoke(nextPrevEpisodeId: Long) =
        if (nextPrevEpisodeId <= 0L) {
            Flowable.just(
                ViewerManagerViewState(ViewerManagerViewState.UiState.UI_CLEAR_PREV_STATE),
                ViewerManagerViewState(ViewerManagerViewState.UiState.UI_DATA_LOADING_END),
                ViewerManagerViewState(if (loadNext)ViewerManagerViewState.UiState.UI_DATA_LOAD_FAILURE_NO_MORE_NEXT else ViewerManagerViewState.UiState.UI_DATA_LOAD_FAILURE_NO_MORE_PREV)
            )

        } else {
            viewerManagerUseCase.viewerDataLoad(
                nextPrevEpisodeId,
                false,
                if (loadNext) {
                    if (isRunMode) PassAction.ViewerRunModeNext() else PassAction.ViewerNext()
                } else {
                    if (isRunMode) PassAction.ViewerRunModePrev() else PassAction.ViewerPrev()
                }
            )
        }
}
