/*
 * Repository that pairs a new CashFriendsLocalDataSource with the given remote source under the
 * "cashfriends" key prefix.
 */
package com.obnevik.kakaowebtoon.framework.repository.cash

import com.obnevik.kakaowebtoon.framework.repository.ListRepository
import com.obnevik.kakaowebtoon.framework.viewmodel.cash.CashFriendsApiExtra
import io.reactivex.Single

class CashFriendsRepository(remoteDataSource: CashFriendsRemoteDataSource) : ListRepository<Any, CashFriendsApiExtra>(
    CashFriendsLocalDataSource(),
    remoteDataSource
) {
    override fun repoKeyPrefix(): String = "cashfriends"

    /**
     * Casts the remote source back to CashFriendsRemoteDataSource and delegates to it, returning
     * that source's winPrice Single unchanged.
     */
    fun sendVideoTracking(
        ask: String = "",
        actType: String = "",
        env: String = ""
    ): Single<Int> =
        (getRemoteDataSource() as CashFriendsRemoteDataSource)
            .sendVideoTracking(ask, actType, env)
}
