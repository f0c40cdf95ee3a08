/*
 * Builds the list of downloaded contents for the current region from the local database. For each
 * downloaded content id it loads the content row and counts that content's downloaded episodes
 * whose files pass the on-disk check. It emits one content view item for each content with at
 * least one such episode. The save and remove methods that the list data source contract requires
 * do nothing.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.temp

import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.download.EpisodeFileHelper
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.LocalListDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageExtras
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single

class MyTempLocalDataSource : LocalListDataSource<MyPageListViewData, MyPageExtras> {
    /**
     * The work is moved to the io scheduler after the id query emits, so the nested blockingGet
     * calls block an io thread and not the thread that emitted the ids.
     */
    override fun getData(repoKey: String, dataLoadType: DataLoadType, extras: MyPageExtras): Single<List<MyPageListViewData>> {
        return LocalDBManager.getInstance().selectDownloadedContentIds(KWRegion.region)
            .observeOn(WebtoonScheduler.getInstance().io())
            .map {
                // Ids with no content row, or with zero verified episodes, map to null and are
                // dropped. For example, ids A, B and C, where B has no row and C has no files left
                // on disk, yield a single item for A.
                it.mapNotNull { contentId ->
                    val content = LocalDBManager.getInstance().selectContent(contentId, KWRegion.region)
                        ?: return@mapNotNull null
                    // only episodes whose files are still present on disk are counted
                    val cDL = LocalDBManager.getInstance().selectDownloadedEpisodes(content.contentId, KWRegion.region)
                        .blockingGet().count { EpisodeFileHelper.checkEpisodeDownloadFiles(it.contentId, it.episodeId, it.fileCount) }

                    if (cDL > 0) {
                        // Only the badge under key "19" is kept. downloadedEpisodeCount holds the
                        // verified count, which MyTempRepository.getListData sums for its title
                        // row.
                        MyPageContentViewData(
                            dataSourceKey = contentId,
                            contentId = contentId,
                            title = content.title,
                            thumbnailUrl = content.contentImageUrl,
                            titleImageUrl = content.titleImageUrl,
                            bgImageUrl = content.bgImageUrl,
                            bgColor = content.bgColor,
                            toonType = content.language,
                            badges = content.badgeMap?.filter { it.key == "19" },
                            downloadedEpisodeCount = cDL,
                            adult = content.adult
                        )
                    } else
                        null
                }.toList()
            }
    }

    /**
     * Nothing is persisted by this source.
     */
    override fun saveDataList(repoKey: String, dataList: List<MyPageListViewData>) {
    }

    override fun removeDataList(repoKey: String) {
    }
}
