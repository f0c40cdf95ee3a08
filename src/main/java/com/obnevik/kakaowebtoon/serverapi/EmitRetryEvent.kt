/*
 * Emits true to retry or false to cancel into ApiHelper's retry event flow.
 */
package com.obnevik.kakaowebtoon.serverapi

private suspend fun emitRetryEvent(retry: Boolean) {
    ApiHelper._retryEventFlow.emit(retry)
}
