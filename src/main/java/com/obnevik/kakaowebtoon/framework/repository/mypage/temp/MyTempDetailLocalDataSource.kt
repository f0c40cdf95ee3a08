/*
 * Builds the my-page list of one content's downloaded episodes from the local database. getData
 * reads the episodes for extras.contentId in the current region. It keeps alive entries without
 * checking them, and keeps other entries only when their files pass the download check. Each kept
 * row then becomes an alive or a normal episode view item, with its use-type string mapped by
 * getUseType.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.temp

import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.constants.UseType
import com.obnevik.kakaowebtoon.framework.download.EpisodeFileHelper
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.LocalListDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageAliveViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageExtras
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData

import io.reactivex.Single

class MyTempDetailLocalDataSource: LocalListDataSource<MyPageListViewData, MyPageExtras> {
    override fun getData(repoKey: String, dataLoadType: DataLoadType, extras: MyPageExtras): Single<List<MyPageListViewData>> {
        // Filtering and conversion run inside map when the database Single emits, so an exception
        // thrown by the file check ends the Single in error.
        return LocalDBManager.getInstance().selectDownloadedEpisodes(extras.contentId, KWRegion.region).map { episodes ->
            episodes.filter {
                if(it.isAlive){
                    // 살아있는 경우 파일 확인 없이 포함
                    return@filter true
                }
                // A non-alive row is dropped unless its contentId, episodeId and fileCount pass
                // the file check.
                EpisodeFileHelper.checkEpisodeDownloadFiles(it.contentId, it.episodeId, it.fileCount)
            }.map {
                // This is parsed once per row and shared by both branches.
                val useType = getUseType(it.useType)
                // isAlive picks the view type. Both branches pass episodeId as the first two
                // arguments and otherwise take the same fields.
                return@map if (it.isAlive) {
                    MyPageAliveViewData(
                        it.episodeId,
                        it.episodeId,
                        it.contentId,
                        it.episodeTitle,
                        it.contentImageUrl,
                        it.purchasedDateTime,
                        it.serialStartDateTime,
                        it.expireDate,
                        it.episodeNumber,
                        useType,
                        it.useTypeImageKey,
                        it.language,
                        it.adult
                    )

                } else {
                    MyPageEpisodeViewData(
                        it.episodeId,
                        it.episodeId,
                        it.contentId,
                        it.episodeTitle,
                        it.contentImageUrl,
                        it.purchasedDateTime,
                        it.serialStartDateTime,
                        it.expireDate,
                        it.episodeNumber,
                        useType,
                        it.useTypeImageKey,
                        language = it.language,
                        adult = it.adult
                    )
                }
            }.toList()
        }
    }

    override fun saveDataList(repoKey: String, dataList: List<MyPageListViewData>) {
    }
    /**
     * Matches the string to the five names in order, ignoring case, so "rental" and "RENTAL" both
     * give RENTAL. A string matching none of them gives NONE.
     */
    private fun getUseType(useType: String) : UseType {
        return when {
            UseType.FREE.name.equals(useType, true) -> UseType.FREE
            UseType.PREVIEW.name.equals(useType, true) -> UseType.PREVIEW
            UseType.GIDAMOO.name.equals(useType, true) -> UseType.GIDAMOO
            UseType.RENTAL.name.equals(useType, true) -> UseType.RENTAL
            UseType.POSSESSION.name.equals(useType, true) -> UseType.POSSESSION
            else -> UseType.NONE
        }
    }

    override fun removeDataList(repoKey: String) {
    }
}
