/*
 * Maps a pass check result to a viewer manager view state, choosing success or failure by the
 * result's pass flag.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.pass.PassModel.PassResultData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState.UiState.UI_PASS_FAILURE
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState.UiState.UI_PASS_SUCCESS

internal object PassResultState : (PassResultData) -> ViewerManagerViewState {
    
    /**
     * Both branches carry the same result object, so observers can read its details either way;
     * pass = false gives UI_PASS_FAILURE.
     */
    override fun invoke(passResult: PassResultData) =
        if (passResult.pass)
            ViewerManagerViewState(UI_PASS_SUCCESS, passResult = passResult)
        else
            ViewerManagerViewState(UI_PASS_FAILURE, passResult = passResult)
}
