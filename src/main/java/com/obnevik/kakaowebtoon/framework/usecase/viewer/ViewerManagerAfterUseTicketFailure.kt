/*
 * Predicate on viewer manager states that is true only for UI_PASS_FAILURE; every other state,
 * success included, gives false.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState

class ViewerManagerAfterUseTicketFailure : (ViewerManagerViewState) -> Boolean {

    override fun invoke(it: ViewerManagerViewState) =
        it.uiState == ViewerManagerViewState.UiState.UI_PASS_FAILURE
}
