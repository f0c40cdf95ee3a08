/*
 * Gives callers the tamper check by handing it straight to the remote data source; the cache data
 * source passed to the base class plays no part in it.
 */
package com.obnevik.kakaowebtoon.framework.repository.antitamper

import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository

import io.reactivex.Single

class AntiTamperRepository(
    private val remoteDataSource: AntiTamperRemoteDataSourceInterface
) : ViewDataRepository<ViewData>(AntiTamperCacheDataSource()) {

    override fun repoKeyPrefix(): String = "antitamper"

    fun checkTampering(applicationId: String, signatureKey: String): Single<Boolean> {
        return remoteDataSource.checkTampering(applicationId, signatureKey)
    }
}
