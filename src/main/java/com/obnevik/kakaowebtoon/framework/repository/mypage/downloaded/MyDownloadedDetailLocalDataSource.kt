/*
 * Reads downloaded episodes for the current main language from the local database and turns them
 * into rows for the download detail screen. getDownloadedEpisodeDataList checks each stored
 * episode's files on disk. It builds alive or regular episode view data for the episodes that pass
 * and collects the ids of those that fail. Those ids go to reserveDeleteDownloadedEpisodeList
 * before the rows are emitted, so each load also queues stale records for removal. The per-episode
 * checks run one after another and share two mutable lists created inside the flatMap.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded

import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.util.toRemainTimeForEpisode
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import com.obnevik.kakaowebtoon.framework.constants.canExpiredType
import com.obnevik.kakaowebtoon.framework.constants.toUseType
import com.obnevik.kakaowebtoon.framework.download.EpisodeDownloader
import com.obnevik.kakaowebtoon.framework.download.EpisodeFileHelper
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import java.util.Calendar
import java.util.Date

class MyDownloadedDetailLocalDataSource : MyDownloadedDetailLocalDataSourceInterface {
    /**
     * Queues the given episode ids for deletion and returns the database call's Single as is.
     */
    override fun deleteEpisodeList(
        episodeIdList: List<Long>,
        region: String
    ): Single<Int> {
        val region = KWRegion.mainLanguage

        return LocalDBManager.getInstance().reserveDeleteDownloadedEpisodeList(
            episodeIdList,
            region
        )
    }

    /**
     * Loads one downloaded alive episode and wraps it in a single-element list; aliveId fills both
     * leading id arguments, and the stored episode image URL is used unchanged as the image.
     */
    override fun getDownloadedAliveData(aliveId: Long): Single<List<MyDownloadedAliveViewData>> {
        val region = KWRegion.mainLanguage

        return LocalDBManager.getInstance().selectDownloadedEpisode(aliveId, region)
            .map {

                val episodeType = toUseType(it.useType)

                val data = MyDownloadedAliveViewData(
                    aliveId,
                    aliveId,
                    it.contentId,
                    title = it.episodeTitle,
                    contentImageUrl = it.contentEpisodeImageUrl,
                    serialStartDateTime = it.serialStartDateTime,
                    expireDate = it.expireDate,
                    episodeNumber = it.episodeNumber,
                    useType = episodeType,
                    language = it.language,
                    isAdult = it.adult
                )

                listOf(data)
            }
    }

    /**
     * Emits rows only for episodes whose files pass the download check; a failed check adds the
     * episode id to the deletion list instead of adding a row.
     */
    override fun getDownloadedEpisodeDataList(
        contentId: Long,
        userId: String
    ): Single<List<MyDownloadedDetailViewData>> {

        val region = KWRegion.mainLanguage

        return LocalDBManager.getInstance().selectDownloadedEpisodes(contentId, region)
            .flatMap {

                // Both lists are filled by the per-episode singles below and are read only after
                // all of them have finished.
                val viewDataList = mutableListOf<MyDownloadedDetailViewData>()
                val errorEpisodeIdList = mutableListOf<Long>()

                val singleList = mutableListOf<Single<Boolean>>()

                it.forEach { episode ->

                    val episodeType = toUseType(episode.useType)

                    // Free episodes get an expiry date far in the future, truncated to whole seconds
                    val expireDate: Date? = if(episodeType == EpisodeUseType.FREE){
                        val calendar = KWDate.getNowCalendar()
                        calendar.add(Calendar.YEAR, 1000)

                        val date = calendar.time
                        // Dividing and then multiplying by 1000 drops the milliseconds, so for
                        // example 123456789 becomes 123456000.
                        Date((date.time / 1000 * 1000))
                    } else {
                        episode.expireDate
                    }


                    val single =  if(episode.isAlive){
                        // fromCallable defers the alive completeness check until subscription; it
                        // runs on the io scheduler, and results are observed on computation.
                        Single.fromCallable {
                            val downloadChecked = EpisodeDownloader.getInstance().checkCompleteAlive(episode.contentId, episode.episodeId)

                            if(downloadChecked){
                                val thumbnailPath =
                                    EpisodeFileHelper.getAliveEpisodeDownloadPath(episode.contentId, episode.episodeId) + "alive_thumbnail.gif"

                                val viewData: MyDownloadedDetailViewData = MyDownloadedAliveViewData(
                                    episode.episodeId,
                                    episode.episodeId, contentId, episode.contentTitle,
                                    title = episode.episodeTitle,
                                    contentImageUrl = thumbnailPath,
                                    serialStartDateTime = episode.serialStartDateTime,
                                    expireDate = expireDate,
                                    episodeNumber = episode.episodeNumber,
                                    useType = episodeType,
                                    language = episode.language,
                                    isAdult = episode.adult
                                )

                                // Index 0 places alive rows ahead of regular ones, in reverse of
                                // the order the database returned them; regular rows are appended
                                // in database order.
                                viewDataList.add(0, viewData)
                                true
                            } else {
                                // add returns true, so this branch also yields a Boolean, matching
                                // the success case's type.
                                errorEpisodeIdList.add(episode.episodeId)
                            }
                        }.subscribeOn(WebtoonScheduler.getInstance().io()).observeOn(WebtoonScheduler.getInstance().computation())
                    } else {
                        EpisodeFileHelper.checkEpisodeDownloadFiles(episode.contentId, episode.episodeId, userId).map {
                            if(it){
                                val publishedDate = episode.serialStartDateTime

                                // Expiry is judged once here and drives both the description text
                                // and its color.
                                val isPastDay = KWDate.isPastDay(expireDate)
                                val context = AppContextHolder.getContext()

                                // Branch order matters: an expired episode always shows the
                                // expired label. A valid date shows the remaining time only for
                                // use types that can expire. Otherwise the publish date is shown
                                // in short format, or an empty string when there is none.
                                val remainTime = if(isPastDay){
                                    context.resources.getString(R.string.library_tab_download_expired)
                                } else if(expireDate != null && episodeType.canExpiredType()) {
                                    toRemainTimeForEpisode(null, context, KWDate.getDateToServerString(expireDate))
                                } else if (publishedDate != null) {
                                    KWDate.dateShortFormat.format(publishedDate)
                                } else {
                                    ""
                                }

                                // Red marks an expired row; every other row uses grey08.
                                val color = context.resources.getColorFromId(if (isPastDay) R.color.red else R.color.grey08)

                                // The thumbnail file name is appended to the user-specific
                                // download path of this episode.
                                val thumbnailImgPath =
                                    EpisodeFileHelper.getEpisodeDownloadedPath(episode.contentId, episode.episodeId, userId) + "episode_thumbnail.webp"

                                val viewData: MyDownloadedDetailViewData = MyDownloadedEpisodeViewData(
                                    episode.episodeId,
                                    episode.episodeId,
                                    contentId,
                                    title = episode.episodeTitle,
                                    contentTitle = episode.contentTitle,
                                    contentImageUrl = thumbnailImgPath,
                                    episodeNumber = episode.episodeNumber,
                                    useType = episodeType,
                                    language = episode.language,
                                    isAdult = episode.adult,
                                    isExpired = isPastDay,
                                    descriptionDate = remainTime,
                                    descriptionDateColor = color
                                )

                                viewDataList.add(viewData)
                            } else {
                                errorEpisodeIdList.add(episode.episodeId)
                            }
                        }
                    }


                    // Each single is only assembled here; none of the file checks runs until
                    // concat subscribes to it.
                    singleList.add(single)

                }

                // With no stored episodes the concat is empty, and last supplies a default so an
                // empty list is emitted. Deletion runs even when no episode failed.
                Single.concat(singleList).last(true).flatMap {
                    // concat subscribes to the singles one at a time, so the shared lists are
                    // never touched by two checks at once; deletion is reserved only after the
                    // last check completes.
                    LocalDBManager.getInstance().reserveDeleteDownloadedEpisodeList(
                        errorEpisodeIdList,
                        region
                    )
                }.map {
                    // toList emits a separate read-only copy, so the mutable list built above is
                    // not handed to subscribers.
                    viewDataList.toList()
                }
            }

    }
}
