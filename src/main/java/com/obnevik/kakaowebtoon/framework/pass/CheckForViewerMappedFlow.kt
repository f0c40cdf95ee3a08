/*
 * On each collect, runs the upstream through a new CheckForViewerMapCollector bound to the stored
 * action, and its mapped states go downstream.
 */
package com.obnevik.kakaowebtoon.framework.pass

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckForViewerMappedFlow(
	private val upstream: Flow<Any?>,
	private val action: PassAction
) : Flow<PassViewState> {
	override suspend fun collect(collector: FlowCollector<PassViewState>) {
		upstream.collect(CheckForViewerMapCollector(collector, action))
	}
}
