/*
 * On each collect, runs the upstream through a DataLoadAfterUseTicketCollector, so values become
 * pass success or failure states as in CheckForViewerPassMappedFlow.
 */
package com.obnevik.kakaowebtoon.framework.pass

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataLoadAfterUseTicketFlow(
	private val upstream: Flow<Any?>
) : Flow<PassViewState> {
	override suspend fun collect(collector: FlowCollector<PassViewState>) {
		upstream.collect(DataLoadAfterUseTicketCollector(collector))
	}
}
