/*
 * Wraps a source flow so that each collector gets only its login result events, filtered through
 * LoginResultEventFilter as they arrive.
 */
package com.obnevik.kakaowebtoon.app.home.comment.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginResultEventFlow(private val flow: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(
            LoginResultEventFilter(
                collector
            )
        )
    }
}
