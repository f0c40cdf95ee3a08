/*
 * Emits one PassViewState in the UI_DATA_CHECKING state, leaving the other fields at their
 * defaults.
 */
package com.obnevik.kakaowebtoon.framework.pass

import kotlinx.coroutines.flow.FlowCollector

internal class CheckForViewerLoadingState {

	suspend operator fun invoke(collector: FlowCollector<PassViewState>) {
		collector.emit(PassViewState(PassViewState.UiState.UI_DATA_CHECKING))
	}

}
