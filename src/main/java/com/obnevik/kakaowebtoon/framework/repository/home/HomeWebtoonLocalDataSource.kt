/*
 * Reads the latest read episode of a content from the local database and maps it to preview view
 * data, turning the numeric ids into strings.
 */
package com.obnevik.kakaowebtoon.framework.repository.home

import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.env.common.KWRegion

import io.reactivex.Single

class HomeWebtoonLocalDataSource : HomeWebtoonLocalDataSourceInterface {

    override fun getLocalHistoryData(contentId: Long): Single<HomeWebtoonViewData.PreviewViewData> {
        // The query is limited to the main region language, so history in other languages is not
        // returned.
        return LocalDBManager.getInstance().selectLatestReadEpisode(contentId, KWRegion.mainLanguage)
                .flatMap { episode ->
                    val lastReadEpisodeUid = episode.episodeId.toString()
                    val localContentId = episode.contentId.toString()
                    // A missing read date stays null instead of being formatted.
                    val localReadDate = episode.readDate?.let { KWDate.getDateToServerString(it) }
                    val localTitle = episode.episodeTitle

                    Single.just(HomeWebtoonViewData.PreviewViewData(localContentId, lastReadEpisodeUid, localReadDate, false, localTitle))
                }
    }

}
