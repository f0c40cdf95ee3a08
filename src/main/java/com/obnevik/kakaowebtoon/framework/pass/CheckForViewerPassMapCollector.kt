/*
 * Casts each upstream value to PassResultData and emits UI_PASS_SUCCESS when its pass flag is
 * true, otherwise UI_PASS_FAILURE, attaching the result in both cases.
 */
package com.obnevik.kakaowebtoon.framework.pass

import kotlinx.coroutines.flow.FlowCollector

class CheckForViewerPassMapCollector(
	private val collector: FlowCollector<PassViewState>
) : FlowCollector<Any?> {

	override suspend fun emit(value: Any?) {
		// Throws on null or on any value that is not a PassResultData.
		val passResultData = value as PassModel.PassResultData
		val passState = if (passResultData.pass) {
			PassViewState(PassViewState.UiState.UI_PASS_SUCCESS, passResult = passResultData)
		} else {
			PassViewState(PassViewState.UiState.UI_PASS_FAILURE, passResult = passResultData)
		}

		collector.emit(passState)
	}

}
