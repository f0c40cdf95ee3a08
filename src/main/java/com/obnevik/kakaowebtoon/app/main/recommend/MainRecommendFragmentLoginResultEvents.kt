/*
 * Narrows an event flow to login-result events, emitting matches unchanged and dropping every
 * other value.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import com.obnevik.kakaowebtoon.framework.event.KWEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

private fun Flow<Any>.loginResultEvents() =
    transform {
        if (it is KWEvent.LoginResultEvent) {
            emit(it)
        }
    }
