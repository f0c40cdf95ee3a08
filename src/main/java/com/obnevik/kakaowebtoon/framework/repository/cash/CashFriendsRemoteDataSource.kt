/*
 * Remote side of the cashfriends repository, where list loading is unsupported. sendVideoTracking
 * posts a tracking call through the Koin-provided CashFriendsTrackApi and turns a successful
 * response into its winPrice. Failures are retried recursively only for one action type.
 */
package com.obnevik.kakaowebtoon.framework.repository.cash

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListDataSource
import com.obnevik.kakaowebtoon.framework.viewmodel.cash.CashFriendsApiExtra
import com.obnevik.kakaowebtoon.serverapi.api.CashFriendsTrackApi
import com.obnevik.kakaowebtoon.serverapi.data.cash.CashFriendsCPVTrackData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import org.koin.java.KoinJavaComponent

class CashFriendsRemoteDataSource : ListDataSource<Any, CashFriendsApiExtra> {
    /**
     * Always returns an error Single, so this source never supplies list data.
     */
    override fun getData(
        repoKey: String,
        dataLoadType: DataLoadType,
        extras: CashFriendsApiExtra
    ): Single<List<Any>> =
            Single.error(WebtoonException("not use"))

    /**
     * Counts retries made so far and is shared by every sendVideoTracking call on this instance.
     */
    var retryCount: Int = 0
    fun sendVideoTracking(
        ask: String = "",
        actType: String = "",
        env: String = ""
    ): Single<Int> {
        return KoinJavaComponent.get<CashFriendsTrackApi>(CashFriendsTrackApi::class.java)
            .sendVideoTracking(
                ask = ask,
                actType = actType,
                env = env
            )
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                // Handling runs on the computation scheduler, and a successful body is cast to
                // CashFriendsCPVTrackData before winPrice is read.
                when(it.isSuccessful) {
                    true -> {
                        retryCount = 0
                        Single.just((it.body() as CashFriendsCPVTrackData).winPrice)
                    }
                    false -> {
                        // "v_complete" tracking is retried up to two times before failing
                        if (actType == "v_complete" && retryCount < 2) {
                            // Trace: a first failure raises the count from 0 to 1 and a second
                            // from 1 to 2. A third failure sees 2 and errors, giving three
                            // attempts in all.
                            retryCount++
                            sendVideoTracking(ask, actType, env)
                        } else {
                            // Resetting the count lets the next call start with a full retry
                            // budget, and other action types fail at once.
                            retryCount = 0
                            Single.error(WebtoonException(it.code(), it.message()))
                        }
                    }
                }
            }
    }
}
