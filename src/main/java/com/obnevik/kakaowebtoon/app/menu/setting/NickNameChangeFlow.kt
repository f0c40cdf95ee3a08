/*
 * Wraps an untyped event flow so that each collection passes only nickname change events
 * downstream.
 */
package com.obnevik.kakaowebtoon.app.menu.setting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NickNameChangeFlow<T : Any?>(private val upStream: Flow<Any>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upStream.collect(NickNameChangeCollector(collector))
    }
}
