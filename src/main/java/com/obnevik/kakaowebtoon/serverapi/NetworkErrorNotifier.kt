/*
 * Feeds each throwable into ApiHelper.errorSubject. An UnknownHostException is swapped for
 * NotFoundNetworkException when NetworkManager reports no connection, so subscribers can tell an
 * offline device from a failed host lookup while connected.
 */
package com.obnevik.kakaowebtoon.serverapi

import com.obnevik.kakaowebtoon.util.exception.NotFoundNetworkException
import com.obnevik.kakaowebtoon.util.network.NetworkManager
import java.net.UnknownHostException

private class NetworkErrorNotifier(private val callingMethodName: String?) : ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) {
        if (e is UnknownHostException) {
            if (!NetworkManager.getInstance().isConnected) {
                ApiHelper.errorSubject.onNext(NotFoundNetworkException())
            } else {
                ApiHelper.errorSubject.onNext(e)
            }
        } else {
            ApiHelper.errorSubject.onNext(e)
        }
    }
}
