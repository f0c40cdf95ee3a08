/*
 * Serves guardian term view data through the ViewDataRepository base, which is built with a
 * GuardianTermCacheDataSource, while the accept and delete calls go straight to the remote data
 * source. Listing and selecting both pass the remote list fetch to the base class as the remote
 * source, keyed by repoKey.
 */
package com.obnevik.kakaowebtoon.framework.repository.login

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

class GuardianTermRepository(private val remoteDataSource: GuardianTermRemoteDataSourceInterface) :
    ViewDataRepository<GuardianTermViewData>(GuardianTermCacheDataSource()) {

    fun getGuardianTermList(
        repoKey: String,
        refresh: Boolean,
        verificationSessionId: String
    ): Single<List<GuardianTermViewData>> {
        return getViewDatas(
            repoKey = repoKey,
            forceLoad = refresh,
            remoteData = remoteDataSource.getGuardianTermList(verificationSessionId)
        )
    }

    fun callAcceptGuardianTerm(query: Map<String, String>): Single<String> {
        return remoteDataSource.callAcceptGuardianTerm(query)
    }

    fun deleteVerifyData(verificationSessionId: String): Single<String> {
        return remoteDataSource.deleteVerifyData(verificationSessionId)
    }

    fun select(
        repoKey: String,
        verificationSessionId: String,
        data: GuardianTermViewData.Term
    ): Single<List<GuardianTermViewData>> {
        // Loads the list with forceLoad false, then flips isSelected on every Term whose id equals
        // data.id and leaves all other entries unchanged. For example, a Term with id 3 and
        // isSelected false becomes true, and a second select turns it back to false.
        return changeManyViewDatas(
            source = getViewDatas(
                repoKey = repoKey,
                forceLoad = false,
                remoteData = remoteDataSource.getGuardianTermList(verificationSessionId)
            ),
            repoKey = repoKey,
            transform = { viewDataList: List<GuardianTermViewData> ->
                viewDataList.map {
                    if (it is GuardianTermViewData.Term && it.id == data.id) {
                        it.copy(isSelected = !it.isSelected)
                    } else {
                        it
                    }
                }
            }
        )
    }

    override fun repoKeyPrefix(): String {
        return "login:term:guardian"
    }
}
