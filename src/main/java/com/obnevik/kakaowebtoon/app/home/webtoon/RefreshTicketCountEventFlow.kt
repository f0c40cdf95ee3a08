/*
 * Filters an untyped event stream down to ticket count refresh events, re-emitting each in order
 * and dropping every other value, null included.
 */
package com.obnevik.kakaowebtoon.app.home.webtoon

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun Flow<Any?>.bindEventTicketPurchasedSuccess() = flow<Any?> {
    this@bindEventTicketPurchasedSuccess.collect {
        when(it) {
            is KWEvent.RefreshTicketCountEvent -> {
                emit(it)
            }
        }
    }
}
