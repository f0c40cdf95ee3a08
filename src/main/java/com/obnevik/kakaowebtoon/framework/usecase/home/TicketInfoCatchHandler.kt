/*
 * Error hook for the ticket info flow that takes the collector and the throwable but emits
 * nothing, so a failure produces no view state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch errors
 */
internal class TicketInfoCatchHandler {
    suspend operator fun invoke(collector: FlowCollector<HomeWebtoonViewState>, e: Throwable) {
        // Errors are silently ignored
    }
}
