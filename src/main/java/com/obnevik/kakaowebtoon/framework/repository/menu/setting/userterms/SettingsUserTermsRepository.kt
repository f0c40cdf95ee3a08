package com.obnevik.kakaowebtoon.framework.repository.menu.setting.userterms

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

class SettingsUserTermsRepository(private val remoteDataSource : SettingsUserTermsRemoteDataSource) : ViewDataRepository<SettingsUserTermsViewData>( SettingsUserTermsCacheDataSource()) {
    override fun repoKeyPrefix() = "menu:setting:userterms"

    fun getUserTerms(repoKey : String, accessToken : String) : Single<List<SettingsUserTermsViewData>> {
        // Asks for cache-first loading under repoKey. The remote Single is created here even when
        // the cache answers.
        return getViewDatas(repoKey, false, remoteData = remoteDataSource.getUserTerms(accessToken))
    }

    fun changeUserTerm(repoKey : String, accessToken : String, termOfUseId : Int, termVersion : String?, accepted : Boolean) : Single<List<SettingsUserTermsViewData>> {
        // The change's result string is dropped. Once the change succeeds, the terms list is
        // loaded again from the server under the same repoKey (the cached list is stale).
        return remoteDataSource.changeUserTerm(accessToken, termOfUseId, termVersion, accepted).flatMap {
            getViewDatas(repoKey, true, remoteData = remoteDataSource.getUserTerms(accessToken))
        }
    }
}
