package com.obnevik.kakaowebtoon.framework.pass

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each upstream PassResultData becomes a pass success or failure state.
 */
class DataLoadAfterUseTicketFlow(
	private val upstream: Flow<Any?>
) : Flow<Any?> {
	override suspend fun collect(collector: FlowCollector<Any?>) {
		upstream.collect(DataLoadAfterUseTicketCollector(collector))
	}
}
