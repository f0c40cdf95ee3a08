/*
 * Wraps a flow so that collectors receive only RefreshMenuMyNews events, via
 * MenuFragmentMyNewsFilter.
 */
package com.obnevik.kakaowebtoon.app.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MenuFragmentMyNewsFlow(private val flow: Flow<Any>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(MenuFragmentMyNewsFilter(collector))
}
