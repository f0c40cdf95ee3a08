/*
 * Ignores the received error and forwards every state from the stored pass flow to the given
 * collector.
 */
package com.obnevik.kakaowebtoon.framework.pass

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class CheckForViewerCatch(
	private val passReq: Flow<PassViewState>
) {

	suspend operator fun invoke(collector: FlowCollector<PassViewState>, e: Throwable) {
		collector.emitAll(passReq)
	}

}
