/*
 * Passes only ShowPopup values through to the wrapped collector. Any other value, null included,
 * is skipped without error.
 */
package com.obnevik.kakaowebtoon.app.main

import com.obnevik.kakaowebtoon.framework.event.KWEvent.ShowPopup
import kotlinx.coroutines.flow.FlowCollector

internal class ShowPopupCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value !is ShowPopup) return
        collector.emit(value)
    }
}
