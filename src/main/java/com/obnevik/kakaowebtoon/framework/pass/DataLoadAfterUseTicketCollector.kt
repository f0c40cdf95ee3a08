package com.obnevik.kakaowebtoon.framework.pass

import kotlinx.coroutines.flow.FlowCollector

class DataLoadAfterUseTicketCollector(
	private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

	/**
	 * Same mapping as CheckForViewerPassMapCollector. A value that is not PassResultData throws
	 * ClassCastException.
	 */
	override suspend fun emit(value: Any?) {
		val passResultData = value as PassModel.PassResultData
		val passState = if (passResultData.pass) {
			PassViewState(PassViewState.UiState.UI_PASS_SUCCESS, passResult = passResultData)
		} else {
			PassViewState(PassViewState.UiState.UI_PASS_FAILURE, passResult = passResultData)
		}

		collector.emit(passState)
	}
}
