package com.obnevik.kakaowebtoon.framework.usecase.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes every value of the source flow through InlinedMapFlow3Collector.
class InlinedMapFlow3(
  private val source: Flow<Any?>,
) : Flow<Any?> {
  /**
   * Each collection re-collects the source through a fresh collector wrapping the caller's one.
   */
  override suspend fun collect(collector: FlowCollector<Any?>): Unit {
    source.collect(InlinedMapFlow3Collector(collector = collector))
  }
}
