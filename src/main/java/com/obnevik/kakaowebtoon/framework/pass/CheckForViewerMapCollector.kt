/*
 * Maps each upstream value to a language-mismatch or expired state for the wrapped collector, and
 * otherwise throws WebtoonException.
 */
package com.obnevik.kakaowebtoon.framework.pass

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import kotlinx.coroutines.flow.FlowCollector

class CheckForViewerMapCollector(
	private val collector: FlowCollector<PassViewState>,
	private val action: PassAction
) : FlowCollector<Any?> {

	override suspend fun emit(value: Any?) {
		// The cast throws on null or on any value that is not a BaseViewHolderData.
		val result = value as BaseViewHolderData<*>

		val state = if (action.isSameLanguage(result)) {

			if (action.isExpired(result)) {
				PassViewState(
					PassViewState.UiState.UI_DATA_EXPIRED,
					errorInfo = PassViewState.ErrorInfo(errorMessage = action.getExpiredMessage(result) ?: "")
				)
			} else {
				// When the language matches and the value is not expired, nothing is emitted and
				// the exception ends collection.
				throw WebtoonException()
			}

		} else {

			PassViewState(
				PassViewState.UiState.UI_DATA_FAILURE_OTHER_LANGUAGE,
				errorInfo = PassViewState.ErrorInfo(errorMessage = action.languageErrorMessage(result))
			)

		}

		collector.emit(state)
	}

}
