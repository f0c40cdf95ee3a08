/*
 * Predicate that accepts a view state only when its uiState is UI_WARNING_NOT_ALLOW_MOBILE_NETWORK
 * or UI_PASS_FAILURE.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState.UiState.UI_PASS_FAILURE
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState.UiState.UI_WARNING_NOT_ALLOW_MOBILE_NETWORK

internal object ViewerDataLoadFilter : (ViewerManagerViewState) -> Boolean {
    
    /**
     * Any other state returns false, including UI_PASS_SUCCESS; a pass result with pass = false
     * becomes UI_PASS_FAILURE in PassResultState and passes here.
     */
    override fun invoke(it: ViewerManagerViewState) =
        it.uiState == UI_WARNING_NOT_ALLOW_MOBILE_NETWORK ||
            it.uiState == UI_PASS_FAILURE
}
