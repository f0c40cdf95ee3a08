/*
 * Narrows an event flow to end-of-first-popup-animation events, emitting matches unchanged and
 * dropping every other value.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import com.obnevik.kakaowebtoon.framework.event.KWEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

private fun Flow<Any>.endFirstPopupEvents() =
    transform {
        if (it is KWEvent.EndFirstPopupAnimation) {
            emit(it)
        }
    }
