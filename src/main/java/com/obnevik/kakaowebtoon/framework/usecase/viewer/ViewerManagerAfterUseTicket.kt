/*
 * Turns a pass use result into a viewer manager state: the pass flag picks UI_PASS_SUCCESS or
 * UI_PASS_FAILURE, and the whole result is kept in either case, so failure handling can still read
 * it.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.pass.PassModel
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState

class ViewerManagerAfterUseTicket : (PassModel.PassResultData) -> ViewerManagerViewState {

    override fun invoke(passResult: PassModel.PassResultData) =
        if (passResult.pass) {
            ViewerManagerViewState(ViewerManagerViewState.UiState.UI_PASS_SUCCESS, passResult)
        } else {
            ViewerManagerViewState(ViewerManagerViewState.UiState.UI_PASS_FAILURE, passResult)
        }

}
