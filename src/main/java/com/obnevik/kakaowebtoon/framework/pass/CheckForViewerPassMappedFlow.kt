/*
 * On each collect, feeds the upstream through a new CheckForViewerPassMapCollector, so downstream
 * receives pass success or failure states.
 */
package com.obnevik.kakaowebtoon.framework.pass

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckForViewerPassMappedFlow(
	private val upstream: Flow<Any?>
) : Flow<PassViewState> {
	override suspend fun collect(collector: FlowCollector<PassViewState>) {
		upstream.collect(CheckForViewerPassMapCollector(collector))
	}
}
