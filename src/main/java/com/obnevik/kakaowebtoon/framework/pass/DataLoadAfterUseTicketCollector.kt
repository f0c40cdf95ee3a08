/*
 * Hands each value to a new CheckForViewerPassMapCollector, which gives the same pass success or
 * failure mapping.
 */
package com.obnevik.kakaowebtoon.framework.pass

import kotlinx.coroutines.flow.FlowCollector

class DataLoadAfterUseTicketCollector(
	private val collector: FlowCollector<PassViewState>
) : FlowCollector<Any?> {

	override suspend fun emit(value: Any?) {
		CheckForViewerPassMapCollector(collector).emit(value)
	}
}
