/*
 * Default methods that turn local database records into My Page content rows and merge two lists
 * of those rows. The merge gives one row per content id and sorts the rows newest read first.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage

import com.jalvania.kakaowebtoon.localdb.entity.ContentWithEpisodes
import com.obnevik.kakaowebtoon.framework.constants.toUseType

interface MyPageRepository {
    /**
     * The title is the episode title when an episode record exists, otherwise the content title.
     * With no episode record, lastEpisodeNumber falls back to 0. The content id fills both of the
     * first two parameters.
     */
    fun convertContentToViewData(data: ContentWithEpisodes, hasUpdate: Boolean = false): MyPageContentViewData {
        return MyPageContentViewData(
            data.content.contentId,
            data.content.contentId,
            data.episodes?.episodeTitle ?: data.content.title,
            data.content.contentImageUrl,
            data.content.titleImageUrl,
            data.content.bgImageUrl,
            data.content.bgColor,
            badgesMap = data.content.badgeMap,
            episodeId = data.content.lastEpisodeId,
            useType = data.episodes?.useType.toUseType(),
            lastEpisodeNumber = data.episodes?.episodeNumber ?: 0,
            language = data.content.language,
            readDate = data.content.lastReadDate,
            isAdult = data.content.adult,
            hasUpdate = hasUpdate,
        )
    }

    /**
     * Rows from listA are put into the map first, so a listA row wins on a shared content id
     * unless listB has a newer read.
     */
    fun mergeList(listA: List<MyPageContentViewData>, listB: List<MyPageContentViewData>): List<MyPageContentViewData> {
        val mergedMap = HashMap<Long, MyPageContentViewData>()
        listA.forEach { mergedMap[it.contentId] = it }
        listB.forEach { item ->
            if (mergedMap.containsKey(item.contentId)) {
                // An already known item is only updated by a more recent read
                val readDate = item.readDate ?: return@forEach
                mergedMap[item.contentId]?.let { foundItem ->
                    if (readDate.time > (foundItem.readDate?.time ?: 0L)) {
                        // The copy keeps the listA row's images, badges, flags and language. Only
                        // the title, episode, episode number and read date come from listB.
                        mergedMap[item.contentId] = foundItem.copy(
                            title = item.title,
                            episodeId = item.episodeId,
                            lastEpisodeNumber = item.lastEpisodeNumber,
                            readDate = readDate
                        )
                    }
                }
            } else {
                mergedMap[item.contentId] = item
            }
        }
        // HashMap order is not defined, so sorting here fixes the order of the result.
        return mergedMap.values.toMutableList().apply {
            this.sortWith { o1, o2 ->
                val time1 = o1.readDate?.time ?: 0L
                val time2 = o2.readDate?.time ?: 0L
                // The comparator sorts in descending order. With time1=100 and time2=200 it
                // returns 1, so o2 comes first. Rows without a read date count as 0 and sort last.
                when {
                    time1 < time2 -> 1
                    time1 == time2 -> 0
                    else -> -1
                }
            }
        }
    }
}
