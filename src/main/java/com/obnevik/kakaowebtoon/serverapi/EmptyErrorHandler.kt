/*
 * Error handler that swallows every throwable it receives without reporting it.
 */
package com.obnevik.kakaowebtoon.serverapi

private class EmptyErrorHandler(private val callingMethodName: String?) : ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) {
        //nothing to do
    }
}
