/*
 * Serves main-screen config, layout, version and popup data by pairing a
 * MainContentCacheDataSource, handed to the ViewDataRepository base, with the given remote source.
 * Config, structure and version reads go through base-class helpers keyed by repoKey. Popup reads
 * go straight to the remote source, with no cache involved here. All keys share a prefix built
 * from the current main language.
 */
package com.obnevik.kakaowebtoon.framework.repository.main

import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

class MainContentRepository (
    val remoteDataSource: MainContentRemoteDataSourceInterface
): ViewDataRepository<ConfigViewData>(
    MainContentCacheDataSource()
) {

    /**
     * The cacheCheck lambda lists the four ConfigViewData subtypes used to judge the cached
     * config. forceRefresh goes both to the base helper and to the remote call.
     */
    fun getConfigData(repoKey: String, forceRefresh: Boolean, applicationId: String): Single<List<ConfigViewData>> =
        getViewDatas(
            repoKey = repoKey,
            forceLoad = forceRefresh,
            cacheCheck =
            {
                listOf(
                    ConfigViewData.RegionInfo::class.java,
                    ConfigViewData.LanguageInfo::class.java,
                    ConfigViewData.HostInfo::class.java,
                    ConfigViewData.AppVersionInfo::class.java
                )
            },
            remoteData = remoteDataSource.getConfigData(applicationId, forceRefresh)
        )

    fun getMainStructureData(repoKey: String, forceRefresh: Boolean, applicationId: String): Single<List<ConfigViewData>> =
        getViewDatas(
            repoKey = repoKey,
            forceLoad = forceRefresh,
            cacheCheck =
            {
                listOf(ConfigViewData.MainContentViewData::class.java)
            },
            remoteData = remoteDataSource.getMainStructureData(applicationId)
        )

    fun getNoticePopupData(): Single<List<ConfigViewData>> =
        remoteDataSource.getNoticePopupData()

    fun getSplashPopupData(): Single<List<ConfigViewData>> =
        remoteDataSource.getSplashPopupData()

    fun getVersionData(repoKey: String, forceRefresh: Boolean, applicationId: String): Single<ConfigViewData.AppVersionInfo> =
        getOneViewData(
            repoKey = repoKey,
            forceLoad = forceRefresh,
            clazz = ConfigViewData.AppVersionInfo::class.java,
            remoteData = remoteDataSource.getMainStructureData(applicationId)
        )

    /**
     * Always requests the remote config with forceRefresh true and passes the result to
     * replaceViewDatas under repoKey.
     */
    fun refreshConfigData(repoKey: String, applicationId: String): Single<List<ConfigViewData>> =
        replaceViewDatas(
            source = remoteDataSource.getConfigData(applicationId, true),
            repoKey = repoKey
        )

    /**
     * The prefix includes the main language, so entries for one language sit under a different
     * prefix than those for another.
     */
    override fun repoKeyPrefix(): String = "main:content:${KWRegion.getMainLanguage()}"
}
